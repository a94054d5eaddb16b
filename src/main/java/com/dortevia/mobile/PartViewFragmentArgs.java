/*
 * Carries the one required "part" argument for a navigation destination and converts it between a
 * Bundle and a typed holder. fromBundle reads and checks the key when the destination opens,
 * toBundle writes it back out, and Builder assembles or copies a holder before navigating. Both
 * the holder and Builder keep values in a map keyed by "part". The private map constructor copies
 * a Builder's entries, so later Builder changes do not reach a holder that is already built.
 * Equality and hashing depend only on the stored part.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dortevia.mobile.objects.part.Part;

import java.io.Serializable;
import java.util.HashMap;

public class PartViewFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Holds at most the "part" entry, which fromBundle and Builder store
     * only after rejecting null.
     */
    private final HashMap arguments = new HashMap();

    private PartViewFragmentArgs() {
    }

    private PartViewFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static PartViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PartViewFragmentArgs __result = new PartViewFragmentArgs();
        // Without the app's class loader, the bundle can fail to unparcel the custom Part class
        // with a class-not-found error.
        bundle.setClassLoader(PartViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("part")) {
            // Checks the Part class itself rather than the value, so a Part type that is neither
            // Parcelable nor Serializable makes every bundle carrying the key fail.
            if (Parcelable.class.isAssignableFrom(Part.class) || Serializable.class.isAssignableFrom(Part.class)) {
                // bundle.get returns the stored object whichever put method wrote it, so this one
                // read covers both Parcelable and Serializable storage.
                Part part = (Part) bundle.get("part");
                if (part == null) {
                    throw new IllegalArgumentException("Argument \"part\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("part", part);
            } else {
                throw new UnsupportedOperationException(Part.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // There is no default value, so a bundle without the key is rejected rather than
            // turned into an empty holder.
            throw new IllegalArgumentException("Required argument \"part\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public Part getPart() {
        return (Part) arguments.get("part");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("part")) {
            Part part = (Part) arguments.get("part");
            // Parcelable is tried first. A null part also takes this branch, because casting null
            // succeeds and stores a null Parcelable.
            if (Parcelable.class.isAssignableFrom(Part.class) || part == null) {
                __result.putParcelable("part", (Parcelable) Parcelable.class.cast(part));
            } else if (Serializable.class.isAssignableFrom(Part.class)) {
                __result.putSerializable("part", (Serializable) Serializable.class.cast(part));
            } else {
                throw new UnsupportedOperationException(Part.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        PartViewFragmentArgs that = (PartViewFragmentArgs) object;
        // Key presence is compared first, so a holder without the entry and one mapping it to null
        // would differ even though getPart returns null for both.
        if (arguments.containsKey("part") != that.arguments.containsKey("part")) {
            return false;
        }
        if (getPart() != null ? !getPart().equals(that.getPart()) : that.getPart() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, a holder with part p hashes to 31 * 1 + p.hashCode(), and a missing
        // part hashes to 31.
        result = 31 * result + (getPart() != null ? getPart().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PartViewFragmentArgs{"
                + "part=" + getPart()
                + "}";
    }

    /**
     * Mutable assembler that starts from a required Part or from an existing holder's entries.
     * build can be called repeatedly, and each call copies the current entries.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(PartViewFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull Part part) {
            // This runtime check backs the @NonNull annotation, which does not stop a null caller
            // by itself.
            if (part == null) {
                throw new IllegalArgumentException("Argument \"part\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("part", part);
        }

        @NonNull
        public PartViewFragmentArgs build() {
            PartViewFragmentArgs result = new PartViewFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPart(@NonNull Part part) {
            if (part == null) {
                throw new IllegalArgumentException("Argument \"part\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("part", part);
            // Returns itself so that calls can be chained before build.
            return this;
        }

        @NonNull
        public Part getPart() {
            return (Part) arguments.get("part");
        }
    }
}
