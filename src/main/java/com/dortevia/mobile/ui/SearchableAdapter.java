/*
 * Lists Searchable items in a RecyclerView, sorted by title, narrowed by a text filter, with a
 * check mark on the selected row. Both the full list and the filtered list are kept. Binding, taps
 * and position lookups all index the filtered list, which setSearchableList and the filter
 * replace. The selection comes from the constructor, from a title match or from a tap.
 * setSearchableList must run before filtering or selecting by name, since both walk the full list.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.R;
import com.dortevia.mobile.databinding.AdapterSimpleListWithCheckBinding;
import com.dortevia.mobile.objects.Searchable;
import com.dortevia.mobile.objects.customer.Customer;
import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.ui.components.FbRecyclerViewAdapter;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchableAdapter extends FbRecyclerViewAdapter<SearchableAdapter.SearchableViewHolder> implements Filterable {

	/**
	 * The full list, in title order. The filter always searches this one.
	 */
	private List<? extends Searchable> searchableList;
	private List<? extends Searchable> filteredSearchableList;
	private final Context context;
	private Searchable selectedSearchable;
	private final RecyclerViewItemClickListener listener;

	public interface RecyclerViewItemClickListener {
		void clickOnItem(Searchable searchable);
	}

	public SearchableAdapter(Context ctx, Searchable selectedSearchable, RecyclerViewItemClickListener listener) {
		this.context = ctx;
		this.selectedSearchable = selectedSearchable;
		this.listener = listener;
	}
	
	public SearchableAdapter(Context ctx, RecyclerViewItemClickListener listener) {
		this(ctx, null, listener);
	}

	public void setSearchableList(List<? extends Searchable> searchableList) {
		// Sorts the caller's own list in place, comparing lowercased titles so "apple" sorts
		// before "Banana".
		Collections.sort(searchableList, (searchableOne, searchableTwo) -> searchableOne.getTitle().toLowerCase().compareTo(searchableTwo.getTitle().toLowerCase()));
		this.searchableList = searchableList;
		filteredSearchableList = searchableList;
		// Pointing the filtered list at the new full list drops any earlier filter.
		updateList(false);
	}

	@NonNull
	@Override
	public SearchableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		AdapterSimpleListWithCheckBinding binding = AdapterSimpleListWithCheckBinding.inflate(LayoutInflater.from(context), parent, false);
		return new SearchableViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(@NonNull SearchableViewHolder holder, int position) {
		Searchable searchable = filteredSearchableList.get(position);
		if(searchable instanceof Customer) {
			holder.setCustomer((Customer)searchable);
		} else if (searchable instanceof Vendor) {
			holder.setVendor((Vendor) searchable);
		} else {
			holder.setSearchable(searchable);
		}
	}

	public Searchable getSelectedSearchable() {
		return selectedSearchable;
	}

	public void setSelectedSearchable(String vendorName) {
		// Titles are compared exactly and the loop keeps going, so with duplicate titles the last
		// match wins. An empty name changes nothing and skips the refresh.
		if(!Util.isEmpty(vendorName)) {
			for(Searchable searchable : searchableList) {
				if(searchable.getTitle().equals(vendorName))
					selectedSearchable = searchable;
			}
			updateList(false);
		}
	}
	
	public int getSelectedPosition() {
		for (int i = 0; i < filteredSearchableList.size() ; i++) {
			if(filteredSearchableList.get(i).equals(selectedSearchable))
				return i;
		}
		// Returns 0 both for the first row and when the selection is null or absent from the
		// filtered rows.
		return 0;
	}
	
	@Override
	public int getItemCount() {
		// Zero rows until setSearchableList supplies a list.
		return filteredSearchableList != null ? filteredSearchableList.size() : 0;
	}
	
	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				String charString = constraint.toString();
				// An empty constraint restores the full list. Otherwise a row matches on a
				// case-insensitive substring of its title or non-null subtitle, and the sorted
				// order is kept. For example, "ac" matches "Acme" and "Back Office".
				if(Util.isEmpty(charString))
					filteredSearchableList = searchableList;
				else {
					List<Searchable> filterList = new ArrayList<>();
					for (Searchable searchable : searchableList) {
						if(searchable.getTitle().toLowerCase().contains(charString.toLowerCase()) || (searchable.getSubtitle() != null && searchable.getSubtitle().toLowerCase().contains(charString.toLowerCase())))
							filterList.add(searchable);
					}
					filteredSearchableList = filterList;
				}
				FilterResults filterResults = new FilterResults();
				filterResults.values = filteredSearchableList;
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				filteredSearchableList = (ArrayList<Searchable>)results.values;
				updateList(true);
			}
		};
	}

	public class SearchableViewHolder extends RecyclerView.ViewHolder {

		AdapterSimpleListWithCheckBinding binding;

		public SearchableViewHolder(AdapterSimpleListWithCheckBinding binding) {
			super(binding.getRoot());

			this.binding = binding;

			// Takes the tapped item from the filtered list by adapter position, records it as
			// selected and hands it to the listener.
			binding.getRoot().setOnClickListener(v -> {
				Searchable item = filteredSearchableList.get(getAdapterPosition());
				selectedSearchable = item;
				listener.clickOnItem(item);
			});
		}

		public void setVendor(Vendor item) {
			binding.txtTitle.setText(item.getTitle());

			// The subtitle shows only when the vendor number is non-empty, though its text is
			// built from getSubtitle.
			if(!Util.isEmpty(item.getNumber())) {
				binding.txtSubTitle.setVisibility(View.VISIBLE);
				binding.txtSubTitle.setText(context.getString(R.string.lbl_vendor_subtitle_search, item.getSubtitle()));
			} else {
				binding.txtSubTitle.setVisibility(View.GONE);
			}

			// Matches by vendor name after casting, so the selection must be a Vendor whenever
			// vendor rows are bound.
			if(selectedSearchable!=null && item.getName().equals(((Vendor)selectedSearchable).getName()))
				binding.selectedItem.setVisibility(View.VISIBLE);
			else
				binding.selectedItem.setVisibility(View.INVISIBLE);
		}

		public void setCustomer(Customer item) {
			binding.txtTitle.setText(item.getName());
			// A depth above 1 marks a job under a parent. It gets an italic subtitle showing its
			// parent path.
			if(item.getJobDepth() > 1) {
				binding.txtSubTitle.setVisibility(View.VISIBLE);
				binding.txtSubTitle.setTypeface(null, Typeface.ITALIC);
				String name = item.getFullName();
				String value = name.substring(0, name.lastIndexOf(":"));
				binding.txtSubTitle.setText(value);
				// Indents only while the filtered list is as long as the full list, so the tree
				// shape appears in the unfiltered view. Depth 2 gives 24 dp.
				if(filteredSearchableList.size() == searchableList.size()) {
					binding.txtTitle.setPadding(Util.convertDpToPx(context.getResources(), (float)(item.getJobDepth()*12)),0,0,0);
					binding.txtSubTitle.setPadding(Util.convertDpToPx(context.getResources(), (float)(item.getJobDepth()*12)),0,0,0);
				}
			} else {
				binding.txtTitle.setPadding(0,0,0,0);
				binding.txtSubTitle.setVisibility(View.GONE);
				binding.txtSubTitle.setPadding(0,0,0,0);
			}
			// Customers are matched by full name, so jobs with the same short name under different
			// parents stay distinct. The selection must be a Customer here.
			if(selectedSearchable != null && item.getFullName().equals(((Customer)selectedSearchable).getFullName())) {
				binding.selectedItem.setVisibility(View.VISIBLE);
			} else {
				binding.selectedItem.setVisibility(View.INVISIBLE);
			}
		}

		public void setSearchable(Searchable item) {
			binding.txtTitle.setText(item.getTitle());
			// An empty subtitle is hidden so the title stands alone.
			if(!Util.isEmpty(item.getSubtitle())) {
				binding.txtSubTitle.setText(item.getSubtitle());
				binding.txtSubTitle.setVisibility(View.VISIBLE);
			} else {
				binding.txtSubTitle.setVisibility(View.GONE);
			}
		}
	}
}
