package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dortevia.mobile.application.FbGoApplication;
import com.leinardi.android.speeddial.SpeedDialView;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Buying a shipping label for an entered shipment from the Shippo stand-in: the cheapest rate, quick ship. */
public class ShippingLabelTest extends AppTest {

    @Test
    public void buysTheCheapestLabelForAShipment() throws Exception {
        // the app's Shippo address stays; its calls reach the stand-in on the test server
        int port = port();
        ((FbGoApplication) RuntimeEnvironment.getApplication()).getInterceptors().add(chain -> {
            HttpUrl url = chain.request().url();
            return chain.proceed(!url.host().equals("api.goshippo.com") ? chain.request() : chain.request().newBuilder()
                    .url(url.newBuilder().scheme("http").host("localhost").port(port).encodedPath("/shippo" + url.encodedPath())
                            .build()).build());
        });
        PackTest.shipment(5301, 10);
        exec("UPDATE ship SET shipToAddress = '210 Commerce Ave', shipToCity = 'Sacramento', shipToStateId = 2,"
                        + " shipToCountryId = 840, shipToZip = '95814' WHERE id = 5301",
                "UPDATE shipcarton SET len = 12, width = 10, height = 8, sizeUOM = 'in', freightWeight = 4, weightUOM = 'lbs'"
                        + " WHERE shipId = 5301");
        login();
        Activity labels = open(FlowListener.Action.LAUNCH_SHIP_LABEL);

        type(labels, R.id.txtNumber, "S5301");
        click(labels, R.id.btnOpen);
        waitFor(() -> labels.findViewById(R.id.btnOptions) != null);
        SpeedDialView options = labels.findViewById(R.id.btnOptions);
        options.open();
        settle();
        click(((View) options.findViewById(R.id.fab_quick_ship)).findViewById(com.leinardi.android.speeddial.R.id.sd_fab));

        // 12x10x8 in is 7 lbs dimensional: UPS Ground at 9.00 + 7 x 0.70 is the cheapest, mapped to Fishbowl's UPS Ground
        waitFor(() -> ((FragmentActivity) labels).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().findFragmentByTag("DisplayPdfFileFragment") != null);
        Map<String, Object> label = sql("SELECT * FROM plugininfo WHERE recordId = 5301").get(0);
        assertEquals("ShipExpress", label.get("plugin"));
        assertEquals("Ship", label.get("tableName"));
        String tracking = (String) value("SELECT trackingNum FROM shipcarton WHERE shipId = 5301");
        assertTrue(tracking.startsWith("1ZUPS"));
        assertTrue(label.get("info").toString().contains("\"trackingNumber\":\"" + tracking + "\""));
        assertTrue(label.get("info").toString().contains("\"transactionId\":\"" + label.get("channelId") + "\""));
        assertEquals("20 2 1", value("SELECT CONCAT_WS(' ', statusId, carrierId, carrierServiceId) FROM ship WHERE id = 5301"));
    }
}
