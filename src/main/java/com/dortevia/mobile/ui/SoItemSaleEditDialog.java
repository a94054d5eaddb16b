/*
 * Shows a full-screen dialog for adding or editing one sales order line. The dialog holds tabbed
 * pages from a page adapter and a barcode scanner that fills the focused field. The toolbar's add
 * or done action validates the pages before handing the line to an UpdateSalesOrderListener. The
 * order, line and line type travel through the fragment arguments and are read back in
 * onViewCreated. A new kit line is not added directly: an inner background task asks the server
 * for the kit's components and turns each into its own order line with prices, currency and tax
 * filled in. The task then adds them through the same listener and closes the dialog.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.SalesOrderItemDetailsFragment;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.FragmentOrderItemListEditBinding;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.request.KitItemsGetRequest;
import com.dortevia.mobile.objects.response.KitItemsGetResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.Discount;
import com.dortevia.mobile.objects.sales.KitItem;
import com.dortevia.mobile.objects.sales.KitOption;
import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.tasks.FishbowlTask;
import com.dortevia.mobile.ui.adapter.SalesOrderItemPageAdapter;
import com.dortevia.mobile.ui.adapter.TaxRateAdapter;
import com.dortevia.mobile.ui.listener.UpdateSalesOrderListener;
import com.dortevia.mobile.ui.scanner.ScannerListener;
import com.dortevia.mobile.util.ColorUtil;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Percent;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt injects the repository and the server connection into the two package-private fields below,
 * so both are ready by the time onViewCreated runs.
 */
@AndroidEntryPoint
public class SoItemSaleEditDialog extends Hilt_SoItemSaleEditDialog {

    /**
     * Argument keys written by the two display factories and read back in onViewCreated.
     */
    private static final String KEY_SALES_ORDER = "key_sales_order";
    private static final String KEY_SALES_ORDER_ITEM = "key_sales_order_item";
    private static final String KEY_SALES_ORDER_ITEM_TYPE = "key_sales_order_item_type";

    /**
     * Set in onCreateView; every later view access goes through this binding.
     */
    FragmentOrderItemListEditBinding binding;

    @Inject
    SystemRepository systemRepository;

    @Inject
    FishbowlConnection fishbowlConnection;

    /**
     * Holds the pages and gives access to the details fragment, which is used for validation and
     * tax rates.
     */
    private SalesOrderItemPageAdapter soItemPageAdapter;

    /**
     * The line type chooses the toolbar title; soItem is replaced with an empty line when none was
     * passed, so it is not null after onViewCreated.
     */
    private SalesOrderItem.Type type;
    private SalesOrder salesOrder;
    private SalesOrderItem soItem;

    /**
     * True when an existing line with a nonzero line number is being edited; it switches the add
     * action from adding to updating.
     */
    private boolean update = false;

    /**
     * Receives added or updated lines; only the private constructor and the setter assign it, so a
     * dialog made with the public no-argument constructor has no listener until
     * setUpdateSalesOrderListener is called.
     */
    private UpdateSalesOrderListener updateSalesOrderListener;

    /**
     * Used by the fragment framework to recreate the dialog; it leaves the listener null.
     */
    public SoItemSaleEditDialog() { }

    private SoItemSaleEditDialog(UpdateSalesOrderListener updateSalesOrderListener) {
        this.updateSalesOrderListener = updateSalesOrderListener;
    }

    /**
     * Opens the dialog for a new line of the given type; no item goes into the arguments, so
     * onViewCreated starts from an empty SalesOrderItem.
     */
    public static SoItemSaleEditDialog display(SalesOrder salesOrder, UpdateSalesOrderListener listener,
                                               SalesOrderItem.Type type, @NonNull String tag, @NonNull FragmentManager fragmentManager) {
        SoItemSaleEditDialog dialog = new SoItemSaleEditDialog(listener);
        dialog.setFullScreen();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SALES_ORDER, salesOrder);
        bundle.putSerializable(KEY_SALES_ORDER_ITEM_TYPE, type);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager,tag);
        return dialog;
    }

    /**
     * Opens the dialog for an existing line; the type is looked up from the line's item type id,
     * so callers need not pass it.
     */
    public static SoItemSaleEditDialog display(SalesOrderItem soItem, SalesOrder salesOrder,
                                               UpdateSalesOrderListener listener, @NonNull String tag, @NonNull FragmentManager fragmentManager) {
        SoItemSaleEditDialog dialog = new SoItemSaleEditDialog(listener);
        dialog.setFullScreen();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SALES_ORDER, salesOrder);
        bundle.putSerializable(KEY_SALES_ORDER_ITEM, soItem);
        bundle.putSerializable(KEY_SALES_ORDER_ITEM_TYPE, SalesOrderItem.Type.getConst(soItem.getItemTypeId()));
        dialog.setArguments(bundle);
        dialog.show(fragmentManager,tag);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen theme has to be set before the dialog is created, which is why it goes
        // here rather than in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentOrderItemListEditBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each argument is optional; a missing key leaves its field null, which is the case for
        // the item when a new line is opened.
        if(getArguments() != null) {
            if(getArguments().containsKey(KEY_SALES_ORDER)) {
                salesOrder = (SalesOrder) getArguments().getSerializable(KEY_SALES_ORDER);
            }
            if(getArguments().containsKey(KEY_SALES_ORDER_ITEM)) {
                soItem = (SalesOrderItem) getArguments().getSerializable(KEY_SALES_ORDER_ITEM);
            }
            if(getArguments().containsKey(KEY_SALES_ORDER_ITEM_TYPE)) {
                type = (SalesOrderItem.Type) getArguments().getSerializable(KEY_SALES_ORDER_ITEM_TYPE);
            }
        }

        // Both menus are inflated onto the same toolbar, giving the scan item and the add or done
        // item.
        binding.toolbar.inflateMenu(R.menu.menu_scan);
        binding.toolbar.inflateMenu(R.menu.menu_add_item);

        if(soItem == null)
            this.soItem = new SalesOrderItem();

        // The adapter gets the same soItem instance that is later passed to setSoItemInfo.
        soItemPageAdapter = new SalesOrderItemPageAdapter(salesOrder, soItem, type, getChildFragmentManager(), getContext());
        binding.orderItemViewPager.setAdapter(soItemPageAdapter);
        binding.orderItemTabLayout.setupWithViewPager(binding.orderItemViewPager);
        // When no order-item custom fields are defined, the tab strip is hidden.
        if(Util.isEmpty(CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.SO_ITEM))) {
            binding.orderItemTabLayout.setVisibility(View.GONE);
        }

        int strRef;
        // A line number of zero means a new line; any other number takes the edit branch, sets
        // update and retitles the add action with the done string.
        if(soItem.getLineNumber() == 0) {
            if (type == SalesOrderItem.Type.DROP_SHIP)
                strRef = R.string.title_add_drop_ship_item;
            else if (type == SalesOrderItem.Type.CREDIT_RETURN)
                strRef = R.string.title_add_credit_item;
            else
                strRef = R.string.title_add_sale_item;
        }
        else {
            update = true;
            binding.toolbar.getMenu().findItem(R.id.add_item).setTitle(R.string.done);
            if (type == SalesOrderItem.Type.DROP_SHIP)
                strRef = R.string.title_edit_drop_ship_item;
            else if (type == SalesOrderItem.Type.CREDIT_RETURN)
                strRef = R.string.title_edit_credit_item;
            else
                strRef = R.string.title_edit_sale_item;
        }

        // The scanner is tied to this fragment's view and activity before its listener is set.
        bindScanner(binding.scanner);
        binding.scanner.getScanner().setupScanner(view, getActivity());
        binding.scanner.getScanner().setScanListener(new ScannerListener() {
            @Override
            public void onScanComplete(@NonNull View focusedView, @NonNull Result result, boolean wedgeScan, boolean newLine) {
                // After each scan, focus moves down, so consecutive scans fill consecutive fields.
                Util.moveFocus(focusedView, View.FOCUS_DOWN);
            }

            @Override
            public void invokeScanMenuItem() {
                // Resets the scan icon to white and turns off the pages' scan view.
                MenuItemCompat.setIconTintList(binding.toolbar.getMenu().findItem(R.id.mniScan),
                        ColorStateList.valueOf(getResources().getColor(R.color.white_color)));
                soItemPageAdapter.enableScanView(false);
            }

            @Override
            public void onDismissComplete() {
                MenuItemCompat.setIconTintList(binding.toolbar.getMenu().findItem(R.id.mniScan),
                        ColorStateList.valueOf(getResources().getColor(R.color.white_color)));
            }
        });

        binding.toolbar.setNavigationOnClickListener(view1 -> dismiss());
        binding.toolbar.setTitle(strRef);

        DrawableCompat.setTint(binding.toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        binding.toolbar.setOnMenuItemClickListener(item -> {

            if (item.getItemId() == R.id.add_item) {
                SalesOrderItemDetailsFragment soItemDetailsFragment = soItemPageAdapter.getSoItemDetailsFragment();

                // Validation runs through the repository and reports asynchronously; a
                // non-negative index names the page to show, and a negative value means every
                // field passed.
                systemRepository.validateFieldsPager(soItemDetailsFragment.getPagerValidationList(),
                        new FbSingleDisposableObserver<Integer>(getContext(), getParentFragmentManager()){
                            @Override
                            public void onSuccess(Integer index) {
                                super.onSuccess(index);

                                // Invalid custom fields override the result and send the user to
                                // page 1.
                                if (!soItemPageAdapter.validateCustomFields())
                                    index = 1;

                                // Any non-negative index switches the pager to that page and
                                // stops, leaving the dialog open.
                                if (index >= 0) { // Problem with input fields.
                                    binding.orderItemViewPager.setCurrentItem(index);
                                    return;
                                }

                                // The original quantity is read from the details fragment and
                                // passed to updateSoItem together with the line; the line returned
                                // replaces soItem.
                                Quantity originalQuantity = soItemDetailsFragment.getOriginalQuantity();
                                soItemPageAdapter.setSoItemInfo(soItem);

                                if (update) {
                                    soItem = updateSalesOrderListener.updateSoItem(originalQuantity, soItem);
                                } else if (soItem.getItemTypeId() == SalesOrderItem.Type.KIT.getId()) {
                                    new KitItemsGetTask(getContext(), getParentFragmentManager())
                                            .execute(soItem, soItemDetailsFragment.getProduct());
                                    return;
                                } else {
                                    updateSalesOrderListener.addSoItem(soItem);
                                }
                                dismiss();
                            }
                        });
            } else if(item.getItemId() == R.id.mniScan) {
                // Scanning targets whichever view has focus; with nothing focused the scanner is
                // not shown and only the icon tint is refreshed.
                View focusedView = getView().findFocus();
                if(focusedView != null) {
                    binding.scanner.getScanner().show(focusedView, getActivity());
                    soItemPageAdapter.enableScanView(binding.scanner.getScanner().isOpen());
                }
                // The icon takes the theme accent while the scanner is open and turns white once
                // it is closed.
                if(binding.scanner.getScanner().isOpen()) {
                    MenuItemCompat.setIconTintList(item,
                            ColorStateList.valueOf(ColorUtil.getThemeColor(requireContext(), R.attr.colorAccent)));
                }
                else {
                    MenuItemCompat.setIconTintList(item,
                            ColorStateList.valueOf(getResources().getColor(R.color.white_color)));
                }
            } else {
                // Any other menu item closes the dialog.
                dismiss();
            }
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera preview restarts on every resume, pairing with the release in onPause.
        binding.scanner.getScanner().cameraStartPreview(getView(), getActivity());
    }

    @Override
    public void onPause() {
        // Resources are released before super.onPause, so the camera is freed whenever the dialog
        // leaves the foreground.
        if(binding.scanner.getScanner() != null) {
            binding.scanner.getScanner().releaseResources();
        }
        super.onPause();
    }

    public void setUpdateSalesOrderListener(UpdateSalesOrderListener updateSalesOrderListener) {
        this.updateSalesOrderListener = updateSalesOrderListener;
    }

    /**
     * Background task for a new kit line; the params must be the kit SalesOrderItem followed by
     * its Product, and onPostExecute uses both along with the outer salesOrder.
     */
    private class KitItemsGetTask extends FishbowlTask<Object, KitItemsGetResponse> {

        /**
         * Keep the task's inputs so onPostExecute can read them after doInBackground.
         */
        private SalesOrderItem soItem;
        private Product product;

        KitItemsGetTask(Context context, @NonNull FragmentManager fragmentManager) {
            super(context, fragmentManager, context.getString(R.string.task_loading));
        }

        @Override
        protected AsyncTaskResult<KitItemsGetResponse> doInBackground(Object... params) {
            soItem = (SalesOrderItem) params[0];
            product = (Product) params[1];

            // Asks for the kit's components by product number, for the order's customer and for
            // the kit quantity.
            KitItemsGetRequest kitItemsGetRequest = new KitItemsGetRequest(soItem.getProductNumber());
            kitItemsGetRequest.setCustomerName(salesOrder.getCustomerName());
            kitItemsGetRequest.setQuantity(soItem.getQuantity());
            FbiJson fbiJson = new FbiJson();
            fbiJson.setKitItemsGetRequest(kitItemsGetRequest);
            // A failed request is returned inside the result instead of being thrown, so
            // onPostExecute can check getError.
            try {
                return new AsyncTaskResult<>((KitItemsGetResponse) fishbowlConnection.processRequest(fbiJson, KitItemsGetResponse.class));
            } catch (FishbowlException e) {
                return new AsyncTaskResult<>(e);
            }
        }

        @Override
        protected void onPostExecute(AsyncTaskResult<KitItemsGetResponse> response) {
            super.onPostExecute(response);

            // On error nothing is added and the dialog stays open.
            if(response.getError() != null)
                return;

            // Component lines are flagged as shown only when the kit's display type is SHOW_ALL.
            boolean showItem = product.getDisplayTypeId() == Product.DisplayType.SHOW_ALL.getId();
            // For kit line number n, a grouped kit keeps n for itself and gives its components
            // n+1, n+2 and so on; an ungrouped kit line is not added, so its components take n,
            // n+1 and so on.
            int previousLineNumber = soItem.getLineNumber();
            if (product.isKitGrouped())
                previousLineNumber++;
            // The kit's quantity is the multiplier for component quantities and prices.
            Quantity baseQuantity = soItem.getQuantity();

            List<SalesOrderItem> items = new ArrayList<>();
            for (KitItem kitItem : response.getResult().getKitItemList()) {
                SalesOrderItem item = new SalesOrderItem();
                // The type comes from the kit item's order item type name; the discount and tax
                // cases overwrite it below.
                item.setItemTypeId(SalesOrderItem.Type.getConst(kitItem.getSoItemTypeName()).getId());
                item.setKitItemFlag(product.isKitGrouped());
                item.setQbClassName(soItem.getQbClassName());
                item.setShowItemFlag(showItem);
                // Prices start at zero, so components without a customer price are added at no
                // charge.
                item.setUnitPrice(Money.ZERO);
                item.setTotalPrice(Money.ZERO);

                switch (kitItem.getType()) {
                    case STANDARD:
                    case VARIABLE:
                        // This product is a local of the switch block that shadows the task's
                        // field; the OPTIONAL case reuses it, while the field keeps the kit
                        // product that is read after the loop.
                        Product product = kitItem.getProduct();
                        // A component that is itself a kit stops the whole expansion: an alert is
                        // shown, nothing is added and the dialog stays open.
                        if (product.isKitFlag()) {
                            Util.showAlertDialog(getContext(), R.string.error_multi_level_kits);
                            return;
                        }
                        item.setProductNumber(product.getNum());
                        item.setDescription(product.getDescription());
                        item.setUomCode(kitItem.getUom().getCode());
                        // For example, a default quantity of 2 on a kit ordered 3 times gives 6.
                        item.setQuantity(kitItem.getQtyDefault().multiply(baseQuantity));
                        if (kitItem.getCustomerPrice() != null) {
                            item.setUnitPrice(kitItem.getCustomerPrice());
                            // The total multiplies the customer price by the kit quantity; for
                            // example, 4.00 with a kit quantity of 3 gives 12.00.
                            item.setTotalPrice(item.getUnitPrice().multiply(baseQuantity));
                        }

                        break;
                    case DISCOUNT:
                        final Discount discount = kitItem.getDiscount();
                        // Discounts become one-unit lines named after the discount.
                        item.setItemAdjustId(discount.getId());
                        item.setProductNumber(discount.getName());
                        item.setDescription(discount.getDescription());
                        item.setUomCode(kitItem.getUom().getCode());
                        item.setQuantity(Quantity.ONE);
                        if (discount.getTypeId() == Discount.Type.AMOUNT.getId()) {
                            // Amount discounts are stored as negative prices, so a 5.00 discount
                            // gives a unit and total of -5.00; percentage discounts keep zero
                            // prices and carry the percentage instead.
                            Money amount = discount.getAmount().negate();
                            item.setUnitPrice(amount);
                            item.setTotalPrice(amount);
                            item.setItemTypeId(SalesOrderItem.Type.DISCOUNT_AMOUNT.getId());
                        } else {
                            item.setAdjustPercentage(discount.getPercentage());
                            item.setItemTypeId(SalesOrderItem.Type.DISCOUNT_PERCENTAGE.getId());
                        }
                        break;
                    case TAX_RATE:
                        final TaxRate taxRate = kitItem.getTaxRate();
                        // A tax component whose name matches the order's tax rate name, ignoring
                        // case, is skipped with a toast, and the remaining components still go
                        // ahead.
                        if (taxRate.getName().equalsIgnoreCase(salesOrder.getTaxRateName())) {
                            Toast.makeText(getContext(), R.string.error_kit_item_tax, Toast.LENGTH_LONG).show();
                            continue;
                        }
                        item.setTaxId(taxRate.getId());
                        item.setTaxCode(taxRate.getTaxCode());
                        item.setProductNumber(taxRate.getName());
                        item.setDescription(taxRate.getDescription());
                        item.setQuantity(Quantity.ONE);
                        item.setItemTypeId(SalesOrderItem.Type.TAX.getId());
                        // Percentage taxes carry the rate as a Percent; fixed taxes use the rate's
                        // unit cost as both unit and total price.
                        if (taxRate.getType() == TaxRate.Type.PERCENTAGE) {
                            item.setAdjustPercentage(new Percent(taxRate.getRate()));
                        } else {
                            item.setUnitPrice(taxRate.getUnitCost());
                            item.setTotalPrice(taxRate.getUnitCost());
                        }
                        break;
                    case OPTIONAL:
                    case VARIABLE_OPTIONAL:
                        // Only options flagged as default fill the line; when several are default,
                        // later ones overwrite earlier ones.
                        for (final KitOption option : kitItem.getKitOptionList()) {
                            if (option.isDefaultFlag()) {
                                product = option.getProduct();
                                if (product.isKitFlag()) {
                                    Util.showAlertDialog(getContext(), R.string.error_multi_level_kits);
                                    return;
                                }
                                item.setProductNumber(product.getNum());
                                item.setDescription(product.getDescription());
                                item.setUomCode(kitItem.getUom().getCode());
                                item.setQuantity(kitItem.getQtyDefault().multiply(baseQuantity));
                                if (option.getCustomerPrice() != null) {
                                    item.setUnitPrice(option.getCustomerPrice());
                                    item.setTotalPrice(item.getUnitPrice().multiply(baseQuantity));
                                }
                            }
                        }
                        break;
                    default:
                        // An unknown kit item type stops the expansion with an alert.
                        Util.showAlertDialog(getContext(), R.string.error_invalid_kit_item_type);
                        return;
                }

                // Only components with a quantity above zero become lines; discount and tax lines
                // always have a quantity of one.
                if (item.getQuantity().greaterThan(Quantity.ZERO)) {
                    // When the order has a currency code, the foreign-currency prices are derived
                    // from the home-currency prices using the order's rate; only the total is
                    // rounded.
                    if (!Util.isEmpty(salesOrder.getCurrencyCode())) {
                        Money unitPriceMC = Util.convertFromHomeCurrency(item.getUnitPrice(), salesOrder.getCurrencyRate());
                        unitPriceMC.setCurrencyCode(salesOrder.getCurrencyCode());
                        Money totalPriceMC = Util.convertFromHomeCurrency(item.getTotalPrice(), salesOrder.getCurrencyRate()).round();
                        totalPriceMC.setCurrencyCode(salesOrder.getCurrencyCode());

                        item.setMcUnitPrice(unitPriceMC);
                        item.setMcTotalPrice(totalPriceMC);
                    }

                    // Outside the US each component gets a tax rate: tax components get the
                    // adapter's None entry, and everything else gets the rate chosen in the
                    // details fragment's combo.
                    if (!Util.isUs(getContext())) {
                        if (kitItem.getType() == KitItem.Type.TAX_RATE) {
                            TaxRateAdapter taxRateAdapter = soItemPageAdapter.getSoItemDetailsFragment().getTaxRateAdapter();
                            item.setTaxRate((TaxRate) taxRateAdapter.getItem(taxRateAdapter.getIndex("None")));
                        } else {
                            item.setTaxRate(soItemPageAdapter.getSoItemDetailsFragment().getCboTaxRate());
                        }
                    }

                    // Post-increment assigns the current number first, then advances it for the
                    // next component that is kept.
                    item.setLineNumber(previousLineNumber++);
                    items.add(item);
                }
            }

            // If every component was skipped, an alert is shown and the dialog stays open.
            if (Util.isEmpty(items)) {
                Util.showAlertDialog(getContext(), R.string.error_no_kit_items_added);
            } else {
                // For a grouped kit the kit line itself is added first, ahead of its components,
                // which matches the numbering above.
                if (product.isKitGrouped())
                    updateSalesOrderListener.addSoItem(this.soItem);

                for (SalesOrderItem item : items)
                    updateSalesOrderListener.addSoItem(item);

                // The qualified call closes the outer dialog only after every line has been handed
                // to the listener.
                SoItemSaleEditDialog.this.dismiss();
            }
        }
    }
}
