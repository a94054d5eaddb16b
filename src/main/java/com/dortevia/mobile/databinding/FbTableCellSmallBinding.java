/*
 * Wraps the fb_table_cell_small layout, whose root is a single TextView, so the binding carries no
 * child fields. Both inflate overloads end in bind, which throws on a null root and casts it.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortevia.mobile.R;

public final class FbTableCellSmallBinding implements ViewBinding
{
    @NonNull
    private final TextView rootView;

    private FbTableCellSmallBinding(@NonNull TextView rootView)
    {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FbTableCellSmallBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FbTableCellSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The view is created detached; when attachToParent is true it is then added through
        // addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fb_table_cell_small, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FbTableCellSmallBinding bind(@NonNull View rootView)
    {
        // The explicit check gives a null root a NullPointerException naming rootView; a root that
        // is not a TextView fails at the cast below.
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }

        return new FbTableCellSmallBinding((TextView) rootView);
    }
}
