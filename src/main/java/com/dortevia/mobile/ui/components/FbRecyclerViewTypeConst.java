/*
 * Empty-state titles, as pairs of string resources, for each kind of list that
 * FbRecyclerViewComponent shows. The first is shown when the list is loaded normally and the
 * second when it is a search result. A 0 means no title, so the view keeps whatever it already
 * shows.
 */
package com.dortevia.mobile.ui.components;

import com.dortevia.mobile.R;

public enum FbRecyclerViewTypeConst {
    REPORT(R.string.reports_no_available, R.string.reports_no_reports_found),
    DASHBOARD(R.string.reports_no_reports_selected, R.string.reports_no_reports_selected),
    DELIVERY(R.string.label_empty_delivery_list, R.string.label_no_deliveries_found),
    PACK(R.string.label_empty_pack_list, R.string.label_no_pack_found),
    PICK(R.string.label_empty_pick_list, R.string.label_no_pick_found),
    RECEIVE(R.string.label_empty_receiving_list, R.string.label_no_receive_found),
    SALES_ORDER(R.string.label_empty_so_list, R.string.label_no_so_found),
    PURCHASE_ORDER(R.string.label_empty_po_list, R.string.label_no_po_found),
    SHIP(R.string.label_empty_ship_list, R.string.label_no_ship_found),
    WORK_ORDER(R.string.label_empty_wo_list, R.string.label_no_wo_found),
    /**
     * No search title: in search mode the MAIN_MENU list keeps its previous title.
     */
    MAIN_MENU(R.string.lbl_main_menu_no_modules_selected, 0),
    LOCATION(R.string.lbl_empty_locations, R.string.lbl_no_locations_found),
    VOICE(R.string.lbl_empty_voices, R.string.lbl_no_voices_found),
    DEPOSIT_ACCOUNTS(R.string.lbl_empty_deposit_accounts, R.string.lbl_no_deposit_accounts_found),
    PAYMENT_METHODS(R.string.lbl_empty_payment_methods, R.string.lbl_no_payment_methods_found),
    CUSTOMER(R.string.lbl_empty_customers, R.string.lbl_no_customers_found),
    VENDOR(R.string.lbl_empty_vendors, R.string.lbl_no_vendors_found),
    LOCATION_SEARCH(R.string.lbl_locations_none_available, R.string.lbl_locations_no_found),
    /**
     * No default title: setAdapter and non-search updates leave the title that came from the
     * layout attribute or from setDescription.
     */
    SHIPPO_RATES(0, R.string.lbl_rate_no_found),
    SHIP_LABELS(R.string.lbl_shipment_label_empty, R.string.lbl_shipment_label_no_found),
    SHIP_CARTON_TYPES(R.string.lbl_carton_type_empty, R.string.lbl_carton_type_no_found),
    PART(R.string.lbl_part_empty, R.string.lbl_part_no_found);

    /**
     * Resource id shown on non-search updates; 0 means none.
     */
    private final int defaultLabel;
    /**
     * Resource id shown for search results; 0 means none.
     */
    private final int emptyLabel;

    FbRecyclerViewTypeConst(int defaultLabel, int emptyLabel) {
        this.defaultLabel = defaultLabel;
        this.emptyLabel = emptyLabel;
    }

    public int getDefaultLabel() {
        return defaultLabel;
    }

    public int getEmptyLabel() {
        return emptyLabel;
    }
}
