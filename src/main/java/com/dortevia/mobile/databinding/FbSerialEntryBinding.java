/*
 * Binds the fb_serial_entry layout, whose root is a single FbEditText that also serves as the
 * txtSerialNumber field, so getRoot and txtSerialNumber return the same object. inflate creates
 * the view detached, attaches it if asked, and bind checks for null and casts.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbEditText;

public final class FbSerialEntryBinding implements ViewBinding
{
    @NonNull
    private final FbEditText rootView;

    @NonNull
    public final FbEditText txtSerialNumber;

    private FbSerialEntryBinding(@NonNull FbEditText rootView,
            @NonNull FbEditText txtSerialNumber)
    {
        this.rootView = rootView;
        this.txtSerialNumber = txtSerialNumber;
    }

    @Override
    @NonNull
    public FbEditText getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FbSerialEntryBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FbSerialEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        View root = inflater.inflate(R.layout.fb_serial_entry, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FbSerialEntryBinding bind(@NonNull View rootView)
    {
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }

        // No child lookup is done here: the root view itself is taken as txtSerialNumber, so both
        // casts refer to one view, and a root of any other type throws ClassCastException at this
        // line.
        FbEditText txtSerialNumber = (FbEditText) rootView;

        return new FbSerialEntryBinding((FbEditText) rootView, txtSerialNumber);
    }
}
