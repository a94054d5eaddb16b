/*
 * Holds the navigation argument partNum for the add-inventory screen in a map, and converts it to
 * and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle throw when the key
 * is absent, and Builder always puts the key, so every instance built through them carries
 * partNum, although its value may be null. equals and hashCode compare both whether the key is
 * present and what its value is.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddInventoryFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the getters cast the values back to their types.
   */
  private final HashMap arguments = new HashMap();

  private AddInventoryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddInventoryFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddInventoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddInventoryFragmentArgs __result = new AddInventoryFragmentArgs();
    // The bundle's class loader is set to this class's loader before any value is read from it.
    bundle.setClassLoader(AddInventoryFragmentArgs.class.getClassLoader());
    // Only the key's presence is required: a key mapped to null is accepted, and getPartNum then
    // returns null.
    if (bundle.containsKey("partNum")) {
      String partNum;
      partNum = bundle.getString("partNum");
      __result.arguments.put("partNum", partNum);
    } else {
      throw new IllegalArgumentException("Required argument \"partNum\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddInventoryFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AddInventoryFragmentArgs __result = new AddInventoryFragmentArgs();
    // Applies the same rule as fromBundle, reading from the saved state instead.
    if (savedStateHandle.contains("partNum")) {
      String partNum;
      partNum = savedStateHandle.get("partNum");
      __result.arguments.put("partNum", partNum);
    } else {
      throw new IllegalArgumentException("Required argument \"partNum\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPartNum() {
    return (String) arguments.get("partNum");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present, so a null partNum is still written explicitly as a
    // null string.
    if (arguments.containsKey("partNum")) {
      String partNum = (String) arguments.get("partNum");
      __result.putString("partNum", partNum);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("partNum")) {
      String partNum = (String) arguments.get("partNum");
      __result.set("partNum", partNum);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddInventoryFragmentArgs that = (AddInventoryFragmentArgs) object;
    // Two instances differ if only one of them holds the key, even when both getters would return
    // null.
    if (arguments.containsKey("partNum") != that.arguments.containsKey("partNum")) {
      return false;
    }
    if (getPartNum() != null ? !getPartNum().equals(that.getPartNum()) : that.getPartNum() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null partNum gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the string's
    // hash.
    result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddInventoryFragmentArgs{"
        + "partNum=" + getPartNum()
        + "}";
  }

  /**
   * Mutable copy of the arguments; build hands the map to a new args instance, which copies it, so
   * later setter calls do not change an instance already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AddInventoryFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The required partNum is set at construction, which gives the built args the key that
     * fromBundle insists on.
     */
    @SuppressWarnings("unchecked")
    public Builder(@Nullable String partNum) {
      this.arguments.put("partNum", partNum);
    }

    @NonNull
    public AddInventoryFragmentArgs build() {
      AddInventoryFragmentArgs result = new AddInventoryFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPartNum(@Nullable String partNum) {
      this.arguments.put("partNum", partNum);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getPartNum() {
      return (String) arguments.get("partNum");
    }
  }
}
