/*
 * Holds two optional navigation arguments, a Part and a VendorPart, in a map under the keys "part"
 * and "vendorPart". It converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle always store both keys, using null for any key that is missing. toBundle
 * and toSavedStateHandle always write both keys, with null when a key is absent from the map.
 * Builder starts empty or from a copy of an existing instance's map, and build copies that map
 * into a new instance.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.VendorPart;

import java.io.Serializable;
import java.util.HashMap;

public class PartEditFragmentArgs implements NavArgs {
  /**
   * A key that holds null differs from a missing key: containsKey separates them, equals compares
   * them, and get returns null for both.
   */
  private final HashMap arguments = new HashMap();

  private PartEditFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PartEditFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PartEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PartEditFragmentArgs __result = new PartEditFragmentArgs();
    // Bundle needs a class loader that knows Part and VendorPart to unparcel them.
    bundle.setClassLoader(PartEditFragmentArgs.class.getClassLoader());
    Part part;
    if (bundle.containsKey("part")) {
      // The check tests the class types, not the value, so it either always passes or always
      // throws for Part.
      if (Parcelable.class.isAssignableFrom(Part.class) || Serializable.class.isAssignableFrom(Part.class)) {
        part = (Part) bundle.get("part");
      } else {
        throw new UnsupportedOperationException(Part.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("part", part);
    } else {
      // A missing key is stored as null, so both keys are present in every instance this method
      // returns.
      __result.arguments.put("part", null);
    }
    VendorPart vendorPart;
    if (bundle.containsKey("vendorPart")) {
      if (Parcelable.class.isAssignableFrom(VendorPart.class) || Serializable.class.isAssignableFrom(VendorPart.class)) {
        vendorPart = (VendorPart) bundle.get("vendorPart");
      } else {
        throw new UnsupportedOperationException(VendorPart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("vendorPart", vendorPart);
    } else {
      __result.arguments.put("vendorPart", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PartEditFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PartEditFragmentArgs __result = new PartEditFragmentArgs();
    Part part;
    if (savedStateHandle.contains("part")) {
      // There is no type check here; a value of another type makes the cast throw
      // ClassCastException.
      part = (Part) savedStateHandle.get("part");
      __result.arguments.put("part", part);
    } else {
      __result.arguments.put("part", null);
    }
    VendorPart vendorPart;
    if (savedStateHandle.contains("vendorPart")) {
      vendorPart = (VendorPart) savedStateHandle.get("vendorPart");
      __result.arguments.put("vendorPart", vendorPart);
    } else {
      __result.arguments.put("vendorPart", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Part getPart() {
    return (Part) arguments.get("part");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public VendorPart getVendorPart() {
    return (VendorPart) arguments.get("vendorPart");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("part")) {
      Part part = (Part) arguments.get("part");
      // A null value always takes the putParcelable path, because casting null succeeds whatever
      // the class.
      if (Parcelable.class.isAssignableFrom(Part.class) || part == null) {
        __result.putParcelable("part", (Parcelable) Parcelable.class.cast(part));
      } else if (Serializable.class.isAssignableFrom(Part.class)) {
        __result.putSerializable("part", (Serializable) Serializable.class.cast(part));
      } else {
        throw new UnsupportedOperationException(Part.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // This branch is reached only for instances built from a Builder whose setter was never
      // called.
      __result.putSerializable("part", null);
    }
    if (arguments.containsKey("vendorPart")) {
      VendorPart vendorPart = (VendorPart) arguments.get("vendorPart");
      if (Parcelable.class.isAssignableFrom(VendorPart.class) || vendorPart == null) {
        __result.putParcelable("vendorPart", (Parcelable) Parcelable.class.cast(vendorPart));
      } else if (Serializable.class.isAssignableFrom(VendorPart.class)) {
        __result.putSerializable("vendorPart", (Serializable) Serializable.class.cast(vendorPart));
      } else {
        throw new UnsupportedOperationException(VendorPart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("vendorPart", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("part")) {
      Part part = (Part) arguments.get("part");
      if (Parcelable.class.isAssignableFrom(Part.class) || part == null) {
        // This mirrors toBundle; set writes the same null for a missing key.
        __result.set("part", (Parcelable) Parcelable.class.cast(part));
      } else if (Serializable.class.isAssignableFrom(Part.class)) {
        __result.set("part", (Serializable) Serializable.class.cast(part));
      } else {
        throw new UnsupportedOperationException(Part.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("part", null);
    }
    if (arguments.containsKey("vendorPart")) {
      VendorPart vendorPart = (VendorPart) arguments.get("vendorPart");
      if (Parcelable.class.isAssignableFrom(VendorPart.class) || vendorPart == null) {
        __result.set("vendorPart", (Parcelable) Parcelable.class.cast(vendorPart));
      } else if (Serializable.class.isAssignableFrom(VendorPart.class)) {
        __result.set("vendorPart", (Serializable) Serializable.class.cast(vendorPart));
      } else {
        throw new UnsupportedOperationException(VendorPart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("vendorPart", null);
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
    PartEditFragmentArgs that = (PartEditFragmentArgs) object;
    // Key presence is compared as well as value, so a Builder instance with setPart(null) differs
    // from one where setPart was never called, even though their hash codes are equal.
    if (arguments.containsKey("part") != that.arguments.containsKey("part")) {
      return false;
    }
    if (getPart() != null ? !getPart().equals(that.getPart()) : that.getPart() != null) {
      return false;
    }
    if (arguments.containsKey("vendorPart") != that.arguments.containsKey("vendorPart")) {
      return false;
    }
    if (getVendorPart() != null ? !getVendorPart().equals(that.getVendorPart()) : that.getVendorPart() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null contributes 0, so with both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
    result = 31 * result + (getPart() != null ? getPart().hashCode() : 0);
    result = 31 * result + (getVendorPart() != null ? getVendorPart().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PartEditFragmentArgs{"
        + "part=" + getPart()
        + ", vendorPart=" + getVendorPart()
        + "}";
  }

  /**
   * Setters store values, including null, and return this for chaining; no key is required before
   * build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(PartEditFragmentArgs original) {
      // Copies the entries, so setters on this builder do not change the original instance.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PartEditFragmentArgs build() {
      // The private constructor copies the map, so later setter calls do not change an instance
      // already built.
      PartEditFragmentArgs result = new PartEditFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPart(@Nullable Part part) {
      this.arguments.put("part", part);
      return this;
    }

    @NonNull
    public Builder setVendorPart(@Nullable VendorPart vendorPart) {
      this.arguments.put("vendorPart", vendorPart);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Part getPart() {
      // Returns null both when setPart was never called and when it was called with null.
      return (Part) arguments.get("part");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public VendorPart getVendorPart() {
      return (VendorPart) arguments.get("vendorPart");
    }
  }
}
