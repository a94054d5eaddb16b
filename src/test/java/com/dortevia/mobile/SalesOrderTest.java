package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.appcompat.widget.Toolbar;

import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** The Sales Order module behind the licence check: create, edit and save an order; issue, unissue, void, quick ship. */
public class SalesOrderTest extends AppTest {

    private SalesOrderActivity so;

    private Fragment screen() {
        return so.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void aNewOrderHasTheNextNumberAndTheDefaultCustomerAndSavesWithItsTotals() throws Exception {
        login();
        FishbowlSettings.save(main, FishbowlPref.KEY_SALES_ORDER_CUSTOMER, "Northwind Traders");
        so = (SalesOrderActivity) open(FlowListener.Action.LAUNCH_SALES_ORDER);
        Object last = sql("SELECT MAX(CAST(num AS UNSIGNED)) AS n FROM so WHERE num REGEXP '^[0-9]+$'").get(0).get("n");
        String number = String.valueOf(last == null ? 1001 : ((Number) last).longValue() + 1);

        shadowOf(so).clickMenuItem(R.id.action_new);
        waitFor(() -> screen() instanceof SalesOrderEditFragment);
        settle();
        assertEquals(number, ((android.widget.TextView) so.findViewById(R.id.txtOrderNum)).getText().toString());
        View billTo = so.findViewById(R.id.pnlBillToAddress);
        type(billTo.findViewById(R.id.txtName), "Receiving Dept");
        type(billTo.findViewById(R.id.txtStreet), "210 Commerce Ave");
        type(so, R.id.txtTaxRateName, "Utah Sales Tax");
        type(so.findViewById(R.id.txtQbClass).findViewById(R.id.text_input), "Retail");
        type(so, R.id.txtCustomerPo, "PO-77");

        // a sale item: the product's price for the customer, three of them
        SpeedDialView add = so.findViewById(R.id.btnNewSale);
        click(add.getMainFab());
        click(add.getMainFab());
        DialogFragment dialog = (DialogFragment) screen().getChildFragmentManager().findFragmentByTag("dialog_sale");
        type(dialog.getView().findViewById(R.id.txtProductNum), "BB-100");
        type(dialog.getView().findViewById(R.id.txtQty), "3");
        waitFor(() -> "$14.97".equals(text(dialog.getView().findViewById(R.id.txtTotalPrice))));
        ((Toolbar) dialog.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.add_item, 0);
        settle();

        shadowOf(so).clickMenuItem(R.id.action_save);
        waitFor(() -> screen() instanceof SalesOrderViewFragment);
        Map<String, Object> order = sql("SELECT so.*, customer.name FROM so JOIN customer ON customer.id = so.customerId"
                + " WHERE num = ?", number).get(0);
        assertEquals("Northwind Traders", order.get("name"));
        assertEquals(10, ((Number) order.get("statusId")).intValue());
        assertEquals(new BigDecimal("16.06"), ((BigDecimal) order.get("totalPrice")).stripTrailingZeros());
        List<Map<String, Object>> items = sql("SELECT * FROM soitem WHERE soId = ?", order.get("id"));
        assertEquals(1, items.size());
        assertEquals("BB-100", items.get(0).get("productNum"));
        assertEquals("$16.06", text(so.findViewById(R.id.txtSoTotal)));
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }
}
