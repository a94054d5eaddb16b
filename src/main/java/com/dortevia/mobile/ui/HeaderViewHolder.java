/*
 * Holds a header row's TextView, looked up by the txtHeader id once when the holder is built, so
 * binding code can set header text without calling findViewById again.
 */
package com.dortevia.mobile.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;

/**
 * View holder of a list header row (layout adapter_list_header).
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private final TextView headerTextView;

    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        headerTextView = itemView.findViewById(R.id.txtHeader);
    }

    public TextView getHeaderTextView() {
        return headerTextView;
    }
}
