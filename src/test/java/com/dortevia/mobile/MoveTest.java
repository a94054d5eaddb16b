package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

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
        typeLocation(move, R.id.txtToLocation, "Nowhere");
        shadowOf(move).clickMenuItem(R.id.action_save);
        waitFor(() -> "Location Nowhere not found.".equals(dialogMessage()));

        type(move, R.id.txtQty, "50");
        typeLocation(move, R.id.txtToLocation, "Stock 200");
        shadowOf(move).clickMenuItem(R.id.action_save);
        waitFor(() -> "Not enough MV-2 at Stock 100: 10 on hand.".equals(dialogMessage()));
        assertEquals(10, stock("MV-2", "Stock 100"));
        assertEquals(0, stock("MV-2", "Stock 200"));
    }
}
