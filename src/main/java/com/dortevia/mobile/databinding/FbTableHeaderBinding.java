/*
 * Wraps the fb_table_header layout, whose root is one TextView and which has no children to bind.
 * inflate creates that view detached, optionally adds it to the parent, and bind checks for null
 * before casting.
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

public final class FbTableHeaderBinding implements ViewBinding
{
    @NonNull
    private final TextView rootView;

    private FbTableHeaderBinding(@NonNull TextView rootView)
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
    public static FbTableHeaderBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FbTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Keeping the inflater's attach flag false means root is the header TextView itself, which
        // bind casts; attaching here would return the parent instead.
        View root = inflater.inflate(R.layout.fb_table_header, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FbTableHeaderBinding bind(@NonNull View rootView)
    {
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }

        return new FbTableHeaderBinding((TextView) rootView);
    }
}
