/*
 * Builds the navigation action from PartLocationGroupTrackingSelectionDialog to
 * LocationPartTrackingFragment together with its arguments. The static factory requires a part
 * number and a tag id array, and locationId and invQty can be added afterwards through chained
 * setters that return the same object. getArguments turns the argument map into a Bundle, writing
 * -1 for an unset locationId and a null entry for an unset invQty, while getActionId supplies the
 * fixed action resource id. equals and hashCode include that action id as well as every argument.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dortevia.mobile.objects.inventory.InvQty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class PartLocationGroupTrackingSelectionDialogDirections {
    /**
     * Private, so the class serves only as a holder for the static factory.
     */
    private PartLocationGroupTrackingSelectionDialogDirections() {
    }

    @NonNull
    public static ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment actionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment(
            @NonNull String partNum, @NonNull String[] tagIdList) {
        // The constructor's null checks run here, so a null partNum or tagIdList throws
        // IllegalArgumentException before any action object is returned.
        return new ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment(partNum, tagIdList);
    }

    public static class ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment implements NavDirections {
        /**
         * Keyed by argument name; locationId is stored boxed as an Integer, and an entry whose
         * value is null still counts as set.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment(
                @NonNull String partNum, @NonNull String[] tagIdList) {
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
        public ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment setLocationId(
                int locationId) {
            // Any int is accepted without a range check, including -1, which matches the value
            // written when locationId is never set.
            this.arguments.put("locationId", locationId);
            return this;
        }

        @NonNull
        public ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment setPartNum(
                @NonNull String partNum) {
            if (partNum == null) {
                throw new IllegalArgumentException("Argument \"partNum\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("partNum", partNum);
            return this;
        }

        @NonNull
        public ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment setTagIdList(
                @NonNull String[] tagIdList) {
            if (tagIdList == null) {
                throw new IllegalArgumentException("Argument \"tagIdList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tagIdList", tagIdList);
            return this;
        }

        @NonNull
        public ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment setInvQty(
                InvQty invQty) {
            // Null is allowed, and putting it still creates the key, so getArguments then takes
            // the Parcelable branch with a null value.
            this.arguments.put("invQty", invQty);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("locationId")) {
                int locationId = (int) arguments.get("locationId");
                __result.putInt("locationId", locationId);
            } else {
                // -1 is the value written for a location that was never set.
                __result.putInt("locationId", -1);
            }
            if (arguments.containsKey("partNum")) {
                String partNum = (String) arguments.get("partNum");
                // The constructor always stores partNum and tagIdList, so these two keys are
                // present for every instance.
                __result.putString("partNum", partNum);
            }
            if (arguments.containsKey("tagIdList")) {
                String[] tagIdList = (String[]) arguments.get("tagIdList");
                __result.putStringArray("tagIdList", tagIdList);
            }
            if (arguments.containsKey("invQty")) {
                InvQty invQty = (InvQty) arguments.get("invQty");
                // InvQty's type is checked at run time: if it implements Parcelable, or the value
                // is null, it is written as a parcelable; for example, setInvQty(null) stores a
                // null parcelable under "invQty".
                if (Parcelable.class.isAssignableFrom(InvQty.class) || invQty == null) {
                    __result.putParcelable("invQty", (Parcelable) Parcelable.class.cast(invQty));
                } else if (Serializable.class.isAssignableFrom(InvQty.class)) {
                    // Used only when InvQty is Serializable and not Parcelable.
                    __result.putSerializable("invQty", (Serializable) Serializable.class.cast(invQty));
                } else {
                    // Reached only when InvQty implements neither interface and the value is not
                    // null.
                    throw new UnsupportedOperationException(InvQty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset invQty still writes the key with a null value, so the receiving side
                // always finds an "invQty" entry.
                __result.putSerializable("invQty", null);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public int getLocationId() {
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
        public InvQty getInvQty() {
            return (InvQty) arguments.get("invQty");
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
            ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment that = (ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment) object;
            if (arguments.containsKey("locationId") != that.arguments.containsKey("locationId")) {
                return false;
            }
            // Compared as plain ints after unboxing.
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
            // Two actions holding the same arguments are still unequal if their action ids differ.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getLocationId();
            result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
            // Hashes the tag ids by their contents rather than by the array's identity.
            result = 31 * result + Arrays.hashCode(getTagIdList());
            result = 31 * result + (getInvQty() != null ? getInvQty().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPartLocationGroupTrackingSelectionDialogToLocationPartTrackingFragment(actionId=" + getActionId() + "){"
                    + "locationId=" + getLocationId()
                    + ", partNum=" + getPartNum()
                    + ", tagIdList=" + getTagIdList()
                    + ", invQty=" + getInvQty()
                    + "}";
        }

        @Override
        public int getActionId() {
            // A fixed resource id, the same for every instance of this action.
            return R.id.action_PartLocationGroupTrackingSelectionDialog_to_LocationPartTrackingFragment;
        }
    }
}
