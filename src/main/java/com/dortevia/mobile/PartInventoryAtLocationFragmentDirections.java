/*
 * Builds navigation actions that leave the part-inventory-at-location screen for one of three
 * destinations, each action carrying optional arguments. A caller gets a fresh action from a
 * static factory and chains setters, which store values in that action's own private map. It then
 * hands the action to the navigation library, which reads getActionId and getArguments.
 * getArguments copies the map into a Bundle and writes every declared key even when its setter was
 * never called, so the receiving screen always finds the key, with null as the default. The move
 * and scrap actions carry location, part number, quantity and inventory quantity, while the cycle
 * action carries all of these except quantity.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dortevia.mobile.objects.inventory.InvQty;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.util.Quantity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested action types, and the private constructor below stops
 * anyone from creating an instance.
 */
public class PartInventoryAtLocationFragmentDirections {
  private PartInventoryAtLocationFragmentDirections() {
  }

  /**
   * Returns a new move action with no arguments set; each call creates its own map, so setters on
   * one action never affect another.
   */
  public static ActionLocationPartTrackingFragmentToMoveFragment actionLocationPartTrackingFragmentToMoveFragment(
      ) {
    return new ActionLocationPartTrackingFragmentToMoveFragment();
  }

  /**
   * Returns a new scrap action with an empty argument map, independent of any other action.
   */
  public static ActionLocationPartTrackingFragmentToScrapFragment actionLocationPartTrackingFragmentToScrapFragment(
      ) {
    return new ActionLocationPartTrackingFragmentToScrapFragment();
  }

  /**
   * Returns a new cycle action with an empty argument map, independent of any other action.
   */
  public static ActionLocationPartTrackingFragmentToCycleFragment actionLocationPartTrackingFragmentToCycleFragment(
      ) {
    return new ActionLocationPartTrackingFragmentToCycleFragment();
  }

  /**
   * Navigation action to the move screen, with four optional arguments that reach the destination
   * only through the Bundle built by getArguments.
   */
  public static class ActionLocationPartTrackingFragmentToMoveFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; whether a key is present records whether its setter was
     * called, so a setter given null still counts as set in equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionLocationPartTrackingFragmentToMoveFragment() {
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToMoveFragment setLocation(@Nullable Location location) {
      this.arguments.put("location", location);
      return this;
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToMoveFragment setPartNum(@Nullable String partNum) {
      this.arguments.put("partNum", partNum);
      return this;
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToMoveFragment setQty(@Nullable Quantity qty) {
      this.arguments.put("qty", qty);
      return this;
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToMoveFragment setInvQty(@Nullable InvQty invQty) {
      this.arguments.put("invQty", invQty);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each argument goes into the Bundle under the same key used in the map. A type check picks
      // the put method: a Parcelable Location goes in with putParcelable, and a null also takes
      // that branch because null casts to either type. A Serializable Location goes in with
      // putSerializable, and any other type throws UnsupportedOperationException when the Bundle
      // is built.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("location")) {
        Location location = (Location) arguments.get("location");
        if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
          __outBundle.putParcelable("location", (Parcelable) Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __outBundle.putSerializable("location", (Serializable) Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset location is still written as null, so the destination can read the key without
        // checking for it first.
        __outBundle.putSerializable("location", null);
      }
      if (arguments.containsKey("partNum")) {
        // A String needs no type check and goes in directly; an unset part number is written as
        // null, just like the other keys.
        __outBundle.putString("partNum", (String) arguments.get("partNum"));
      } else {
        __outBundle.putString("partNum", null);
      }
      if (arguments.containsKey("qty")) {
        Quantity qty = (Quantity) arguments.get("qty");
        // Uses the same Parcelable-then-Serializable choice as the location, applied to the
        // Quantity type.
        if (Parcelable.class.isAssignableFrom(Quantity.class) || qty == null) {
          __outBundle.putParcelable("qty", (Parcelable) Parcelable.class.cast(qty));
        } else if (Serializable.class.isAssignableFrom(Quantity.class)) {
          __outBundle.putSerializable("qty", (Serializable) Serializable.class.cast(qty));
        } else {
          throw new UnsupportedOperationException(Quantity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("qty", null);
      }
      if (arguments.containsKey("invQty")) {
        InvQty invQty = (InvQty) arguments.get("invQty");
        // Uses the same Parcelable-then-Serializable choice again, this time for the InvQty type.
        if (Parcelable.class.isAssignableFrom(InvQty.class) || invQty == null) {
          __outBundle.putParcelable("invQty", (Parcelable) Parcelable.class.cast(invQty));
        } else if (Serializable.class.isAssignableFrom(InvQty.class)) {
          __outBundle.putSerializable("invQty", (Serializable) Serializable.class.cast(invQty));
        } else {
          throw new UnsupportedOperationException(InvQty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("invQty", null);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Location getLocation() {
      // Returns null both when the location was never set and when it was set to null; only equals
      // tells these two cases apart, through containsKey.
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

    @Override
    public boolean equals(Object object) {
      // Same instance is equal at once; a null or an object of any other class is never equal, so
      // the cast below cannot fail.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationPartTrackingFragmentToMoveFragment that = (ActionLocationPartTrackingFragmentToMoveFragment) object;
      // Each argument must be either unset in both actions or set in both with equal values. For
      // example, an action given setPartNum(null) is not equal to one whose setPartNum was never
      // called, even though getPartNum returns null for both.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the four values and the action id with the usual multiply-by-31 scheme. It
      // ignores which keys are present, which still keeps equal objects hashing alike. With
      // nothing set, the result grows 1, 31, 961, 29791, 923521, and ends at 28629151 plus the
      // action id.
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
      result = 31 * result + (getQty() != null ? getQty().hashCode() : 0);
      result = 31 * result + (getInvQty() != null ? getInvQty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints a missing argument and one set to null the same way, as "null".
      return "ActionLocationPartTrackingFragmentToMoveFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", partNum=" + getPartNum()
          + ", qty=" + getQty()
          + ", invQty=" + getInvQty()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action, and the id the navigation library uses to look up
      // the destination.
      return R.id.action_LocationPartTrackingFragment_to_MoveFragment;
    }
  }

  /**
   * Navigation action to the scrap screen, with the same four arguments, keys and Bundle rules as
   * the move action; only the action id differs.
   */
  public static class ActionLocationPartTrackingFragmentToScrapFragment implements NavDirections {
    /**
     * Key presence in this map is what equals compares, separately from the stored values.
     */
    private final HashMap arguments = new HashMap();

    private ActionLocationPartTrackingFragmentToScrapFragment() {
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToScrapFragment setLocation(@Nullable Location location) {
      this.arguments.put("location", location);
      return this;
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToScrapFragment setPartNum(@Nullable String partNum) {
      this.arguments.put("partNum", partNum);
      return this;
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToScrapFragment setQty(@Nullable Quantity qty) {
      this.arguments.put("qty", qty);
      return this;
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToScrapFragment setInvQty(@Nullable InvQty invQty) {
      this.arguments.put("invQty", invQty);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all four keys, using null for any setter never called; a location, quantity or
      // inventory quantity whose type is neither Parcelable nor Serializable makes this throw.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("location")) {
        Location location = (Location) arguments.get("location");
        if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
          __outBundle.putParcelable("location", (Parcelable) Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __outBundle.putSerializable("location", (Serializable) Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("location", null);
      }
      if (arguments.containsKey("partNum")) {
        __outBundle.putString("partNum", (String) arguments.get("partNum"));
      } else {
        __outBundle.putString("partNum", null);
      }
      if (arguments.containsKey("qty")) {
        Quantity qty = (Quantity) arguments.get("qty");
        if (Parcelable.class.isAssignableFrom(Quantity.class) || qty == null) {
          __outBundle.putParcelable("qty", (Parcelable) Parcelable.class.cast(qty));
        } else if (Serializable.class.isAssignableFrom(Quantity.class)) {
          __outBundle.putSerializable("qty", (Serializable) Serializable.class.cast(qty));
        } else {
          throw new UnsupportedOperationException(Quantity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("qty", null);
      }
      if (arguments.containsKey("invQty")) {
        InvQty invQty = (InvQty) arguments.get("invQty");
        if (Parcelable.class.isAssignableFrom(InvQty.class) || invQty == null) {
          __outBundle.putParcelable("invQty", (Parcelable) Parcelable.class.cast(invQty));
        } else if (Serializable.class.isAssignableFrom(InvQty.class)) {
          __outBundle.putSerializable("invQty", (Serializable) Serializable.class.cast(invQty));
        } else {
          throw new UnsupportedOperationException(InvQty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("invQty", null);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Location getLocation() {
      // Returns null whether the location is unset or set to null.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationPartTrackingFragmentToScrapFragment that = (ActionLocationPartTrackingFragmentToScrapFragment) object;
      // Compares presence and value for each argument in turn, and stops at the first mismatch.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With nothing set, this also reaches 28629151 plus the action id, the same as an empty move
      // action, and only the action id tells the two apart.
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
      result = 31 * result + (getQty() != null ? getQty().hashCode() : 0);
      result = 31 * result + (getInvQty() != null ? getInvQty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLocationPartTrackingFragmentToScrapFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", partNum=" + getPartNum()
          + ", qty=" + getQty()
          + ", invQty=" + getInvQty()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the action to the scrap screen.
      return R.id.action_LocationPartTrackingFragment_to_ScrapFragment;
    }
  }

  /**
   * Navigation action to the cycle screen; it has no quantity argument, so its Bundle holds three
   * keys and its hash mixes three values plus the action id.
   */
  public static class ActionLocationPartTrackingFragmentToCycleFragment implements NavDirections {
    /**
     * Holds at most the three keys location, partNum and invQty.
     */
    private final HashMap arguments = new HashMap();

    private ActionLocationPartTrackingFragmentToCycleFragment() {
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToCycleFragment setLocation(@Nullable Location location) {
      // Stores the location, null included, and returns this for chaining.
      this.arguments.put("location", location);
      return this;
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToCycleFragment setPartNum(@Nullable String partNum) {
      this.arguments.put("partNum", partNum);
      return this;
    }

    @NonNull
    public ActionLocationPartTrackingFragmentToCycleFragment setInvQty(@Nullable InvQty invQty) {
      this.arguments.put("invQty", invQty);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Same key-by-key copy as the other actions, but it never writes "qty", so the destination
      // finds no quantity key at all.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("location")) {
        Location location = (Location) arguments.get("location");
        if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
          __outBundle.putParcelable("location", (Parcelable) Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __outBundle.putSerializable("location", (Serializable) Serializable.class.cast(location));
        } else {
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("location", null);
      }
      if (arguments.containsKey("partNum")) {
        __outBundle.putString("partNum", (String) arguments.get("partNum"));
      } else {
        __outBundle.putString("partNum", null);
      }
      if (arguments.containsKey("invQty")) {
        InvQty invQty = (InvQty) arguments.get("invQty");
        if (Parcelable.class.isAssignableFrom(InvQty.class) || invQty == null) {
          __outBundle.putParcelable("invQty", (Parcelable) Parcelable.class.cast(invQty));
        } else if (Serializable.class.isAssignableFrom(InvQty.class)) {
          __outBundle.putSerializable("invQty", (Serializable) Serializable.class.cast(invQty));
        } else {
          throw new UnsupportedOperationException(InvQty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outBundle.putSerializable("invQty", null);
      }
      return __outBundle;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationPartTrackingFragmentToCycleFragment that = (ActionLocationPartTrackingFragmentToCycleFragment) object;
      // Compares presence and value for location, part number and inventory quantity only.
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
      if (arguments.containsKey("invQty") != that.arguments.containsKey("invQty")) {
        return false;
      }
      if (getInvQty() != null ? !getInvQty().equals(that.getInvQty()) : that.getInvQty() != null) {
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
      // With nothing set, the result grows 1, 31, 961, 29791 and ends at 923521 plus the action
      // id, since only three values are mixed in.
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
      result = 31 * result + (getInvQty() != null ? getInvQty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by the three arguments.
      return "ActionLocationPartTrackingFragmentToCycleFragment(actionId=" + getActionId() + "){"
          + "location=" + getLocation()
          + ", partNum=" + getPartNum()
          + ", invQty=" + getInvQty()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the action to the cycle screen.
      return R.id.action_LocationPartTrackingFragment_to_CycleFragment;
    }
  }
}
