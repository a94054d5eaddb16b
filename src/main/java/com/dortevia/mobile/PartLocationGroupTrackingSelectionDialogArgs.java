/*
 * Carries the arguments for PartLocationGroupTrackingSelectionDialog in a map keyed by argument
 * name: a required InvQty array and an optional part number. It converts them to and from a Bundle
 * and a SavedStateHandle. The two factory methods check input on the way in: a missing or null
 * invQty throws IllegalArgumentException, as does a null partNum, while an absent partNum is
 * stored as the four-character string "null". The Builder either copies an existing instance or
 * starts from an invQty array, and build() returns a new instance. The key strings "invQty" and
 * "partNum" must stay the same in every reader and writer.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortevia.mobile.objects.inventory.InvQty;

import java.util.Arrays;
import java.util.HashMap;

public class PartLocationGroupTrackingSelectionDialogArgs implements NavArgs {
    /**
     * Values are an InvQty[] under "invQty" and a String under "partNum"; the raw type means every
     * getter casts.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle, fromSavedStateHandle or Builder.build.
     */
    private PartLocationGroupTrackingSelectionDialogArgs() {
    }

    private PartLocationGroupTrackingSelectionDialogArgs(HashMap argumentsMap) {
        // A shallow copy: later changes to the Builder's map do not reach this instance, but the
        // InvQty array object is shared.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PartLocationGroupTrackingSelectionDialogArgs fromBundle(@NonNull Bundle bundle) {
        PartLocationGroupTrackingSelectionDialogArgs __result = new PartLocationGroupTrackingSelectionDialogArgs();
        // Needed so the InvQty parcelables can be unmarshalled with the app's class loader.
        bundle.setClassLoader(PartLocationGroupTrackingSelectionDialogArgs.class.getClassLoader());
        if (bundle.containsKey("invQty")) {
            // getParcelableArray returns a Parcelable[], which cannot be cast to InvQty[]; the
            // elements are copied into a new InvQty array of the same length instead, e.g. a
            // 3-element array becomes InvQty[3], and any element that is not an InvQty makes
            // arraycopy throw ArrayStoreException.
            Parcelable[] __array = bundle.getParcelableArray("invQty");
            InvQty[] invQty;
            if (__array != null) {
                invQty = new InvQty[__array.length];
                System.arraycopy(__array, 0, invQty, 0, __array.length);
            } else {
                invQty = null;
            }
            // A key that is present but holds null is rejected the same way as a missing key.
            if (invQty == null) {
                throw new IllegalArgumentException("Argument \"invQty\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("invQty", invQty);
        } else {
            throw new IllegalArgumentException("Required argument \"invQty\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("partNum")) {
            String partNum;
            partNum = bundle.getString("partNum");
            if (partNum == null) {
                throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("partNum", partNum);
        } else {
            // The default is the literal text "null", not a null reference, so getPartNum on an
            // instance from either factory never returns null.
            __result.arguments.put("partNum", "null");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PartLocationGroupTrackingSelectionDialogArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        PartLocationGroupTrackingSelectionDialogArgs __result = new PartLocationGroupTrackingSelectionDialogArgs();
        if (savedStateHandle.contains("invQty")) {
            InvQty[] invQty;
            // No conversion is done here: whatever object the handle stores is cast to InvQty[] on
            // assignment.
            invQty = savedStateHandle.get("invQty");
            if (invQty == null) {
                throw new IllegalArgumentException("Argument \"invQty\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("invQty", invQty);
        } else {
            throw new IllegalArgumentException("Required argument \"invQty\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("partNum")) {
            String partNum;
            partNum = savedStateHandle.get("partNum");
            if (partNum == null) {
                throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("partNum", partNum);
        } else {
            // Same "null" text default as fromBundle, so both sources give equal results for a
            // missing part number.
            __result.arguments.put("partNum", "null");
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
        return (String) arguments.get("partNum");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written; each instance built by the factories or the
        // Builder holds invQty.
        if (arguments.containsKey("invQty")) {
            InvQty[] invQty = (InvQty[]) arguments.get("invQty");
            __result.putParcelableArray("invQty", invQty);
        }
        if (arguments.containsKey("partNum")) {
            String partNum = (String) arguments.get("partNum");
            __result.putString("partNum", partNum);
        } else {
            __result.putString("partNum", "null");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("invQty")) {
            InvQty[] invQty = (InvQty[]) arguments.get("invQty");
            __result.set("invQty", invQty);
        }
        if (arguments.containsKey("partNum")) {
            String partNum = (String) arguments.get("partNum");
            __result.set("partNum", partNum);
        } else {
            __result.set("partNum", "null");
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
        PartLocationGroupTrackingSelectionDialogArgs that = (PartLocationGroupTrackingSelectionDialogArgs) object;
        // Key presence is compared before the values, so an instance without a key never equals
        // one that has it.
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
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Arrays.hashCode hashes the array's elements in order and gives 0 for a null array; each
        // field is folded in with the multiplier 31.
        result = 31 * result + Arrays.hashCode(getInvQty());
        result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PartLocationGroupTrackingSelectionDialogArgs{" +
                "invQty=" + getInvQty() +
                ", partNum=" + getPartNum() +
                "}";
    }

    public static final class Builder {
        /**
         * Mutable until build(); the built instance copies this map, so the Builder can be changed
         * and reused afterwards.
         */
        private final HashMap arguments = new HashMap();

        public Builder(PartLocationGroupTrackingSelectionDialogArgs original) {
            // Starts from the original's entries, shallow-copied, so setters change only this
            // Builder.
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull InvQty[] invQty) {
            if (invQty == null) {
                throw new IllegalArgumentException("Argument \"invQty\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("invQty", invQty);
        }

        @NonNull
        public PartLocationGroupTrackingSelectionDialogArgs build() {
            PartLocationGroupTrackingSelectionDialogArgs result = new PartLocationGroupTrackingSelectionDialogArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setInvQty(@NonNull InvQty[] invQty) {
            if (invQty == null) {
                throw new IllegalArgumentException("Argument \"invQty\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("invQty", invQty);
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

        @SuppressWarnings("unchecked")
        @NonNull
        public InvQty[] getInvQty() {
            // Reads the Builder's current, unbuilt values; nothing is validated beyond the
            // setters' null checks.
            return (InvQty[]) arguments.get("invQty");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPartNum() {
            return (String) arguments.get("partNum");
        }
    }
}
