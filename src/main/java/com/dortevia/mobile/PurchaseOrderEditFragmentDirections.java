/*
 * Builds the navigation action from the purchase order edit screen to the view screen. It carries
 * an optional int poId in a map, and getArguments turns the map into a Bundle. equals, hashCode
 * and toString all use poId and the action id.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PurchaseOrderEditFragmentDirections {
  private PurchaseOrderEditFragmentDirections() {
  }

  @NonNull
  public static ActionPurchaseOrderEditFragmentToPurchaseOrderViewFragment actionPurchaseOrderEditFragmentToPurchaseOrderViewFragment(
      ) {
    return new ActionPurchaseOrderEditFragmentToPurchaseOrderViewFragment();
  }

  public static class ActionPurchaseOrderEditFragmentToPurchaseOrderViewFragment implements NavDirections {
    /**
     * Holds only the arguments that were set. A missing key is how getArguments tells that poId
     * was never given.
     */
    private final HashMap arguments = new HashMap();

    private ActionPurchaseOrderEditFragmentToPurchaseOrderViewFragment() {
    }

    @NonNull
    public ActionPurchaseOrderEditFragmentToPurchaseOrderViewFragment setPoId(int poId) {
      this.arguments.put("poId", poId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("poId")) {
        int poId = (int) arguments.get("poId");
        __outBundle.putInt("poId", poId);
      } else {
        // Unset poId defaults to -1. For example, savePo builds this action without setPoId, so
        // the bundle carries poId=-1.
        __outBundle.putInt("poId", -1);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getPoId() {
      // Needs setPoId to have been called first. Otherwise, get returns null and unboxing it
      // throws a NullPointerException.
      return (int) arguments.get("poId");
    }

    @Override
    @SuppressWarnings({"EqualsIncompatibleType", "EqualsHashCodeCalledOnUrl"})
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPurchaseOrderEditFragmentToPurchaseOrderViewFragment that = (ActionPurchaseOrderEditFragmentToPurchaseOrderViewFragment) object;
      // Two actions are equal only if both set poId or both left it unset, the values match, and
      // the action ids match.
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
      int result = 1;
      // Hash over the same poId and action id that equals compares, using the usual multiply-by-31
      // combination starting from 1.
      result = 31 * result + getPoId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPurchaseOrderEditFragmentToPurchaseOrderViewFragment(actionId=" + getActionId() + "){"
          + "poId=" + getPoId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_purchaseOrderEditFragment_to_purchaseOrderViewFragment;
    }
  }
}
