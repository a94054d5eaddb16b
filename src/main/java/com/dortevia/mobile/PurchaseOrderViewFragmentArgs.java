/*
 * Holds the navigation argument poId for the purchase-order view destination in a raw map. It
 * converts that argument to and from a Bundle and a SavedStateHandle. A missing poId reads as -1
 * from either source and is written as -1 to either target. The Builder copies a map into a new
 * instance, and no instance exposes a way to change its map. getPoId unboxes the stored value, so
 * it needs the key to be present; after fromBundle or fromSavedStateHandle it always is.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PurchaseOrderViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private PurchaseOrderViewFragmentArgs() {
  }

  private PurchaseOrderViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PurchaseOrderViewFragmentArgs fromBundle(Bundle bundle) {
    PurchaseOrderViewFragmentArgs __result = new PurchaseOrderViewFragmentArgs();
    // The class loader is set on the bundle before any value is read from it.
    bundle.setClassLoader(PurchaseOrderViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("poId")) {
      int poId;
      poId = bundle.getInt("poId");
      __result.arguments.put("poId", poId);
    } else {
      // -1 stands for "no order id given" whenever the key is absent.
      __result.arguments.put("poId", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PurchaseOrderViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PurchaseOrderViewFragmentArgs __result = new PurchaseOrderViewFragmentArgs();
    if (savedStateHandle.contains("poId")) {
      int poId;
      poId = savedStateHandle.get("poId");
      __result.arguments.put("poId", poId);
    } else {
      __result.arguments.put("poId", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPoId() {
    return (int) arguments.get("poId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("poId")) {
      int poId = (int) arguments.get("poId");
      __result.putInt("poId", poId);
    } else {
      __result.putInt("poId", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("poId")) {
      int poId = (int) arguments.get("poId");
      __result.set("poId", poId);
    } else {
      __result.set("poId", -1);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PurchaseOrderViewFragmentArgs that = (PurchaseOrderViewFragmentArgs) object;
    // Two instances are equal only if both have or both lack the key, and their ids match.
    if (arguments.containsKey("poId") != that.arguments.containsKey("poId")) {
      return false;
    }
    if (getPoId() != that.getPoId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash depends only on poId, matching what equals compares.
    result = 31 * result + getPoId();
    return result;
  }

  @Override
  public String toString() {
    return "PurchaseOrderViewFragmentArgs{"
        + "poId=" + getPoId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setting values on the builder leaves the original
     * unchanged.
     */
    public Builder(PurchaseOrderViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public PurchaseOrderViewFragmentArgs build() {
      // The private constructor copies the builder's map, so later setPoId calls on the builder do
      // not alter an instance already built.
      PurchaseOrderViewFragmentArgs result = new PurchaseOrderViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPoId(int poId) {
      this.arguments.put("poId", poId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getPoId() {
      return (int) arguments.get("poId");
    }
  }
}
