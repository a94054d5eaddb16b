/*
 * Drives the purchase-order module through its screens under Robolectric, as a user would, and
 * checks both what the screens show and the rows the database holds afterwards. One test builds an
 * order from nothing: a vendor created from the vendor search, an item priced by the chosen vendor
 * and a custom field. The other seeds three orders by SQL and takes them through issue, unissue,
 * delete, void and close short. Each test logs in before opening the module. The private helpers
 * find the current screen in the navigation host, the edit screen's pages and list rows by their
 * text, and synthesize the touches that the swipe menu and the vendor chevron need, while waitFor
 * polls each condition until it holds.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dortevia.mobile.ui.PartEditText;
import com.dortevia.mobile.ui.PoItemPurchaseEditDialog;
import com.dortevia.mobile.ui.VendorEditText;
import com.dortevia.mobile.ui.components.CustomFieldViewComponent;
import com.dortevia.mobile.ui.components.QbClassLookupComponent;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.Test;

/** Purchase orders: create one with a new vendor and an item at the vendor's price, save it; the status actions. */
public class PurchaseOrderTest extends AppTest {

    @Test
    public void createAndSave() throws Exception {
        login();
        FragmentActivity po = (FragmentActivity) open(FlowListener.Action.LAUNCH_PURCHASE_ORDER);
        // Waits until the list screen has built its search list, so the add action below acts on a
        // loaded list.
        waitFor(() -> ((PurchaseOrderFragment) screen(po)).poSearchList != null);
        shadowOf(po).clickMenuItem(R.id.action_add);
        waitFor(() -> screen(po) instanceof PurchaseOrderEditFragment);
        Fragment edit = screen(po);
        // The number given to the new order is read before saving, because the query at the end
        // finds the saved order by it.
        String number = String.valueOf(((TextView) page(edit, PurchaseOrderDetailsEditFragment.class, R.id.txtOrderNum)).getText());

        // no vendor: the app's own message
        shadowOf(po).clickMenuItem(R.id.action_save);
        VendorEditText vendor = (VendorEditText) page(edit, PurchaseOrderVendorEditFragment.class, R.id.txtVendor);
        // The error only appears once the save attempt has run, so it is polled for rather than
        // read at once.
        waitFor(() -> vendor.getError() != null);
        assertEquals("Vendor is required.", vendor.getError().toString());

        // a new vendor from the vendor search, then Acme Supply chosen in it
        View create = openVendorSearch(edit, vendor, R.id.action_add);
        type(create.findViewById(R.id.txt_vendor), "Baxter Tools");
        type(create.findViewById(R.id.txtAddressName), "Main Office");
        type(create.findViewById(R.id.txtName), "Baxter Tools");
        type(create.findViewById(R.id.txtStreet), "9 Forge Road");
        type(create.findViewById(R.id.txtCountry), "US");
        ((Toolbar) create.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0);
        // An id above zero shows the new vendor was stored and not only typed in; the SQL then
        // checks that its street reached the address table through the vendor's account.
        waitFor(() -> vendor.getVendor() != null && vendor.getVendor().getId() > 0);
        assertEquals("Baxter Tools", vendor.getVendor().getName());
        assertEquals("9 Forge Road", sql("SELECT address FROM address JOIN vendor ON vendor.accountId = address.accountId"
                + " WHERE vendor.name = 'Baxter Tools'").get(0).get("address"));
        // Zero performs no menu action and returns the search dialog itself, so one of its rows
        // can be tapped.
        View search = openVendorSearch(edit, vendor, 0);
        click(row(search, "Acme Supply"));
        waitFor(() -> "Acme Supply".equals(vendor.getVendor().getName()));

        // an item: Acme's price for BB-100
        SpeedDialView add = (SpeedDialView) page(edit, PurchaseOrderItemsEditFragment.class, R.id.btnNewSale);
        // The main button is clicked twice, and pending work is settled, before the purchase-item
        // dialog is looked up by its tag.
        add.getMainFab().performClick();
        add.getMainFab().performClick();
        settle();
        View item = ((PoItemPurchaseEditDialog) edit.getChildFragmentManager().findFragmentByTag(PoItemPurchaseEditDialog.TAG)).requireView();
        // The part number goes into the part field's inner edit text, which is where the typing is
        // read.
        type(((PartEditText) item.findViewById(R.id.txtPartNum)).getFbEditText(), "BB-100");
        type(item.findViewById(R.id.txtQuantity), "3");
        TextView unitCost = item.findViewById(R.id.txtUnitCost);
        // The unit cost fills in from the chosen vendor's price for the part; 3 at $2.10 gives the
        // $6.30 total checked after saving.
        waitFor(() -> "$2.10".contentEquals(unitCost.getText()));
        type(((QbClassLookupComponent) item.findViewById(R.id.txtQbClass)).getQbClassEditText().getFbEditText(), "Retail");
        ((Toolbar) item.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_item, 0);
        // The dialog has left the child fragments once the item has been added.
        waitFor(() -> edit.getChildFragmentManager().findFragmentByTag(PoItemPurchaseEditDialog.TAG) == null);

        // The first custom field gets the text that both the view screen and the po.customFields
        // column are later checked for.
        type(((CustomFieldViewComponent) page(edit, CustomFieldsEditFragment.class, R.id.custom_field_view)).getEditTextFields().get(0), "Sam");

        shadowOf(po).clickMenuItem(R.id.action_save);
        // A successful save replaces the edit screen with the view screen.
        waitFor(() -> screen(po) instanceof PurchaseOrderViewFragment);
        settle();
        Fragment view = screen(po);
        assertEquals("Acme Supply", text(view, R.id.txtVendorName));
        // A new order starts as a bid request, which the query below expects as status 10.
        assertEquals("Bid Request", text(view, R.id.txtStatus));
        assertEquals("$6.30", text(view, R.id.txtPoTotal));
        assertEquals("3 ea", text(row(view.requireView(), "BB-100"), R.id.txtQuantity));
        assertTrue(find(view.requireView(), "Sam") != null);
        // Exactly one joined row must match: the order by its number, vendor and buyer id 1, the
        // custom field text, and its item with part 1, quantity 3 and unit cost 2.1.
        assertEquals(1, sql("SELECT * FROM po JOIN poitem ON poitem.poId = po.id WHERE po.num = ? AND po.vendorId = 1 AND po.buyerId = 1"
                + " AND po.customFields LIKE '%Sam%' AND poitem.partId = 1 AND poitem.qtyToFulfill = 3 AND poitem.unitCost = 2.1"
                + " AND po.statusId = 10", number).size());
    }

    @Test
    public void statusActions() throws Exception {
        // Seeds orders at statuses 10, 20 and 40, each item wanting 4; order 9103 has part 1 with
        // 1 received at status 30 and part 2 with none received at status 10.
        exec(order(9101, 10), item(9101, 9101, 1, 10, 0), order(9102, 20), item(9102, 9102, 1, 10, 0),
                order(9103, 40), item(9103, 9103, 1, 30, 1), item(9104, 9103, 2, 10, 0));
        login();
        FragmentActivity po = (FragmentActivity) open(FlowListener.Action.LAUNCH_PURCHASE_ORDER);

        // a bid request: issue, unissue, delete
        openOrder(po, "T-9101");
        // Issuing asks nothing; the view shows Issued and the stored status goes from 10 to 20,
        // and unissuing takes it back.
        act(po, R.id.action_issue, false, "Issued");
        assertEquals(20, status("po", 9101));
        act(po, R.id.action_unissue, false, "Bid Request");
        assertEquals(10, status("po", 9101));
        // Delete is clicked without any dialog being answered; the app returns to the list, and
        // neither the order nor its items may remain.
        shadowOf(po).clickMenuItem(R.id.action_delete);
        waitFor(() -> screen(po) instanceof PurchaseOrderFragment);
        assertTrue(sql("SELECT id FROM po WHERE id = 9101 UNION SELECT id FROM poitem WHERE poId = 9101").isEmpty());

        // an issued order: void
        openOrder(po, "T-9102");
        // Void is confirmed, and it sets the order to 80 and its item to 70.
        act(po, R.id.action_void, true, "Void");
        assertEquals(80, status("po", 9102));
        assertEquals(70, status("poitem", 9102));

        // a partly received order: one item closed short from the edit screen, then the whole order
        po.getOnBackPressedDispatcher().onBackPressed();
        // The back press above leads from the voided order to the list, which openOrder waits for
        // before tapping the row.
        openOrder(po, "T-9103");
        shadowOf(po).clickMenuItem(R.id.action_edit);
        waitFor(() -> screen(po) instanceof PurchaseOrderEditFragment);
        ((ViewPager) screen(po).requireView().findViewById(R.id.pagerOrder)).setCurrentItem(1, false);
        // The pager has just been moved to its second page without animation; the settle lays out
        // that page's items list before it is read.
        settle();
        RecyclerView items = (RecyclerView) page(screen(po), PurchaseOrderItemsEditFragment.class, R.id.list_items);
        // Button 3 is the third from the right under the swiped LOT-200 row; once confirmed, only
        // item 9104 goes to 60 while the order stays at 40.
        swipeAndTap(items, row(items, "LOT-200"), 3);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> status("poitem", 9104) == 60);
        assertEquals(40, status("po", 9103));
        po.getOnBackPressedDispatcher().onBackPressed();
        // Leaving the edit screen raises a dialog, and the negative answer leads back to the view
        // screen, from which the whole order is closed short.
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> screen(po) instanceof PurchaseOrderViewFragment);
        act(po, R.id.action_close_short, true, "Closed Short");
        // The remaining item, with 1 of 4 received, also ends at 60.
        assertEquals(60, status("poitem", 9103));
    }

    private static String order(int id, int status) {
        // Builds an order insert numbered T- plus the id, so 9101 gives 'T-9101', the text
        // openOrder looks for in the list; vendor, buyer and the other ids are fixed.
        return "INSERT INTO po (id, num, statusId, vendorId, buyerId, locationGroupId, carrierId, paymentTermsId, dateScheduled)"
                + " VALUES (" + id + ", 'T-" + id + "', " + status + ", 1, 1, 1, 2, 2, '2026-03-02')";
    }

    private static String item(int id, int poId, int part, int status, int received) {
        // Copies id and num from the part row, so nothing is inserted if the part id has no row;
        // each item wants 4 at unit cost 2 (total 8), and received is the quantity already
        // fulfilled.
        return "INSERT INTO poitem (id, poId, poLineItem, typeId, statusId, partId, partNum, qtyToFulfill, qtyFulfilled, uomId, unitCost,"
                + " totalCost) SELECT " + id + ", " + poId + ", " + part + ", 10, " + status + ", id, num, 4, " + received
                + ", 1, 2, 8 FROM part WHERE id = " + part;
    }

    private static int status(String table, int id) {
        try {
            // Any failure, a missing row included, becomes an AssertionError, so this can be
            // called inside waitFor conditions without a checked exception.
            return ((Number) sql("SELECT statusId FROM " + table + " WHERE id = ?", id).get(0).get("statusId")).intValue();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the order from the list, as a user taps it and then Open. */
    private void openOrder(FragmentActivity po, String number) {
        // Both the list screen and the order's row must be present before the row is tapped.
        waitFor(() -> screen(po) instanceof PurchaseOrderFragment && row(screen(po).requireView(), number) != null);
        click(row(screen(po).requireView(), number));
        click(screen(po).requireView().findViewById(R.id.btnOpen));
        // A title containing the number confirms the view shows this order and not one opened
        // earlier.
        waitFor(() -> screen(po) instanceof PurchaseOrderViewFragment && po.getTitle().toString().contains(number));
    }

    /** Taps an action of the order's menu (and yes when it asks) and waits for the status it shows. */
    private void act(FragmentActivity po, int action, boolean confirm, String status) {
        shadowOf(po).clickMenuItem(action);
        // The positive answer is given right after the click, and only then is the status text
        // polled.
        if (confirm) answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> status.equals(text(screen(po), R.id.txtStatus)));
    }

    /** Swipes the row left as a finger does and taps the button under it (1 = the rightmost). */
    private static void swipeAndTap(RecyclerView list, View row, int button) {
        // Every event shares one down time, as parts of one gesture, and the moves are 10 ms
        // apart.
        long now = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // The finger lands one pixel inside the row's right edge, at its vertical middle.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getRight() - 1, y, 0));
        // Each of the ten moves goes a further tenth of the row's width to the left, so the last
        // is a full width from where the finger landed.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, row.getRight() - 1 - i * row.getWidth() / 10f, y, 0));
        }
        // The list is drawn once into an off-screen bitmap before the release, so any work the
        // list does while drawing runs with the row still held swiped.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, 0, y, 0));
        settle();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Buttons are taken as 72 dp wide from the row's right edge; for button 3 at density 2, x
        // is right − 2.5 × 144 = right − 360 px, the middle of the third button.
        float x = row.getRight() - (button - 0.5f) * 72 * list.getResources().getDisplayMetrics().density;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The raw position adds the list's offset in the window, while setLocation keeps the
            // event's own coordinates in the list's frame; the tap comes 500 ms after the gesture
            // began.
            MotionEvent tap = MotionEvent.obtain(now + 500, now + 500, action, x + at[0], y + at[1], 0);
            tap.setLocation(x, y);
            list.dispatchTouchEvent(tap);
        }
        settle();
    }

    /** Opens the vendor search from the vendor field's chevron; with a menu item, taps it and returns the new dialog. */
    private View openVendorSearch(Fragment edit, VendorEditText vendor, int menuItem) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up one pixel inside the field's right edge and one pixel from its top
            // make the tap on the chevron.
            vendor.dispatchTouchEvent(MotionEvent.obtain(now, now, action, vendor.getRight() - 1, 1, 0));
        }
        settle();
        Fragment search = edit.getChildFragmentManager().findFragmentByTag(VendorSearchDialogFragment.TAG);
        // The seeded vendor's row appearing shows that the search has loaded its results.
        waitFor(() -> row(search.requireView(), "Acme Supply") != null);
        if (menuItem == 0) return search.requireView();
        ((Toolbar) search.requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(menuItem, 0);
        settle();
        // The create dialog is looked up in the same child fragment manager that holds the search
        // dialog.
        return edit.getChildFragmentManager().findFragmentByTag(VendorCreateDialogFragment.TAG).requireView();
    }

    /** The screen shown in the module's navigation host. */
    private static Fragment screen(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The screens are children of the navigation host, so the activity's own manager would
        // only return the host; the primary navigation fragment is the current destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A view of the edit screen's page. */
    private static View page(Fragment edit, Class<?> type, int id) {
        // The first child fragment of the given type is used, and the returned view is null if
        // that page lacks the id.
        for (Fragment f : edit.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView().findViewById(id);
        throw new AssertionError("no page " + type);
    }

    private static String text(Fragment fragment, int id) {
        return text(fragment.requireView(), id);
    }

    private static String text(View view, int id) {
        return String.valueOf(((TextView) view.findViewById(id)).getText());
    }

    /** The list row that shows the text, or null. */
    private static View row(View root, String text) {
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v;
    }
}
