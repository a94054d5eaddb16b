/*
 * Checks that values scanned or picked on the stock screens land in the right field and are looked
 * up on the server, under Robolectric. Each test seeds the server through StockTest's helpers,
 * logs in and opens a screen by its launch action. It then polls with waitFor until the screen's
 * asynchronous look-up has filled the field. A scan arrives either as a broadcast carrying the
 * scan text in extras or as a decoded Result handed to the scanner, and the target field is
 * focused first.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.budiyev.android.codescanner.CodeScanner;
import com.dortevia.mobile.ui.LocationEditText;
import com.dortevia.mobile.ui.PartEditText;
import com.dortevia.mobile.ui.components.LocationSearchComponent;
import com.dortevia.mobile.ui.components.PartEditTextComponent;
import com.dortevia.mobile.util.GS1Util;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/** Scans into the fields of the stock screens, and the look-up pickers. */
public class ScanTest extends StockTest {

    @Test
    public void aDataWedgeScanFillsTheFocusedFieldAndLooksItUp() throws Exception {
        stockPart("DW-1", 0, "Stock 100", 5);
        login();
        Activity move = open(FlowListener.Action.LAUNCH_MOVE);
        PartEditText part = ((PartEditTextComponent) move.findViewById(R.id.txtPartComponent)).getPartEditText();
        LocationEditText from = ((LocationSearchComponent) move.findViewById(R.id.txtLocation)).getLocationEditText();
        // The part field is focused before the broadcast because the test expects the scan to go
        // to the focused field; the location scan repeats this for the from field.
        focus(move, part.getFbEditText());
        dataWedge(move, "DW-1");
        // Waiting on getPart rather than on the text checks that the number was looked up into a
        // part, not just typed.
        waitFor(() -> part.getPart() != null);
        focus(move, from.getFbEditText());
        dataWedge(move, "Stock 100");
        waitFor(() -> from.getLocation() != null);
        assertEquals("DW-1", part.getPart().getNum());
        assertEquals("Stock 100", from.getLocation().getName());
    }

    @Test
    public void aGs1ScanFillsTheLotAndItsExpirationDate() throws Exception {
        stockPart("SC-2", 1, "Stock 200", 2);
        // Marks the part tracked with two trackings, 1 as primary and 2 not, which is why the
        // panel is awaited with exactly two rows; the assertions expect row 0 to take the lot and
        // row 1 the date.
        exec("UPDATE part SET trackingFlag = TRUE WHERE num = 'SC-2'",
                "INSERT INTO parttotracking (partId, partTrackingId, primaryFlag) SELECT id, 1, TRUE FROM part WHERE num = 'SC-2'",
                "INSERT INTO parttotracking (partId, partTrackingId, primaryFlag) SELECT id, 2, FALSE FROM part WHERE num = 'SC-2'");
        login();
        Activity add = open(FlowListener.Action.LAUNCH_ADD_INVENTORY);
        typePart(add, "SC-2");
        typeLocation(add, R.id.txtLocation, "Stock 200");
        ViewGroup tracking = add.findViewById(R.id.pnlTracking);
        waitFor(() -> tracking.getChildCount() == 2);
        TextView lot = tracking.getChildAt(0).findViewById(R.id.txtTrackingData);
        focus(add, lot);
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(add).clickMenuItem(R.id.mniScan);
        settle();
        // GS1-128 (Code C, FNC1) 10 LOT-7 (Code B) FNC1 (Code C) 17 271231
        assertTrue(CodeScanner.decodeForTest(new Result("", code128(105, 102, 10, 100, 44, 47, 52, 13, 23, 102, 99, 17, 27, 12, 31),
                null, BarcodeFormat.CODE_128)));
        // Runs the work queued by the decoded result before the lot and date fields are read.
        settle();
        assertEquals("LOT-7", lot.getText().toString());
        // The expected date comes from GS1Util.formatDate on the same six digits, so the test
        // follows that method's display format instead of fixing one.
        assertEquals(GS1Util.formatDate("271231"),
                ((TextView) tracking.getChildAt(1).findViewById(R.id.txtDate)).getText().toString());
    }

    @Test
    public void thePickersSearchDialogChoosesALocation() throws Exception {
        login();
        FragmentActivity move = (FragmentActivity) open(FlowListener.Action.LAUNCH_MOVE);
        LocationEditText from = ((LocationSearchComponent) move.findViewById(R.id.txtLocation)).getLocationEditText();
        // A lone ACTION_UP at (0, 0) with down time 0 is the whole gesture sent to the chevron;
        // the dialog is then found by its fragment tag.
        from.getChevron().dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
        waitFor(() -> move.getSupportFragmentManager().findFragmentByTag(LocationSearchDialog.TAG) != null);
        DialogFragment dialog = (DialogFragment) move.getSupportFragmentManager().findFragmentByTag(LocationSearchDialog.TAG);
        settle();
        clickText(dialog.getView(), "Stock 200");
        waitFor(() -> from.getLocation() != null);
        assertEquals("Stock 200", from.getLocation().getName());
    }

    /** Gives the field the focus (Robolectric's activity reports the focus it is told). */
    private static void focus(Activity screen, View field) {
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
    }

    /** Zebra's DataWedge sends a scan of a Code 128 barcode. */
    private static void dataWedge(Activity screen, String data) {
        // The action is the package name plus .DATAWEDGE_SCAN, with the scan text and a Code 128
        // label type as extras; settle delivers the broadcast before returning, so callers can
        // wait on the field.
        screen.sendBroadcast(new Intent(screen.getPackageName() + ".DATAWEDGE_SCAN")
                .putExtra("com.symbol.datawedge.data_string", data)
                .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-CODE128"));
        settle();
    }

    /** The raw bytes of a Code 128 barcode: the start code and the symbols, then the check symbol and stop. */
    private static byte[] code128(int... symbols) {
        // Two extra slots hold the check value and the stop value 106. The check is the start
        // value plus each later symbol times its position, modulo 103; at i = 0 the weight is
        // zero, so the start counts once, through the initial value. For example code128(105, 1,
        // 2) gives 105 + 1*1 + 2*2 = 110, check 7, bytes 105, 1, 2, 7, 106. Every Code 128 value
        // is at most 106, so each fits a signed byte.
        byte[] raw = new byte[symbols.length + 2];
        int check = symbols[0];
        for (int i = 0; i < symbols.length; i++) {
            raw[i] = (byte) symbols[i];
            check += i * symbols[i];
        }
        raw[symbols.length] = (byte) (check % 103);
        raw[symbols.length + 1] = (byte) 106;
        return raw;
    }
}
