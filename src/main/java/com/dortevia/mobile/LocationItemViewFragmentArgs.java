/*
 * Carries one int argument, locationId, for the location view screen and converts it to and from a
 * Bundle and a SavedStateHandle. Reading from either source and writing to either target fall back
 * to -1 when the key is missing. Instances are built from those sources or through the nested
 * Builder.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LocationItemViewFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; the only key used is locationId.
   */
  private final HashMap arguments = new HashMap();

  private LocationItemViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LocationItemViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LocationItemViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LocationItemViewFragmentArgs __result = new LocationItemViewFragmentArgs();
    // Sets the class loader on the bundle before any value is read from it.
    bundle.setClassLoader(LocationItemViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("locationId")) {
      int locationId;
      locationId = bundle.getInt("locationId");
      __result.arguments.put("locationId", locationId);
    } else {
      // A missing key is stored as -1, so an instance created here always has a locationId entry.
      __result.arguments.put("locationId", -1);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LocationItemViewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LocationItemViewFragmentArgs __result = new LocationItemViewFragmentArgs();
    if (savedStateHandle.contains("locationId")) {
      int locationId;
      locationId = savedStateHandle.<Integer>get("locationId");
      __result.arguments.put("locationId", locationId);
    } else {
      __result.arguments.put("locationId", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getLocationId() {
    // Unboxes the stored Integer; an instance built without setLocationId has no entry, and
    // unboxing that null throws NullPointerException.
    return (int) arguments.get("locationId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("locationId")) {
      int locationId;
      locationId = (int) arguments.get("locationId");
      __result.putInt("locationId", locationId);
    } else {
      __result.putInt("locationId", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("locationId")) {
      int locationId;
      locationId = (int) arguments.get("locationId");
      __result.set("locationId", locationId);
    } else {
      __result.set("locationId", -1);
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
    LocationItemViewFragmentArgs that = (LocationItemViewFragmentArgs) object;
    // Two instances are equal only when both have or both lack the key and their ids match.
    if (arguments.containsKey("locationId") != that.arguments.containsKey("locationId")) {
      return false;
    }
    if (getLocationId() != that.getLocationId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, a locationId of 5 gives 31 + 5 = 36.
    result = 31 * result + (getLocationId());
    return result;
  }

  @Override
  public String toString() {
    return "LocationItemViewFragmentArgs{"
        + "locationId=" + getLocationId()
        + "}";
  }

  /**
   * Collects arguments before build. Build copies the map into a new instance through putAll, so
   * later setter calls do not change instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LocationItemViewFragmentArgs original) {
      // Starts from a copy of an existing instance's arguments.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public LocationItemViewFragmentArgs build() {
      LocationItemViewFragmentArgs result = new LocationItemViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLocationId(int locationId) {
      this.arguments.put("locationId", locationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getLocationId() {
      return (int) arguments.get("locationId");
    }
  }
}
