/*
 * Drives payments on a sales order. openPayment seeds an issued order worth 50 with one item,
 * opens it from the sales order list and opens the payment dialog of the chosen kind; process then
 * runs the dialog's Process action. Card tests route the app's HTTP calls to cardconnect.com hosts
 * to the local server through gateway, preset the consumer SDK's token and choose approval with
 * CardConnectGateway.approveForTest. The @After hook turns approval off again and resets the SDK
 * hooks. Results are checked on screen, in dialogs, and in the payment and printjob rows.
 */
package com.dortevia.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bolt.consumersdk.CCConsumer;
import com.dortevia.fishbowlstub.CardConnectGateway;
import com.dortevia.mobile.application.FbGoApplication;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.ui.components.LoadingDialog;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import okhttp3.Request;

/** Payments on a sales order: cash, and cards tokenised by the Bolt stand-in and charged at the CardConnect stand-in. */
public class PaymentTest extends AppTest {

    /**
     * Set by openPayment. loading() and the checks made after a payment read the order screen from
     * it.
     */
    private SalesOrderActivity so;

    /**
     * Approval and SDK hooks are set through static calls, so they are reset after each test,
     * including a test that turned approval on.
     */
    @After
    public void declineAgain() {
        CardConnectGateway.approveForTest(false);
        CCConsumer.resetTestHooks();
    }

    @Test
    public void aCashPaymentIsPostedListedAndItsReceiptPrinted() throws Exception {
        DialogFragment dialog = openPayment(2201, R.id.fab_payment_cash);
        View depositAccount = dialog.getView().findViewById(R.id.txtDepositAccount);
        // The deposit account field's end icon opens a list dialog. That dialog is a child
        // fragment of the payment dialog, found by its tag.
        click(depositAccount.findViewById(com.google.android.material.R.id.text_input_end_icon));
        clickText(((DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("depositAccountListDialogFragment"))
                .getView(), "Checking Account");
        process(dialog);
        waitFor(() -> "Payment of $50.00 recorded.".equals(dialogMessage()));
        answer(DialogInterface.BUTTON_NEGATIVE); // print the receipt

        waitFor(() -> "50.00 USD".equals(text(so.findViewById(R.id.txtTotalPayments))));
        assertEquals(1, ((RecyclerView) so.findViewById(R.id.listPayments)).getAdapter().getItemCount());
        Map<String, Object> payment = sql("SELECT * FROM payment WHERE soId = 2201").get(0);
        // compareTo ignores scale, so 50 matches a stored 50.00.
        assertEquals(0, new BigDecimal("50").compareTo((BigDecimal) payment.get("amount")));
        assertEquals(1, ((Number) payment.get("paymentMethodId")).intValue());
        assertEquals(1, ((Number) payment.get("depositAccountId")).intValue());
        // The receipt's params carry the order number, which openPayment builds as "2" + id: 2201
        // gives 22201.
        assertEquals("soNum = 22201", value("SELECT params FROM printjob WHERE moduleName = 'Payment Receipt' ORDER BY id DESC LIMIT 1"));
    }

    @Test
    public void aDeclinedCardShowsThePaymentErrorAndPostsNothing() throws Exception {
        DialogFragment dialog = cardPayment(2202);
        // Approval is off by default, so the gateway declines. The loading dialog stays up with
        // the response and a payment error, and no payment row is written.
        waitFor(() -> loading() != null && find(loading().getView(), "Response: Declined") != null);
        assertNotNull(find(loading().getView(), "Payment error"));
        assertEquals(0, sql("SELECT * FROM payment WHERE soId = 2202").size());
    }

    @Test
    public void aCardApprovedAtTheGatewayIsPostedAndListed() throws Exception {
        CardConnectGateway.approveForTest(true);
        cardPayment(2203);
        // The charge confirmation names the card brand and its last four digits. String.valueOf
        // turns a missing message into "null", so startsWith never meets null.
        waitFor(() -> String.valueOf(dialogMessage()).startsWith("Visa - 1111 was charged"));
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Payment of $50.00 recorded.".equals(dialogMessage()));
        answer(DialogInterface.BUTTON_POSITIVE); // dismiss, no receipt
        waitFor(() -> "50.00 USD".equals(text(so.findViewById(R.id.txtTotalPayments))));
        assertEquals(1, ((RecyclerView) so.findViewById(R.id.listPayments)).getAdapter().getItemCount());
        List<Map<String, Object>> payments = sql("SELECT * FROM payment WHERE soId = 2203");
        assertEquals(1, payments.size());
        // The authorization code and merchant account stored on the payment come from the
        // gateway's reply.
        assertEquals("TEST01", payments.get(0).get("authorizationCode"));
        assertEquals("496160873888", payments.get(0).get("merchantAccount"));
        assertEquals(3, ((Number) payments.get(0).get("paymentMethodId")).intValue());
    }

    @Test
    public void theGatewaySettingsCheckTheMerchantIdAtTheGatewayAndSearchForAReader() throws Exception {
        // Routes gateway calls before anything reaches the gateway, so the merchant check below
        // hits the local server.
        gateway();
        login();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        AppCompatActivity settings = (AppCompatActivity) startActivity(shadowOf(main).getNextStartedActivity());
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0))
                .findPreference("paymentProcessor").performClick();
        settle();
        click(settings, R.id.btnCardConnect);
        // With approval still off, the gateway check fails on save. The error shows in a loading
        // dialog and the stored merchant ID stays empty.
        type(settings, R.id.txtMerchantId, "496160873888");
        shadowOf(settings).clickMenuItem(R.id.action_save);
        waitFor(() -> loading(settings) != null && find(loading(settings).getView(), "Check the merchant ID and enter it again.") != null);
        assertEquals("", FishbowlSettings.getString(main, FishbowlPref.KEY_CARD_CONNECT_MERCHANT_ID));

        click(settings, R.id.txtConnectedDevice);
        DialogFragment readers = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("ScannerPickerDialog");
        // No card reader is found, so the picker lists no rows; it is closed before saving again.
        assertEquals(0, ((RecyclerView) readers.requireView().findViewById(R.id.list)).getAdapter().getItemCount());
        readers.dismiss();
        settle();

        // With approval on, the same save passes the check and stores the merchant ID.
        CardConnectGateway.approveForTest(true);
        shadowOf(settings).clickMenuItem(R.id.action_save);
        waitFor(() -> "496160873888".equals(FishbowlSettings.getString(main, FishbowlPref.KEY_CARD_CONNECT_MERCHANT_ID)));
    }

    /** The app's clients reach the gateway stand-in: its host is sent to the local server. */
    private void gateway() throws Exception {
        // Read once and captured by the interceptor added below.
        int port = port();
        ((FbGoApplication) RuntimeEnvironment.getApplication()).getInterceptors().add(chain -> {
            Request request = chain.request();
            // Requests to other hosts pass unchanged. Requests to cardconnect.com hosts are
            // rewritten to plain http on localhost at that port, keeping their path and query.
            if (!request.url().host().endsWith("cardconnect.com")) return chain.proceed(request);
            return chain.proceed(request.newBuilder()
                    .url(request.url().newBuilder().scheme("http").host("localhost").port(port).build()).build());
        });
    }

    private DialogFragment cardPayment(int id) throws Exception {
        gateway();
        // Set before the dialog opens, so card entry tokenises to this value.
        CCConsumer.setTestToken("9418594164541111");
        DialogFragment dialog = openPayment(id, R.id.fab_payment_credit_card);
        // The card fields are filled only after the deposit account defaults to Checking Account,
        // that is, once the dialog has loaded.
        waitFor(() -> "Checking Account".equals(text(dialog.getView().findViewById(R.id.txtDepositAccount).findViewById(R.id.txtValue))));
        type(dialog.getView().findViewById(R.id.txtCreditCardNum), "4111111111111111");
        type(dialog.getView().findViewById(R.id.txtCreditCardExpirationDate), "1230");
        type(dialog.getView().findViewById(R.id.txtCreditCardCvv), "123");
        process(dialog);
        return dialog;
    }

    /** An issued order of $50.00 of the test's own, opened by its number, and the payment dialog of one kind. */
    private DialogFragment openPayment(int id, int kind) throws Exception {
        // One id serves the order, its item and its number, "2" followed by the id. The item's 10
        // × 5 = 50 matches the order's totalPrice of 50.
        exec("INSERT INTO so (id, num, statusId, customerId, locationGroupId, currencyId, currencyRate, totalPrice)"
                        + " VALUES (" + id + ", '2" + id + "', 20, 1, 1, 1, 1, 50)",
                "INSERT INTO soitem (id, soId, productId, productNum, description, qtyOrdered, uomId, unitPrice, totalPrice)"
                        + " VALUES (" + id + ", " + id + ", 1, 'BB-100', 'Ball Bearing 100', 10, 1, 5, 50)");
        login();
        // Saved before the order opens, so a card payment has this merchant account; the
        // approved-card test reads it back from the payment row.
        FishbowlSettings.save(main, FishbowlPref.KEY_CARD_CONNECT_MERCHANT_ID, "496160873888");
        so = (SalesOrderActivity) open(FlowListener.Action.LAUNCH_SALES_ORDER);
        // once the list has loaded, the order's number typed and opened
        waitFor(() -> ((RecyclerView) so.findViewById(R.id.listItems)).getChildCount() > 0);
        ViewGroup list = (ViewGroup) so.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        type(IntStream.range(0, list.getChildCount()).mapToObj(list::getChildAt) // the search field, not a row's number
                .filter(view -> view.getId() == R.id.txtNumber).findFirst().get(), "2" + id);
        click(so, R.id.btnOpen);
        // Opening is complete once the container holds the order view fragment.
        waitFor(() -> so.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof SalesOrderViewFragment);
        settle();
        SpeedDialView payment = so.findViewById(R.id.btnPayment);
        // The speed dial must be open before its labelled FABs, looked up by kind, are laid out
        // and clickable.
        payment.open();
        settle();
        click(((FabWithLabelView) so.findViewById(kind)).getFab());
        DialogFragment dialog = (DialogFragment) so.getSupportFragmentManager().findFragmentByTag("PaymentDialogFragment");
        // The dialog has loaded once its payment method field shows text.
        waitFor(() -> !text(dialog.getView().findViewById(R.id.txtPaymentMethod).findViewById(R.id.txtValue)).isEmpty());
        return dialog;
    }

    private static void process(DialogFragment dialog) {
        ((Toolbar) dialog.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mniProcess, 0);
        // Lets the work started by Process run before the caller waits or asserts.
        settle();
    }

    private LoadingDialog loading() {
        return loading(so);
    }

    private static LoadingDialog loading(AppCompatActivity activity) {
        // The first LoadingDialog among the activity's top-level fragments, or null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoadingDialog) return (LoadingDialog) fragment;
        }
        return null;
    }

    private static String text(View view) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((android.widget.TextView) view).getText().toString();
    }
}
