/*
 * Carries four optional navigation arguments (a Location, a part number string, a Quantity and an
 * InvQty) between a Bundle or SavedStateHandle and typed getters. fromBundle and
 * fromSavedStateHandle read each key into one HashMap and store null for any absent key. toBundle
 * and toSavedStateHandle write every key back out, choosing Parcelable or Serializable storage by
 * type. The Builder fills its own map through setters and hands a copy to the private constructor.
 * equals treats an absent key as different from a key holding null.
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
import com.dortevia.mobile.util.Quantity;

import java.io.Serializable;
import java.util.HashMap;

public class MoveFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, and a key may map to null. Whether a key is present is a separate fact
   * from its value, and equals relies on that difference.
   */
  private final HashMap arguments = new HashMap();

  private MoveFragmentArgs() {
  }

  /**
   * Copies the entries, so the caller's map (a Builder's, for example) can keep changing without
   * affecting this instance. The value objects themselves are shared, not copied.
   */
  private MoveFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MoveFragmentArgs fromBundle(Bundle bundle) {
    MoveFragmentArgs __result = new MoveFragmentArgs();
    // Set before any read, so that app-defined Parcelable classes such as Location can be
    // unmarshalled with this app's class loader.
    bundle.setClassLoader(MoveFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("location")) {
      // Passes only if Location implements Parcelable or Serializable; otherwise reading fails
      // with UnsupportedOperationException. A stored value of some other type would instead throw
      // ClassCastException at the cast below.
      if (Parcelable.class.isAssignableFrom(Location.class) || Serializable.class.isAssignableFrom(Location.class)) {
        Location location = (Location) bundle.get("location");
        __result.arguments.put("location", location);
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key still gets an explicit null entry, so after fromBundle all four keys are
      // present and toBundle writes all four back.
      __result.arguments.put("location", null);
    }
    if (bundle.containsKey("partNum")) {
      String partNum = bundle.getString("partNum");
      __result.arguments.put("partNum", partNum);
    } else {
      __result.arguments.put("partNum", null);
    }
    if (bundle.containsKey("qty")) {
      if (Parcelable.class.isAssignableFrom(Quantity.class) || Serializable.class.isAssignableFrom(Quantity.class)) {
        Quantity qty = (Quantity) bundle.get("qty");
        __result.arguments.put("qty", qty);
      } else {
        throw new UnsupportedOperationException(Quantity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("qty", null);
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
  public static MoveFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    MoveFragmentArgs __result = new MoveFragmentArgs();
    if (savedStateHandle.contains("location")) {
      // Unlike fromBundle, no Parcelable or Serializable check is made here. A value of the wrong
      // type fails with ClassCastException when it is assigned to the typed local.
      Location location = savedStateHandle.get("location");
      __result.arguments.put("location", location);
    } else {
      // Same rule as fromBundle: a missing key becomes a present key holding null.
      __result.arguments.put("location", null);
    }
    if (savedStateHandle.contains("partNum")) {
      String partNum = savedStateHandle.get("partNum");
      __result.arguments.put("partNum", partNum);
    } else {
      __result.arguments.put("partNum", null);
    }
    if (savedStateHandle.contains("qty")) {
      Quantity qty = savedStateHandle.get("qty");
      __result.arguments.put("qty", qty);
    } else {
      __result.arguments.put("qty", null);
    }
    if (savedStateHandle.contains("invQty")) {
      InvQty invQty = savedStateHandle.get("invQty");
      __result.arguments.put("invQty", invQty);
    } else {
      __result.arguments.put("invQty", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Location getLocation() {
    // Returns null both when the key was never set and when it was set to null. Callers can't tell
    // these apart here, though equals can.
    return (Location) arguments.get("location");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPartNum() {
    return (String) arguments.get("partNum");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Quantity getQty() {
    return (Quantity) arguments.get("qty");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public InvQty getInvQty() {
    return (InvQty) arguments.get("invQty");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A key can be absent only in an instance built by a Builder whose setter for it was never
    // called.
    if (arguments.containsKey("location")) {
      Location location = (Location) arguments.get("location");
      // The null test sends a null value into putParcelable, since Class.cast(null) returns null
      // without a type check. A non-null value goes there only when Location is Parcelable;
      // Serializable is tried second.
      if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
        __result.putParcelable("location", (Parcelable) Parcelable.class.cast(location));
      } else if (Serializable.class.isAssignableFrom(Location.class)) {
        __result.putSerializable("location", (Serializable) Serializable.class.cast(location));
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Absent keys are still written as null, so the Bundle always carries all four keys.
      __result.putSerializable("location", null);
    }
    if (arguments.containsKey("partNum")) {
      String partNum = (String) arguments.get("partNum");
      __result.putString("partNum", partNum);
    } else {
      __result.putString("partNum", null);
    }
    if (arguments.containsKey("qty")) {
      Quantity qty = (Quantity) arguments.get("qty");
      // Same Parcelable-first choice as for location. For example, a null qty ends in
      // putParcelable("qty", null) whatever Quantity implements.
      if (Parcelable.class.isAssignableFrom(Quantity.class) || qty == null) {
        __result.putParcelable("qty", (Parcelable) Parcelable.class.cast(qty));
      } else if (Serializable.class.isAssignableFrom(Quantity.class)) {
        __result.putSerializable("qty", (Serializable) Serializable.class.cast(qty));
      } else {
        throw new UnsupportedOperationException(Quantity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("qty", null);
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
    // Mirrors toBundle but stores into a fresh SavedStateHandle with set, using the same
    // Parcelable-first rule and null for absent keys.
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
    if (arguments.containsKey("qty")) {
      Quantity qty = (Quantity) arguments.get("qty");
      if (Parcelable.class.isAssignableFrom(Quantity.class) || qty == null) {
        __result.set("qty", (Parcelable) Parcelable.class.cast(qty));
      } else if (Serializable.class.isAssignableFrom(Quantity.class)) {
        __result.set("qty", (Serializable) Serializable.class.cast(qty));
      } else {
        throw new UnsupportedOperationException(Quantity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("qty", null);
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

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MoveFragmentArgs that = (MoveFragmentArgs) object;
    // Key presence is compared before values. So an instance missing location is unequal to one
    // holding an explicit null location, even though both getters return null.
    if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
      return false;
    }
    if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
      return false;
    }
    if (arguments.containsKey("partNum") != that.arguments.containsKey("partNum")) {
      return false;
    }
    if (getPartNum() != null ? !getPartNum().equals(that.getPartNum()) : that.getPartNum() != null) {
      return false;
    }
    if (arguments.containsKey("qty") != that.arguments.containsKey("qty")) {
      return false;
    }
    if (getQty() != null ? !getQty().equals(that.getQty()) : that.getQty() != null) {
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
    int result = 1;
    // Only values are hashed, not key presence. Equal instances still hash alike because equals
    // also requires equal values. With all four null the result steps 1, 31, 961, 29791, 923521.
    result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
    result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
    result = 31 * result + (getQty() != null ? getQty().hashCode() : 0);
    result = 31 * result + (getInvQty() != null ? getInvQty().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Absent and null values both print as null.
    return "MoveFragmentArgs{"
        + "location=" + getLocation()
        + ", partNum=" + getPartNum()
        + ", qty=" + getQty()
        + ", invQty=" + getInvQty()
        + "}";
  }

  public static final class Builder {
    /**
     * Starts empty; a key appears only once its setter is called, and build keeps that same
     * pattern of present keys.
     */
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(MoveFragmentArgs original) {
      // Copies the map entries, so setters on this builder leave the original untouched. The
      // Location, Quantity and InvQty objects are still shared with it.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MoveFragmentArgs build() {
      // The private constructor copies this map, so later setter calls on this builder don't alter
      // the returned instance.
      MoveFragmentArgs result = new MoveFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setLocation(@Nullable Location location) {
      // Passing null still records the key, which makes the result equal to an instance read from
      // a Bundle that lacks location.
      this.arguments.put("location", location);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPartNum(@Nullable String partNum) {
      // Like setLocation, a null part number still marks the key present for equals.
      this.arguments.put("partNum", partNum);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setQty(@Nullable Quantity qty) {
      this.arguments.put("qty", qty);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setInvQty(@Nullable InvQty invQty) {
      this.arguments.put("invQty", invQty);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Location getLocation() {
      // Reads the builder's pending value; null when unset or when set to null.
      return (Location) arguments.get("location");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPartNum() {
      return (String) arguments.get("partNum");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Quantity getQty() {
      return (Quantity) arguments.get("qty");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public InvQty getInvQty() {
      return (InvQty) arguments.get("invQty");
    }
  }
}
