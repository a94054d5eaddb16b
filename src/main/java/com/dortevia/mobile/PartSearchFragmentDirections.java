/*
 * Defines the navigation actions that leave the part search screen. The action to the part view
 * carries only an action id. The action to the part edit screen keeps optional part and vendorPart
 * values in a map. getArguments turns that map into a Bundle, choosing the encoding from each
 * value's declared class and writing null for unset keys.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.VendorPart;

import java.io.Serializable;
import java.util.HashMap;

public class PartSearchFragmentDirections {
  private PartSearchFragmentDirections() {
  }

  public static NavDirections actionPartSearchFragmentToPartViewFragment() {
    // Carries only the action id, with no argument bundle.
    return new ActionOnlyNavDirections(R.id.action_partSearchFragment_to_partViewFragment);
  }

  public static ActionPartSearchFragmentToPartEditFragment actionPartSearchFragmentToPartEditFragment(
      ) {
    // Starts with no entries; setPart and setVendorPart add them and return the action for
    // chaining.
    return new ActionPartSearchFragmentToPartEditFragment();
  }

  public static class ActionPartSearchFragmentToPartEditFragment implements NavDirections {
    /**
     * Holds only the values that were set, including explicit nulls, because equals depends on
     * whether each key is present.
     */
    private final HashMap arguments = new HashMap();

    private ActionPartSearchFragmentToPartEditFragment() {
    }

    @NonNull
    public ActionPartSearchFragmentToPartEditFragment setPart(@Nullable Part part) {
      this.arguments.put("part", part);
      return this;
    }

    @NonNull
    public ActionPartSearchFragmentToPartEditFragment setVendorPart(
        @Nullable VendorPart vendorPart) {
      this.arguments.put("vendorPart", vendorPart);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("part")) {
        Part part = (Part) arguments.get("part");
        // The declared class decides the encoding, checking Parcelable first and then
        // Serializable. A null part goes through putParcelable, and a class that is neither throws
        // UnsupportedOperationException when the bundle is built.
        if (Parcelable.class.isAssignableFrom(Part.class) || part == null) {
          __result.putParcelable("part", Parcelable.class.cast(part));
        } else if (Serializable.class.isAssignableFrom(Part.class)) {
          __result.putSerializable("part", Serializable.class.cast(part));
        } else {
          throw new UnsupportedOperationException(Part.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset part is still written as a null entry, so the destination bundle always
        // contains the key.
        __result.putSerializable("part", null);
      }
      // vendorPart follows the same encoding and default rules as part.
      if (arguments.containsKey("vendorPart")) {
        VendorPart vendorPart = (VendorPart) arguments.get("vendorPart");
        if (Parcelable.class.isAssignableFrom(VendorPart.class) || vendorPart == null) {
          __result.putParcelable("vendorPart", Parcelable.class.cast(vendorPart));
        } else if (Serializable.class.isAssignableFrom(VendorPart.class)) {
          __result.putSerializable("vendorPart", Serializable.class.cast(vendorPart));
        } else {
          throw new UnsupportedOperationException(VendorPart.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("vendorPart", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Part getPart() {
      // Returns null both when part is unset and when it was set to null; equals tells these apart
      // by key presence.
      return (Part) arguments.get("part");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public VendorPart getVendorPart() {
      return (VendorPart) arguments.get("vendorPart");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPartSearchFragmentToPartEditFragment that = (ActionPartSearchFragmentToPartEditFragment) object;
      // Key presence is compared before values, so an action with setPart(null) is not equal to
      // one where part was never set.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Key presence is not hashed, so equal actions share a hash. With both values null the
      // result is 31*31*31 + actionId = 29791 + actionId.
      result = 31 * result + (getPart() != null ? getPart().hashCode() : 0);
      result = 31 * result + (getVendorPart() != null ? getVendorPart().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPartSearchFragmentToPartEditFragment(actionId=" + getActionId() + "){"
          + "part=" + getPart()
          + ", vendorPart=" + getVendorPart()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id of the search-to-edit action, used when navigating.
      return R.id.action_partSearchFragment_to_partEditFragment;
    }
  }
}
