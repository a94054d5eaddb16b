/*
 * Shows every vendor in a filterable full-screen list, reports the choice through
 * OnDismissListener, and then dismisses. display() is the way in: it passes the listener to a
 * private constructor and the preselected name through the arguments. The list comes from
 * VendorRepository after the view is made, and the preselection is applied once the list arrives.
 * A row tap, the add item, Back and the toolbar navigation all close the dialog. A row tap or a
 * new vendor is reported whenever a listener is set; Back and navigation report only when
 * something is selected.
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
import com.dortevia.mobile.database.repository.VendorRepository;
import com.dortevia.mobile.databinding.DialogListBinding;
import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.ui.SearchableAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Full-screen list of the vendors to pick one from (the chevron of {@link com.dortevia.mobile.ui.VendorEditText}).
 */
@AndroidEntryPoint
public class VendorSearchDialogFragment extends Hilt_VendorSearchDialogFragment {

    /**
     * Tag under which the dialog is shown in the FragmentManager.
     */
    public static final String TAG = "VendorSearchDialogFragment";

    public static final String KEY_SELECTED_VENDOR_NAME = "selectedVendorName";

    private String selectedVendorName;
    private DialogListBinding binding;
    /**
     * Held only in this field and not in the arguments, so an instance made through the public
     * constructor has no listener; every call on it checks for null.
     */
    private OnDismissListener listener;
    private SearchableAdapter searchableAdapter;

    @Inject
    VendorRepository vendorRepository;

    public static VendorSearchDialogFragment display(String selectedVendorName,
                                                     FragmentManager fragmentManager,
                                                     OnDismissListener listener) {
        VendorSearchDialogFragment vendorSearchDialogFragment = new VendorSearchDialogFragment(listener);
        vendorSearchDialogFragment.setEnterDirection(DirectionConst.LEFT);
        vendorSearchDialogFragment.setFullScreen();

        Bundle extras = new Bundle();
        extras.putString(KEY_SELECTED_VENDOR_NAME, selectedVendorName);
        vendorSearchDialogFragment.setArguments(extras);

        vendorSearchDialogFragment.show(fragmentManager, TAG);

        return vendorSearchDialogFragment;
    }

    public VendorSearchDialogFragment() {

    }

    private VendorSearchDialogFragment(OnDismissListener listener) {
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
        // Back reports the current selection before dismissing instead of just closing.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismissWithSelection();
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the arguments exist but lack the key, Bundle.getString leaves this null.
        selectedVendorName = "";
        if (getArguments() != null) {
            selectedVendorName = getArguments().getString(KEY_SELECTED_VENDOR_NAME);
        }

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.lbl_vendor_search);

        toolbar.inflateMenu(R.menu.search);
        // a new vendor, made on the spot, is the one chosen
        toolbar.inflateMenu(R.menu.menu_add);
        // The add item opens the vendor creation dialog; the name it returns becomes a new Vendor
        // with id 0, which is reported as the choice before this dialog closes.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_add) {
                VendorCreateDialogFragment.display(getParentFragmentManager(), vendorName -> {
                    if (listener != null) {
                        listener.onDismiss(new Vendor(0, vendorName));
                    }
                    dismiss();
                });
            }
            return true;
        });
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.app_bar_search).getActionView();
        // Lets the search field take the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Both submitting and each change filter the list; returning false leaves
                // SearchView's own handling in place.
                searchableAdapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchableAdapter.getFilter().filter(s);
                return false;
            }
        });

        toolbar.setNavigationOnClickListener(view1 -> dismissWithSelection());

        if (toolbar.getNavigationIcon() != null) {
            DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        }

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        searchableAdapter = new SearchableAdapter(getContext(), searchable -> {
            if (listener != null) {
                listener.onDismiss((Vendor) searchable);
            }
            dismiss();
        });
        binding.list.setAdapter(searchableAdapter, FbRecyclerViewTypeConst.VENDOR, true);
        // The preselection is set by name only once the vendors are loaded into the adapter.
        vendorRepository.findAll(new FbSingleDisposableObserver<List<Vendor>>(getContext()) {
            @Override
            public void onSuccess(@NonNull List<Vendor> vendorList) {
                super.onSuccess(vendorList);
                searchableAdapter.setSearchableList(vendorList);
                searchableAdapter.setSelectedSearchable(selectedVendorName);
            }
        });
    }

    private void dismissWithSelection() {
        // With no adapter yet or nothing selected, the dialog just dismisses.
        if (listener != null && searchableAdapter != null && searchableAdapter.getSelectedSearchable() != null) {
            listener.onDismiss((Vendor) searchableAdapter.getSelectedSearchable());
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public interface OnDismissListener {
        void onDismiss(Vendor vendor);
    }
}
