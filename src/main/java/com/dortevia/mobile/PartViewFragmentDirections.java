/*
 * Builds the navigation arguments for moving from the part view to the part edit screen.
 * actionPartViewFragmentToPartEditFragment starts an empty action, and setPart and setVendorPart
 * fill a map by key and return the same object for chaining. getArguments turns that map into a
 * Bundle, and getActionId names the navigation action. equals and hashCode compare the two
 * argument values and the action id.
 */
package com.dortevia.mobile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.VendorPart;

import java.io.Serializable;
import java.util.HashMap;

public class PartViewFragmentDirections {
  private PartViewFragmentDirections() {
  }

  @NonNull
  public static ActionPartViewFragmentToPartEditFragment actionPartViewFragmentToPartEditFragment() {
    return new ActionPartViewFragmentToPartEditFragment();
  }

  public static class ActionPartViewFragmentToPartEditFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; containsKey tells an argument that was never set apart from
     * one set to null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressLint("NullAnnotationGroup")
    private ActionPartViewFragmentToPartEditFragment() {
    }

    @NonNull
    @SuppressLint("MissingGetterMatchingBuilder")
    public ActionPartViewFragmentToPartEditFragment setPart(Part part) {
      this.arguments.put("part", part);
      return this;
    }

    @NonNull
    @SuppressLint("MissingGetterMatchingBuilder")
    public ActionPartViewFragmentToPartEditFragment setVendorPart(VendorPart vendorPart) {
      this.arguments.put("vendorPart", vendorPart);
      return this;
    }

    @Override
    @SuppressLint({"RestrictedApi", "RestrictTo"})
    @NonNull
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // Each argument is stored as Parcelable when its class implements it or its value is null,
      // otherwise as Serializable, and otherwise getArguments throws. An argument that was never
      // set is still written as a null entry, so the Bundle always holds both keys.
      if (this.arguments.containsKey("part")) {
        Part part = (Part) this.arguments.get("part");
        if (Parcelable.class.isAssignableFrom(Part.class)
            || part == null) {
          bundle.putParcelable("part", Parcelable.class.cast(part));
        } else if (Serializable.class.isAssignableFrom(Part.class)) {
          bundle.putSerializable("part", Serializable.class.cast(part));
        } else {
          throw new UnsupportedOperationException(Part.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        bundle.putSerializable("part", null);
      }
      if (this.arguments.containsKey("vendorPart")) {
        VendorPart part = (VendorPart) this.arguments.get("vendorPart");
        if (Parcelable.class.isAssignableFrom(VendorPart.class)
            || part == null) {
          bundle.putParcelable("vendorPart", Parcelable.class.cast(part));
        } else if (Serializable.class.isAssignableFrom(VendorPart.class)) {
          bundle.putSerializable("vendorPart", Serializable.class.cast(part));
        } else {
          throw new UnsupportedOperationException(VendorPart.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        bundle.putSerializable("vendorPart", null);
      }
      return bundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_partViewFragment_to_partEditFragment;
    }

    @Nullable
    public Part getPart() {
      return (Part) this.arguments.get("part");
    }

    @Nullable
    public VendorPart getVendorPart() {
      return (VendorPart) this.arguments.get("vendorPart");
    }

    @Override
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionPartViewFragmentToPartEditFragment that = (ActionPartViewFragmentToPartEditFragment) object;
      // An argument set to null and one never set are not equal here, even though both getters
      // return null.
      if (this.arguments.containsKey("part") != that.arguments.containsKey("part")) {
        return false;
      }
      if (getPart() != null ? !getPart().equals(that.getPart()) : that.getPart() != null) {
        return false;
      }
      if (this.arguments.containsKey("vendorPart") != that.arguments.containsKey("vendorPart")) {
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
      // Ignores which keys were set, so an action with a null argument and one with the argument
      // unset hash alike while being unequal. Equal actions still get equal hashes.
      int result = 1;
      result = 31 * result + (getPart() != null ? getPart().hashCode() : 0);
      result = 31 * result + (getVendorPart() != null ? getVendorPart().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPartViewFragmentToPartEditFragment(actionId=" + getActionId() + "){"
          + "part=" + getPart()
          + ", vendorPart=" + getVendorPart()
          + "}";
    }
  }
}
