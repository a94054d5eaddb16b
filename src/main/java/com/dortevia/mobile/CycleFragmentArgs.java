/*
 * Holds three optional navigation arguments, location, partNum and invQty, in a raw HashMap keyed
 * by their names, and converts them to and from a Bundle and a SavedStateHandle. fromBundle and
 * fromSavedStateHandle always put all three keys, using null for any that is absent, so a parsed
 * instance reports every key as present. Builder fills or copies the same kind of map, and build
 * copies it again into a new instance. equals compares both key presence and values, while
 * hashCode uses only the values.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortevia.mobile.objects.inventory.InvQty;
import com.dortevia.mobile.objects.setup.Location;

import java.io.Serializable;
import java.util.HashMap;

public class CycleFragmentArgs implements NavArgs {
  /**
   * A key mapped to null differs from a missing key only in equals and in which branch toBundle
   * and toSavedStateHandle take.
   */
  private final HashMap arguments = new HashMap();

  private CycleFragmentArgs() {
  }

  /**
   * Copies the given map, so later Builder changes do not reach an instance already built.
   */
  private CycleFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CycleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CycleFragmentArgs __result = new CycleFragmentArgs();
    // The class loader is set before reading so that Location and InvQty values can be unpacked
    // from the bundle.
    bundle.setClassLoader(CycleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("location")) {
      // The check is on the declared class; if it fits neither interface, this throws instead of
      // reading. The cast throws ClassCastException if the stored value is not a Location.
      if (Parcelable.class.isAssignableFrom(Location.class) || Serializable.class.isAssignableFrom(Location.class)) {
        Location location = (Location) bundle.get("location");
        __result.arguments.put("location", location);
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is stored as an explicit null, so getLocation returns null and the key still
      // counts as present.
      __result.arguments.put("location", null);
    }
    if (bundle.containsKey("partNum")) {
      String partNum;
      partNum = bundle.getString("partNum");
      __result.arguments.put("partNum", partNum);
    } else {
      __result.arguments.put("partNum", null);
    }
    if (bundle.containsKey("invQty")) {
      if (Parcelable.class.isAssignableFrom(InvQty.class) || Serializable.class.isAssignableFrom(InvQty.class)) {
        InvQty invQty = (InvQty) bundle.get("invQty");
        __result.arguments.put("invQty", invQty);
      } else {
        throw new UnsupportedOperationException(InvQty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("invQty", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CycleFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CycleFragmentArgs __result = new CycleFragmentArgs();
    // Unlike fromBundle, no type check is made here; the stored value is cast by the assignment.
    if (savedStateHandle.contains("location")) {
      Location location;
      location = savedStateHandle.get("location");
      __result.arguments.put("location", location);
    } else {
      __result.arguments.put("location", null);
    }
    if (savedStateHandle.contains("partNum")) {
      String partNum;
      partNum = savedStateHandle.get("partNum");
      __result.arguments.put("partNum", partNum);
    } else {
      __result.arguments.put("partNum", null);
    }
    if (savedStateHandle.contains("invQty")) {
      InvQty invQty;
      invQty = savedStateHandle.get("invQty");
      __result.arguments.put("invQty", invQty);
    } else {
      __result.arguments.put("invQty", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Location getLocation() {
    // Returns null both when the key is missing and when it maps to null.
    return (Location) arguments.get("location");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPartNum() {
    return (String) arguments.get("partNum");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public InvQty getInvQty() {
    return (InvQty) arguments.get("invQty");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("location")) {
      Location location = (Location) arguments.get("location");
      // A null value always takes the Parcelable branch, which stores null under the key whatever
      // the declared class is.
      if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
        __result.putParcelable("location", (Parcelable) Parcelable.class.cast(location));
      } else if (Serializable.class.isAssignableFrom(Location.class)) {
        __result.putSerializable("location", (Serializable) Serializable.class.cast(location));
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is still written, as null, so the bundle always carries all three keys.
      __result.putSerializable("location", null);
    }
    if (arguments.containsKey("partNum")) {
      String partNum = (String) arguments.get("partNum");
      __result.putString("partNum", partNum);
    } else {
      __result.putString("partNum", null);
    }
    if (arguments.containsKey("invQty")) {
      InvQty invQty = (InvQty) arguments.get("invQty");
      if (Parcelable.class.isAssignableFrom(InvQty.class) || invQty == null) {
        __result.putParcelable("invQty", (Parcelable) Parcelable.class.cast(invQty));
      } else if (Serializable.class.isAssignableFrom(InvQty.class)) {
        __result.putSerializable("invQty", (Serializable) Serializable.class.cast(invQty));
      } else {
        throw new UnsupportedOperationException(InvQty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("invQty", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Works like toBundle, but writes each value to the handle, with null for missing keys.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("location")) {
      Location location = (Location) arguments.get("location");
      if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
        __result.set("location", (Parcelable) Parcelable.class.cast(location));
      } else if (Serializable.class.isAssignableFrom(Location.class)) {
        __result.set("location", (Serializable) Serializable.class.cast(location));
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("location", null);
    }
    if (arguments.containsKey("partNum")) {
      String partNum = (String) arguments.get("partNum");
      __result.set("partNum", partNum);
    } else {
      __result.set("partNum", null);
    }
    if (arguments.containsKey("invQty")) {
      InvQty invQty = (InvQty) arguments.get("invQty");
      if (Parcelable.class.isAssignableFrom(InvQty.class) || invQty == null) {
        __result.set("invQty", (Parcelable) Parcelable.class.cast(invQty));
      } else if (Serializable.class.isAssignableFrom(InvQty.class)) {
        __result.set("invQty", (Serializable) Serializable.class.cast(invQty));
      } else {
        throw new UnsupportedOperationException(InvQty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("invQty", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CycleFragmentArgs that = (CycleFragmentArgs) object;
    // Key presence is compared first, so an instance with a key set to null is not equal to one
    // that lacks the key.
    if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
      return false;
    }
    // Compares the values with null safety; two nulls count as equal.
    if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
      return false;
    }
    if (arguments.containsKey("partNum") != that.arguments.containsKey("partNum")) {
      return false;
    }
    if (getPartNum() != null ? !getPartNum().equals(that.getPartNum()) : that.getPartNum() != null) {
      return false;
    }
    if (arguments.containsKey("invQty") != that.arguments.containsKey("invQty")) {
      return false;
    }
    if (getInvQty() != null ? !getInvQty().equals(that.getInvQty()) : that.getInvQty() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with all three values null, the result is 31*(31*(31*1+0)+0)+0 = 29791. Key
    // presence is ignored, so instances that are equal always get the same hash.
    int result = 1;
    result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
    result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
    result = 31 * result + (getInvQty() != null ? getInvQty().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CycleFragmentArgs{"
        + "location=" + getLocation()
        + ", partNum=" + getPartNum()
        + ", invQty=" + getInvQty()
        + "}";
  }

  /**
   * The Builder keeps its own map. A setter puts its value even when it is null, which marks the
   * key as present; keys never set stay missing in the built instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CycleFragmentArgs original) {
      // Copies the source's map, including which keys are present.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CycleFragmentArgs build() {
      // The private constructor copies the map, so the builder can go on changing without
      // affecting this result.
      CycleFragmentArgs result = new CycleFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLocation(@Nullable Location location) {
      this.arguments.put("location", location);
      return this;
    }

    @NonNull
    public Builder setPartNum(@Nullable String partNum) {
      this.arguments.put("partNum", partNum);
      return this;
    }

    @NonNull
    public Builder setInvQty(@Nullable InvQty invQty) {
      this.arguments.put("invQty", invQty);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Location getLocation() {
      return (Location) arguments.get("location");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPartNum() {
      return (String) arguments.get("partNum");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public InvQty getInvQty() {
      return (InvQty) arguments.get("invQty");
    }
  }
}
