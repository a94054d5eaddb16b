/*
 * Edits the line items of a purchase order shared through an activity-scoped view model. The
 * observed order fills a swipeable list. A speed-dial button opens the item dialog for new
 * purchase, credit-return or out-sourced items. Swipe buttons delete an item with undo, edit it,
 * or close it short. Adding, editing, deleting and undoing end in recalculateTotals, which sums
 * item cost and tax into the subtotal, tax and total labels and writes the totals back onto the
 * shared order. The purchaseOrder field is set only by the order observer, so the button and swipe
 * handlers expect an order to have been emitted first.
 */
package com.dortevia.mobile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.databinding.FragmentOrderItemsEditBinding;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.purchase.PoItemTypeConst;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.purchase.PurchaseOrderItem;
import com.dortevia.mobile.ui.PoItemPurchaseEditDialog;
import com.dortevia.mobile.ui.adapter.OneDirectionSwipeCallback;
import com.dortevia.mobile.ui.adapter.PoItemAdapter;
import com.dortevia.mobile.ui.viewmodel.FbObserver;
import com.dortevia.mobile.ui.viewmodel.PurchaseOrderViewModel;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public class PurchaseOrderItemsEditFragment extends FbModuleFragment {
    private PurchaseOrderViewModel poViewModel;
    private FragmentOrderItemsEditBinding binding;
    private PoItemAdapter poItemAdapter;
    private PurchaseOrder purchaseOrder;
    private PoItemPurchaseEditDialog.PoItemPurchaseEditDialogListener poItemDialogListener;
    /**
     * Set when an undo tap starts and cleared when the snackbar is dismissed, so repeated taps on
     * the same undo cannot re-insert the deleted item more than once.
     */
    private boolean processingSnackbar;
    /**
     * Created in onViewCreated and cleared in onStop, so onStop expects the view to have been
     * created first.
     */
    private CompositeDisposable compositeDisposable;

    public static PurchaseOrderItemsEditFragment newInstance() {
        return new PurchaseOrderItemsEditFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderItemsEditBinding.inflate(getLayoutInflater(),
                container, false);
        // Scoped to the activity, so this fragment shares the same order and LiveData with the
        // vendor page and any other fragment of that activity.
        poViewModel =
                new ViewModelProvider(requireActivity()).get(PurchaseOrderViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        compositeDisposable = new CompositeDisposable();

        // The discount row is always hidden here; when Util.isUs is true the subtotal, tax amount
        // and tax-included controls are hidden as well, leaving only the total.
        binding.lblDiscounts.setVisibility(View.GONE);
        binding.txtDiscounts.setVisibility(View.GONE);
        if (Util.isUs(getContext())) {
            binding.lblSubtotal.setVisibility(View.GONE);
            binding.txtSubtotal.setVisibility(View.GONE);
            binding.lblTaxAmount.setVisibility(View.GONE);
            binding.txtTaxAmount.setVisibility(View.GONE);
            binding.chkTotalIncludesTax.setVisibility(View.GONE);
        }

        // Made clickable so the handler set below can show the tax breakdown.
        binding.txtTaxAmount.setClickable(true);

        poItemDialogListener = item -> {
            if (item.getLineNumber() > poItemAdapter.getTrueItemCount()) {
                poItemAdapter.addPoItem(item);
            }
            poItemAdapter.updatePoItem(item.getLineNumber());
            recalculateTotals();
        };

        binding.txtTaxAmount.setOnClickListener(
                view12 -> {
                    TaxRate taxRate = purchaseOrder.getTaxRate();
                    // Orders without a tax rate show a zero-rate placeholder named None instead of
                    // failing on null.
                    if (taxRate == null) {
                        taxRate = new TaxRate("None", 0.0);
                    }
                    StringBuilder taxSb = new StringBuilder();
                    taxSb.append(taxRate.getName()).append(" (").append(taxRate.getRate()).append("%) : ")
                            .append(purchaseOrder.getTotalTax()).append("\n");
                    // The builder ends with a newline that substring drops again, so the toast
                    // shows one line such as "None (0.0%) : " followed by the order's total tax.
                    Toast.makeText(getContext(), taxSb.substring(0, taxSb.length() - 1),
                            Toast.LENGTH_LONG).show();
                });

        @ColorInt final int white_color = getResources().getColor(R.color.white_color);
        SpeedDialView btnNewSale = binding.btnNewSale;

        // Two secondary actions are added to the speed dial; the main button itself adds a plain
        // purchase item.
        SpeedDialActionItem addCreditActionitem =
                new SpeedDialActionItem.Builder(R.id.fab_add_credit, R.drawable.ic_type_credit)
                        .setLabel(R.string.title_credit_po_item_add)
                        .setFabImageTintColor(white_color).create();

        SpeedDialActionItem addOutSourceActionitem =
                new SpeedDialActionItem.Builder(R.id.fab_out_sourced, R.drawable.ic_type_drop_ship)
                        .setLabel(R.string.title_outsourced_po_item_add)
                        .setFabImageTintColor(white_color).create();

        btnNewSale.addActionItem(addCreditActionitem);
        btnNewSale.addActionItem(addOutSourceActionitem);

        btnNewSale.setOnChangeListener(new SpeedDialView.OnChangeListener() {
            @Override
            public boolean onMainActionSelected() {
                PoItemPurchaseEditDialog.display(new PurchaseOrderItem(PoItemTypeConst.PURCHASE), purchaseOrder,
                        getParentFragmentManager(), poItemDialogListener);
                return false;
            }

            @Override
            public void onToggleChanged(boolean isOpen) {
                // The callback can fire while the fragment is not attached, when getContext
                // returns null; returning early keeps null out of the keyboard helper.
                if (getContext() == null) {
                    return;
                }
                hideScanner();
                Util.hideKeyboardFrom(getContext(), binding.getRoot());
            }
        });

        // Set option fabs clicks.
        btnNewSale.setOnActionSelectedListener(actionItem -> {
            // Each id is checked on its own, and an action matching neither id does nothing.
            if (actionItem.getId() == R.id.fab_add_credit) {
                PoItemPurchaseEditDialog.display(new PurchaseOrderItem(PoItemTypeConst.CREDIT_RETURN), purchaseOrder,
                        getParentFragmentManager(), poItemDialogListener);
            }
            if (actionItem.getId() == R.id.fab_out_sourced) {
                PoItemPurchaseEditDialog.display(new PurchaseOrderItem(PoItemTypeConst.OUT_SOURCED), purchaseOrder,
                        getParentFragmentManager(), poItemDialogListener);
            }
            return false; // True to keep the Speed Dial open
        });

        RecyclerView listItems = binding.listItems;
        listItems.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and is filled by the order observer registered at the end of
        // this method.
        poItemAdapter = new PoItemAdapter();
        listItems.setAdapter(poItemAdapter);
        // Supplies the underlay buttons for a swiped row: delete and edit always, and close-short
        // only when the order's status matches the PARTIAL name.
        new OneDirectionSwipeCallback(getContext(), binding.listItems) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new UnderlayButton(
                        getContext(),
                        R.drawable.ic_delete_24dp,
                        requireContext().getResources().getColor(R.color.color_delete),
                        pos -> {
                            // The removed item is held in this closure so the undo action can put
                            // the same object back; recalculateTotals reads the order's own item
                            // list, not the adapter.
                            PurchaseOrderItem item = poItemAdapter.removeItem(pos);
                            recalculateTotals();
                            Snackbar snackbar = Snackbar.make(binding.getRoot(), R.string.purchase_order_deleted, Snackbar.LENGTH_LONG);
                            snackbar.setAction(R.string.lbl_common_undo, view1 -> {
                                // Ignores further taps until the snackbar's dismiss callback
                                // resets the flag.
                                if (processingSnackbar) {
                                    return;
                                }
                                processingSnackbar = true;
                                // When getItemCount reports 1 the item is appended with addPoItem;
                                // otherwise insertPoItem places it back among the remaining rows.
                                if (poItemAdapter.getItemCount() == 1) {
                                    poItemAdapter.addPoItem(item);
                                } else {
                                    poItemAdapter.insertPoItem(item);
                                }
                                recalculateTotals();
                            });
                            snackbar.show();
                            // Dismissal for any reason, including the action tap or timeout,
                            // clears the flag so the next deletion can be undone.
                            snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                                @Override
                                public void onDismissed(Snackbar snackbar, int event) {
                                    processingSnackbar = false;
                                    super.onDismissed(snackbar, event);
                                }
                            });
                        }));

                underlayButtons.add(new UnderlayButton(
                        getContext(),
                        R.drawable.ic_edit_24dp,
                        requireContext().getResources().getColor(R.color.color_edit),
                        pos -> {
                            // Opens the dialog on the existing item object; the shared listener
                            // refreshes the row and totals when the dialog reports back.
                            // notifyItemChanged rebinds the row right away, before the dialog
                            // returns.
                            PoItemPurchaseEditDialog.display(poItemAdapter.getPoItem(pos), purchaseOrder,
                                    getParentFragmentManager(), poItemDialogListener);
                            poItemAdapter.notifyItemChanged(pos);
                        }));

                if (PurchaseOrder.Status.PARTIAL.getName().equals(purchaseOrder.getStatus())) {
                    underlayButtons.add(new UnderlayButton(
                            getContext(),
                            R.drawable.ic_baseline_low_priority_24,
                            requireContext().getResources().getColor(R.color.color_close_short),
                            pos -> Util.showConfirmDialog(getContext(), getString(R.string.msg_po_item_close_short_confirm,
                                    poItemAdapter.getPoItem(pos).getPart().getNum()),
                                    android.R.string.yes, R.string.no, (dialogInterface, i) -> {
                                        // Only the positive button sends the close-short request.
                                        if (DialogInterface.BUTTON_POSITIVE == i) {
                                            poViewModel.closeShortPoItem(poItemAdapter.getPoItem(pos).getId());
                                            // The fresh item comes back through LiveData from the
                                            // view model, observed for the life of the view.
                                            poViewModel.getPoItemCloseShortLiveData().observe(getViewLifecycleOwner(), new FbObserver<PurchaseOrderItem>(getContext(), getParentFragmentManager(), true) {
                                                @Override
                                                public void onSuccess(PurchaseOrderItem freshPoItem) {
                                                    super.onSuccess(freshPoItem);
                                                    poItemAdapter.replacePoItem(freshPoItem, freshPoItem.getLineNumber() - 1);
                                                    // The add button is hidden once every item in the
                                                    // order's own list reports CLOSED_SHORT; a single
                                                    // item in any other status keeps it shown. An empty
                                                    // list also counts as all closed.
                                                    boolean isAllClosed = true;
                                                    for (PurchaseOrderItem poItem : purchaseOrder.getPoItemList()) {
                                                        if (!PurchaseOrderItem.Status.CLOSED_SHORT.equals(poItem.getStatus())) {
                                                            isAllClosed = false;
                                                            break;
                                                        }
                                                    }
                                                    if (isAllClosed) {
                                                        binding.btnNewSale.setVisibility(View.GONE);
                                                    }
                                                }
                                            });
                                        }
                                    })));
                }
            }
        };
        // Each emitted order replaces the cached order, shows and checks the tax-included box when
        // totals include tax, reloads the adapter and recomputes totals.
        poViewModel.getPoEdit().observe(getViewLifecycleOwner(), new FbObserver<PurchaseOrder>(getContext(), getParentFragmentManager(), false) {
            @Override
            public void onSuccess(PurchaseOrder purchaseOrder) {
                PurchaseOrderItemsEditFragment.this.purchaseOrder = purchaseOrder;
                if (PurchaseOrderItemsEditFragment.this.purchaseOrder.isTotalIncludesTax()) {
                    binding.chkTotalIncludesTax.setVisibility(View.VISIBLE);
                    binding.chkTotalIncludesTax.setChecked(true);
                }
                // The adapter gets the currency and tax-included flag along with the items, so
                // rows are shown the same way as the totals.
                poItemAdapter.setPoItemList(
                        PurchaseOrderItemsEditFragment.this.purchaseOrder.getPoItemList(),
                        PurchaseOrderItemsEditFragment.this.purchaseOrder.getCurrency(),
                        PurchaseOrderItemsEditFragment.this.purchaseOrder.isTotalIncludesTax());
                recalculateTotals();
            }
        });
    }

    /**
     * Sums the order's items into Money values in the order's currency, shows subtotal, tax and
     * total, and stores them on the order. When Util.isUs is true only cost is summed, so tax
     * stays zero. For a foreign currency each item's home amounts are first converted. Otherwise
     * home amounts are summed directly. Example: costs 10.00 and 5.00 with taxes 1.00 and 0.50 on
     * an order that does not include tax give subtotal 15.00, tax 1.50 and total 16.50.
     */
    public void recalculateTotals() {

        // Skips all work when the view binding is not set; purchaseOrder is used without a null
        // check below.
        if (binding == null) {
            return;
        }
        // A null currency leaves the code null and is treated as home currency.
        String currencyCode = null;
        if (purchaseOrder.getCurrency() != null) {
            currencyCode = purchaseOrder.getCurrency().getCode();
        }
        boolean isForeignCurrency =
                purchaseOrder.getCurrency() != null
                        && !purchaseOrder.getCurrency().isHomeCurrency();
        Money subtotal = new Money(0L, currencyCode);
        Money totalItemTax = new Money(0L, currencyCode);

        for (PurchaseOrderItem item : purchaseOrder.getPoItemList()) {

            if (Util.isUs(getContext())) {
                subtotal = subtotal.add(item.getTotalCost());
            } else if (isForeignCurrency) {
                // The item's home cost and tax are converted with the currency rate into its mc
                // fields, and those converted values feed the sums.
                item.setMcTotalCost(Util.convertFromHomeCurrency(item.getTotalCost(), purchaseOrder.getCurrency().getRate().doubleValue()));
                item.setMcTotalTax(Util.convertFromHomeCurrency(item.getTotalTax(), purchaseOrder.getCurrency().getRate().doubleValue()));
                subtotal = subtotal.add(item.getMcTotalCost());
                totalItemTax = totalItemTax.add(item.getMcTotalTax());
            } else {
                subtotal = subtotal.add(item.getTotalCost());
                totalItemTax = totalItemTax.add(item.getTotalTax());
            }
        }
        // Only the subtotal is rounded; the tax sum is used as accumulated.
        subtotal = subtotal.round();
        Money total = subtotal;
        // A tax-inclusive order takes the rounded subtotal as its total without adding tax.
        if (!purchaseOrder.isTotalIncludesTax()) {
            total = total.add(totalItemTax);
        }
        // Outside the US the order's home total tax is set here even for a foreign order, where it
        // receives the converted sum.
        if (!Util.isUs(getContext())) {
            purchaseOrder.setTotalTax(totalItemTax);
        }
        // Underlined to show that the amount can be tapped for the tax breakdown.
        SpannableString spanString = new SpannableString(totalItemTax.toString());
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        binding.txtTaxAmount.setText(spanString);

        binding.txtSubtotal.setText(subtotal.toString());
        // Home-currency totals are shown with the currency code set to null, while foreign totals
        // keep their code.
        if (!isForeignCurrency) {
            binding.txtTotal.setText(total.setCurrencyCode(null).toString());
        } else {
            binding.txtTotal.setText(total.toString());
        }
        // A foreign order gets the totals in its mc fields, a home order in the regular ones.
        if (isForeignCurrency) {
            purchaseOrder.setMcTotalCost(total);
            purchaseOrder.setMcTotalTax(totalItemTax);
        } else {
            purchaseOrder.setTotalCost(total);
            purchaseOrder.setTotalTax(totalItemTax);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes the held subscriptions but keeps the container usable, unlike dispose.
        compositeDisposable.clear();
    }
}
