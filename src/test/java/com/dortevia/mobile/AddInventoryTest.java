/*
 * Stocks a part, marks it as tracked, then drives the add-inventory screen through login, part,
 * location, quantity, lot and expiration date, and saves. It then checks the location's stock on
 * the server and the lot and date stored with the new quantity.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

/** Adding stock of a part at a location. */
public class AddInventoryTest extends StockTest {

    @Test
    public void addingInventoryRaisesTheStockOfTheLotAtTheLocationAtThePartsCost() throws Exception {
        stockPart("AI-1", 3.25, "Stock 200", 2);
        // The part gets two tracking links, the first marked primary, so the screen asks for a
        // text value and a date before it can save.
        exec("UPDATE part SET trackingFlag = TRUE WHERE num = 'AI-1'",
                "INSERT INTO parttotracking (partId, partTrackingId, primaryFlag) SELECT id, 1, TRUE FROM part WHERE num = 'AI-1'",
                "INSERT INTO parttotracking (partId, partTrackingId, primaryFlag) SELECT id, 2, FALSE FROM part WHERE num = 'AI-1'");
        login();
        Activity add = open(FlowListener.Action.LAUNCH_ADD_INVENTORY);
        typePart(add, "AI-1");
        typeLocation(add, R.id.txtLocation, "Stock 200");
        type(add, R.id.txtQty, "5");
        // The part's cost showing means the part lookup has finished, so the tracking panel can be
        // filled.
        waitFor(() -> "$3.25".contentEquals(((TextView) add.findViewById(R.id.txtCost)).getText()));
        // the lot and its expiration date
        ViewGroup tracking = add.findViewById(R.id.pnlTracking);
        type(tracking.getChildAt(0).findViewById(R.id.txtTrackingData), "LOT-9");
        type(tracking.getChildAt(1).findViewById(R.id.txtDate), "12/31/2027");
        shadowOf(add).clickMenuItem(R.id.action_save);
        // The save finishes in the background, so the database is polled until the location holds
        // 7.
        waitFor(() -> stock("AI-1", "Stock 200") == 7);
        // Only the tag with quantity 5 is read, which is the one this save added.
        Map<String, Object> lot = rows("SELECT trackingtext.info AS lot, trackingdate.info AS expires FROM tag"
                + " JOIN part ON part.id = tag.partId JOIN trackingtext ON trackingtext.tagId = tag.id"
                + " JOIN trackingdate ON trackingdate.tagId = tag.id WHERE part.num = 'AI-1' AND tag.qty = 5").get(0);
        assertEquals("LOT-9", lot.get("lot"));
        // The date typed as 12/31/2027 is stored as a date value, whose text is in year-month-day
        // order.
        assertEquals("2027-12-31", lot.get("expires").toString());
    }
}
