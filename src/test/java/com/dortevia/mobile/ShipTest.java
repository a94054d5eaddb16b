/*
 * Ships two packed shipments through the ship screen and checks the server's records. The first is
 * answered with the positive button, which with the print setting at Always queues a packing-list
 * print job. The second is answered with the negative button, which opens a signature panel that
 * refuses to save until a stroke is drawn.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;


import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;

import org.junit.Test;

/** Shipping packed shipments: one as it is, with its packing list printed, one with the receiver's signature. */
public class ShipTest extends AppTest {

    @Test
    public void shipsAPackedShipmentAndAnotherWithASignature() throws Exception {
        PackTest.shipment(5201, 20);
        PackTest.shipment(5202, 20);
        login();
        FishbowlSettings.save(main, FishbowlPref.KEY_SHIP_PRINT, "Always");
        Activity ship = open(FlowListener.Action.LAUNCH_SHIP);
        View screen = ship.getWindow().getDecorView();

        clickText(screen, "S5201");
        click(ship, R.id.btn_ship);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Status 30 is read only once the print job exists; the shipped row must then leave the
        // list while the other stays.
        waitFor(() -> value("SELECT id FROM printjob WHERE params = 'shipID = 5201'") != null);
        assertEquals(30, value("SELECT statusId FROM ship WHERE id = 5201"));
        waitFor(() -> find(screen, "S5201") == null);
        assertNotNull(find(screen, "S5202"));

        clickText(screen, "S5202");
        click(ship, R.id.btn_ship);
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> ship.findViewById(R.id.pnl_signature) != null);
        type(ship, R.id.txt_contact, "Pat Smith");
        click(ship, R.id.btn_save);
        // Saving with a contact but no stroke must show this message; the save after sign returns
        // to the ship button.
        assertEquals("Signature is required.", dialogMessage());
        sign(ship.findViewById(R.id.pnl_signature));
        click(ship, R.id.btn_save);
        waitFor(() -> ship.findViewById(R.id.btn_ship) != null);
        assertEquals(30, value("SELECT statusId FROM ship WHERE id = 5202"));
        assertEquals("Pat Smith", value("SELECT contact FROM ship WHERE id = 5202"));
        assertNotNull(value("SELECT imageFull FROM image WHERE tableName = 'Ship' AND recordId = 5202"));
    }

    private static void sign(View panel) {
        // All three events share one down time and run 0, 50 and 100 ms later, drawing one stroke
        // from (10, 10) to (60, 30).
        long now = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 60, 30, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 60, 30, 0));
        settle();
    }
}
