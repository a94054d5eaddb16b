/*
 * Stocks 10 of CY-1 at Stock 100 and saves a count of 12, then waits for the stored quantity to
 * read 12 rather than 22, which shows that the count replaces the quantity.
 */
package com.dortevia.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

/** Counting a part at a location. */
public class CycleTest extends StockTest {

    @Test
    public void aCycleCountSetsTheQuantityAtTheLocation() throws Exception {
        stockPart("CY-1", 0, "Stock 100", 10);
        login();
        Activity cycle = open(FlowListener.Action.LAUNCH_CYCLE);
        typePart(cycle, "CY-1");
        typeLocation(cycle, R.id.txtLocation, "Stock 100");
        type(cycle, R.id.txtQty, "12");
        shadowOf(cycle).clickMenuItem(R.id.action_save);
        waitFor(() -> stock("CY-1", "Stock 100") == 12);
    }
}
