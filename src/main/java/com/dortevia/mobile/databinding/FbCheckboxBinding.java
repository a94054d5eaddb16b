/*
 * Wraps a layout whose root is itself a CheckBox, so the binding holds only that root and looks up
 * no children.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortevia.mobile.R;

public final class FbCheckboxBinding implements ViewBinding {
    @NonNull
    private final CheckBox rootView;

    private FbCheckboxBinding(@NonNull CheckBox checkBox) {
        this.rootView = checkBox;
    }

    @NonNull
    public CheckBox getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FbCheckboxBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and added with addView only when asked. attachToParent set to
     * true therefore needs a non-null viewGroup.
     */
    @NonNull
    public static FbCheckboxBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fb_checkbox, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * There are no children to search. A non-null view is cast to CheckBox, which throws
     * ClassCastException if the layout root is another type, and a null view gives a
     * NullPointerException with the message rootView.
     */
    @NonNull
    public static FbCheckboxBinding bind(@NonNull View view) {
        if (view != null) {
            return new FbCheckboxBinding((CheckBox) view);
        }
        throw new NullPointerException("rootView");
    }
}
