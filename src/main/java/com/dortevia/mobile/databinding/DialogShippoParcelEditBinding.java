/*
 * Holds typed references to the views of the dialog_shippo_parcel_edit layout, whose root is a
 * LinearLayout, so callers reach each input field, wrapper, label and the insurance panel without
 * doing their own lookups. A caller gets an instance from one of the inflate overloads, which
 * inflate the layout and pass the new view to bind, or calls bind on a view it has already
 * inflated. bind resolves all twenty-one children by ID before the constructor runs, so an
 * instance exists only when every child was found, and otherwise it throws. All fields are final
 * and are set once in the private constructor, and the class holds no other state.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbAutoCompleteTextView;
import com.dortevia.mobile.ui.FbCheckBox;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.MoneyEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. Each public field has
 * the same name as the layout ID that bind looks it up under.
 */
public final class DialogShippoParcelEditBinding implements ViewBinding {
    /**
     * The root of the inflated layout. It is kept private and exposed only through getRoot, which
     * returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCartonType;

    @NonNull
    public final FbCheckBox chkUseInsurance;

    /**
     * The layoutTxt fields are looked up under their own IDs, separate from the txt fields with
     * matching names, so code that needs both the wrapper and the input must use both fields.
     */
    @NonNull
    public final TextInputLayout layoutTxtAmountInsured;

    @NonNull
    public final TextInputLayout layoutTxtHeight;

    @NonNull
    public final TextInputLayout layoutTxtInsuranceCurrency;

    @NonNull
    public final TextInputLayout layoutTxtInsuranceProvider;

    @NonNull
    public final TextInputLayout layoutTxtInsuredContents;

    @NonNull
    public final TextInputLayout layoutTxtLength;

    @NonNull
    public final TextInputLayout layoutTxtWeight;

    @NonNull
    public final TextInputLayout layoutTxtWidth;

    @NonNull
    public final TextView lblDimensionUom;

    @NonNull
    public final LinearLayout pnlInsurance;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The MoneyEditText, QuantityEditText and Fb fields are typed as the app's own widget classes.
     * bind casts to exactly these classes, so a layout that puts a view of another class under one
     * of these IDs fails with ClassCastException.
     */
    @NonNull
    public final MoneyEditText txtAmountInsured;

    @NonNull
    public final QuantityEditText txtHeight;

    @NonNull
    public final FbAutoCompleteTextView txtInsuranceCurrency;

    @NonNull
    public final FbAutoCompleteTextView txtInsuranceProvider;

    @NonNull
    public final FbEditText txtInsuredContents;

    @NonNull
    public final QuantityEditText txtLength;

    @NonNull
    public final QuantityEditText txtWeight;

    @NonNull
    public final QuantityEditText txtWidth;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * The argument order must match the call in bind, so adding a view means changing the field,
     * this signature and that call together.
     */
    private DialogShippoParcelEditBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCartonType, @NonNull FbCheckBox chkUseInsurance, @NonNull TextInputLayout layoutTxtAmountInsured, @NonNull TextInputLayout layoutTxtHeight, @NonNull TextInputLayout layoutTxtInsuranceCurrency, @NonNull TextInputLayout layoutTxtInsuranceProvider, @NonNull TextInputLayout layoutTxtInsuredContents, @NonNull TextInputLayout layoutTxtLength, @NonNull TextInputLayout layoutTxtWeight, @NonNull TextInputLayout layoutTxtWidth, @NonNull TextView lblDimensionUom, @NonNull LinearLayout pnlInsurance, @NonNull Toolbar toolbar, @NonNull MoneyEditText txtAmountInsured, @NonNull QuantityEditText txtHeight, @NonNull FbAutoCompleteTextView txtInsuranceCurrency, @NonNull FbAutoCompleteTextView txtInsuranceProvider, @NonNull FbEditText txtInsuredContents, @NonNull QuantityEditText txtLength, @NonNull QuantityEditText txtWeight, @NonNull QuantityEditText txtWidth) {
        this.rootView = rootView;
        this.btnCartonType = btnCartonType;
        this.chkUseInsurance = chkUseInsurance;
        this.layoutTxtAmountInsured = layoutTxtAmountInsured;
        this.layoutTxtHeight = layoutTxtHeight;
        this.layoutTxtInsuranceCurrency = layoutTxtInsuranceCurrency;
        this.layoutTxtInsuranceProvider = layoutTxtInsuranceProvider;
        this.layoutTxtInsuredContents = layoutTxtInsuredContents;
        this.layoutTxtLength = layoutTxtLength;
        this.layoutTxtWeight = layoutTxtWeight;
        this.layoutTxtWidth = layoutTxtWidth;
        this.lblDimensionUom = lblDimensionUom;
        this.pnlInsurance = pnlInsurance;
        this.toolbar = toolbar;
        this.txtAmountInsured = txtAmountInsured;
        this.txtHeight = txtHeight;
        this.txtInsuranceCurrency = txtInsuranceCurrency;
        this.txtInsuranceProvider = txtInsuranceProvider;
        this.txtInsuredContents = txtInsuredContents;
        this.txtLength = txtLength;
        this.txtWeight = txtWeight;
        this.txtWidth = txtWidth;
    }

    /**
     * Returns the same root view on every call. A caller that used inflate without attaching must
     * add this view to a parent itself.
     */
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent and no attach. The root therefore gets no layout parameters built for a
     * parent, and the caller must place getRoot() wherever it belongs.
     */
    @NonNull
    public static DialogShippoParcelEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When viewGroup is given, it is passed to LayoutInflater only so the root's layout parameters
     * are built for that parent. attachToRoot is always false here, and any attaching is done by
     * the addView call below. Precondition: attachToParent set to true needs a non-null viewGroup,
     * because addView is called on it directly.
     */
    @NonNull
    public static DialogShippoParcelEditBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_shippo_parcel_edit, viewGroup, false);
        // The view is added before bind runs. If bind then throws for a missing child, the
        // half-bound view is already inside the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Resolves the children in a fixed order and stops at the first one that is missing. view must
     * be the root of this layout, because it is cast to LinearLayout at construction and a root of
     * another type throws ClassCastException.
     */
    @NonNull
    public static DialogShippoParcelEditBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup being tried, so at the throw it names the first
        // missing view. Example: if btnCartonType and chkUseInsurance are found but
        // layoutTxtAmountInsured is null, i is R.id.layoutTxtAmountInsured and the message ends
        // with that resource name.
        int i = R.id.btnCartonType;
        // findChildViewById searches beneath view, not view itself. If the ID belongs to a view of
        // another type, the cast fails with ClassCastException instead of reaching the null path.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnCartonType);
        if (appCompatButton != null) {
            i = R.id.chkUseInsurance;
            FbCheckBox fbCheckBox = (FbCheckBox) ViewBindings.findChildViewById(view, R.id.chkUseInsurance);
            if (fbCheckBox != null) {
                i = R.id.layoutTxtAmountInsured;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layoutTxtAmountInsured);
                if (textInputLayout != null) {
                    i = R.id.layoutTxtHeight;
                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layoutTxtHeight);
                    if (textInputLayout2 != null) {
                        i = R.id.layoutTxtInsuranceCurrency;
                        TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layoutTxtInsuranceCurrency);
                        if (textInputLayout3 != null) {
                            i = R.id.layoutTxtInsuranceProvider;
                            TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layoutTxtInsuranceProvider);
                            if (textInputLayout4 != null) {
                                i = R.id.layoutTxtInsuredContents;
                                TextInputLayout textInputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layoutTxtInsuredContents);
                                if (textInputLayout5 != null) {
                                    i = R.id.layoutTxtLength;
                                    TextInputLayout textInputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layoutTxtLength);
                                    if (textInputLayout6 != null) {
                                        i = R.id.layoutTxtWeight;
                                        TextInputLayout textInputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layoutTxtWeight);
                                        if (textInputLayout7 != null) {
                                            i = R.id.layoutTxtWidth;
                                            TextInputLayout textInputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.layoutTxtWidth);
                                            if (textInputLayout8 != null) {
                                                i = R.id.lblDimensionUom;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.lblDimensionUom);
                                                if (textView != null) {
                                                    i = R.id.pnlInsurance;
                                                    // Visibility plays no part in the lookup, so a
                                                    // hidden or empty panel still passes as long as the
                                                    // view exists in the layout.
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlInsurance);
                                                    if (linearLayout != null) {
                                                        i = R.id.toolbar;
                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            i = R.id.txtAmountInsured;
                                                            MoneyEditText moneyEditText = (MoneyEditText) ViewBindings.findChildViewById(view, R.id.txtAmountInsured);
                                                            if (moneyEditText != null) {
                                                                i = R.id.txtHeight;
                                                                QuantityEditText quantityEditText = (QuantityEditText) ViewBindings.findChildViewById(view, R.id.txtHeight);
                                                                if (quantityEditText != null) {
                                                                    i = R.id.txtInsuranceCurrency;
                                                                    FbAutoCompleteTextView fbAutoCompleteTextView = (FbAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.txtInsuranceCurrency);
                                                                    if (fbAutoCompleteTextView != null) {
                                                                        i = R.id.txtInsuranceProvider;
                                                                        FbAutoCompleteTextView fbAutoCompleteTextView2 = (FbAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.txtInsuranceProvider);
                                                                        if (fbAutoCompleteTextView2 != null) {
                                                                            i = R.id.txtInsuredContents;
                                                                            FbEditText fbEditText = (FbEditText) ViewBindings.findChildViewById(view, R.id.txtInsuredContents);
                                                                            if (fbEditText != null) {
                                                                                i = R.id.txtLength;
                                                                                QuantityEditText quantityEditText2 = (QuantityEditText) ViewBindings.findChildViewById(view, R.id.txtLength);
                                                                                if (quantityEditText2 != null) {
                                                                                    i = R.id.txtWeight;
                                                                                    QuantityEditText quantityEditText3 = (QuantityEditText) ViewBindings.findChildViewById(view, R.id.txtWeight);
                                                                                    if (quantityEditText3 != null) {
                                                                                        i = R.id.txtWidth;
                                                                                        QuantityEditText quantityEditText4 = (QuantityEditText) ViewBindings.findChildViewById(view, R.id.txtWidth);
                                                                                        if (quantityEditText4 != null) {
                                                                                            // Reached only when all twenty-one lookups returned
                                                                                            // non-null. The root is cast here, after the
                                                                                            // children, so a wrong root type is reported only
                                                                                            // once every child has been found.
                                                                                            return new DialogShippoParcelEditBinding((LinearLayout) view, appCompatButton, fbCheckBox, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6, textInputLayout7, textInputLayout8, textView, linearLayout, toolbar, moneyEditText, quantityEditText, fbAutoCompleteTextView, fbAutoCompleteTextView2, fbEditText, quantityEditText2, quantityEditText3, quantityEditText4);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null check falls through to here. getResourceName turns the ID in i into
        // its full name in package:type/entry form, so the message names the missing view instead
        // of giving a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
