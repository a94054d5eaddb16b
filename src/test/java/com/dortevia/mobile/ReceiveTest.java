/*
 * Receives a seeded purchase order end to end under Robolectric: opened from the receive screen,
 * one tracked item received in part with lot and date, the other in full, the work kept across an
 * activity recreation, then printed and saved. The helpers read stock as summed tag quantity, find
 * the order search field, and return the receipt's item list only while it is shown, so waitFor
 * can poll them. The final assertions compare stock, tracking, order-item and receipt-item rows
 * with what was entered.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortevia.mobile.ui.FbDatePicker;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.TrackingEditPanel;
import com.dortevia.mobile.ui.components.LocationSearchComponent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Receiving from the Receive tile: find the order, receive its items with tracking, keep the work, save and print. */
public class ReceiveTest extends AppTest {

    private static BigDecimal stock(int partId, int locationId) {
        // COALESCE gives 0 rather than null for a part with no tags there, so the baseline can
        // still be added to.
        return (BigDecimal) value("SELECT COALESCE(SUM(qty), 0) FROM tag WHERE partId = ? AND locationId = ?", partId, locationId);
    }

    /** The search field (the order rows hold views of the same id). */
    private static TextView searchField(Activity activity) {
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.btnOpen).getParent();
        // Only the children of the Open button's parent are scanned, so a row's view sharing the
        // id is never returned.
        for (int i = 0; ; i++) if (root.getChildAt(i).getId() == R.id.txtNumber) return (TextView) root.getChildAt(i);
    }

    /** The rows of the receipt's item list, when it is shown. */
    private static RecyclerView items(Activity activity) {
        Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Null while another fragment or no view is shown, which keeps waitFor conditions false
        // instead of throwing.
        return shown instanceof ReceiveItemListFragment && shown.getView() != null ? shown.getView().findViewById(R.id.listItems) : null;
    }

    @Test
    public void aPurchaseOrderIsReceivedIntoStockWithTracking() throws Exception {
        exec("INSERT INTO po (id, num, statusId, vendorId, locationGroupId) VALUES (1101, '1101', 20, 1, 1)",
                "INSERT INTO poitem (id, poId, poLineItem, partId, partNum, qtyToFulfill, uomId) VALUES"
                        + " (1101, 1101, 1, 2, 'LOT-200', 5, 1), (1102, 1101, 2, 1, 'BB-100', 4, 1)");
        // The stock of part 1 at location 1 before receiving is the base for the increase of 4
        // checked after saving.
        BigDecimal bearings = stock(1, 1);
        login();
        Activity receive = open(FlowListener.Action.LAUNCH_RECEIVE);
        // The order is looked up as P followed by its number.
        type(searchField(receive), "P1101");
        click(receive, R.id.btnOpen);
        waitFor(() -> items(receive) != null && items(receive).getChildCount() == 2);

        // LOT-200 has tracking: its edit screen; a zero quantity is refused with the app's message
        type(receive, R.id.txtPart, "LOT-200");
        click(receive, R.id.btnReceive);
        type(((LocationSearchComponent) receive.findViewById(R.id.txtLocation)).getLocationEditText().getFbEditText(), "Stock 200");
        TrackingEditPanel tracking = receive.findViewById(R.id.pnlTracking);
        type(tracking.getTrackingViewList().get(0).findViewById(R.id.txtTrackingData), "LOT-R1");
        ((FbDatePicker) tracking.getTrackingViewList().get(1)).setDate("2027-03-31");
        QuantityEditText qty = receive.findViewById(R.id.txtQty);
        // Empty, then zero, are tried before 3, and each is refused with its own error while the
        // edit screen stays.
        type(qty, "");
        click(receive, R.id.btnReceive);
        assertEquals("Quantity is required.", String.valueOf(qty.getError()));
        type(qty, "0");
        click(receive, R.id.btnReceive);
        assertEquals("Quantity cannot be zero.", String.valueOf(qty.getError()));
        type(qty, "3");
        click(receive, R.id.btnReceive);
        // After 3 of its 5, LOT-200 still has 2 to receive, so the list keeps two rows.
        waitFor(() -> items(receive) != null && items(receive).getChildCount() == 2);

        // the work survives the activity being recreated
        controller.recreate();
        // The recreated activity is taken from the controller, and its list must come back with
        // both rows.
        Activity again = controller.get();
        waitFor(() -> items(again) != null && items(again).getChildCount() == 2);
        type(again, R.id.txtPart, "BB-100");
        click(again, R.id.btnReceive);
        // Receiving BB-100 from the part field takes all 4 with no further input, leaving one row:
        // LOT-200 with 5 − 3 = 2 ea.
        waitFor(() -> items(again).getChildCount() == 1);
        assertEquals("2 ea", ((TextView) items(again).getChildAt(0).findViewById(R.id.txt_quantity)).getText().toString());

        shadowOf(again).clickMenuItem(R.id.action_print);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Printing before saving has already stored a receipt, and the print job's params must
        // name its id.
        Object receiptId = value("SELECT id FROM receipt WHERE poId = 1101");
        assertEquals("receiptID = " + receiptId, value("SELECT params FROM printjob WHERE moduleName = 'Receiving' ORDER BY id DESC"));

        shadowOf(again).clickMenuItem(R.id.action_save);
        // Saving is done once the latest toast reads receipt saved.
        waitFor(() -> "receipt saved".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(bearings.add(new BigDecimal(4)), stock(1, 1));
        // Exactly 3 sit on a tag at location 2, where the location typed above lands, carrying
        // both tracking values; compareTo ignores the stored decimal's scale.
        assertEquals(0, new BigDecimal(3).compareTo((BigDecimal) value("SELECT tag.qty FROM tag JOIN trackingtext ON trackingtext.tagId = tag.id"
                + " JOIN trackingdate ON trackingdate.tagId = tag.id WHERE tag.locationId = 2 AND trackingtext.info = 'LOT-R1'"
                + " AND trackingdate.info = '2027-03-31'")));
        // Part 2 is partly fulfilled at status 30 with 3, and part 1 fully at status 50 with 4.
        assertEquals("[{statusId=30, qtyFulfilled=3.000000000}, {statusId=50, qtyFulfilled=4.000000000}]",
                sql("SELECT statusId, qtyFulfilled FROM poitem WHERE poId = 1101 ORDER BY id").toString());
        // The receipt keeps the 2 not received at status 10 with no location, plus the two
        // received lines at 30, where partId descending puts part 2 before part 1.
        assertEquals("[{statusId=10, qty=2.000000000, locationId=null}, {statusId=30, qty=3.000000000, locationId=2},"
                + " {statusId=30, qty=4.000000000, locationId=1}]", sql("SELECT statusId, qty, locationId FROM receiptitem"
                + " WHERE receiptId = ? ORDER BY statusId, partId DESC", receiptId).toString());
    }
}
