/*
 * Maps scanner-capable fragment classes to the preference key that remembers whether each
 * fragment's scanner was left open, plus a flag saying whether that state is stored at all.
 * Callers resolve a fragment's class to a constant with getConstFromTag, then read or write the
 * stored state through hasScannerOpen and saveScannerPreference, which both go through
 * FishbowlSettings. A null constant from an unmatched class is accepted by both: it reads as
 * closed and nothing is saved.
 */
package com.dortevia.mobile.fishbowl;

import android.content.Context;

import com.dortevia.mobile.AddInventoryFragment;
import com.dortevia.mobile.CycleFragment;
import com.dortevia.mobile.MoveFragment;
import com.dortevia.mobile.PartAddFragment;
import com.dortevia.mobile.PartSearchFragment;
import com.dortevia.mobile.PickItemEditFragment;
import com.dortevia.mobile.ReceiveItemEditFragment;
import com.dortevia.mobile.ScrapFragment;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;

public enum FragmentTagConst {
    /**
     * Every constant here passes true for persistScannerState, so each of them reads and writes
     * its preference key.
     */
    MOVE_FRAGMENT(MoveFragment.class, FishbowlPref.KEY_MOVE_FRAG_HAS_SCANNER_OPEN, true),
    ADD_INVENTORY_FRAGMENT(AddInventoryFragment.class, FishbowlPref.KEY_ADD_INVENTORY_FRAG_HAS_SCANNER_OPEN, true),
    PICK_ITEM_FRAGMENT(PickItemEditFragment.class, FishbowlPref.KEY_PICK_ITEM_EDIT_FRAG_HAS_SCANNER_OPEN, true),
    RECEIVE_ITEM_EDIT_FRAGMENT(ReceiveItemEditFragment.class, FishbowlPref.KEY_RECEIVE_ITEM_EDIT_FRAG_HAS_SCANNER_OPEN, true),
    SCRAP_FRAGMENT(ScrapFragment.class, FishbowlPref.KEY_SCRAP_FRAG_HAS_SCANNER_OPEN, true),
    CYCLE_COUNT_FRAGMENT(CycleFragment.class, FishbowlPref.KEY_CYCLE_COUNT_FRAG_HAS_SCANNER_OPEN, true),
    PART_ADD_FRAGMENT(PartAddFragment.class, FishbowlPref.KEY_PART_ADD_FRAG_HAS_SCANNER_OPEN, true),
    PART_SEARCH_FRAGMENT(PartSearchFragment.class, FishbowlPref.KEY_PART_ADD_FRAG_HAS_SCANNER_OPEN, true);

    private final Class<?> fragmentClass;
    private final FishbowlPref fishbowlPreference;
    private final boolean persistScannerState;

    FragmentTagConst(final Class<?> fragmentClass, final FishbowlPref fishbowlPreference,
                     final boolean persistScannerState) {
        this.fragmentClass = fragmentClass;
        this.fishbowlPreference = fishbowlPreference;
        this.persistScannerState = persistScannerState;
    }

    /**
     * True only when the constant is non-null, persistence is on, and the stored boolean is true;
     * the short-circuit skips the settings read for a null constant.
     */
    public static boolean hasScannerOpen(final FragmentTagConst fragmentTagConst, final Context context) {
        return fragmentTagConst != null && fragmentTagConst.persistScannerState
                && FishbowlSettings.getBoolean(context, fragmentTagConst.fishbowlPreference);
    }

    /**
     * Linear search by exact class equality, so a subclass of a listed fragment does not match;
     * returns null when nothing matches, including for a null argument.
     */
    public static FragmentTagConst getConstFromTag(final Class<?> clazz) {
        for(final FragmentTagConst ftc : FragmentTagConst.values()) {
            if(ftc.fragmentClass.equals(clazz)) {
                return ftc;
            }
        }

        return null;
    }

    public static void saveScannerPreference(final FragmentTagConst fragmentTagConst, final boolean isScannerOpen,
                                             final Context context) {
        // Null or non-persisting constants leave the stored preference untouched.
        if(fragmentTagConst != null && fragmentTagConst.persistScannerState) {
            FishbowlSettings.save(context, fragmentTagConst.fishbowlPreference, isScannerOpen);
        }
    }

    public String getTag() {
        // The tag is the fragment class's simple name, e.g. "MoveFragment" for MOVE_FRAGMENT.
        return fragmentClass.getSimpleName();
    }

    public boolean isPersistScannerState() {
        return persistScannerState;
    }
}
