/*
 * Adapter-side hooks to which ItemTouchHelperCallback forwards row moves, drop checks, swipe
 * dismissals and completed drags.
 */
package com.dortevia.mobile.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    boolean onItemMove(int fromPosition, int toPosition);

    void onDismiss(int position);

    boolean canDropOver(RecyclerView.ViewHolder current, RecyclerView.ViewHolder target);

    void clearView(int fromPosition, int toPosition);

}
