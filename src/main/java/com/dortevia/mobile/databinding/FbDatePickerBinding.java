/*
 * Holds typed references to the fb_date_picker layout: an FbEditText, an FbImageView and a
 * TextInputLayout under a ConstraintLayout root. inflate builds the layout and passes it to bind.
 * bind resolves the three children in order and throws on the first one missing, so every field of
 * a constructed instance is non-null.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.FbImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class FbDatePickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FbEditText txtDate;

    @NonNull
    public final FbImageView txtIcon;

    @NonNull
    public final TextInputLayout txtInputLayout;

    /**
     * The parameters are named after their types rather than their fields, so the order (edit
     * text, image view, input layout) is what maps each argument to its field. bind must pass them
     * in this order.
     */
    private FbDatePickerBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FbEditText fbEditText, @NonNull FbImageView fbImageView, @NonNull TextInputLayout textInputLayout) {
        this.rootView = constraintLayout;
        this.txtDate = fbEditText;
        this.txtIcon = fbImageView;
        this.txtInputLayout = textInputLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FbDatePickerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent set to true needs a non-null viewGroup. The parent is otherwise used only to
     * build the root's layout parameters.
     */
    @NonNull
    public static FbDatePickerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fb_date_picker, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FbDatePickerBinding bind(@NonNull View view) {
        // i holds the ID being looked up. Example: if txtDate and txtIcon are found but
        // txtInputLayout is null, the exception names txtInputLayout.
        int i = R.id.txtDate;
        FbEditText fbEditText = (FbEditText) ViewBindings.findChildViewById(view, R.id.txtDate);
        if (fbEditText != null) {
            i = R.id.txtIcon;
            FbImageView fbImageView = (FbImageView) ViewBindings.findChildViewById(view, R.id.txtIcon);
            if (fbImageView != null) {
                i = R.id.txtInputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.txtInputLayout);
                if (textInputLayout != null) {
                    // Reached only after all three children are found. The root must be a
                    // ConstraintLayout, otherwise the cast throws ClassCastException.
                    return new FbDatePickerBinding((ConstraintLayout) view, fbEditText, fbImageView, textInputLayout);
                }
            }
        }
        // Builds the message from the resource name of the first missing child's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
