/*
 * Hosts the sales order editing screen as a set of tabbed pages, backed by a SalesOrderPageAdapter
 * built from the order passed to newInstance(). The view model is scoped to the hosting activity,
 * so it is shared with any other fragment there that asks for SalesOrderViewModel. All pages stay
 * in memory, and choosing the second page makes the adapter recalculate totals. The refresh, info
 * and order-number methods forward to the adapter, so they need onViewCreated() to have run first.
 */
package com.dortevia.mobile;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dortevia.mobile.databinding.FragmentOrderEditBinding;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.ui.adapter.SalesOrderPageAdapter;
import com.dortevia.mobile.ui.viewmodel.SalesOrderViewModel;
import com.google.android.material.tabs.TabLayout;

public class SalesOrderEditFragment extends Fragment {

    private FragmentOrderEditBinding binding;
    /**
     * Held in a plain field rather than in fragment arguments, so it must be set before
     * onViewCreated() builds the adapter from it.
     */
    private SalesOrder salesOrder;

    private SalesOrderViewModel soViewModel;

    private SalesOrderPageAdapter pageAdapter;

    public static SalesOrderEditFragment newInstance(SalesOrder salesOrder) {
        SalesOrderEditFragment fragment = new SalesOrderEditFragment();
        fragment.setSalesOrder(salesOrder);
        return fragment;
    }

    public void setSalesOrder(SalesOrder salesOrder) {
        this.salesOrder = salesOrder;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu() is called and the save action appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentOrderEditBinding.inflate(inflater, container, false);

        // The activity is used as the owner, so the view model outlives this fragment's view and
        // is shared across the activity; null means no default arguments for its saved state.
        soViewModel = new ViewModelProvider(requireActivity(),
                new SavedStateViewModelFactory(
                        requireActivity().getApplication(), requireActivity(), null))
                .get(SalesOrderViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pageAdapter = new SalesOrderPageAdapter(getChildFragmentManager(), getContext(), salesOrder);
        ViewPager pagerOrder = binding.pagerOrder;
        pagerOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Every page change hides the scanner; the cast assumes the host activity is an
                // FbModuleActivity.
                if(getActivity() != null)
                    ((FbModuleActivity) getActivity()).hideScanner();
                // Position 1 is the second tab; its totals are refreshed each time it is selected,
                // so edits made on other pages show up.
                if(position == 1)
                    pageAdapter.recalculateTotals();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        pagerOrder.setAdapter(pageAdapter);
        // A limit of count minus one keeps every page alive; with three pages the limit is 2, so
        // no page is destroyed while swiping.
        pagerOrder.setOffscreenPageLimit(pageAdapter.getCount() - 1);
        TabLayout tabOrder = view.findViewById(R.id.tabOrder);
        tabOrder.setupWithViewPager(pagerOrder);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including a return from another screen, puts the pager back on the first
        // page.
        binding.pagerOrder.setCurrentItem(0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
        MenuItem saveItem = menu.findItem(R.id.action_save);
        // Tints the save icon white regardless of the menu's own icon colour.
        MenuItemCompat.setIconTintList(saveItem, ColorStateList.valueOf(getResources().getColor(R.color.white_color)));
    }

    /**
     * Fails if called before onViewCreated(), because pageAdapter is still null then.
     */
    public void refreshSalesOrderData(SalesOrder salesOrder) {
        pageAdapter.refreshData(salesOrder);
    }

    public void setSalesOrderInfo() {
        pageAdapter.setSalesOrderInfo();
    }

    public void setOrderNumber(String orderNumber) {
        pageAdapter.setOrderNumber(orderNumber);
    }

    public SalesOrderViewModel getSoViewModel() {
        return soViewModel;
    }

    public SalesOrderPageAdapter getPageAdapter() {
        return pageAdapter;
    }

    /**
     * Unlike the adapter forwarders, this guards against being called before the view exists.
     */
    public void setPagerCurrentItem(int item) {
        if (binding != null) {
            binding.pagerOrder.setCurrentItem(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the list in the shared activity-scoped view model, since it would otherwise
        // survive this fragment.
        soViewModel.getPagerValidationList().clear();
    }
}
