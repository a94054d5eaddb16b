/*
 * Packs seeded shipments on the pack screen and checks what is stored. shipment inserts a sales
 * order with one line of 3 BB-100, its shipment, carton 1 and a ship item; the delivery test
 * reuses it. The first test splits the line over two cartons, sets carton 1's type and weight, and
 * picks a carrier and service. It packs with printing set to Always and navigation set to
 * delivery. It then checks the status, carton and item rows, a single print job and the hand-off
 * to DeliveryActivity. The second test moves the whole line to a new carton. lineIn and choose
 * find list rows and drop-down entries the way a user does.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Packing a shipment: its line over two cartons, one sized by a carton type and weighed, a carrier and service, packed. */
public class PackTest extends AppTest {

    @Test
    public void packsAShipmentPrintsItsPackingListAndGoesOnToDelivery() throws Exception {
        shipment(5101, 10);
        login();
        // Both settings are saved before the pack screen opens, so they are in place when the pack
        // runs.
        FishbowlSettings.save(main, FishbowlPref.KEY_PACK_PRINT, "Always");
        FishbowlSettings.save(main, FishbowlPref.KEY_NAVIGATION_PACK, "delivery");
        PackActivity pack = (PackActivity) open(FlowListener.Action.LAUNCH_PACK);

        // The unknown number S5199 shows a snackbar and leaves the number field for a second try.
        type(pack, R.id.txtNumber, "S5199");
        click(pack, R.id.btnOpen);
        assertEquals("Unable to find shipment", snackbar(pack));
        type(pack, R.id.txtNumber, "S5101");
        click(pack, R.id.btnOpen);
        waitFor(() -> pack.findViewById(R.id.txt_product) != null);

        // BB-200 is not on the shipment, so packing it is refused.
        type(pack, R.id.txt_product, "BB-200");
        click(pack, R.id.btn_pack);
        assertEquals(pack.getString(R.string.error_product_not_found_unpacked), snackbar(pack));
        // 1 of the 3 into carton 1, the other 2 into a new carton 2
        type(pack, R.id.txt_product, "BB-100");
        // Edit with a product typed opens frag_item_edit, whose own pack button uses the typed
        // quantity instead of the whole line.
        click(pack, R.id.btn_edit);
        View edit = pack.getSupportFragmentManager().findFragmentByTag("frag_item_edit").getView();
        type(edit.findViewById(R.id.txt_qty), "1");
        click(edit.findViewById(R.id.btn_pack));
        click(pack, R.id.btn_add_carton);
        type(pack, R.id.txt_product, "BB-100");
        click(pack, R.id.btn_pack);

        // carton 1: the large box, 2.5 lbs
        click(((View) find(pack.findViewById(R.id.list_items), "Carton 1").getParent()).findViewById(R.id.btn_edit));
        Dialog cartonEdit = ShadowDialog.getLatestDialog();
        click(cartonEdit.findViewById(R.id.btnCartonType));
        // Choosing the type opens another dialog, so the latest dialog is read again while
        // cartonEdit still refers to the carton editor.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Large Box");
        type(cartonEdit.findViewById(R.id.txtWeight), "2.5");
        ((Toolbar) cartonEdit.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_done, 0);
        settle();
        choose(pack.findViewById(R.id.txt_carrier), "UPS");
        choose(pack.findViewById(R.id.txt_carrier_service), "Ground");

        shadowOf(pack).clickMenuItem(R.id.action_pack);
        // The array lets the lambda keep the intent it sees, since a lambda can capture only
        // effectively final locals; getNextStartedActivity consumes the intent, so it must be
        // stored the first time it appears.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(pack).getNextStartedActivity()) != null);
        assertEquals(DeliveryActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("S5101", next[0].getStringExtra(PackActivity.KEY_SHIP_NUM));
        // Status, carrier and service ids joined by spaces: status 20, carrier 2 and service 1,
        // where the seed had carrier 1.
        assertEquals("20 2 1", value("SELECT CONCAT_WS(' ', statusId, carrierId, carrierServiceId) FROM ship WHERE id = 5101"));
        // The Large Box dimensions and the typed 2.5 are rounded, so stored decimals don't affect
        // the text.
        assertEquals("20x16x12 in 2.5 lbs", value("SELECT CONCAT(ROUND(len), 'x', ROUND(width), 'x', ROUND(height), ' ', sizeUOM,"
                + " ' ', ROUND(freightWeight, 1), ' ', weightUOM) FROM shipcarton WHERE shipId = 5101 AND cartonNum = 1"));
        // One row per ship item: 1 left in carton 1 and 2 in carton 2 after the split.
        assertEquals("[{cartonNum=1, qty=1}, {cartonNum=2, qty=2}]", sql("SELECT cartonNum, ROUND(qtyShipped) AS qty"
                + " FROM shipitem JOIN shipcarton ON shipcarton.id = shipitem.shipCartonId WHERE shipitem.shipId = 5101"
                + " ORDER BY cartonNum").toString());
        // Exactly one print job for this shipment, from the Always print setting.
        assertEquals(1, sql("SELECT * FROM printjob WHERE moduleName = 'Shipping' AND params = 'shipID = 5101'").size());

        // on to Delivery, which asks for this shipment's photo at once
        DeliveryTest.photo(startActivity(next[0]));
        waitFor(() -> Integer.valueOf(30).equals(value("SELECT statusId FROM ship WHERE id = 5101")));
    }

    @Test
    public void aLineMovedToAnotherCartonIsStoredOnlyThere() throws Exception {
        shipment(5102, 10);
        login();
        PackActivity pack = (PackActivity) open(FlowListener.Action.LAUNCH_PACK);
        type(pack, R.id.txtNumber, "S5102");
        click(pack, R.id.btnOpen);
        waitFor(() -> pack.findViewById(R.id.txt_product) != null);
        // all 3 into carton 1, then moved to a new carton 2: 2, then 1
        type(pack, R.id.txt_product, "BB-100");
        click(pack, R.id.btn_pack);
        click(pack, R.id.btn_add_carton);
        click(lineIn(pack, "Carton 1"));
        click(pack, R.id.btn_edit);
        View edit = pack.getSupportFragmentManager().findFragmentByTag("frag_item_edit").getView();
        type(edit.findViewById(R.id.txt_qty), "2");
        click(edit.findViewById(R.id.btn_pack));
        click(lineIn(pack, "Carton 1"));
        click(pack, R.id.btn_pack);

        shadowOf(pack).clickMenuItem(R.id.action_pack);
        // Waits for status 20, the status the first test sees after a pack.
        waitFor(() -> Integer.valueOf(20).equals(value("SELECT statusId FROM ship WHERE id = 5102")));
        // Moving 2 and then 1 empties carton 1, so the only ship item left is 3 in carton 2.
        assertEquals("[{cartonNum=2, qty=3}]", sql("SELECT cartonNum, ROUND(qtyShipped) AS qty FROM shipitem"
                + " JOIN shipcarton ON shipcarton.id = shipitem.shipCartonId WHERE shipitem.shipId = 5102").toString());
    }

    /** The line listed first under the carton's header, scrolled to. */
    private static View lineIn(PackActivity pack, String carton) {
        RecyclerView list = pack.findViewById(R.id.list_items);
        // Stops before the last position, since a header there has no line after it; each position
        // is scrolled to first because only laid-out positions have a view holder.
        for (int i = 0; i + 1 < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            // A header match means the next adapter position is that carton's first line.
            if (find(list.findViewHolderForAdapterPosition(i).itemView, carton) != null) {
                list.scrollToPosition(i + 1);
                settle();
                return list.findViewHolderForAdapterPosition(i + 1).itemView;
            }
        }
        throw new AssertionError("no line in " + carton);
    }

    /** A sales order of one line, 3 BB-100, and its shipment S{id} (carrier Will Call) with the line in carton 1. */
    static void shipment(int id, int status) throws Exception {
        // The order, its item, the shipment, carton and ship item all share the id, so S{id} and
        // the carton id are known; only the ship row takes the status, and the order is always at
        // 20.
        exec("INSERT INTO so (id, num, statusId, customerId, shipToName) VALUES (" + id + ", '" + id + "', 20, 2, 'Northwind Traders')",
                "INSERT INTO soitem (id, soId, productId, productNum, description, qtyOrdered, uomId) VALUES (" + id + ", " + id
                        + ", 1, 'BB-100', 'Ball Bearing 100', 3, 1)",
                "INSERT INTO ship (id, num, statusId, orderTypeId, soId, locationGroupId, carrierId, shipToName) VALUES (" + id
                        + ", 'S" + id + "', " + status + ", 20, " + id + ", 1, 1, 'Northwind Traders')",
                "INSERT INTO shipcarton (id, shipId, cartonNum) VALUES (" + id + ", " + id + ", 1)",
                "INSERT INTO shipitem (id, shipId, shipCartonId, orderTypeId, soItemId, qtyShipped, uomId) VALUES (" + id + ", "
                        + id + ", " + id + ", 20, " + id + ", 3, 1)");
    }

    /** Picks an entry of a drop-down field, as typing it and tapping it in the list does. */
    private static void choose(AutoCompleteTextView field, String entry) {
        type(field, entry);
        // Typing filters the adapter; each remaining item is turned into text as the list would
        // show it, and the first exact match is clicked through the field's listener with null
        // views, passing i as both position and id.
        Filter filter = ((Filterable) field.getAdapter()).getFilter();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (entry.contentEquals(filter.convertResultToString(field.getAdapter().getItem(i)))) {
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                settle();
                return;
            }
        }
        // Reached when typing left no entry whose text equals the one wanted.
        throw new AssertionError("no entry " + entry);
    }
}
