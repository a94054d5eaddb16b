/*
 * Supplies the single navigation action from the purchase-order view to the purchase-order edit
 * screen, as directions carrying no arguments; the class cannot be instantiated.
 */
package com.dortevia.mobile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PurchaseOrderViewFragmentDirections {
  private PurchaseOrderViewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPurchaseOrderViewFragmentToPurchaseOrderEditFragment() {
    return new ActionOnlyNavDirections(R.id.action_purchaseOrderViewFragment_to_purchaseOrderEditFragment);
  }
}
