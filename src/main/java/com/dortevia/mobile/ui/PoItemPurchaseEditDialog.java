/*
 * Full-screen dialog for adding or editing one purchase order item, split across a view pager of
 * details and custom fields, with an embedded scanner. display passes the item, order and listener
 * to the constructor and shows the dialog. onViewCreated shares the item with an activity-scoped
 * PoItemViewModel, builds the pager adapter and picks the title from line number and item type.
 * The add/done action validates the pages asynchronously through SystemRepository. When no page
 * fails, it copies the pager fields into the item, hands the item to the listener and dismisses.
 * onResume starts the camera preview and onPause releases it.
 */
package com.dortevia.mobile.ui;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentOrderItemListEditBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.purchase.PurchaseOrderItem;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.ui.adapter.PurchaseOrderItemPageAdapter;
import com.dortevia.mobile.ui.scanner.ScannerListener;
import com.dortevia.mobile.ui.viewmodel.PoItemViewModel;
import com.dortevia.mobile.util.ColorUtil;
import com.dortevia.mobile.util.Util;
import com.google.zxing.Result;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * This dialog fragment provides an interface to add and edit Purchase Order Items
 */

@AndroidEntryPoint
public class PoItemPurchaseEditDialog extends Hilt_PoItemPurchaseEditDialog {

    /**
     * Constant containing the TAG for this view
     */
    public static final String TAG = "PoItemPurchaseEditDialog";

    /**
     * Binding for this view
     */
    FragmentOrderItemListEditBinding binding;

    /**
     * Fishbowl Connection
     */
    @Inject
    FishbowlConnection fishbowlConnection;

    /**
     * Repository used to validate the item fields
     */
    @Inject
    SystemRepository systemRepository;
    /**
     * PurchaseOrder
     */
    private PurchaseOrder purchaseOrder;
    /**
     * PurchaseOrderItem
     */
    private PurchaseOrderItem poItem;
    /**
     * PoItemPurchaseEditDialogListener
     */
    private PoItemPurchaseEditDialogListener listener;
    /**
     * PurchaseOrderItemPageAdapter
     */
    private PurchaseOrderItemPageAdapter poItemPageAdapter;

    /**
     * Initializes PoItemPurchaseEditDialog
     *
     * @param poItem            PurchaseOrderItem
     * @param purchaseOrder     PurchaseOrder
     * @param fragmentManager   FragmentManager
     * @param poItemEditListener PoItemPurchaseEditDialogListener
     * @return the shown dialog
     */
    public static PoItemPurchaseEditDialog display(PurchaseOrderItem poItem,
                                                   PurchaseOrder purchaseOrder,
                                                   FragmentManager fragmentManager,
                                                   PoItemPurchaseEditDialogListener poItemEditListener) {
        // Item, order and listener go through the constructor rather than an arguments bundle, so
        // they exist only in these fields.
        PoItemPurchaseEditDialog poItemPurchaseEditDialog = new PoItemPurchaseEditDialog(poItem, purchaseOrder, poItemEditListener);
        poItemPurchaseEditDialog.setFullScreen();
        poItemPurchaseEditDialog.show(fragmentManager, TAG);
        return poItemPurchaseEditDialog;
    }

    /**
     * Initializes PoItemPurchaseEditDialog
     */
    public PoItemPurchaseEditDialog() {
    }

    /**
     * Initializes PoItemPurchaseEditDialog
     *
     * @param poItem             PurchaseOrderItem
     * @param purchaseOrder      PurchaseOrder
     * @param poItemEditListener PoItemPurchaseEditDialogListener
     */
    public PoItemPurchaseEditDialog(PurchaseOrderItem poItem,
                                    PurchaseOrder purchaseOrder,
                                    PoItemPurchaseEditDialogListener poItemEditListener) {
        // Held as references; the pager edits this same item object, which is what the listener
        // later receives.
        this.poItem = poItem;
        this.purchaseOrder = purchaseOrder;
        this.listener = poItemEditListener;
    }

    /**
     * Overridden Fragment onCreate() method
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    /**
     * Overridden Fragment onCreateView() method
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent container; the dialog window supplies the layout parameters.
        binding = FragmentOrderItemListEditBinding.inflate(inflater);
        return binding.getRoot();
    }

    /**
     * Overridden Fragment onViewCreated() method
     *
     * @param view               View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewModelProvider.AndroidViewModelFactory androidViewModelFactory =
                new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication());
        // Scoped to the activity, so any other component asking that activity for PoItemViewModel
        // gets this instance and the item set next.
        PoItemViewModel poItemViewModel = new ViewModelProvider(requireActivity(), androidViewModelFactory)
                        .get(PoItemViewModel.class);
        poItemViewModel.setPoItem(poItem, purchaseOrder);

        // Two menus go into one toolbar, giving both the scan item (mniScan) and the add_item
        // action.
        binding.toolbar.inflateMenu(R.menu.menu_scan);
        binding.toolbar.inflateMenu(R.menu.menu_add_item);
        poItemPageAdapter = new PurchaseOrderItemPageAdapter(getChildFragmentManager(), getContext(),
                fishbowlConnection);
        binding.orderItemViewPager.setAdapter(poItemPageAdapter);
        // The tab strip mirrors the pager's pages and switches them when tapped.
        binding.orderItemTabLayout.setupWithViewPager(binding.orderItemViewPager);

        // Tabs are hidden when no PO item custom fields are defined or the user lacks the PO
        // custom field view right.
        List customFieldList = (List) CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.PO_ITEM);
        if (Util.isEmpty(customFieldList) || !fishbowlConnection.hasAccess(AccessRight.PO_CUSTOM_FIELD_VIEW)) {
            binding.orderItemTabLayout.setVisibility(View.GONE);
        }

        // Custom field values are loaded from the item before the pages are shown.
        poItemPageAdapter.setCustomFields(poItem);
        bindScanner(binding.scanner);

        // Scanner is set up against this dialog's root view and activity before its listener is
        // attached.
        binding.scanner.getScanner().setupScanner(view, getActivity());
        binding.scanner.getScanner().setScanListener(new ScannerListener() {
            @Override
            public void onScanComplete(View view, Result result, boolean isUPC, boolean isTextScan) {
                // After a scan fills a field, focus moves down so the next scan targets the next
                // field.
                Util.moveFocus(view, View.FOCUS_DOWN);
            }

            @Override
            public void invokeScanMenuItem() {
                // Resets the scan icon to white and tells the pages scan mode is off.
                MenuItemCompat.setIconTintList(binding.toolbar.getMenu().findItem(R.id.mniScan),
                        ColorStateList.valueOf(getResources().getColor(R.color.white_color)));
                poItemPageAdapter.enableScanView(false);
            }

            @Override
            public void onDismissComplete() {
                // Only the icon tint is reset here; the pages' scan state is left as it is.
                MenuItemCompat.setIconTintList(binding.toolbar.getMenu().findItem(R.id.mniScan),
                        ColorStateList.valueOf(getResources().getColor(R.color.white_color)));
            }
        });
        // Disable custom fields for closed short, fulfilled or partial order items
        poItemPageAdapter.setEnabledCustomField(!PurchaseOrderItem.Status.CLOSED_SHORT.equals(poItem.getStatus()) &&
                !PurchaseOrderItem.Status.FULFILLED.equals(poItem.getStatus()) &&
                !PurchaseOrderItem.Status.PARTIAL.equals(poItem.getStatus()));

        // Set dialog title
        int title;
        // If line number equals zero then we are adding an item, else we are editing an existing item
        if (poItem.getLineNumber() == 0) {
            // Line number 0 means a new item; for example type OUT_SOURCED gives
            // title_outsourced_po_item_add, and any type not listed uses the purchase title.
            switch (poItem.getType()) {
                case CREDIT_RETURN:
                    title = R.string.title_credit_po_item_add;
                    break;
                case OUT_SOURCED:
                    title = R.string.title_outsourced_po_item_add;
                    break;
                default:
                    title = R.string.title_purchase_po_item_add;
                    break;
            }
        } else {
            // If viewing existing item, then the "Add Order Item" button should be "Done"
            binding.toolbar.getMenu().findItem(R.id.add_item).setTitle(R.string.done);
            // Same type mapping as the add branch, but with the edit titles.
            switch (poItem.getType()) {
                case CREDIT_RETURN:
                    title = R.string.title_credit_po_item_edit;
                    break;
                case OUT_SOURCED:
                    title = R.string.title_outsourced_po_item_edit;
                    break;
                default:
                    title = R.string.title_purchase_po_item_edit;
                    break;
            }
        }
        binding.toolbar.setNavigationOnClickListener(view1 -> dismiss());
        binding.toolbar.setTitle(title);
        DrawableCompat.setTint(binding.toolbar.getNavigationIcon(),
                getResources().getColor(R.color.white_color));
        // Every menu click is consumed (returns true); an id other than add_item or mniScan closes
        // the dialog.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.add_item) {
                // When "Add Item" button is clicked, we need to validate the fields
                systemRepository.validateFieldsPager(poItemPageAdapter.getPoItemDetailsFragment().getPagerValidationList(),
                        new FbSingleDisposableObserver<Integer>(getContext(), getParentFragmentManager()) {
                            @Override
                            public void onSuccess(@NonNull Integer position) {
                                // Calling super keeps the base observer's own success handling.
                                super.onSuccess(position);
                                // A custom field failure forces page 1; for example, a details
                                // result of -1 (no errors) becomes 1, and the pager opens the
                                // custom fields page.
                                if (!poItemPageAdapter.validateCustomFields()) {
                                    position = 1;
                                }
                                // A non-negative value is the index of the page to show; a
                                // negative value means every page passed.
                                if (position >= 0) {
                                    binding.orderItemViewPager.setCurrentItem(position);
                                } else {
                                    // No validation errors, so save the item and close the dialog
                                    poItemPageAdapter.setPoItemInfo();
                                    // The listener receives the same item object the pager just
                                    // updated.
                                    listener.onDismiss(poItem);
                                    // Qualified this is needed because this code runs inside the
                                    // anonymous observer.
                                    PoItemPurchaseEditDialog.this.dismiss();
                                }
                            }
                        });
            } else if (item.getItemId() == R.id.mniScan) {
                // The scanner opens only when a view inside the dialog has focus, and scan results
                // go to that focused view.
                View focusedView = getView().findFocus();
                if (focusedView != null) {
                    binding.scanner.getScanner().show(focusedView, getActivity());
                    // Pages are told whether the scanner actually opened, not merely that the icon
                    // was tapped.
                    poItemPageAdapter.enableScanView(binding.scanner.getScanner().isOpen());
                }

                // Accent tint marks the scanner as open; white means closed.
                if (binding.scanner.getScanner().isOpen()) {
                    MenuItemCompat.setIconTintList(item,
                            ColorStateList.valueOf(ColorUtil.getThemeColor(requireContext(), R.attr.colorAccent)));
                } else {
                    MenuItemCompat.setIconTintList(item,
                            ColorStateList.valueOf(getResources().getColor(R.color.white_color)));
                }
            } else {
                dismiss();
            }
            return true;
        });

        if (PurchaseOrderItem.Status.FULFILLED == poItem.getStatus()) {
            poItemPageAdapter.setEnabledCustomField(false);
        }
    }

    /**
     * Overridden Fragment onResume() method
     */
    @Override
    public void onResume() {
        super.onResume();
        // Camera preview is restarted on every resume, which pairs with the release in onPause.
        binding.scanner.getScanner().cameraStartPreview(getView(), getActivity());
    }

    /**
     * Overridden Fragment onPause() method
     */
    @Override
    public void onPause() {
        // Resources are released before super.onPause, and only if a scanner exists.
        if (binding.scanner.getScanner() != null) {
            binding.scanner.getScanner().releaseResources();
        }
        super.onPause();
    }

    /**
     * PoItemPurchaseEditDialogListener is used to update a Purchase Order Item
     */
    public interface PoItemPurchaseEditDialogListener {
        /**
         * Called with the item once its fields pass validation
         *
         * @param poItem PurchaseOrderItem
         */
        void onDismiss(PurchaseOrderItem poItem);
    }
}
