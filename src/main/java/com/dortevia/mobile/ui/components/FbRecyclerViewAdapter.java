/*
 * Adapter base that reports the new item count to a listener before refreshing the list.
 */
package com.dortevia.mobile.ui.components;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FbRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected FbRecyclerViewListener fbRecyclerViewListener;

    public void setFbRecyclerViewListener(FbRecyclerViewListener fbRecyclerViewListener) {
        this.fbRecyclerViewListener = fbRecyclerViewListener;
    }

    /**
     * Calls the listener before notifyDataSetChanged, so the listener must be set first;
     * FbRecyclerViewComponent.setAdapter sets it.
     */
    public void updateList(boolean isSearch) {
        fbRecyclerViewListener.onDataSetChangedListener(getItemCount(), isSearch);
        this.notifyDataSetChanged();
    }
}
