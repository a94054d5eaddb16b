/*
 * Supplies the two navigation actions that lead away from the location view screen, each as a
 * NavDirections object holding its arguments and a fixed action id. One action leads to a group
 * tracking selection dialog with an InvQty array and an optional part number. The other leads to
 * part tracking with a part number, a tag id list, an optional location id and an optional InvQty.
 * Arguments live in a raw map per action, and required ones are checked for null in constructors
 * and setters. getArguments turns the map into the Bundle the navigation library passes to the
 * destination, and setters return the same object for chaining.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dortevia.mobile.objects.inventory.InvQty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class LocationItemViewFragmentDirections {
  /**
   * Only the static factory methods are meant to be used, so the class is never instantiated.
   */
  private LocationItemViewFragmentDirections() {
  }

  /**
   * Requires a non-null InvQty array; partNum can be added afterwards through setPartNum.
   */
  @NonNull
  public static ActionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog actionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog(
      @NonNull InvQty[] invQty) {
    return new ActionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog(invQty);
  }

  /**
   * Requires both a part number and a tag id list; locationId and invQty are optional setters.
   */
  @NonNull
  public static ActionLocationItemViewFragmentToLocationPartTrackingFragment actionLocationItemViewFragmentToLocationPartTrackingFragment(
      @NonNull String partNum, @NonNull String[] tagIdList) {
    return new ActionLocationItemViewFragmentToLocationPartTrackingFragment(partNum, tagIdList);
  }

  public static class ActionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog(
        @NonNull InvQty[] invQty) {
      // The annotation alone does not stop a null at run time, so it is rejected here with
      // IllegalArgumentException.
      if (invQty == null) {
        throw new IllegalArgumentException("Argument \"invQty\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("invQty", invQty);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog setInvQty(
        @NonNull InvQty[] invQty) {
      if (invQty == null) {
        throw new IllegalArgumentException("Argument \"invQty\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("invQty", invQty);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog setPartNum(
        @NonNull String partNum) {
      if (partNum == null) {
        throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("partNum", partNum);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("invQty")) {
        InvQty[] invQty = (InvQty[]) arguments.get("invQty");
        // The InvQty array is passed as a Parcelable array, which relies on InvQty implementing
        // Parcelable for the cast to succeed.
        __result.putParcelableArray("invQty", (Parcelable[]) invQty);
      }
      if (arguments.containsKey("partNum")) {
        String partNum = (String) arguments.get("partNum");
        __result.putString("partNum", partNum);
      } else {
        // Without setPartNum the bundle receives the text "null", not a null value.
        __result.putString("partNum", "null");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InvQty[] getInvQty() {
      return (InvQty[]) arguments.get("invQty");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPartNum() {
      // Returns null when setPartNum was never called, unlike getArguments, which substitutes
      // text.
      return (String) arguments.get("partNum");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog that = (ActionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog) object;
      // Compares key presence and value for each argument in turn, then the action id.
      if (arguments.containsKey("invQty") != that.arguments.containsKey("invQty")) {
        return false;
      }
      if (getInvQty() != null ? !getInvQty().equals(that.getInvQty()) : that.getInvQty() != null) {
        return false;
      }
      if (arguments.containsKey("partNum") != that.arguments.containsKey("partNum")) {
        return false;
      }
      if (getPartNum() != null ? !getPartNum().equals(that.getPartNum()) : that.getPartNum() != null) {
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
      // Folds the array hash, the part number hash and the action id into one value with
      // multiplier 31, using 0 for a missing value.
      result = 31 * result + ((getInvQty() != null ? Arrays.hashCode(getInvQty()) : 0));
      result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLocationItemViewFragmentToPartLocationGroupTrackingSelectionDialog(actionId=" + getActionId() + "){"
          + "invQty=" + getInvQty()
          + ", partNum=" + getPartNum()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed id of this action in the navigation graph; equals and hashCode include it.
      return R.id.action_LocationItemViewFragment_to_partLocationGroupTrackingSelectionDialog;
    }
  }

  public static class ActionLocationItemViewFragmentToLocationPartTrackingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Both required arguments are checked and stored here; a null for either throws
     * IllegalArgumentException and no action object is returned.
     */
    private ActionLocationItemViewFragmentToLocationPartTrackingFragment(@NonNull String partNum,
        @NonNull String[] tagIdList) {
      if (partNum == null) {
        throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("partNum", partNum);
      if (tagIdList == null) {
        throw new IllegalArgumentException("Argument \"tagIdList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tagIdList", tagIdList);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLocationItemViewFragmentToLocationPartTrackingFragment setLocationId(
        int locationId) {
      // Optional; when it is never set, getArguments writes -1 instead.
      this.arguments.put("locationId", locationId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLocationItemViewFragmentToLocationPartTrackingFragment setPartNum(
        @NonNull String partNum) {
      if (partNum == null) {
        throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("partNum", partNum);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLocationItemViewFragmentToLocationPartTrackingFragment setTagIdList(
        @NonNull String[] tagIdList) {
      if (tagIdList == null) {
        throw new IllegalArgumentException("Argument \"tagIdList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tagIdList", tagIdList);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLocationItemViewFragmentToLocationPartTrackingFragment setInvQty(
        @Nullable InvQty invQty) {
      // Accepts null without a check, since this argument is nullable.
      this.arguments.put("invQty", invQty);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("locationId")) {
        int locationId;
        locationId = (int) arguments.get("locationId");
        __result.putInt("locationId", locationId);
      } else {
        __result.putInt("locationId", -1);
      }
      if (arguments.containsKey("partNum")) {
        String partNum = (String) arguments.get("partNum");
        __result.putString("partNum", partNum);
      }
      if (arguments.containsKey("tagIdList")) {
        String[] tagIdList = (String[]) arguments.get("tagIdList");
        __result.putStringArray("tagIdList", tagIdList);
      }
      if (arguments.containsKey("invQty")) {
        InvQty invQty = (InvQty) arguments.get("invQty");
        // Chooses the bundle method at run time. The Parcelable path is taken when InvQty is
        // Parcelable or the value is null, the Serializable path otherwise if InvQty is
        // Serializable, and any other type throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(InvQty.class) || invQty == null) {
          __result.putParcelable("invQty", (Parcelable) Parcelable.class.cast(invQty));
        } else if (Serializable.class.isAssignableFrom(InvQty.class)) {
          __result.putSerializable("invQty", (Serializable) Serializable.class.cast(invQty));
        } else {
          throw new UnsupportedOperationException(InvQty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A missing invQty is still written, as an explicit null entry under its key.
        __result.putSerializable("invQty", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getLocationId() {
      // Reads the stored value directly; the -1 default exists only in getArguments.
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
      ActionLocationItemViewFragmentToLocationPartTrackingFragment that = (ActionLocationItemViewFragmentToLocationPartTrackingFragment) object;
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
      // Same 31-multiplier fold as the other action, over location id, part number, tag ids,
      // InvQty and action id.
      result = 31 * result + (getLocationId());
      result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
      result = 31 * result + (getTagIdList() != null ? Arrays.hashCode(getTagIdList()) : 0);
      result = 31 * result + (getInvQty() != null ? getInvQty().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Arrays appear in this text through their default toString, not element by element.
      return "ActionLocationItemViewFragmentToLocationPartTrackingFragment(actionId=" + getActionId() + "){"
          + "locationId=" + getLocationId()
          + ", partNum=" + getPartNum()
          + ", tagIdList=" + getTagIdList()
          + ", invQty=" + getInvQty()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_LocationItemViewFragment_to_locationPartTrackingFragment;
    }
  }
}
