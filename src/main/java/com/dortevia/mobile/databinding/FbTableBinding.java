/*
 * Binds the fb_table layout by inflating it straight into a parent that the caller must supply, so
 * the binding's root is that parent. Its two fields are the table header row and the ListView of
 * data, both found beneath the parent by id. The only inflate overload attaches while inflating
 * and then binds against the parent. A missing child ends bind with a NullPointerException that
 * names its id.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;

public final class FbTableBinding implements ViewBinding
{
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout layoutTableHeader;

    @NonNull
    public final ListView lstTableData;

    private FbTableBinding(@NonNull View rootView, @NonNull LinearLayout layoutTableHeader,
            @NonNull ListView lstTableData)
    {
        this.rootView = rootView;
        this.layoutTableHeader = layoutTableHeader;
        this.lstTableData = lstTableData;
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FbTableBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent)
    {
        // Rejected before inflation and named in the exception, since the layout is placed
        // directly into parent and bound against it.
        if (parent == null)
        {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the layout's views become children of
        // parent and bind must search parent rather than a separate root.
        inflater.inflate(R.layout.fb_table, parent);
        // Because bind runs on parent, getRoot returns the caller's own ViewGroup, which may also
        // hold other children.
        return bind(parent);
    }

    @NonNull
    public static FbTableBinding bind(@NonNull View rootView)
    {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        missingId:
        {
            id = R.id.layoutTableHeader;
            LinearLayout layoutTableHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutTableHeader == null)
            {
                break missingId;
            }

            id = R.id.lstTableData;
            ListView lstTableData = ViewBindings.findChildViewById(rootView, id);
            if (lstTableData == null)
            {
                break missingId;
            }

            // rootView is stored uncast as a plain View, so any view type is accepted as root as
            // long as both ids are found beneath it.
            return new FbTableBinding(rootView, layoutTableHeader, lstTableData);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
