/*
 * Callback through which an adapter reports its item count and whether a search produced it.
 */
package com.dortevia.mobile.ui.components;

public interface FbRecyclerViewListener {
    void onDataSetChangedListener(int itemCount, boolean isSearch);
}
