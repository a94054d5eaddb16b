/*
 * Holds the four navigation arguments of a part-inventory-at-location screen in one untyped map,
 * keyed by the same strings used in a Bundle or SavedStateHandle. Values come in through
 * fromBundle or fromSavedStateHandle, which apply defaults and reject missing or null required
 * keys, or through the Builder, which takes partNum and tagIdList up front. toBundle and
 * toSavedStateHandle write the map back out under those keys, in a form the matching from method
 * can read. Typed getters cast each map value to its declared type, and equals and hashCode work
 * through those getters field by field.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortevia.mobile.objects.inventory.InvQty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class PartInventoryAtLocationFragmentArgs implements NavArgs {
  /**
   * Shared store for every argument, keyed by name. The map is raw, so each getter casts on read;
   * within this class it is only filled while an instance is being created.
   */
  private final HashMap arguments = new HashMap();

  private PartInventoryAtLocationFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the Builder's map, so later Builder setters do not
   * change an instance already built.
   */
  private PartInventoryAtLocationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PartInventoryAtLocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PartInventoryAtLocationFragmentArgs __result = new PartInventoryAtLocationFragmentArgs();
    // Sets the class loader first so that a Parcelable InvQty stored in the bundle can be resolved
    // when it is read below.
    bundle.setClassLoader(PartInventoryAtLocationFragmentArgs.class.getClassLoader());
    // locationId is optional: an absent key yields -1, so after fromBundle getLocationId always
    // finds an Integer to unbox.
    if (bundle.containsKey("locationId")) {
      int locationId = bundle.getInt("locationId");
      __result.arguments.put("locationId", locationId);
    } else {
      __result.arguments.put("locationId", -1);
    }
    // partNum and tagIdList are required; an absent key, or a key mapped to null, throws
    // IllegalArgumentException and no instance is returned.
    if (bundle.containsKey("partNum")) {
      String partNum;
      partNum = bundle.getString("partNum");
      if (partNum == null) {
        throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("partNum", partNum);
    } else {
      throw new IllegalArgumentException("Required argument \"partNum\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tagIdList")) {
      String[] tagIdList;
      tagIdList = bundle.getStringArray("tagIdList");
      if (tagIdList == null) {
        throw new IllegalArgumentException("Argument \"tagIdList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tagIdList", tagIdList);
    } else {
      throw new IllegalArgumentException("Required argument \"tagIdList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("invQty")) {
      InvQty invQty;
      // The test is on the class, not the stored value, so either every call passes it or every
      // call throws.
      if (Parcelable.class.isAssignableFrom(InvQty.class) || Serializable.class.isAssignableFrom(InvQty.class)) {
        invQty = (InvQty) bundle.get("invQty");
      } else {
        throw new UnsupportedOperationException(InvQty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("invQty", invQty);
    } else {
      // A missing invQty is stored as an explicit null, so the key is present and getInvQty
      // returns null.
      __result.arguments.put("invQty", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PartInventoryAtLocationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PartInventoryAtLocationFragmentArgs __result = new PartInventoryAtLocationFragmentArgs();
    // Applies the same defaults and required-key checks as fromBundle, but reads typed values
    // straight from the handle, with no class loader step and no Parcelable or Serializable test
    // on InvQty.
    if (savedStateHandle.contains("locationId")) {
      int locationId;
      locationId = savedStateHandle.get("locationId");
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
      throw new IllegalArgumentException("Required argument \"partNum\" is missing and does not have an android:defaultValue");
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
  public int getLocationId() {
    // Unboxes the stored Integer; after either from method the key is present, holding -1 by
    // default.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes -1 when locationId is absent, the same default the from methods apply, so a reader
    // sees one value either way.
    if (arguments.containsKey("locationId")) {
      int locationId = (int) arguments.get("locationId");
      __result.putInt("locationId", locationId);
    } else {
      __result.putInt("locationId", -1);
    }
    // Every construction path stores partNum and tagIdList, so in practice these branches always
    // write them.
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
      // A null invQty takes the Parcelable branch even when InvQty is only Serializable, because
      // casting null to either interface succeeds. For a Serializable-only InvQty, null therefore
      // goes through putParcelable, while a non-null value goes through putSerializable.
      if (Parcelable.class.isAssignableFrom(InvQty.class) || invQty == null) {
        __result.putParcelable("invQty", (Parcelable) Parcelable.class.cast(invQty));
      } else if (Serializable.class.isAssignableFrom(InvQty.class)) {
        __result.putSerializable("invQty", (Serializable) Serializable.class.cast(invQty));
      } else {
        throw new UnsupportedOperationException(InvQty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // When the key was never set, as with a Builder that skipped setInvQty, an explicit null is
      // still written so the key exists for the reader.
      __result.putSerializable("invQty", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Fills a fresh handle with the same keys and defaults as toBundle, for code that receives its
    // arguments as a SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("locationId")) {
      int locationId = (int) arguments.get("locationId");
      __result.set("locationId", locationId);
    } else {
      __result.set("locationId", -1);
    }
    if (arguments.containsKey("partNum")) {
      String partNum = (String) arguments.get("partNum");
      __result.set("partNum", partNum);
    }
    if (arguments.containsKey("tagIdList")) {
      String[] tagIdList = (String[]) arguments.get("tagIdList");
      __result.set("tagIdList", tagIdList);
    }
    if (arguments.containsKey("invQty")) {
      InvQty invQty = (InvQty) arguments.get("invQty");
      // Null follows the Parcelable branch here for the same reason as in toBundle.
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
    PartInventoryAtLocationFragmentArgs that = (PartInventoryAtLocationFragmentArgs) object;
    // Each argument is compared in two steps: whether both maps hold the key, then the value read
    // through the getters.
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
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the four values in a fixed order with multiplier 31. A null partNum or invQty
    // counts as 0, and tagIdList uses the content-based Arrays.hashCode.
    int result = 1;
    result = 31 * result + getLocationId();
    result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
    result = 31 * result + java.util.Arrays.hashCode(getTagIdList());
    result = 31 * result + (getInvQty() != null ? getInvQty().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PartInventoryAtLocationFragmentArgs{"
        + "locationId=" + getLocationId()
        + ", partNum=" + getPartNum()
        + ", tagIdList=" + getTagIdList()
        + ", invQty=" + getInvQty()
        + "}";
  }

  /**
   * Collects arguments in its own map and passes them to the copying constructor on build, so one
   * Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's entries, so a single setter call changes one argument and
     * keeps the rest.
     */
    public Builder(PartInventoryAtLocationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String partNum, @NonNull String[] tagIdList) {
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
    public PartInventoryAtLocationFragmentArgs build() {
      // Each call hands the current map to a new instance, which copies it, so later setter calls
      // on this Builder do not reach earlier results.
      PartInventoryAtLocationFragmentArgs result = new PartInventoryAtLocationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public PartInventoryAtLocationFragmentArgs.Builder setLocationId(int locationId) {
      // Any int is accepted, including -1, which a reader cannot tell apart from the default for
      // an absent key.
      this.arguments.put("locationId", locationId);
      return this;
    }

    @NonNull
    public PartInventoryAtLocationFragmentArgs.Builder setPartNum(@NonNull String partNum) {
      // Rejects null here too, keeping the rule that partNum is always present and non-null.
      if (partNum == null) {
        throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("partNum", partNum);
      return this;
    }

    @NonNull
    public PartInventoryAtLocationFragmentArgs.Builder setTagIdList(@NonNull String[] tagIdList) {
      if (tagIdList == null) {
        throw new IllegalArgumentException("Argument \"tagIdList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tagIdList", tagIdList);
      return this;
    }

    @NonNull
    public PartInventoryAtLocationFragmentArgs.Builder setInvQty(@Nullable InvQty invQty) {
      // Null is accepted and stored as a present key.
      this.arguments.put("invQty", invQty);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getLocationId() {
      // Reads the pending value. locationId is absent unless this Builder was copied from an
      // instance or setLocationId has run, and unboxing the absent value throws
      // NullPointerException.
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
      // Returns null both when setInvQty was given null and when it was never called.
      return (InvQty) arguments.get("invQty");
    }
  }
}
