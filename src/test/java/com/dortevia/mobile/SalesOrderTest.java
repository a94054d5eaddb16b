/*
 * Tests the sales order screens under Robolectric. One test saves a default customer in the
 * settings, creates an order with one sale item and checks the saved rows and total. The other
 * seeds two orders by SQL and takes them through issue, fulfil into the Pick module, unissue,
 * delete and quick ship. Both tests log in and open the activity into a field that the screen,
 * openOrder and act helpers read, so those helpers must come after it is opened.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** The Sales Order module behind the licence check: create, edit and save an order; issue, unissue, void, quick ship. */
public class SalesOrderTest extends AppTest {

    /**
     * Set by each test after login; the helpers below read it.
     */
    private SalesOrderActivity so;

    private Fragment screen() {
        // The fragment in the container is the current screen: list, view or edit.
        return so.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void aNewOrderHasTheNextNumberAndTheDefaultCustomerAndSavesWithItsTotals() throws Exception {
        login();
        // The default customer is saved before the module opens, and the saved order is later
        // checked to carry it.
        FishbowlSettings.save(main, FishbowlPref.KEY_SALES_ORDER_CUSTOMER, "Northwind Traders");
        so = (SalesOrderActivity) open(FlowListener.Action.LAUNCH_SALES_ORDER);
        // Only numbers made wholly of digits count; the expected number is their maximum plus one,
        // so 1042 gives 1043, or 1001 when there is none.
        Object last = value("SELECT MAX(CAST(num AS UNSIGNED)) FROM so WHERE num REGEXP '^[0-9]+$'");
        String number = String.valueOf(last == null ? 1001 : ((Number) last).longValue() + 1);

        shadowOf(so).clickMenuItem(R.id.action_new);
        waitFor(() -> screen() instanceof SalesOrderEditFragment);
        settle();
        assertEquals(number, ((android.widget.TextView) so.findViewById(R.id.txtOrderNum)).getText().toString());
        View billTo = so.findViewById(R.id.pnlBillToAddress);
        type(billTo.findViewById(R.id.txtName), "Receiving Dept");
        type(billTo.findViewById(R.id.txtStreet), "210 Commerce Ave");
        type(so, R.id.txtTaxRateName, "Utah Sales Tax");
        // The class field takes its typing through its inner text_input view.
        type(so.findViewById(R.id.txtQbClass).findViewById(R.id.text_input), "Retail");
        type(so, R.id.txtCustomerPo, "PO-77");

        // a sale item: the product's price for the customer, three of them
        SpeedDialView add = so.findViewById(R.id.btnNewSale);
        // Two clicks on the main button come before the sale dialog is looked up by its tag.
        click(add.getMainFab());
        click(add.getMainFab());
        DialogFragment dialog = (DialogFragment) screen().getChildFragmentManager().findFragmentByTag("dialog_sale");
        type(dialog.getView().findViewById(R.id.txtProductNum), "BB-100");
        type(dialog.getView().findViewById(R.id.txtQty), "3");
        type(dialog.getView().findViewById(R.id.txtQbClass).findViewById(R.id.text_input), "Retail");
        // Three of the product at the customer's price come to $14.97, that is $4.99 each, and the
        // wait lets that price arrive before the item is added.
        waitFor(() -> "$14.97".equals(text(dialog.getView().findViewById(R.id.txtTotalPrice))));
        ((Toolbar) dialog.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_item, 0);
        settle();

        shadowOf(so).clickMenuItem(R.id.action_save);
        waitFor(() -> screen() instanceof SalesOrderViewFragment);
        Map<String, Object> order = sql("SELECT so.*, customer.name FROM so JOIN customer ON customer.id = so.customerId"
                + " WHERE num = ?", number).get(0);
        assertEquals("Northwind Traders", order.get("name"));
        assertEquals(10, ((Number) order.get("statusId")).intValue());
        // stripTrailingZeros lets a stored value with extra decimal places equal 16.06, since
        // BigDecimal.equals also compares scale; the total is above the line's 14.97.
        assertEquals(new BigDecimal("16.06"), ((BigDecimal) order.get("totalPrice")).stripTrailingZeros());
        List<Map<String, Object>> items = sql("SELECT * FROM soitem WHERE soId = ?", order.get("id"));
        assertEquals(1, items.size());
        assertEquals("BB-100", items.get(0).get("productNum"));
        assertEquals("$16.06", text(so.findViewById(R.id.txtSoTotal)));
    }

    @Test
    public void issueUnissueVoidAndQuickShipChangeTheStatus() throws Exception {
        // Two estimates at status 10, each with 2 of part 1 ordered.
        exec("INSERT INTO so (id, num, statusId, customerId, locationGroupId) VALUES (2101, 'SO-2101', 10, 2, 1), (2102, 'SO-2102', 10, 2, 1)",
                "INSERT INTO soitem (id, soId, productId, productNum, qtyOrdered, uomId) VALUES (2101, 2101, 1, 'BB-100', 2, 1),"
                        + " (2102, 2102, 1, 'BB-100', 2, 1)");
        login();
        so = (SalesOrderActivity) open(FlowListener.Action.LAUNCH_SALES_ORDER);

        openOrder("SO-2101");
        act(R.id.action_issue, "Issued");
        // issuing made the order's pick: Fulfill > Pick opens it in the Pick module
        shadowOf(so).clickMenuItem(R.id.action_fulfill);
        // The positive answer opens the Pick module; the intent is peeked until present, then
        // taken to read the pick number, which is the order number with S in front.
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shadowOf(so).peekNextStartedActivity() != null);
        assertEquals("SSO-2101", shadowOf(so).getNextStartedActivity().getStringExtra(PickActivity.KEY_PICK_NUM));
        act(R.id.action_unissue, "Estimate");
        // Once confirmed, deleting returns to the list, yet the row remains with status 80.
        shadowOf(so).clickMenuItem(R.id.action_delete);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> screen() instanceof SalesOrderListFragment);
        assertEquals(80, ((Number) value("SELECT statusId FROM so WHERE id = 2101")).intValue());

        openOrder("SO-2102");
        act(R.id.action_issue, "Issued");
        shadowOf(so).clickMenuItem(R.id.action_fulfill);
        // The negative answer to the same fulfil dialog ships on the spot: the status shows
        // Fulfilled and all 2 are fulfilled.
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "Fulfilled".equals(text(so.findViewById(R.id.txtStatus))));
        assertEquals(0, new BigDecimal(2).compareTo((BigDecimal) value("SELECT qtyFulfilled FROM soitem WHERE id = 2102")));
    }

    private void openOrder(String number) {
        // as a user taps the order in the list and then Open
        waitFor(() -> screen() instanceof SalesOrderListFragment && find(screen().getView(), number) != null);
        clickText(screen().getView(), number);
        click(screen().getView().findViewById(R.id.btnOpen));
        // A status field being present shows the view screen is laid out before act reads it.
        waitFor(() -> screen() instanceof SalesOrderViewFragment && so.findViewById(R.id.txtStatus) != null);
    }

    /** Runs a menu action on the shown order and waits for the order to show the status it leads to. */
    private void act(int action, String status) {
        shadowOf(so).clickMenuItem(action);
        waitFor(() -> screen() instanceof SalesOrderViewFragment && status.equals(text(so.findViewById(R.id.txtStatus))));
    }

    private static String text(View view) {
        // The view must be a TextView, or the cast throws.
        return ((android.widget.TextView) view).getText().toString();
    }
}
