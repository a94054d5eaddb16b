/*
 * Lists memos in a RecyclerView, one row per memo, showing the author, the short-formatted
 * creation date and the memo text. The list passed in is held as given, and every row but the last
 * gets a grey bottom line as a separator.
 */
package com.dortevia.mobile.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterMemoBinding;
import com.dortevia.mobile.objects.general.Memo;
import com.dortevia.mobile.util.Util;

import java.util.List;

public class MemoAdapter extends RecyclerView.Adapter<MemoAdapter.MemoViewHolder> {

    /**
     * Held by reference; the count and the bound rows read this list directly, so it must not be
     * null.
     */
    List<Memo> memoList;


    public MemoAdapter(List<Memo> memoList) {
        this.memoList = memoList;
    }

    @NonNull
    @Override
    public MemoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AdapterMemoBinding binding = AdapterMemoBinding.inflate(inflater, parent, false);

        return new MemoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MemoViewHolder holder, int position) {
        Memo memo = memoList.get(position);

        // The info line has the form "user | date", with the date formatted by
        // Util.formatShortDate.
        holder.binding.txtInfo.setText(String.format("%s | %s", memo.getUsername(), Util.formatShortDate(memo.getDateCreated())));
        holder.binding.txtMemo.setText(memo.getMemo());
        // The last row has its background cleared so no line trails the list; both branches set
        // the background, so a recycled row always matches its position.
        if (position == memoList.size() - 1) {
            holder.binding.getRoot().setBackground(null);
        } else {
            holder.binding.getRoot().setBackgroundResource(R.drawable.bottom_line_grey);
        }
    }

    @Override
    public int getItemCount() {
        return memoList.size();
    }

    public class MemoViewHolder extends RecyclerView.ViewHolder {

        AdapterMemoBinding binding;

        public MemoViewHolder(@NonNull AdapterMemoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
