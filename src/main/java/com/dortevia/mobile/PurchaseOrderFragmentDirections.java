/*
 * Builds the navigation actions that leave the purchase order list screen: a view action carrying
 * an optional poId and an edit action with no arguments. Arguments wait in a raw HashMap until
 * getArguments copies them into a Bundle, which the navigation controller reads together with
 * getActionId.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PurchaseOrderFragmentDirections {
  private PurchaseOrderFragmentDirections() {
  }

  @NonNull
  public static ActionPurchaseOrderFragmentToPurchaseOrderViewFragment actionPurchaseOrderFragmentToPurchaseOrderViewFragment(
      ) {
    return new ActionPurchaseOrderFragmentToPurchaseOrderViewFragment();
  }

  @NonNull
  public static NavDirections actionPurchaseOrderFragmentToPurchaseOrderEditFragment() {
    return new ActionOnlyNavDirections(R.id.action_purchaseOrderFragment_to_purchaseOrderEditFragment);
  }

  public static class ActionPurchaseOrderFragmentToPurchaseOrderViewFragment implements NavDirections {
    /**
     * Holds only keys set through setPoId, so getArguments can tell an unset poId from a set one.
     */
    private final HashMap arguments = new HashMap();

    private ActionPurchaseOrderFragmentToPurchaseOrderViewFragment() {
    }

    @NonNull
    public ActionPurchaseOrderFragmentToPurchaseOrderViewFragment setPoId(int poId) {
      this.arguments.put("poId", poId);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("poId")) {
        int poId = (int) arguments.get("poId");
        __outBundle.putInt("poId", poId);
      } else {
        // When setPoId was never called, the bundle carries -1 for poId.
        __outBundle.putInt("poId", -1);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_purchaseOrderFragment_to_purchaseOrderViewFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPoId() {
      return (int) arguments.get("poId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPurchaseOrderFragmentToPurchaseOrderViewFragment that = (ActionPurchaseOrderFragmentToPurchaseOrderViewFragment) object;
      // Two actions differ when only one of them has poId set, whatever the values.
      if (arguments.containsKey("poId") != that.arguments.containsKey("poId")) {
        return false;
      }
      if (getPoId() != that.getPoId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines poId and the action id with the usual 31 multiplier, covering the same values
      // equals compares.
      int result = 1;
      result = 31 * result + getPoId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPurchaseOrderFragmentToPurchaseOrderViewFragment(actionId=" + getActionId() + "){"
          + "poId=" + getPoId()
          + "}";
    }
  }
}
