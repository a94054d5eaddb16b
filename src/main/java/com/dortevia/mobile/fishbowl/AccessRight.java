/*
 * Lists named access rights in three groups: plugin rights, non-module rights, and modules that
 * show as launchable screens. Each constant stores the name used for string lookup, a plugin flag
 * and a module flag. Modules also carry a string resource, an icon resource and the FlowListener
 * action that opens them. moduleAccessList picks out the modules in declaration order, optionally
 * narrowed by a FishbowlSession's hasAccess. The two getAccessRight methods map a name or an
 * action back to a constant and fall back to UNKNOWN.
 */
package com.dortevia.mobile.fishbowl;

import com.dortevia.mobile.FlowListener;
import com.dortevia.mobile.R;

import java.util.ArrayList;
import java.util.List;

public enum AccessRight {
    /* Plugin Access Rights */
    SETTINGS_DEVICE("Settings - Device", true, false, 0, 0, null),
    PART_ADD_INITIAL_INVENTORY("Part - Add initial inventory", true, false, 0, 0, null),
    PART_SAVE_UPC("Part - Allow saving UPC", true, false, 0, 0, null),
    PART_SAVE_PICTURE("Part - Allow saving picture", true, false, 0, 0, null),
    PART_VIEW_ON_HAND_INVENTORY("Part - View on hand inventory", true, false, 0, 0, null),
    PICK_OVERRIDE_SCAN_EACH("Pick - Override scan each", true, false, 0, 0, null),
    RECEIVE_OVER("Receive - Allow over receiving", true, false, 0, 0, null),
    WO_OVER_PICK("Work Order - Allow over pick", true, false, 0, 0, null),
    DASHBOARD("Dashboard", true, false, 0, 0, null),
    SO_PAYMENTS("Sales Order - Payments", true, false, 0, 0, null),
    SHIPPING_LABELS_GET_RATES("Shipping Labels - Get Rates", true, false, 0, 0, null),
    CYCLE_OVERRIDE_BLIND_CYCLE_COUNT("Cycle - Override blind cycle counting", true, false, 0, 0, null),

    /* Non Module Access Rights */
    SO_EDIT("Sales Order-Edit", false, false, 0, 0, null),
    /**
     * Non-module constants pass 0 for both resource ids and null for the action. So only module
     * constants can be shown as screens or found by action.
     */
    PO_CUSTOM_FIELD_VIEW("Purchase Order-View The Custom Fields Tab", false, false, 0, 0, null),
    PO_CUSTOM_FIELD_EDIT("Purchase Order--Edit Custom Fields", false, false, 0, 0, null),
    PO_ALWAYS_CHANGE_NOTES("Purchase Order-Can Always Change Notes", false, false, 0, 0, null),
    PART_VENDOR("Part-Vendor", false, false, 0, 0, null),
    WORK_ORDER_ALLOW_FINISHED_GOOD_EXCESS("Work Order-Allow Finished Good Quantity To Exceed Original Quantity", false, false, 0, 0, null),


    /* Modules */
    PICK("Pick", true, true, R.string.pick, R.drawable.pick_large, FlowListener.Action.LAUNCH_PICK),
    PACK("Pack", true, true, R.string.pack, R.drawable.pack_large, FlowListener.Action.LAUNCH_PACK),
    SHIP("Ship", true, true, R.string.ship, R.drawable.ship_large, FlowListener.Action.LAUNCH_SHIP),
    SHIP_LABEL("Shipping Labels", true, true, R.string.ship_labels, R.drawable.ic_shippinglabel, FlowListener.Action.LAUNCH_SHIP_LABEL),

    PURCHASE_ORDER("Purchase Order", true, true, R.string.po, R.drawable.ic_purchase_order, FlowListener.Action.LAUNCH_PURCHASE_ORDER),
    RECEIVE("Receive", true, true, R.string.receive, R.drawable.receive_large, FlowListener.Action.LAUNCH_RECEIVE),
    MOVE("Move", true, true, R.string.move, R.drawable.move_large, FlowListener.Action.LAUNCH_MOVE),
    ADD_INVENTORY("Add Inventory", true, true, R.string.add,R.drawable.add_large, FlowListener.Action.LAUNCH_ADD_INVENTORY),
    SCRAP("Scrap", true, true, R.string.scrap, R.drawable.scrap_large, FlowListener.Action.LAUNCH_SCRAP),

    CYCLE("Cycle", true, true, R.string.cycle, R.drawable.cycle_large, FlowListener.Action.LAUNCH_CYCLE),
    PART("Part", true, true,R.string.part,R.drawable.part_large , FlowListener.Action.LAUNCH_PART),
    LOCATION("Location", true, true,R.string.location,R.drawable.ic_location, FlowListener.Action.LAUNCH_LOCATION),

    WORK_ORDER("Work Order", true, true,R.string.work_order,R.drawable.work_order_large, FlowListener.Action.LAUNCH_WORK_ORDER),

    SALES_ORDER("Sales Order", true, true,R.string.sales_order,R.drawable.ic_sales_order, FlowListener.Action.LAUNCH_SALES_ORDER),
    DELIVERY("Delivery", true, true,R.string.delivery,R.drawable.ship_large, FlowListener.Action.LAUNCH_DELIVERY),

    
    /**
     * UNKNOWN is the fallback for both lookups. Its module flag is false, so it never appears in
     * module lists and is never returned by a real action match. Its -1 ids are not resources.
     */
    UNKNOWN("N/A", true, false, -1, -1, null);

    /**
     * The exact, case-sensitive key for getAccessRight(String). Spacing differs between entries,
     * such as "Sales Order-Edit" and "Part - Add initial inventory", so each incoming name must
     * match its entry character for character.
     */
    private final String accessName;
    private boolean pluginAccessRight;
    private final boolean module;
    /**
     * These hold Android resource ids only for module constants; others hold 0, or -1 for UNKNOWN,
     * which no resource lookup can resolve.
     */
    private final int textId;
    private final int iconId;
    /**
     * null for every non-module constant, which is why the action lookup checks isModule first.
     */
    private final FlowListener.Action action;

    AccessRight (String access, boolean plugin, boolean module,
                 int text, int icon, FlowListener.Action action) {
        accessName = access;
        pluginAccessRight = plugin;
        this.module = module;
        this.textId = text;
        this.iconId = icon;
        this.action = action;
    }

    public String getAccessName() {
        return accessName;
    }

    public boolean isPluginAccessRight() {
        return pluginAccessRight;
    }

    public boolean isModule () {
        return module;
    }

    public int getTextId() {
        return textId;
    }

    public int getIconId() {
        return iconId;
    }

    public FlowListener.Action getAction() {
        return action;
    }

    /**
     * Builds a new list on each call with the 15 module constants in declaration order, from PICK
     * through DELIVERY, so callers can change it freely.
     */
    public static List<AccessRight> moduleAccessList() {
        List<AccessRight> accessRights = new ArrayList<>();
        for (AccessRight right : AccessRight.values()) {
            if (right.isModule()) {
                accessRights.add(right);
            }
        }
        return accessRights;
    }

    public static List<AccessRight> moduleAccessList(FishbowlSession session) {
        // A null session gives an empty list instead of throwing, so callers can show no modules
        // before a session exists.
        if (session == null) {
            return new ArrayList<>();
        }

        List<AccessRight> accessRights = new ArrayList<>();
        // Filters the full module list, so the result keeps declaration order; a session granting
        // only RECEIVE and PICK yields PICK, RECEIVE.
        for (AccessRight right : AccessRight.moduleAccessList()) {
            if(session.hasAccess(right)) {
                accessRights.add(right);
            }
        }
        return accessRights;
    }

    /**
     * Scans values() in order and returns the first name that matches. "Pick" gives PICK, "pick"
     * gives UNKNOWN, and null gives UNKNOWN because equals(null) is false.
     */
    public static AccessRight getAccessRight(String access) {
        for (AccessRight right : AccessRight.values()) {
            if (right.getAccessName().equals(access)) {
                return right;
            }
        }
        return AccessRight.UNKNOWN;
    }

    public static AccessRight getAccessRight(FlowListener.Action action) {
        for (AccessRight right : AccessRight.values()) {
            // The isModule check runs first, so a non-module constant's null action is never
            // dereferenced. A null argument returns UNKNOWN; otherwise the first module with that
            // action wins, e.g. LAUNCH_SHIP gives SHIP.
            if (right.isModule() && right.getAction().equals(action)) {
                return right;
            }
        }
        return AccessRight.UNKNOWN;
    }
}
