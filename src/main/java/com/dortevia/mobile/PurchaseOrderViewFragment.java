/*
 * Shows one purchase order read-only and offers actions that depend on its status. The fragment
 * shares an activity-scoped PurchaseOrderViewModel with other screens. The view model's po-view
 * LiveData drives rendering of header fields, line items and custom fields, and stores each order
 * it delivers in po. onCreateOptionsMenu reads po to decide which actions to inflate. Menu actions
 * call the view model's status operations and then observe its save LiveData; on success the
 * returned order replaces po, the menu is rebuilt, and the order is re-emitted to the po-view
 * stream so the screen redraws. Pull-to-refresh and restore from saved state both reload through
 * loadPO.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.databinding.FragmentPurchaseOrderViewBinding;
import com.dortevia.mobile.fishbowl.FbiMessage;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.purchase.Currency;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.ui.ExpandableViewListener;
import com.dortevia.mobile.ui.adapter.PoItemAdapter;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel;
import com.dortevia.mobile.util.Util;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Purchase Order details fragment
 */
public class PurchaseOrderViewFragment extends FbModuleFragment {

    /**
     * Saved-state flag. onSaveInstanceState always writes true, so any view recreated with a saved
     * bundle reloads the order by the id the view model holds.
     */
    public static final String KEY_RELOAD = "key_reload";
    private FragmentPurchaseOrderViewBinding binding;
    /**
     * Last order delivered by the po-view stream or by a save result. It is null until the first
     * emission, and while null the menu gets no order actions.
     */
    private PurchaseOrder po;
    private PurchaseOrderViewModel poViewModel;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Remove "Scan" menu from the action bar.
        menu.removeItem(R.id.mniScan);

        // Before any order has arrived, only the parent's menu remains, minus Scan.
        if (po != null) {
            ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.white_color));

            // Only partial, bid-request and issued orders get Edit and status actions; any other
            // status leaves the menu with just the parent's items.
            if (po.getStatus().equals(PurchaseOrder.Status.PARTIAL.getName()) ||
                    po.getStatus().equals(PurchaseOrder.Status.BID_REQUEST.getName()) ||
                    po.getStatus().equals(SalesOrder.Status.ISSUED.getName())) {

                MenuItem overFlowMenu = menu.findItem(R.id.overflowMenu);

                // If the overflow item is absent, menu_parent is inflated and the item is looked
                // up again, so the delete, void and close-short entries below have a submenu to go
                // into.
                if (overFlowMenu == null) {

                    inflater.inflate(R.menu.menu_parent, menu);
                    overFlowMenu = menu.findItem(R.id.overflowMenu);
                }

                inflater.inflate(R.menu.menu_edit, menu);
                MenuItemCompat.setIconTintList(menu.findItem(R.id.action_edit), colorStateList);

                // The primary action goes on the action bar with a white tint, and the destructive
                // one goes into the overflow submenu. A bid request gets Issue and Delete, an
                // issued order gets Unissue and Void, and a partial order gets only Close Short.
                switch (PurchaseOrder.Status.getConstant(po.getStatus())) {

                    case BID_REQUEST:

                        inflater.inflate(R.menu.menu_issue, menu);
                        MenuItemCompat.setIconTintList(menu.findItem(R.id.action_issue), colorStateList);
                        inflater.inflate(R.menu.menu_delete, overFlowMenu.getSubMenu());

                        break;

                    case ISSUED:

                        inflater.inflate(R.menu.menu_unissue, menu);
                        MenuItemCompat.setIconTintList(menu.findItem(R.id.action_unissue), colorStateList);
                        inflater.inflate(R.menu.menu_void, overFlowMenu.getSubMenu());

                        break;

                    case PARTIAL:

                        inflater.inflate(R.menu.menu_close_short, overFlowMenu.getSubMenu());

                        break;

                    default:
                        break;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The current order is handed to the shared view model before navigating, so the edit
        // screen can take it from that activity-scoped instance.
        if (item.getItemId() == R.id.action_edit) {

            poViewModel.emitPOEdit(po, true);
            NavHostFragment.findNavController(this).navigate(PurchaseOrderViewFragmentDirections.actionPurchaseOrderViewFragmentToPurchaseOrderEditFragment());
            return super.onOptionsItemSelected(item);

        } else if (item.getItemId() == R.id.action_issue) {

            // Issue, unissue and delete run at once. Void and close-short first ask for
            // confirmation and act only on the positive button.
            poViewModel.issue();
            addMenuItemObserver();

        } else if (item.getItemId() == R.id.action_unissue) {

            poViewModel.unIssue();
            addMenuItemObserver();

        } else if (item.getItemId() == R.id.action_void) {

            // The confirmation text carries the order number taken from po.
            String msg = getString(R.string.msg_void_order_confirm, po.getNum());
            Util.showConfirmDialog(getContext(), msg, android.R.string.yes, R.string.no, (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {

                    poViewModel.voidOrder();
                    addMenuItemObserver();
                }
            });

        } else if (item.getItemId() == R.id.action_delete) {

            poViewModel.delete();
            addMenuItemObserver();

        } else if (item.getItemId() == R.id.action_close_short) {

            String msg = getString(R.string.msg_po_close_short_confirm, po.getNum());
            Util.showConfirmDialog(getContext(), msg, android.R.string.yes, R.string.no, (dialog, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {

                    poViewModel.closeShortPo();
                    addMenuItemObserver();
                }
            });
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Observes the view model's save result for the lifetime of the view. On success it adopts the
     * returned order and invalidates the menu so the actions match the new status. It then emits
     * the order to the po-view stream, so the observer in onViewCreated re-renders every field.
     */
    private void addMenuItemObserver() {
        poViewModel.getSavePoLiveData().observe(getViewLifecycleOwner(),
                new FbObserver<PurchaseOrder>(getContext(), getParentFragmentManager(), true) {
                    @Override
                    public void onSuccess(PurchaseOrder object) {
                        super.onSuccess(object);
                        po = object;
                        requireActivity().invalidateOptionsMenu();
                        poViewModel.emitPOView(po, false);
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentPurchaseOrderViewBinding.inflate(inflater);
        // Scoped to the activity, so the loaded order and its id survive navigation to the edit
        // fragment and back, and are shared with other fragments of that activity.
        poViewModel = new ViewModelProvider(requireActivity()).get(PurchaseOrderViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs only when the view is recreated with a saved bundle carrying the flag; a first
        // visit does not call loadPO here.
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_RELOAD, false)) {
            poViewModel.loadPO(poViewModel.getId());
        }

        // Each section starts collapsed. Its ExpandableViewListener toggles the section with its
        // chevron and is given a separate preference key for each section.
        binding.layoutPoDetails.collapse();
        binding.lblPoDetails.setOnClickListener(
                new ExpandableViewListener(
                        binding.layoutPoDetails, binding.imgDetailsChevron,
                        FishbowlSettings.FishbowlPref.KEY_PURCHASE_ORDER_ORDER_DETAILS_EXPANDED));

        ExpandableLayout layoutPoItems = binding.layoutPoItems;
        layoutPoItems.collapse();
        binding.lblPoItems.setOnClickListener(
                new ExpandableViewListener(
                        layoutPoItems, binding.imgItemsChevron,
                        FishbowlSettings.FishbowlPref.KEY_PURCHASE_ORDER_ITEMS_EXPANDED));

        binding.layoutCustomFields.collapse();
        binding.lblCustomFields.setOnClickListener(
                new ExpandableViewListener(
                        binding.layoutCustomFields, binding.imgCustomFieldsChevron,
                        FishbowlSettings.FishbowlPref.KEY_PURCHASE_ORDER_CUSTOM_FIELD_EXPANDED));

        binding.pullToRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the scroll view is at its top, so a downward drag
                // inside scrolled content scrolls instead of refreshing.
                return binding.scrollView.getScrollY() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads by the id of the order on screen. The result arrives through the po-view
                // observer below, which also ends the refresh animation.
                poViewModel.loadPO(po.getId());
            }
        });


        poViewModel.getPoView().observe(getViewLifecycleOwner(),
                new com.dortevia.mobile.ui.viewmodel.FbObserver<PurchaseOrder>(getContext(), getParentFragmentManager(), false) {
                    @Override
                    public void onSuccess(PurchaseOrder purchaseOrder) {
                        super.onSuccess(purchaseOrder);

                        // A null order leaves nothing to show, so the fragment pops itself off the
                        // back stack.
                        if (purchaseOrder == null) {
                            NavHostFragment.findNavController(PurchaseOrderViewFragment.this).popBackStack();
                        } else {
                            binding.pullToRefresh.refreshComplete();
                            po = purchaseOrder;
                            binding.getRoot().setVisibility(View.VISIBLE);
                            requireActivity().setTitle(getString(R.string.title_purchase_order_edit, purchaseOrder.getNum()));
                            // The menu is rebuilt on every render because the status, and so the
                            // available actions, may have changed.
                            requireActivity().invalidateOptionsMenu();

                            binding.txtVendorName.setText(purchaseOrder.getVendor().getName());

                            Currency currency = purchaseOrder.getCurrency();
                            // For a non-home currency, the multi-currency total is shown tagged
                            // with that currency's code. When there is no currency or it is the
                            // home currency, the plain total cost is shown.
                            if (currency != null && !po.getCurrency().isHomeCurrency()) {
                                binding.txtPoTotal.setText(purchaseOrder.getMcTotalCost().setCurrencyCode(currency.getCode()).toString());
                            } else {
                                binding.txtPoTotal.setText(purchaseOrder.getTotalCost().toString());
                            }

                            binding.txtStatus.setText((purchaseOrder.getStatus()));
                            binding.txtDateScheduled.setText((Util.formatShortDate(purchaseOrder.getDateScheduled())));
                            binding.txtOrderNum.setText(purchaseOrder.getNum());
                            binding.txtCustomerSo.setText(purchaseOrder.getCustomerSoNumber());
                            binding.txtPhone.setText(purchaseOrder.getPhone());
                            binding.txtEmail.setText(purchaseOrder.getEmail());
                            binding.txtCarrier.setText(purchaseOrder.getCarrier().getSpinnerItemName());

                            // The service text is set only when the carrier has a service;
                            // otherwise the field is left as it was.
                            if (purchaseOrder.getCarrier().getCarrierService() != null) {
                                binding.txtService.setText(purchaseOrder.getCarrier().getCarrierService().getName());
                            }
                            binding.txtPaymentTerms.setText(purchaseOrder.getPaymentTerms().getSpinnerItemName());
                            binding.txtFob.setText(purchaseOrder.getFobPointName());
                            binding.txtBuyer.setText(purchaseOrder.getBuyer().getSpinnerItemName());
                            binding.txtLocationGroup.setText(purchaseOrder.getLocationGroup().getName());
                            binding.txtQbClass.setText(purchaseOrder.getQbClass().getName());

                            // The exchange-rate row is hidden when there is no currency or it is
                            // the home currency, and shows the rate otherwise.
                            if (currency == null || currency.isHomeCurrency()) {
                                binding.txtCurrencyRate.setVisibility(View.GONE);
                            } else {
                                binding.txtCurrencyRate.setText((currency.getRate().toString()));
                            }

                            binding.txtVendorAddress.setText((purchaseOrder.getRemitToAddress().toStringDisplay(true)));
                            binding.txtShippingAddress.setText((purchaseOrder.getShipToAddress().toStringDisplay(true)));
                            binding.txtNotes.setText((purchaseOrder.getNote()));
                            // A new adapter is built on each render. It is given the currency and
                            // the tax-inclusive flag so each item line can format its amounts the
                            // same way as the order.
                            PoItemAdapter poItemAdapter = new PoItemAdapter(currency, purchaseOrder.isTotalIncludesTax());
                            poItemAdapter.setPoItemList(purchaseOrder.getPoItemList());
                            binding.listItems.setLayoutManager(new LinearLayoutManager(getContext()));
                            binding.listItems.setAdapter(poItemAdapter);

                            // The custom-field list is bound to this order, cleared, and then
                            // filled with view-only fields on each render.
                            binding.listCustomFields.setCustomField(purchaseOrder);
                            binding.listCustomFields.clearLayout();
                            binding.listCustomFields.initAndLoadViewOnlyCustomFields();

                            // When no PO custom-field definitions exist at all, the whole section
                            // is hidden: label, divider, chevron and body.
                            if (Util.isEmpty((List) CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.PO))) {
                                binding.lblCustomFields.setVisibility(View.GONE);
                                binding.divCustomFields.setVisibility(View.GONE);
                                binding.imgCustomFieldsChevron.setVisibility(View.GONE);
                                binding.layoutCustomFields.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onError(String errorMessage) {
                        super.onError(errorMessage);

                        // Only the general error message closes the screen; any other error leaves
                        // it open after FbObserver's own handling.
                        if (FbiMessage.GENERAL.getMessage().equals(errorMessage)) {
                            NavHostFragment.findNavController(PurchaseOrderViewFragment.this).popBackStack();
                        }
                    }
                });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The flag is written before super, which makes onViewCreated reload the order after
        // recreation.
        outState.putBoolean(KEY_RELOAD, true);
        super.onSaveInstanceState(outState);
    }
}
