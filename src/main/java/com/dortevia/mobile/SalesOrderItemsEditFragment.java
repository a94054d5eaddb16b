/*
 * Shows a sales order's items in a swipeable list and keeps the subtotal, discount, tax and total
 * fields in step with them. onViewCreated reads the order from the arguments written by
 * newInstance, adds the speed-dial actions and then calls loadData. loadData creates the adapter,
 * the UpdateSalesOrderListener handed to every item dialog and the swipe handler, then runs the
 * first recalculateTotals. Speed-dial actions, swipes and editSoItem each open an item edit dialog
 * under a fixed tag, and onResume finds those dialogs by tag again to give them the current
 * listener. recalculateTotals rebuilds taxMap, which the tax amount field's click handler lists in
 * a toast.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.TaxRateRepository;
import com.dortevia.mobile.databinding.FragmentOrderItemsEditBinding;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.Discount;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.ui.SoItemDiscountEditDialog;
import com.dortevia.mobile.ui.SoItemNoteEditDialog;
import com.dortevia.mobile.ui.SoItemSaleEditDialog;
import com.dortevia.mobile.ui.SoItemTaxRateEditDialog;
import com.dortevia.mobile.ui.adapter.ItemSwipeCallback;
import com.dortevia.mobile.ui.adapter.SoItemAdapter;
import com.dortevia.mobile.ui.listener.UpdateSalesOrderListener;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class SalesOrderItemsEditFragment extends Hilt_SalesOrderItemsEditFragment {
  /**
   * Argument key under which newInstance stores the order and onViewCreated reads it back.
   */
  private static String KEY_SALES_ORDER = "key_sales_order";
  /**
   * Fragment-manager tags for the item dialogs. onResume looks each tag up and casts the result to
   * one dialog class, so a tag must only be used for that class: sale, credit and drop-ship for
   * SoItemSaleEditDialog, and discount, tax and note for their own dialogs.
   */
  private static final String TAG_DIALOG_DROP_SHIP = "dialog_drop_ship";
  private static final String TAG_DIALOG_DISCOUNT = "dialog_discount";
  private static final String TAG_DIALOG_SALE = "dialog_sale";
  private static final String TAG_DIALOG_CREDIT = "dialog_credit";
  private static final String TAG_DIALOG_TAX = "dialog_tax";
  private static final String TAG_DIALOG_NOTE = "dialog_note";

  /**
   * Set in onCreateView; recalculateTotals returns early while it is null.
   */
  private FragmentOrderItemsEditBinding binding;

  private SalesOrder salesOrder;
  /**
   * Tax amount per tax key, rebuilt from scratch on every recalculateTotals and read only by the
   * tax amount click handler.
   */
  private Map<String, Money> taxMap;
  private SoItemAdapter soItemAdapter;
  /**
   * Created in loadData; passed to every dialog this fragment opens and handed again by onResume
   * to any such dialog still showing.
   */
  private UpdateSalesOrderListener updateSalesOrderListener;
  private CompositeDisposable compositeDisposable;
  private List<Discount> discountList;
  /**
   * Cache filled on first use by getTaxRateList.
   */
  private List<TaxRate> taxRateList;

  @Inject TaxRateRepository taxRateRepository;
  @Inject SalesOrderRepository salesOrderRepository;

  /**
   * Stores the order as a Serializable argument so it can be read back in onViewCreated.
   */
  public static SalesOrderItemsEditFragment newInstance(SalesOrder salesOrder) {
    SalesOrderItemsEditFragment fragment = new SalesOrderItemsEditFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_SALES_ORDER, salesOrder);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentOrderItemsEditBinding.inflate(getLayoutInflater(), container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    compositeDisposable = new CompositeDisposable();

    // The order must come from newInstance: loadData and recalculateTotals read salesOrder without
    // a null check.
    if (getArguments() != null && getArguments().containsKey(KEY_SALES_ORDER))
      salesOrder = (SalesOrder) getArguments().getSerializable(KEY_SALES_ORDER);

    binding.txtTaxAmount.setClickable(true);
    // Lists every tax key with its amount, one per line. With two keys the toast reads "keyA :
    // amountA" and "keyB : amountB" on separate lines.
    binding.txtTaxAmount.setOnClickListener(
        v -> {
          StringBuilder sb = new StringBuilder();
          for (Map.Entry<String, Money> entry : taxMap.entrySet()) {
            sb.append(entry.getKey() + " : " + entry.getValue().toString());
            sb.append("\n");
          }
          // Drops the trailing newline from the last entry; an empty map shows no toast.
          if (sb.length() > 0)
            Toast.makeText(getContext(), sb.substring(0, sb.length() - 1), Toast.LENGTH_LONG).show();
        });

    int fabColor = getResources().getColor(R.color.white_color);
    SpeedDialView sdv = view.findViewById(R.id.btnNewSale);
    sdv.addActionItem(
        new SpeedDialActionItem.Builder(R.id.fab_add_credit, R.drawable.ic_type_credit)
            .setLabel(R.string.title_add_credit_item)
            .setFabImageTintColor(fabColor)
            .create());
    sdv.addActionItem(
        new SpeedDialActionItem.Builder(R.id.fab_add_discount, R.drawable.ic_type_discount)
            .setLabel(R.string.title_add_discount_item)
            .setFabImageTintColor(fabColor)
            .create());
    sdv.addActionItem(
        new SpeedDialActionItem.Builder(R.id.fab_add_drop_ship, R.drawable.ic_type_drop_ship)
            .setLabel(R.string.title_add_drop_ship_item)
            .setFabImageTintColor(fabColor)
            .create());
    // The tax item action is only offered when Util.isAu is false.
    if (!Util.isAu(getContext()))
      sdv.addActionItem(
          new SpeedDialActionItem.Builder(R.id.fab_add_tax, R.drawable.ic_type_tax)
              .setLabel(R.string.title_add_tax_rate_item)
              .setFabImageTintColor(fabColor)
              .create());
    sdv.addActionItem(
        new SpeedDialActionItem.Builder(R.id.fab_add_note, R.drawable.ic_type_note)
            .setLabel(R.string.title_add_note_item)
            .setFabImageTintColor(fabColor)
            .create());
    sdv.setOnChangeListener(
        new SpeedDialView.OnChangeListener() {
          @Override
          public boolean onMainActionSelected() {
            SoItemSaleEditDialog.display(
                salesOrder,
                updateSalesOrderListener,
                SalesOrderItem.Type.SALE,
                TAG_DIALOG_SALE,
                getFragmentManager());
            return false;
          }

          @Override
          public void onToggleChanged(boolean open) {
            if (getContext() != null) {
              hideScanner();
              Util.hideKeyboardFrom(getContext(), view);
            }
          }
        });
    sdv.setOnActionSelectedListener(
        actionItem -> {
          // Each action opens a dialog for a new item of the matching type, under the tag onResume
          // later looks up.
          switch (actionItem.getId()) {
            case R.id.fab_add_credit:
              SoItemSaleEditDialog.display(
                  salesOrder,
                  updateSalesOrderListener,
                  SalesOrderItem.Type.CREDIT_RETURN,
                  TAG_DIALOG_CREDIT,
                  getParentFragmentManager());
              break;
            case R.id.fab_add_discount:
              // The discount list is fetched anew on each tap, and the dialog opens only once the
              // list arrives.
              salesOrderRepository.getDiscountList(
                  new FbSingleDisposableObserver<List<Discount>>(getContext(), getParentFragmentManager()) {
                    @Override
                    public void onSuccess(List<Discount> discountList) {
                      super.onSuccess(discountList);
                      SoItemDiscountEditDialog.display(
                          salesOrder,
                          updateSalesOrderListener,
                          discountList,
                          TAG_DIALOG_DISCOUNT,
                          SalesOrderItemsEditFragment.this.getParentFragmentManager());
                    }

                    @Override
                    public void onError(Throwable e) {
                      // Any failure, not only an empty result, shows this message.
                      Toast.makeText(SalesOrderItemsEditFragment.this.getContext(), "No discount items found.", Toast.LENGTH_SHORT)
                          .show();
                    }
                  });
              break;
            case R.id.fab_add_drop_ship:
              SoItemSaleEditDialog.display(
                  salesOrder,
                  updateSalesOrderListener,
                  SalesOrderItem.Type.DROP_SHIP,
                  TAG_DIALOG_DROP_SHIP,
                  getParentFragmentManager());
              break;
            case R.id.fab_add_note:
              SoItemNoteEditDialog.display(
                  salesOrder, updateSalesOrderListener, TAG_DIALOG_NOTE, getParentFragmentManager());
              break;
            case R.id.fab_add_tax:
              // Read synchronously on the calling thread through getTaxRateList, so the first tap
              // can query the repository.
              List<TaxRate> taxRateList = getTaxRateList();
              SoItemTaxRateEditDialog.display(
                  salesOrder,
                  updateSalesOrderListener,
                  taxRateList,
                  TAG_DIALOG_TAX,
                  getParentFragmentManager());
              break;
          }
          return false; // true to keep the Speed Dial open
        });

    // Runs after the speed-dial setup, so updateSalesOrderListener exists before any action can
    // fire.
    loadData();
  }

  /**
   * Loads all tax rates from the repository only while Util.isEmpty reports the cached list, then
   * reuses it on later calls.
   */
  private List<TaxRate> getTaxRateList() {
    if (Util.isEmpty(taxRateList)) {
      taxRateList = taxRateRepository.findAll();
    }
    return taxRateList;
  }

  /**
   * Builds the list and its listener from the current salesOrder, then redraws the totals. Each
   * call replaces the adapter and the listener.
   */
  public void loadData() {
    RecyclerView recyclerView = binding.listItems;
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(soItemAdapter = new SoItemAdapter(salesOrder.getCurrencyCode()));
    soItemAdapter.setSoItemList(salesOrder.getItemList());

    // The listener receives the adapter, the order and this fragment, and all item dialogs report
    // their changes through it.
    updateSalesOrderListener = new UpdateSalesOrderListener(soItemAdapter, salesOrder, this);

    ItemTouchHelper itemTouchHelper =
        new ItemTouchHelper(
            new ItemSwipeCallback(requireContext(), ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
              @Override
              public void onEdit(int position) {
                hideScanner();
                // Swipe callbacks get the binding adapter position, and one is added before it is
                // passed to the listener; getSwipeDirs below uses the same offset, so row 0
                // becomes index 1.
                updateSalesOrderListener.editSoItem(position + 1);
              }

              @Override
              public void onDelete(int position) {
                updateSalesOrderListener.deleteSoItem(position + 1);
              }

              @Override
              public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Same plus-one offset as onEdit and onDelete.
                int position = viewHolder.getBindingAdapterPosition() + 1;
                SoItemAdapter adapter = (SoItemAdapter) recyclerView.getAdapter();
                if (adapter != null) {
                  adapter.getSoItem(position);
                  // The adapter's edit status for the row is used as the allowed swipe directions.
                  // Without an adapter the callback's default applies.
                  return adapter.getEditStatus(position);
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
              }
            });
    itemTouchHelper.attachToRecyclerView(recyclerView);

    recalculateTotals();
  }

  /**
   * Only swaps the order reference. The adapter and listener are not rebuilt and the totals are
   * not redrawn here.
   */
  public void refreshSalesOrderData(SalesOrder salesOrder) {
    this.salesOrder = salesOrder;
  }

  /**
   * Sums item prices into subtotal and discounts, computes tax in one of two ways, and writes all
   * four amounts to the screen and the tax total back to the order. Every Money value uses the
   * order's currency code.
   */
  public void recalculateTotals() {
    if (binding == null) return;
    // With a non-empty order currency code every sum uses getMcTotalPrice; otherwise
    // getTotalPrice.
    boolean hasMcCurrencyCode = !Util.isEmpty(salesOrder.getCurrencyCode());
    Money subtotal = new Money(0L, salesOrder.getCurrencyCode());
    Money discounts = new Money(0L, salesOrder.getCurrencyCode());
    Money taxableSubtotal = new Money(0L, salesOrder.getCurrencyCode());
    Money taxAmount;
    Money taxTotal;

    taxMap = new HashMap<>();
    taxTotal = new Money(0L, salesOrder.getCurrencyCode());

    for (SalesOrderItem soItem : salesOrder.getItemList()) {
      // Discount items go to discounts. SUBTOTAL lines are left out of both sums, and every other
      // item goes to subtotal.
      if (SalesOrderItem.Type.isDiscount(soItem.getItemTypeId())) {
        if (hasMcCurrencyCode) discounts = discounts.add(soItem.getMcTotalPrice());
        else discounts = discounts.add(soItem.getTotalPrice());
      } else if (soItem.getItemTypeId() != SalesOrderItem.Type.SUBTOTAL.getId()) {
        if (hasMcCurrencyCode) subtotal = subtotal.add(soItem.getMcTotalPrice());
        else subtotal = subtotal.add(soItem.getTotalPrice());
      }

      // When Util.isUs is false, tax is computed per item, for every item including discount and
      // subtotal lines, and grouped in taxMap under the key built from the item's tax name and
      // rate.
      if (!Util.isUs(getContext())) {
        String key = SalesOrderActivity.getTaxRateKey(soItem.getTaxName(), soItem.getTaxRate());
        Money mergeTax = taxMap.get(key);
        if (mergeTax == null) {
          mergeTax = new Money(0L, salesOrder.getCurrencyCode());
        }
        // Each item's tax is rounded before it is merged. For example, a price of 10.00 and a tax
        // rate of 0.05 gives 0.50, which is added to that key's running amount.
        taxAmount =
            mergeTax.add(
                hasMcCurrencyCode
                    ? soItem.getMcTotalPrice().multiply(soItem.getTaxRate()).round()
                    : soItem.getTotalPrice().multiply(soItem.getTaxRate()).round());
        taxMap.put(key, taxAmount);
        taxTotal = taxTotal.add(taxAmount);
      } else {
        // When Util.isUs is true, only taxable items are summed here, and the tax is applied once
        // after the loop.
        if (soItem.isTaxable()) {
          if (hasMcCurrencyCode) taxableSubtotal = taxableSubtotal.add(soItem.getMcTotalPrice());
          else taxableSubtotal = taxableSubtotal.add(soItem.getTotalPrice());
        }
      }
    }

    // Both sums are rounded once, after all items are added.
    discounts = discounts.round();
    subtotal = subtotal.round();

    // One rate for the whole order: a taxable sum of 100.00 at a rate of 0.08 gives 8.00, stored
    // as the single taxMap entry under the order's tax name and rate.
    if (Util.isUs(getContext())) {
      taxTotal = taxableSubtotal.multiply(salesOrder.getTaxRatePercentage()).round();
      taxMap.put(SalesOrderActivity.getTaxRateKey(salesOrder.getTaxRateName(), salesOrder.getTaxRatePercentage()), taxTotal);
    }

    // discounts is added as summed, so its sign comes from the discount items' prices.
    Money total = subtotal.add(discounts).add(taxTotal);

    // The computed tax is written back to the order, not only to the screen.
    salesOrder.setTotalTax(taxTotal);
    // The tax amount is underlined because tapping it opens the per-key breakdown.
    SpannableString content = new SpannableString(taxTotal.toString());
    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
    binding.txtTaxAmount.setText(content);
    binding.txtSubtotal.setText(subtotal.toString());
    binding.txtDiscounts.setText(discounts.toString());
    binding.txtTotal.setText(total.toString());
  }

  /**
   * Opens the edit dialog for an existing item, chosen by its type. Item types not listed here,
   * such as SUBTOTAL, open nothing.
   */
  public void editSoItem(SalesOrderItem soItem) {
    switch (SalesOrderItem.Type.getConst(soItem.getItemTypeId())) {
      case SALE:
      case DROP_SHIP:
      case MISC_SALE:
      case CREDIT_RETURN:
      case MISC_CREDIT:
      case KIT:
        SoItemSaleEditDialog.display(
            soItem,
            salesOrder,
            updateSalesOrderListener,
            TAG_DIALOG_SALE,
            getParentFragmentManager());
        break;
      case DISCOUNT_AMOUNT:
      case DISCOUNT_PERCENTAGE:
        // Same asynchronous discount fetch as the add action, but the dialog is given the item
        // being edited.
        salesOrderRepository.getDiscountList(
            new FbSingleDisposableObserver<List<Discount>>(getContext(), getParentFragmentManager()) {
              @Override
              public void onSuccess(List<Discount> discountList) {
                super.onSuccess(discountList);
                SoItemDiscountEditDialog.display(
                    soItem,
                    salesOrder,
                    updateSalesOrderListener,
                    discountList,
                    TAG_DIALOG_DISCOUNT,
                    SalesOrderItemsEditFragment.this.getParentFragmentManager());
              }

              @Override
              public void onError(Throwable e) {
                Toast.makeText(SalesOrderItemsEditFragment.this.getContext(), "No discount items found.", Toast.LENGTH_SHORT).show();
              }
            });
        break;
      case TAX:
        SoItemTaxRateEditDialog.display(
            soItem,
            salesOrder,
            updateSalesOrderListener,
            getTaxRateList(),
            TAG_DIALOG_TAX,
            getParentFragmentManager());
        break;
      case NOTE:
        SoItemNoteEditDialog.display(
            soItem, salesOrder, updateSalesOrderListener, TAG_DIALOG_NOTE, getParentFragmentManager());
        break;
    }
  }

  /**
   * Does nothing before loadData has built the adapter. Otherwise it passes the order's current
   * currency to the adapter and redraws the totals.
   */
  public void updateCurrency() {
    if (soItemAdapter != null) {
      soItemAdapter.setCurrencyCode(salesOrder.getCurrencyCode());
      recalculateTotals();
    }
  }

  /**
   * Copies the adapter's current item list into the given order; loadData must have run first.
   */
  public void setItemsInfo(SalesOrder salesOrder) {
    salesOrder.setItemList(soItemAdapter.getSoItemList());
  }

  @Override
  public void onResume() {
    // Each open item dialog found by tag gets updateSalesOrderListener, which loadData rebuilt for
    // this view, so its edits reach the current adapter and order.
    if (getParentFragmentManager().findFragmentByTag(TAG_DIALOG_SALE) != null) {
      SoItemSaleEditDialog soItemSaleEditDialog =
          (SoItemSaleEditDialog)
              getParentFragmentManager().findFragmentByTag(TAG_DIALOG_SALE);
      if (soItemSaleEditDialog != null) {
        soItemSaleEditDialog.setUpdateSalesOrderListener(updateSalesOrderListener);
      }
    }

    if (getParentFragmentManager().findFragmentByTag(TAG_DIALOG_CREDIT) != null) {
      SoItemSaleEditDialog soItemSaleEditDialog =
          (SoItemSaleEditDialog)
              getParentFragmentManager().findFragmentByTag(TAG_DIALOG_CREDIT);
      if (soItemSaleEditDialog != null) {
        soItemSaleEditDialog.setUpdateSalesOrderListener(updateSalesOrderListener);
      }
    }

    if (getParentFragmentManager().findFragmentByTag(TAG_DIALOG_DROP_SHIP) != null) {
      SoItemSaleEditDialog soItemSaleEditDialog =
          (SoItemSaleEditDialog)
              getParentFragmentManager().findFragmentByTag(TAG_DIALOG_DROP_SHIP);
      if (soItemSaleEditDialog != null) {
        soItemSaleEditDialog.setUpdateSalesOrderListener(updateSalesOrderListener);
      }
    }

    if (getParentFragmentManager().findFragmentByTag(TAG_DIALOG_DISCOUNT) != null) {
      SoItemDiscountEditDialog soItemDiscountEditDialog =
          (SoItemDiscountEditDialog)
              getParentFragmentManager().findFragmentByTag(TAG_DIALOG_DISCOUNT);
      if (soItemDiscountEditDialog != null) {
        soItemDiscountEditDialog.setUpdateSalesOrderListener(updateSalesOrderListener);
      }
    }

    if (getParentFragmentManager().findFragmentByTag(TAG_DIALOG_TAX) != null) {
      SoItemTaxRateEditDialog soItemTaxRateEditDialog =
          (SoItemTaxRateEditDialog)
              getParentFragmentManager().findFragmentByTag(TAG_DIALOG_TAX);
      if (soItemTaxRateEditDialog != null) {
        soItemTaxRateEditDialog.setUpdateSalesOrderListener(updateSalesOrderListener);
      }
    }

    if (getParentFragmentManager().findFragmentByTag(TAG_DIALOG_NOTE) != null) {
      SoItemNoteEditDialog soItemNoteEditDialog =
          (SoItemNoteEditDialog)
              getParentFragmentManager().findFragmentByTag(TAG_DIALOG_NOTE);
      if (soItemNoteEditDialog != null) {
        soItemNoteEditDialog.setUpdateSalesOrderListener(updateSalesOrderListener);
      }
    }
    // The listeners are reattached before the parent's onResume.
    super.onResume();
  }

  @Override
  public void onStop() {
    super.onStop();
    // clear() disposes held subscriptions but keeps the container usable, and onViewCreated
    // replaces it anyway.
    compositeDisposable.clear();
  }
}
