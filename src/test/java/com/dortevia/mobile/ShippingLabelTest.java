package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dortevia.mobile.application.FbGoApplication;
import com.leinardi.android.speeddial.SpeedDialView;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Labels for an entered shipment of two cartons, bought from the Shippo stand-in; a rate for a bad ship-to zip is refused. */
public class ShippingLabelTest extends AppTest {

    @Test
    public void buysTheCheapestLabelsForAShipment() throws Exception {
        Activity labels = labels(5401, "95814", R.id.fab_quick_ship);

        // 12x10x8 in is 7 lbs dimensional: UPS Ground, 9.00 + 14 x 0.70, is the cheapest; mapped to Fishbowl's UPS Ground
        waitFor(() -> fragment(labels, "DisplayPdfFileFragment") != null);
        List<Map<String, Object>> stored = sql("SELECT * FROM plugininfo WHERE recordId = 5401");
        // There is one stored row per carton, because each of the two cartons gets its own label.
        assertEquals(2, stored.size());
        for (Map<String, Object> label : stored) {
            assertEquals("ShipExpress Ship", label.get("plugin") + " " + label.get("tableName"));
            // Each row's channelId is the transaction id held in its own JSON info.
            assertTrue(label.get("info").toString().contains("\"transactionId\":\"" + label.get("channelId") + "\""));
        }
        assertEachCartonHasItsLabel(5401);
        // Status, carrier and service joined by spaces: the shipment stays at status 20 with
        // carrier 2 and service 1.
        assertEquals("20 2 1", value("SELECT CONCAT_WS(' ', statusId, carrierId, carrierServiceId) FROM ship WHERE id = 5401"));
    }

    @Test
    public void aRateChosenForABadShipToZipIsRefused() throws Exception {
        // "958" has only three digits, so address validation refuses it when the chosen rate is
        // bought.
        chooseGround(labels(5402, "958", R.id.fab_get_rates));
        waitFor(() -> String.valueOf(dialogMessage()).contains("Shippo Address Validator: The ZIP code is not valid."));
        // A refused purchase stores no label row.
        assertEquals(0, sql("SELECT * FROM plugininfo WHERE recordId = 5402").size());
    }

    @Test
    public void aRateChosenInTheRateDialogBuysALabelForEachCarton() throws Exception {
        Activity labels = labels(5403, "95814", R.id.fab_get_rates);
        chooseGround(labels);
        waitFor(() -> fragment(labels, "DisplayPdfFileFragment") != null);
        assertEachCartonHasItsLabel(5403);
    }

    /** Picks UPS Ground in the Get Rates dialog and confirms the purchase. */
    private static void chooseGround(Activity labels) {
        waitFor(() -> fragment(labels, "ShippoRateSelectDialog") != null);
        // The rate list is searched in the dialog's own view, not in the activity's window.
        clickText(((DialogFragment) fragment(labels, "ShippoRateSelectDialog")).getView(), "Ground");
        answer(DialogInterface.BUTTON_POSITIVE);
    }

    /** Each carton of the shipment has the tracking number of its own stored label. */
    private static void assertEachCartonHasItsLabel(int id) {
        // Counts the distinct labels whose stored info holds a carton's tracking number; only
        // numbers starting 1ZUPS count. The expected value is 2L because the count comes back as a
        // Long, and assertEquals on Objects compares the types too.
        assertEquals(2L, value("SELECT COUNT(DISTINCT plugininfo.id) FROM shipcarton JOIN plugininfo ON recordId = shipId"
                + " AND info LIKE CONCAT('%\"trackingNumber\":\"', trackingNum, '\"%') WHERE shipId = " + id
                + " AND trackingNum LIKE '1ZUPS%'"));
    }

    /** Shipment S{id} to Sacramento, CA at the zip, in two 12x10x8 in cartons, opened in Shipping Labels and the action taken. */
    private Activity labels(int id, String zip, int action) throws Exception {
        // the app's Shippo address stays; its calls reach the stand-in on the test server
        int port = port();
        ((FbGoApplication) RuntimeEnvironment.getApplication()).getInterceptors().add(chain -> {
            HttpUrl url = chain.request().url();
            // Only requests to api.goshippo.com are rewritten, to http on localhost at the test
            // server's port with /shippo before the path. For example, /shipments/ becomes
            // /shippo/shipments/. Other hosts pass through untouched.
            return chain.proceed(!url.host().equals("api.goshippo.com") ? chain.request() : chain.request().newBuilder()
                    .url(url.newBuilder().scheme("http").host("localhost").port(port).encodedPath("/shippo" + url.encodedPath())
                            .build()).build());
        });
        PackTest.shipment(id, 10);
        // carton 1 holds 1 of the 3, carton 2 the other 2
        exec("UPDATE ship SET shipToAddress = '210 Commerce Ave', shipToCity = 'Sacramento', shipToStateId = 2,"
                        + " shipToCountryId = 840, shipToZip = '" + zip + "' WHERE id = " + id,
                "UPDATE shipitem SET qtyShipped = 1 WHERE id = " + id,
                "INSERT INTO shipcarton (id, shipId, cartonNum) VALUES (" + (id + 10) + ", " + id + ", 2)",
                "INSERT INTO shipitem (id, shipId, shipCartonId, orderTypeId, soItemId, qtyShipped, uomId)"
                        + " VALUES (" + (id + 10) + ", " + id + ", " + (id + 10) + ", 20, " + id + ", 2, 1)",
                "UPDATE shipcarton SET len = 12, width = 10, height = 8, sizeUOM = 'in', freightWeight = cartonNum + 1,"
                        + " weightUOM = 'lbs' WHERE shipId = " + id);
        login();
        Activity labels = open(FlowListener.Action.LAUNCH_SHIP_LABEL);

        type(labels, R.id.txtNumber, "S" + id);
        click(labels, R.id.btnOpen);
        waitFor(() -> labels.findViewById(R.id.btn_options) != null);
        SpeedDialView options = labels.findViewById(R.id.btn_options);
        // The menu is opened and settled so its action items exist before they are looked up.
        options.open();
        settle();
        // Each speed-dial action is wrapped in an item view, so the click goes to the action's own
        // sd_fab inside it.
        click(((View) options.findViewById(action)).findViewById(com.leinardi.android.speeddial.R.id.sd_fab));
        return labels;
    }

    private static Object fragment(Activity labels, String tag) {
        // These fragments are children of the nav host fragment, so the activity's own manager
        // would not find them by tag.
        return ((FragmentActivity) labels).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().findFragmentByTag(tag);
    }
}
