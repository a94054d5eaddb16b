/*
 * Shows the active QB classes as a searchable list and marks the currently selected name with a
 * check image. The constructor asks the repository for all classes; when it succeeds, the active
 * ones are sorted by name and become both the full list and the visible list. getFilter narrows
 * the visible list by a case-insensitive substring match on the name. A row tap hands the visible
 * item at that position to the listener. Until the repository answers, both lists are null and the
 * adapter reports zero rows.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.QbClassRepository;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.QbClass;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class QbClassRecyclerViewAdapter
        extends RecyclerView.Adapter<QbClassRecyclerViewAdapter.QbClassViewHolder>
        implements Filterable {

    private List<QbClass> qbClassList;
    /**
     * Rows are drawn from this list, and tap positions index into it. It is either the same object
     * as qbClassList or a new list built by the filter.
     */
    private List<QbClass> filteredQbClassList;
    private Context context;
    private RecyclerViewItemClickListener listener;
    /**
     * Each row's name is compared with this by exact equals to decide whether the check image
     * shows; null marks no row.
     */
    private String selectedQbClass;

    @Override
    public QbClassRecyclerViewAdapter.QbClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.adapter_qb_class_list_item, parent, false);

        return new QbClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QbClassRecyclerViewAdapter.QbClassViewHolder holder, int position) {
        QbClass qbClass = filteredQbClassList.get(position);
        holder.txtQbClass.setText(qbClass.getName());

        if (qbClass.getName().equals(selectedQbClass)) {
            holder.imageSelected.setVisibility(View.VISIBLE);
        } else {
            holder.imageSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Guards the window before the asynchronous load has filled the lists.
        return filteredQbClassList == null ? 0 : filteredQbClassList.size();
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // An empty query makes the visible list the full list again instead of copying it.
                if (Util.isEmpty(charString)) {
                    filteredQbClassList = qbClassList;
                } else {
                    List<QbClass> filteredList = new ArrayList<>();
                    for (QbClass qbClass : qbClassList) {
                        // Both sides are lowercased, so the query "ab" matches a class named "Lab
                        // Work".
                        if (qbClass.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(qbClass);
                        }
                    }

                    filteredQbClassList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredQbClassList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredQbClassList = (ArrayList<QbClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class QbClassViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        TextView txtQbClass;
        ImageView imageSelected;

        public QbClassViewHolder(View itemView) {
            super(itemView);
            this.txtQbClass = itemView.findViewById(R.id.qbClass);
            this.imageSelected = itemView.findViewById(R.id.selectedQbClass);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is looked up in the filtered list, so the tapped item is the one the
            // user sees even while a filter is active.
            listener.clickOnItem(filteredQbClassList.get(getAdapterPosition()));
        }
    }

    public interface RecyclerViewItemClickListener {
        void clickOnItem(QbClass qbClass);
    }

    /**
     * The list fills asynchronously, so the rows stay empty until the repository's observer
     * succeeds.
     */
    public QbClassRecyclerViewAdapter(Context context, String selectedQbClass, CompositeDisposable compositeDisposable, FragmentManager fragmentManager, RecyclerViewItemClickListener listener, QbClassRepository qbClassRepository) {
        this.context = context;
        this.selectedQbClass = selectedQbClass;
        this.listener = listener;

        qbClassRepository.findAll(new FbSingleDisposableObserver<List<QbClass>>(context, fragmentManager) {

            @Override
            public void onSuccess(List<QbClass> qbClasses) {
                super.onSuccess(qbClasses);
                // Inactive classes are dropped here, so they can never show or match a filter.
                QbClassRecyclerViewAdapter.this.qbClassList = qbClasses.stream().filter(QbClass::isActive).collect(Collectors.toList());

                // String.compareTo orders by character code, so uppercase names sort before
                // lowercase ones; for example "Zeta" comes before "alpha".
                Collections.sort(QbClassRecyclerViewAdapter.this.qbClassList, (qc, qc1) -> qc.getName().compareTo(qc1.getName()));
                // Both fields point to one list until the first non-empty filter replaces the
                // visible one.
                QbClassRecyclerViewAdapter.this.filteredQbClassList = QbClassRecyclerViewAdapter.this.qbClassList;
                QbClassRecyclerViewAdapter.this.notifyDataSetChanged();
            }
        });
    }
}
