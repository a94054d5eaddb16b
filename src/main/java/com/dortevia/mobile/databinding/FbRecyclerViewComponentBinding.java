/*
 * Gives typed access to the four required children of the fb_recycler_view_component layout, whose
 * root is a ConstraintLayout: a custom recycler list, a loading component, a sort component and a
 * SwipeRefreshLayout. Inflation always happens detached and the view is then attached to the
 * parent only if asked, after which bind finds each child by id and builds the instance. A missing
 * child ends bind with a NullPointerException that names the id, so every public field of a built
 * instance is non-null.
 */
package com.dortevia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dortevia.mobile.R;
import com.dortevia.mobile.ui.FbRecyclerView;
import com.dortevia.mobile.ui.components.LoadingComponent;
import com.dortevia.mobile.ui.components.SortComponent;

public final class FbRecyclerViewComponentBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FbRecyclerView listItems;

    @NonNull
    public final LoadingComponent loading;

    @NonNull
    public final SortComponent sortComponent;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FbRecyclerViewComponentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FbRecyclerView listItems, @NonNull LoadingComponent loading,
            @NonNull SortComponent sortComponent, @NonNull SwipeRefreshLayout swipeRefresh)
    {
        this.rootView = rootView;
        this.listItems = listItems;
        this.loading = loading;
        this.sortComponent = sortComponent;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FbRecyclerViewComponentBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FbRecyclerViewComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflating with attach false keeps root pointing at the layout's own ConstraintLayout;
        // letting the inflater attach would return the parent and break the cast in bind.
        View root = inflater.inflate(R.layout.fb_recycler_view_component, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FbRecyclerViewComponentBinding bind(@NonNull View rootView)
    {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Every missing child breaks out of this block to the throw below; the return inside the
        // block is reached only when all four lookups succeed.
        missingId:
        {
            // Checked in the order listItems, loading, sortComponent, swipe_refresh, and the first
            // absent one is the one named in the exception.
            id = R.id.listItems;
            FbRecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
            if (listItems == null)
            {
                break missingId;
            }

            id = R.id.loading;
            LoadingComponent loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null)
            {
                break missingId;
            }

            id = R.id.sortComponent;
            SortComponent sortComponent = ViewBindings.findChildViewById(rootView, id);
            if (sortComponent == null)
            {
                break missingId;
            }

            // The resource id is swipe_refresh, with an underscore, while the field is
            // swipeRefresh.
            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null)
            {
                break missingId;
            }

            // The root is cast only after all lookups, so a root that is not a ConstraintLayout
            // fails with ClassCastException only once all four children were found.
            return new FbRecyclerViewComponentBinding((ConstraintLayout) rootView, listItems,
                    loading, sortComponent, swipeRefresh);
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
