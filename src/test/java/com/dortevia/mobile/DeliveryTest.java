/*
 * Tests delivery confirmation of a seeded shipment and provides photo, the camera step that the
 * pack test reuses when it hands off to delivery. photo presses the confirm dialog's image button
 * and writes a JPEG into each empty picture file. It then returns RESULT_OK to the pending camera
 * request. The delivery test waits for the shipment's status to become 30 and checks the stored
 * contact and the Ship image row.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Confirming the delivery of a packed shipment to its contact with a photo. */
public class DeliveryTest extends AppTest {

    @Test
    public void confirmsADeliveryWithAPhoto() throws Exception {
        // Seeds the shipment at status 20, the status that packing leaves in PackTest.
        PackTest.shipment(5301, 20);
        login();
        Activity delivery = open(FlowListener.Action.LAUNCH_DELIVERY);

        clickText(delivery.getWindow().getDecorView(), "S5301");
        click(delivery, R.id.btn_ship);
        photo(delivery);
        waitFor(() -> Integer.valueOf(30).equals(value("SELECT statusId FROM ship WHERE id = 5301")));
        assertEquals("Northwind Traders", value("SELECT contact FROM ship WHERE id = 5301"));
        assertNotNull(value("SELECT imageFull FROM image WHERE tableName = 'Ship' AND recordId = 5301"));
    }

    /** Confirms with a photo: the camera writes it to the (empty) file it was handed. */
    static void photo(Activity activity) throws Exception {
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        // The confirm dialog is looked up by tag, so it must already be showing when photo is
        // called.
        click(((DialogFragment) fragments.findFragmentByTag(DeliveryConfirmDialog.TAG)).requireDialog().findViewById(R.id.btnImage));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // Only empty files are filled: the file handed to the camera is still empty, while files
        // that already have content are left as they are.
        for (File file : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            if (file.length() > 0) continue;
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // The result is delivered after the file is written, so the app finds a real image when it
        // handles the camera result.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }
}
