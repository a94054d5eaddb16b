/*
 * Shows a full-screen, searchable list of all customers loaded from CustomerRepository and reports
 * the chosen customer's full name to an OnDismissListener. A row tap reports that customer and
 * closes the dialog. Leaving through the toolbar arrow or the system back key reports the customer
 * the adapter marks as selected, if there is one, and closes the dialog either way. The previously
 * chosen name travels in the arguments bundle and is marked as selected once the asynchronous
 * customer load succeeds. The listener comes in through the private constructor that display uses.
 */
package com.dortevia.mobile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.database.repository.CustomerRepository;
import com.dortevia.mobile.databinding.DialogListBinding;
import com.dortevia.mobile.objects.customer.Customer;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.SearchableAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt injects customerRepository into this fragment through the Hilt_ base class when the
 * fragment attaches.
 */
@AndroidEntryPoint
public class CustomerSearchDialogFragment extends Hilt_CustomerSearchDialogFragment {

    public static final String TAG = "CustomerSearchDialogFragment";

    /**
     * Argument key for the name to pre-select in the list.
     */
    public static final String KEY_SELECTED_CUSTOMER_NAME = "selectedCustomerName";

    /**
     * Empty when there are no arguments. The load callback reads it to mark the matching customer
     * as selected.
     */
    private String selectedCustomerName;
    private DialogListBinding binding;
    private OnDismissListener listener;
    private SearchableAdapter searchableAdapter;

    @Inject
    CustomerRepository customerRepository;

    /**
     * Builds the dialog with the listener, stores the name to pre-select in the arguments, shows
     * it under TAG and returns the instance.
     */
    public static CustomerSearchDialogFragment display(String selectedCustomerName,
                                                       FragmentManager fragmentManager,
                                                       OnDismissListener listener) {
        CustomerSearchDialogFragment customerSearchDialogFragment = new CustomerSearchDialogFragment(listener);
        customerSearchDialogFragment.setEnterDirection(DirectionConst.LEFT);
        customerSearchDialogFragment.setFullScreen();

        Bundle extras = new Bundle();
        extras.putString(KEY_SELECTED_CUSTOMER_NAME, selectedCustomerName);
        customerSearchDialogFragment.setArguments(extras);

        customerSearchDialogFragment.show(fragmentManager, TAG);

        return customerSearchDialogFragment;
    }

    /**
     * No-argument constructor for the framework to use when it recreates the fragment; it sets no
     * listener.
     */
    public CustomerSearchDialogFragment(){

    }

    private CustomerSearchDialogFragment(OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.SearchFullScreenDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A custom Dialog is built so the back key can report the current selection before
        // closing, the same as the toolbar arrow. getTheme makes it use the style set in onCreate.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // The null checks cover back being pressed before onViewCreated has made the
                // adapter, and the case where nothing is selected. dismiss runs in both cases.
                if (searchableAdapter != null && searchableAdapter.getSelectedSearchable() != null) {
                    CustomerSearchDialogFragment.this.listener.onDismiss(((Customer) searchableAdapter.getSelectedSearchable()).getFullName());
                }
                dismiss();
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DialogListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        selectedCustomerName = "";
        if (getArguments() != null) {
            // This can still be null if display was given a null name, because the key is then
            // present with a null value.
            selectedCustomerName = getArguments().getString(KEY_SELECTED_CUSTOMER_NAME);
        }

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.lbl_customer_search);

        toolbar.inflateMenu(R.menu.search);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Submitting and every keystroke both re-filter the adapter. Returning false keeps the
        // SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchableAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchableAdapter.getFilter().filter(s);
                return false;
            }
        });

        // Follows the same rule as the back key: report the current selection, if there is one,
        // then close.
        toolbar.setNavigationOnClickListener(view1 -> {
            if (searchableAdapter != null && searchableAdapter.getSelectedSearchable() != null) {
                listener.onDismiss(((Customer) searchableAdapter.getSelectedSearchable()).getFullName());
            }
            dismiss();
        });

        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // A row tap reports the tapped customer's full name at once, without going through the
        // adapter's selected item.
        searchableAdapter = new SearchableAdapter(getContext(), searchable -> {
            listener.onDismiss(((Customer) searchable).getFullName());
            dismiss();
        });
        binding.list.setAdapter(searchableAdapter, FbRecyclerViewTypeConst.CUSTOMER, true);
        // The load is asynchronous, so until onSuccess runs the list is empty and a search finds
        // nothing. super.onSuccess is called first so the base observer keeps its own handling.
        customerRepository.findAll(new FbSingleDisposableObserver<List<Customer>>(getContext()) {
            @Override
            public void onSuccess(@NonNull List<Customer> customerList) {
                super.onSuccess(customerList);
                searchableAdapter.setSearchableList(customerList);
                // The selection is applied after the list is set, so the name can be matched
                // against the customers just loaded.
                searchableAdapter.setSelectedSearchable(selectedCustomerName);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is destroyed, so the view hierarchy is not held after it
        // is gone.
        binding = null;
    }

    /**
     * Receives only the customer's full name, not the Customer object.
     */
    public interface OnDismissListener {
        void onDismiss(String selectedCustomerName);
    }
}
