/*
 * Moves stock between locations on the move screen in three cases: a plain move, refused moves,
 * and a lot with an expiration date picked from the tracking selector. Each case types the part,
 * source, quantity and destination and saves from the menu. It then checks either the success
 * toast and the stock totals or the server's error dialog. The lot case reads tag, tracking text
 * and tracking date rows back to confirm that both tracking values move with the quantity.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Moving stock from one location to another. */
public class MoveTest extends StockTest {

    @Test
    public void aMoveTakesFromTheSourceAndPutsAtTheDestination() throws Exception {
        stockPart("MV-1", 0, "Stock 100", 10);
        login();
        Activity move = open(FlowListener.Action.LAUNCH_MOVE);
        typePart(move, "MV-1");
        typeLocation(move, R.id.txtLocation, "Stock 100");
        type(move, R.id.txtQty, "4");
        typeLocation(move, R.id.txtToLocation, "Stock 200");
        shadowOf(move).clickMenuItem(R.id.action_save);
        // The 10 at Stock 100, less the 4 moved, leaves 6, and Stock 200 gains 4.
        waitFor(() -> move.getString(R.string.task_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, stock("MV-1", "Stock 100"));
        assertEquals(4, stock("MV-1", "Stock 200"));
    }

    @Test
    public void anUnknownLocationOrMoreThanIsOnHandMovesNothing() throws Exception {
        stockPart("MV-2", 0, "Stock 100", 10);
        login();
        Activity move = open(FlowListener.Action.LAUNCH_MOVE);
        typePart(move, "MV-2");
        typeLocation(move, R.id.txtLocation, "Stock 100");
        type(move, R.id.txtQty, "4");
        // The unknown destination is refused by its name.
        typeLocation(move, R.id.txtToLocation, "Nowhere");
        shadowOf(move).clickMenuItem(R.id.action_save);
        waitFor(() -> "Location Nowhere not found.".equals(dialogMessage()));

        // With a valid destination, 50 is more than the 10 on hand; after both refusals the stock
        // is unchanged and Stock 200 still holds 0.
        type(move, R.id.txtQty, "50");
        typeLocation(move, R.id.txtToLocation, "Stock 200");
        shadowOf(move).clickMenuItem(R.id.action_save);
        waitFor(() -> "Not enough MV-2 at Stock 100: 10 on hand.".equals(dialogMessage()));
        assertEquals(10, stock("MV-2", "Stock 100"));
        assertEquals(0, stock("MV-2", "Stock 200"));
    }

    @Test
    public void aLotPickedWithItsExpirationDateMovesWithBoth() throws Exception {
        // LOT-200 and its stock at Stock 200 are not seeded by this test.
        login();
        Activity move = open(FlowListener.Action.LAUNCH_MOVE);
        typePart(move, "LOT-200");
        typeLocation(move, R.id.txtLocation, "Stock 200");
        type(move, R.id.txtQty, "2");
        // The tracking selector's label names the part, which shows that a lot must be chosen
        // before the move.
        assertNotNull(shown(move.getWindow().getDecorView(), move.getString(R.string.lbl_select_tracking_group, "LOT-200")));
        click(move, R.id.groupTrackingSelector);
        // the picker's row shows the lot and its date
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "LOT-A") != null);
        View row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "LOT-A");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertNotNull(find(row, "12/31/2026"));
        click(row);
        typeLocation(move, R.id.txtToLocation, "Stock 100");
        shadowOf(move).clickMenuItem(R.id.action_save);
        waitFor(() -> move.getString(R.string.task_success).equals(ShadowToast.getTextOfLatestToast()));
        // The destination row is selected by location id 1.
        Map<String, Object> lot = rows("SELECT tag.qty, trackingtext.info AS lot, trackingdate.info AS expires FROM tag"
                + " JOIN part ON part.id = tag.partId JOIN trackingtext ON trackingtext.tagId = tag.id"
                + " JOIN trackingdate ON trackingdate.tagId = tag.id WHERE part.num = 'LOT-200' AND tag.locationId = 1").get(0);
        assertEquals("LOT-A", lot.get("lot"));
        // The stored date's string form is year-month-day, while the picker shows it as
        // month/day/year.
        assertEquals("2026-12-31", lot.get("expires").toString());
        assertEquals(2, ((Number) lot.get("qty")).intValue());
    }
}
