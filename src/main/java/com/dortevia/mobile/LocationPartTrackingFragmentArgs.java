/*
 * Holds the three navigation arguments for the part-tracking screen in one untyped map keyed by
 * argument name, and converts them to and from a Bundle or a SavedStateHandle. Reading applies
 * defaults: locationId falls back to -1 and partNum to the four-letter string "null". tagIdList
 * has no default and must be present and non-null. Writing fills the same defaults for absent keys
 * but leaves out an absent tagIdList. The Builder fills its own map and copies it into each
 * instance it builds.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class LocationPartTrackingFragmentArgs implements NavArgs {
  /**
   * Maps argument names to boxed values. The typed getters cast on read, so a value of the wrong
   * type fails with ClassCastException only when its getter is called.
   */
  private final HashMap arguments = new HashMap();

  private LocationPartTrackingFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the given map, so later Builder changes do not reach an
   * instance already built.
   */
  private LocationPartTrackingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LocationPartTrackingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LocationPartTrackingFragmentArgs __result = new LocationPartTrackingFragmentArgs();
    // Sets the class loader so that any values unparcelled from the bundle resolve against this
    // app's classes.
    bundle.setClassLoader(LocationPartTrackingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("locationId")) {
      int locationId;
      locationId = bundle.getInt("locationId");
      __result.arguments.put("locationId", locationId);
    } else {
      __result.arguments.put("locationId", -1);
    }
    if (bundle.containsKey("partNum")) {
      String partNum;
      partNum = bundle.getString("partNum");
      // A key that is present with a null value is rejected, whereas an absent key takes the
      // default.
      if (partNum == null) {
        throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("partNum", partNum);
    } else {
      // The default is the literal string "null", not a null reference, so getPartNum never
      // returns null for a parsed instance.
      __result.arguments.put("partNum", "null");
    }
    if (bundle.containsKey("tagIdList")) {
      String[] tagIdList;
      tagIdList = bundle.getStringArray("tagIdList");
      if (tagIdList == null) {
        throw new IllegalArgumentException("Argument \"tagIdList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tagIdList", tagIdList);
    } else {
      // tagIdList has no default, so a bundle without it cannot produce an instance at all.
      throw new IllegalArgumentException("Required argument \"tagIdList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LocationPartTrackingFragmentArgs fromSavedStateHandle(
      @NonNull androidx.lifecycle.SavedStateHandle savedStateHandle) {
    // Applies the same defaults and null checks as fromBundle, reading from a SavedStateHandle
    // instead of a Bundle.
    LocationPartTrackingFragmentArgs __result = new LocationPartTrackingFragmentArgs();
    if (savedStateHandle.contains("locationId")) {
      int locationId;
      // The stored Integer is unboxed into an int here.
      locationId = savedStateHandle.<Integer>get("locationId");
      __result.arguments.put("locationId", locationId);
    } else {
      __result.arguments.put("locationId", -1);
    }
    if (savedStateHandle.contains("partNum")) {
      String partNum;
      partNum = savedStateHandle.get("partNum");
      if (partNum == null) {
        throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("partNum", partNum);
    } else {
      __result.arguments.put("partNum", "null");
    }
    if (savedStateHandle.contains("tagIdList")) {
      String[] tagIdList;
      tagIdList = savedStateHandle.get("tagIdList");
      if (tagIdList == null) {
        throw new IllegalArgumentException("Argument \"tagIdList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tagIdList", tagIdList);
    } else {
      throw new IllegalArgumentException("Required argument \"tagIdList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getLocationId() {
    // The stored value is cast to Integer and then unboxed.
    return (int) arguments.get("locationId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPartNum() {
    return (String) arguments.get("partNum");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String[] getTagIdList() {
    return (String[]) arguments.get("tagIdList");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Absent locationId and partNum are written with the same defaults that fromBundle applies, so
    // reading the bundle back gives matching values. An absent tagIdList is simply left out, and
    // reading such a bundle back would throw.
    Bundle __result = new Bundle();
    if (arguments.containsKey("locationId")) {
      int locationId = (int) arguments.get("locationId");
      __result.putInt("locationId", locationId);
    } else {
      __result.putInt("locationId", -1);
    }
    if (arguments.containsKey("partNum")) {
      String partNum = (String) arguments.get("partNum");
      __result.putString("partNum", partNum);
    } else {
      __result.putString("partNum", "null");
    }
    if (arguments.containsKey("tagIdList")) {
      String[] tagIdList = (String[]) arguments.get("tagIdList");
      __result.putStringArray("tagIdList", tagIdList);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public androidx.lifecycle.SavedStateHandle toSavedStateHandle() {
    // Follows the same rules as toBundle, but writes into a new SavedStateHandle.
    androidx.lifecycle.SavedStateHandle __result = new androidx.lifecycle.SavedStateHandle();
    if (arguments.containsKey("locationId")) {
      int locationId = (int) arguments.get("locationId");
      __result.set("locationId", locationId);
    } else {
      __result.set("locationId", -1);
    }
    if (arguments.containsKey("partNum")) {
      String partNum = (String) arguments.get("partNum");
      __result.set("partNum", partNum);
    } else {
      __result.set("partNum", "null");
    }
    if (arguments.containsKey("tagIdList")) {
      String[] tagIdList = (String[]) arguments.get("tagIdList");
      __result.set("tagIdList", tagIdList);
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
    LocationPartTrackingFragmentArgs that = (LocationPartTrackingFragmentArgs) object;
    // The presence of each key is compared before its value, so two instances differ when only one
    // of them holds a given key.
    if (arguments.containsKey("locationId") != that.arguments.containsKey("locationId")) {
      return false;
    }
    if (getLocationId() != that.getLocationId()) {
      return false;
    }
    if (arguments.containsKey("partNum") != that.arguments.containsKey("partNum")) {
      return false;
    }
    if (getPartNum() != null ? !getPartNum().equals(that.getPartNum()) : that.getPartNum() != null) {
      return false;
    }
    if (arguments.containsKey("tagIdList") != that.arguments.containsKey("tagIdList")) {
      return false;
    }
    if (getTagIdList() != null ? !getTagIdList().equals(that.getTagIdList()) : that.getTagIdList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds each field in as 31 * result + value. For example, locationId 5 gives 31 * 1 + 5 = 36
    // before partNum is mixed in. A null partNum contributes 0, and Arrays.hashCode hashes the tag
    // array by its contents.
    result = 31 * result + getLocationId();
    result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
    result = 31 * result + java.util.Arrays.hashCode(getTagIdList());
    return result;
  }

  @Override
  public String toString() {
    return "LocationPartTrackingFragmentArgs{"
        + "locationId=" + getLocationId()
        + ", partNum=" + getPartNum()
        + ", tagIdList=" + getTagIdList()
        + "}";
  }

  /**
   * Requires tagIdList in its constructor, while locationId and partNum are optional. When those
   * two are unset they stay absent from the map instead of taking defaults.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LocationPartTrackingFragmentArgs original) {
      // Copies the original's entries, so changing this builder leaves the original instance
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String[] tagIdList) {
      // The explicit check is needed because the @NonNull annotation does not stop a null argument
      // at run time.
      if (tagIdList == null) {
        throw new IllegalArgumentException("Argument \"tagIdList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tagIdList", tagIdList);
    }

    @NonNull
    public LocationPartTrackingFragmentArgs build() {
      // Each call creates a new instance from the current entries, so one builder can produce
      // several instances with different settings.
      LocationPartTrackingFragmentArgs result = new LocationPartTrackingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLocationId(int locationId) {
      this.arguments.put("locationId", locationId);
      return this;
    }

    @NonNull
    public Builder setPartNum(@NonNull String partNum) {
      if (partNum == null) {
        throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("partNum", partNum);
      return this;
    }

    @NonNull
    public Builder setTagIdList(@NonNull String[] tagIdList) {
      if (tagIdList == null) {
        throw new IllegalArgumentException("Argument \"tagIdList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tagIdList", tagIdList);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getLocationId() {
      return (int) arguments.get("locationId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPartNum() {
      return (String) arguments.get("partNum");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getTagIdList() {
      return (String[]) arguments.get("tagIdList");
    }
  }
}
