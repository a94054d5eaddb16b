/*
 * Keeps a sales order's item rows and totals consistent as lines are added, edited or deleted.
 * Each change goes through the adapter first. Next, any percentage-discount line or rated tax line
 * is re-priced, since its price depends on an earlier line. Last, the edit fragment recalculates
 * the order totals. A derived line takes its base from the nearest earlier line that is not itself
 * derived, looked up in the sales order by line number. Deletions offer a Snackbar undo that
 * reinserts the removed items, and a shared flag stops a second undo while that Snackbar is still
 * up.
 */
package com.dortevia.mobile.ui.listener;

import android.view.View;

import com.dortevia.mobile.R;
import com.dortevia.mobile.SalesOrderItemsEditFragment;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.ui.adapter.SoItemAdapter;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Updates completely the sales order including taxes, discounts, etc.
 * when sales order items are deleted, added or updated.
 */
public class UpdateSalesOrderListener {

  private SoItemAdapter soItemAdapter;
  /**
   * Source for looking up neighbouring lines by line number when pricing discount and tax lines;
   * setSalesOrder replaces it.
   */
  private SalesOrder salesOrder;
  private SalesOrderItemsEditFragment soItemEditFragment; // needed to recalculate totals
  /**
   * Set when an undo starts and cleared only when a Snackbar is dismissed, so repeated taps on
   * Undo restore the items once; one flag is shared by every Snackbar this listener shows.
   */
  private boolean processingSnackbar;


  public UpdateSalesOrderListener(SoItemAdapter soItemAdapter, SalesOrder salesOrder,
                                  SalesOrderItemsEditFragment soItemEditFrag) {
    this.soItemAdapter = soItemAdapter;
    this.salesOrder = salesOrder;
    soItemEditFragment = soItemEditFrag;
  }
  
  public void setSalesOrder(SalesOrder salesOrder) {
    this.salesOrder = salesOrder;
  }

  /**
   * Appends the item, prices it if it is a percentage discount or rated tax line, and recalculates
   * totals last, after that price is set.
   */
  public void addSoItem(SalesOrderItem soItemToAdd) {
    soItemAdapter.addSoItem(soItemToAdd);
    updateDiscountPercentage(soItemToAdd);
    updateTaxRatePercentage(soItemToAdd);
    recalculateTotals();
  }

  private void recalculateTotals() {
    soItemEditFragment.recalculateTotals();
  }

  /**
   * Prices a percentage discount line as the negated share of the total of the nearest earlier
   * line that is neither a discount percentage line nor a tax line with a non-zero rate; other
   * item types and null are ignored. For example, a base total of 200 with an adjust percentage of
   * 0.1 gives a unit price of -20 and a total of the rounded -20.
   */
  private void updateDiscountPercentage(SalesOrderItem soItemToUpdate) {
    if(soItemToUpdate != null && soItemToUpdate.getItemTypeId() == SalesOrderItem.Type.DISCOUNT_PERCENTAGE.getId()) {
      SalesOrderItem previousItem = salesOrder.getSoItem(soItemToUpdate.getLineNumber() - 1);
      // Skipping earlier derived lines means stacked discounts and taxes all price against the
      // same base line rather than against each other.
      while(previousItem != null &&
          ((previousItem.getItemTypeId() == SalesOrderItem.Type.DISCOUNT_PERCENTAGE.getId()) ||
          (previousItem.getItemTypeId() == SalesOrderItem.Type.TAX.getId() && previousItem.getTaxRate() != 0))) { 
        previousItem = salesOrder.getSoItem(previousItem.getLineNumber() - 1);
      }
      // With no qualifying earlier line, the discount comes out as zero.
      Money lastTransactionPrice = Money.ZERO;
      Money mcLastTransactionPrice = Money.ZERO;
      if(previousItem != null) { // if it is a percentage apply it on the previous soItem
        lastTransactionPrice = previousItem.getTotalPrice();
        mcLastTransactionPrice = previousItem.getMcTotalPrice();
      }
      soItemToUpdate.setUnitPrice(lastTransactionPrice.multiply(soItemToUpdate.getAdjustPercentage()).negate());
      soItemToUpdate.setTotalPrice(soItemToUpdate.getUnitPrice().round());
      // Multi-currency prices are written only when the order has a currency code; otherwise they
      // keep their previous values.
      if (!Util.isEmpty(salesOrder.getCurrencyCode())) {
        soItemToUpdate.setMcUnitPrice(mcLastTransactionPrice.multiply(soItemToUpdate.getAdjustPercentage()).negate());
        soItemToUpdate.setMcTotalPrice(soItemToUpdate.getMcUnitPrice().round());
      }
      soItemAdapter.updateSoItem(soItemToUpdate.getLineNumber());
    }
  }

  /**
   * Prices a tax line with a non-zero rate as rate times the total of the nearest earlier line
   * that is not such a tax line. Unlike discounts, a percentage discount line can be the base, so
   * a taxable -20 discount at rate 0.07 gives -1.4. Likewise a base total of 180 gives 12.6,
   * rounded for the total.
   */
  private void updateTaxRatePercentage(SalesOrderItem soItemToUpdate) {
    if(soItemToUpdate != null && soItemToUpdate.getItemTypeId() == SalesOrderItem.Type.TAX.getId() &&
        soItemToUpdate.getTaxRate() != 0) {
      SalesOrderItem previousItem = salesOrder.getSoItem(soItemToUpdate.getLineNumber() - 1);
      while(previousItem != null &&
          (previousItem.getItemTypeId() == SalesOrderItem.Type.TAX.getId() && previousItem.getTaxRate() != 0)) {// if it is one of our simple types go to the previous item
        previousItem = salesOrder.getSoItem(previousItem.getLineNumber() - 1);
      }
      Money taxableTotal = Money.ZERO;
      Money mcTaxableTotal = Money.ZERO;
      // A base line that is neither taxable nor has a tax id above 1 contributes nothing, so the
      // tax line is priced at zero.
      if(previousItem != null &&
          (previousItem.isTaxable() || previousItem.getTaxId() > 1)) {// if soItem is taxed, calculate a tax on their totals.
        taxableTotal = previousItem.getTotalPrice();
        mcTaxableTotal = previousItem.getMcTotalPrice();
      }
      soItemToUpdate.setUnitPrice(taxableTotal.multiply(soItemToUpdate.getTaxRate()));
      soItemToUpdate.setTotalPrice(soItemToUpdate.getUnitPrice().round());
      if (!Util.isEmpty(salesOrder.getCurrencyCode())) {
        soItemToUpdate.setMcUnitPrice(mcTaxableTotal.multiply(soItemToUpdate.getTaxRate()));
        soItemToUpdate.setMcTotalPrice(soItemToUpdate.getMcUnitPrice().round());
      }
      soItemAdapter.updateSoItem(soItemToUpdate.getLineNumber());
    }
  }

  /**
   * Removes the line at the given line number and re-prices the line that moves into its place, in
   * case it is a discount or tax line. It then refreshes totals and, when the fragment has a view,
   * shows an undo Snackbar. Deleting a kit header also removes the kit item lines that directly
   * follow it.
   */
  public void deleteSoItem(int lineNumToDelete) {
    final SalesOrderItem soItemToRemoveRef = soItemAdapter.getSoItem(lineNumToDelete);
    if(soItemToRemoveRef.getItemTypeId() == SalesOrderItem.Type.KIT.getId()) {
      List<SalesOrderItem> soItemsToRemoveRef = new ArrayList<>();
      soItemsToRemoveRef.add(soItemToRemoveRef);
      soItemAdapter.removeItem(soItemToRemoveRef.getLineNumber());
      // Each removal shifts the following line up into lineNumToDelete, so the same number is read
      // again until a line without the kit item flag, or the end, is reached.
      SalesOrderItem nextSoItemRef = soItemAdapter.getSoItem(lineNumToDelete);
      while(nextSoItemRef != null && nextSoItemRef.isKitItemFlag()) {// remove all kit items
        soItemsToRemoveRef.add(nextSoItemRef);
        soItemAdapter.removeItem(soItemToRemoveRef.getLineNumber());
        nextSoItemRef = soItemAdapter.getSoItem(lineNumToDelete);
      }
      // The line now at lineNumToDelete had the deleted block before it, so a derived line there
      // needs a new base.
      updateDiscountPercentage(soItemAdapter.getSoItem(lineNumToDelete));
      updateTaxRatePercentage(soItemAdapter.getSoItem(lineNumToDelete));// calculations for taxes/discounts
      recalculateTotals();
      // Without a view no Snackbar is shown, so the deletion cannot be undone.
      if (soItemEditFragment.getView() == null)
        return;

      final Snackbar snackbar = Snackbar.make(soItemEditFragment.getView(), R.string.kit_deleted, Snackbar.LENGTH_SHORT);

      snackbar.setAction(R.string.lbl_common_undo, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (processingSnackbar)
            return;

          processingSnackbar = true;
          // Restores the collected lines from the last kit item back to the header; when the
          // adapter holds exactly one row, addSoItem is used instead of insertItem.
          for (int i = soItemsToRemoveRef.size() - 1; i >= 0; i--) {
            SalesOrderItem item = soItemsToRemoveRef.get(i);
            if (soItemAdapter.getItemCount() == 1) {
              soItemAdapter.addSoItem(item);
            } else {
              soItemAdapter.insertItem(item);
            }
          }

          // The line after the last restored item may be a discount or tax line whose base has
          // changed back, so it is re-priced.
          updateDiscountPercentage(soItemAdapter.getSoItem(soItemsToRemoveRef.get(soItemsToRemoveRef.size() - 1).getLineNumber() + 1));
          updateTaxRatePercentage(soItemAdapter.getSoItem(soItemsToRemoveRef.get(soItemsToRemoveRef.size() - 1).getLineNumber() + 1));
          recalculateTotals();
        }
      });

      snackbar.show();
      // Clearing the flag on dismissal lets the undo of a later deletion run.
      snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
        @Override
        public void onDismissed(Snackbar transientBottomBar, int event) {
          processingSnackbar = false;
          super.onDismissed(transientBottomBar, event);
        }
      });
    } else {
      // A single line follows the same steps as the kit case, with just one removed item to
      // restore.
      soItemAdapter.removeItem(lineNumToDelete);
      updateDiscountPercentage(soItemAdapter.getSoItem(lineNumToDelete));
      updateTaxRatePercentage(soItemAdapter.getSoItem(lineNumToDelete));// calculations for taxes/discounts
      recalculateTotals();
      if (soItemEditFragment.getView() == null)
        return;

      final Snackbar snackbar = Snackbar.make(soItemEditFragment.getView(), R.string.sales_order_deleted, Snackbar.LENGTH_SHORT);

      snackbar.setAction(R.string.lbl_common_undo, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (processingSnackbar)
            return;

          processingSnackbar = true;
          if (soItemAdapter.getItemCount() == 1) {
            soItemAdapter.addSoItem(soItemToRemoveRef);
          } else {
            soItemAdapter.insertItem(soItemToRemoveRef);
          }

          updateDiscountPercentage(soItemAdapter.getSoItem(soItemToRemoveRef.getLineNumber() + 1));
          updateTaxRatePercentage(soItemAdapter.getSoItem(soItemToRemoveRef.getLineNumber() + 1));
          recalculateTotals();
        }
      });

      snackbar.show();
      snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
        @Override
        public void onDismissed(Snackbar transientBottomBar, int event) {
          processingSnackbar = false;
          super.onDismissed(transientBottomBar, event);
        }
      });
    }
  }

  /**
   * Scales the kit item lines that follow a kit header by the ratio of its new quantity to its old
   * one, and recomputes each total as unit price times quantity. Other types and an unchanged
   * quantity are left alone. For example, a header going from 2 to 6 gives a factor of 3, so a
   * component of 4 becomes 12.
   */
  private void updateKitItems(Quantity originalQty, SalesOrderItem soItemToUpdate) {
    if(soItemToUpdate != null && soItemToUpdate.getItemTypeId() == SalesOrderItem.Type.KIT.getId() &&
        !originalQty.equals(soItemToUpdate.getQuantity())) {
      Quantity multiplyFactor = soItemToUpdate.getQuantity().divide(originalQty);
      int lineToUpdateNum = soItemToUpdate.getLineNumber() + 1;
      SalesOrderItem soItemRefToUpdate = soItemAdapter.getSoItem(lineToUpdateNum);
      while(soItemRefToUpdate != null && soItemRefToUpdate.isKitItemFlag()) {
        soItemRefToUpdate.setQuantity(soItemRefToUpdate.getQuantity().multiply(multiplyFactor));
        soItemRefToUpdate.setTotalPrice(soItemRefToUpdate.getUnitPrice().multiply(soItemRefToUpdate.getQuantity()));
        soItemAdapter.updateSoItem(lineToUpdateNum);
        lineToUpdateNum++;
        soItemRefToUpdate = soItemAdapter.getSoItem(lineToUpdateNum);
      }
    }
  }

  /**
   * Hands the item to the fragment's editor; notifyItemChanged takes the zero-based adapter
   * position, one less than the line number.
   */
  public void editSoItem(int lineNumToEdit) {
    soItemEditFragment.editSoItem(soItemAdapter.getSoItem(lineNumToEdit));
    soItemAdapter.notifyItemChanged(lineNumToEdit - 1);// refresh the edited row
  }

  /**
   * Stores the edited item in the order and re-prices it if it is a derived line. It then
   * re-prices the next line, whose base may be this item, scales any kit lines and recalculates
   * totals. Only the immediately following line is re-priced here. Returns the same item it was
   * given.
   */
  public SalesOrderItem updateSoItem(Quantity originalQty, final SalesOrderItem soItemToUpdate) {
    salesOrder.updateSoItemRef(soItemToUpdate);
    soItemAdapter.updateSoItem(soItemToUpdate.getLineNumber());
    updateDiscountPercentage(soItemToUpdate);
    updateTaxRatePercentage(soItemToUpdate);// calculations for taxes/discounts
    updateDiscountPercentage(salesOrder.getSoItem(soItemToUpdate.getLineNumber()+1));
    updateTaxRatePercentage(salesOrder.getSoItem(soItemToUpdate.getLineNumber()+1));// calculations for taxes/discounts
    updateKitItems(originalQty, soItemToUpdate);
    recalculateTotals();
    return soItemToUpdate;
  }
}
