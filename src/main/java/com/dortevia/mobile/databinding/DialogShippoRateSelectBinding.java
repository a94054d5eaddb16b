/*
 * Holds typed references to the views of the dialog_shippo_rate_select layout: two Spinners, a
 * LinearLayout form container, an FbRecyclerViewComponent list, a toolbar and a message TextView,
 * under a LinearLayout root. inflate builds the layout and passes it to bind. bind finds each of
 * the six children by ID in a fixed order and throws on the first one missing, so a constructed
 * instance has every field set.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.components.FbRecyclerViewComponent;

public final class DialogShippoRateSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner cboCarrier;

    @NonNull
    public final Spinner cboPackageType;

    @NonNull
    public final LinearLayout formFields;

    @NonNull
    public final FbRecyclerViewComponent rateList;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView txtMessage;

    /**
     * Private, and called only from bind after all six lookups have succeeded. The argument order
     * must match that call.
     */
    private DialogShippoRateSelectBinding(@NonNull LinearLayout rootView, @NonNull Spinner cboCarrier, @NonNull Spinner cboPackageType, @NonNull LinearLayout formFields, @NonNull FbRecyclerViewComponent rateList, @NonNull Toolbar toolbar, @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.cboCarrier = cboCarrier;
        this.cboPackageType = cboPackageType;
        this.formFields = formFields;
        this.rateList = rateList;
        this.toolbar = toolbar;
        this.txtMessage = txtMessage;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogShippoRateSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot set to false and attaches with addView only on request.
     * attachToParent set to true therefore needs a non-null viewGroup.
     */
    @NonNull
    public static DialogShippoRateSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_shippo_rate_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogShippoRateSelectBinding bind(@NonNull View view) {
        // i tracks the lookup being tried. Example: if cboCarrier and cboPackageType are found but
        // formFields is not, i is R.id.formFields when the exception is built.
        int i = R.id.cboCarrier;
        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.cboCarrier);
        if (spinner != null) {
            i = R.id.cboPackageType;
            Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, R.id.cboPackageType);
            if (spinner2 != null) {
                i = R.id.formFields;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.formFields);
                if (linearLayout != null) {
                    i = R.id.rateList;
                    // The cast targets the app's component class, so a view of any other class
                    // under this ID throws ClassCastException instead of taking the null path.
                    FbRecyclerViewComponent fbRecyclerViewComponent = (FbRecyclerViewComponent) ViewBindings.findChildViewById(view, R.id.rateList);
                    if (fbRecyclerViewComponent != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            i = R.id.txtMessage;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtMessage);
                            if (textView != null) {
                                // The root is cast to LinearLayout only after every child has been
                                // found.
                                return new DialogShippoRateSelectBinding((LinearLayout) view, spinner, spinner2, linearLayout, fbRecyclerViewComponent, toolbar, textView);
                            }
                        }
                    }
                }
            }
        }
        // Converts the ID in i into its resource name so the message names the first missing
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
