/*
 * Shows one sales order read-only: its details, line items, custom fields, payments and a money
 * summary, plus an options menu that depends on the order's status and the user's access rights.
 * The order comes from setSalesOrder or the arguments bundle, and saved state overrides both. The
 * payments come from setPaymentList or saved state. onViewCreated wires the collapsible sections
 * and the payment speed dial, then loadData fills details, lists and summary in that order. The
 * summary step sets the totals and tax map that the tax toast and the payment dialog read later.
 * Closing a payment dialog refetches payments and reruns loadData.
 */
package com.dortevia.mobile;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.databinding.FragmentSalesOrderViewBinding;
import com.dortevia.mobile.fishbowl.AccessRight;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.FishbowlSettings.FishbowlPref;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.sales.Payment;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.sales.SalesOrderItem;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.ui.ExpandableViewListener;
import com.dortevia.mobile.ui.PaymentDialogFragment;
import com.dortevia.mobile.ui.adapter.PaymentAdapter;
import com.dortevia.mobile.ui.adapter.SoItemAdapter;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;
import com.leinardi.android.speeddial.SpeedDialActionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import net.cachapa.expandablelayout.ExpandableLayout;

@AndroidEntryPoint
public class SalesOrderViewFragment extends Hilt_SalesOrderViewFragment {

    /**
     * Bundle keys used both for the creation arguments (only the order) and for saved instance
     * state (order, payments, tax map and the four totals).
     */
    private static final String KEY_SALES_ORDER = "keySalesOrder";
    private static final String KEY_PAYMENT_LIST = "keyPaymentList";
    private static final String KEY_TAX_MAP = "keyTaxMap";
    private static final String KEY_SUB_TOTAL = "keySubTotal";
    private static final String KEY_TOTAL_PRICE = "keyTotalPrice";
    private static final String KEY_PAYMENT_TOTAL = "keyPaymentTotal";
    private static final String KEY_TOTAL_TAX = "keyTotalTax";

    /**
     * Puts the order in the arguments bundle rather than a field, so the order is still there when
     * the system recreates the fragment from its arguments.
     */
    public static SalesOrderViewFragment newInstance(SalesOrder so) {
        SalesOrderViewFragment salesOrderViewFragment = new SalesOrderViewFragment();

        Bundle soBundle = new Bundle();
        soBundle.putSerializable(KEY_SALES_ORDER, so);

        salesOrderViewFragment.setArguments(soBundle);
        return salesOrderViewFragment;
    }


    @Inject
    SalesOrderRepository salesOrderRepository;

    @Inject
    FishbowlConnection fishbowlConnection;

    private FragmentSalesOrderViewBinding binding;

    /**
     * Totals cached by loadSummary and recalculateTax. They are passed as they stand to the
     * payment dialog, and the tax map feeds the tax toast.
     */
    private SalesOrder salesOrder;
    private List<Payment> paymentList;
    private Map<String, Money> taxMap;
    private Money subTotal;
    private Money totalPrice;
    private Money paymentTotal;
    private Money totalTax;

    public void setSalesOrder(SalesOrder salesOrder) {
        this.salesOrder = salesOrder;
    }

    /**
     * A null list becomes an empty list, so getPaymentTotal and the payment adapter always get a
     * list from this setter.
     */
    public void setPaymentList(List<Payment> paymentList) {
        this.paymentList = paymentList == null ? new ArrayList<>() : paymentList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSalesOrderViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments fill the order only when setSalesOrder has not already set it. Saved
        // state, read next, overrides either source.
        if (getArguments() != null && salesOrder == null) {
            if (getArguments().containsKey(KEY_SALES_ORDER)) {
                salesOrder = (SalesOrder) getArguments().getSerializable(KEY_SALES_ORDER);
            }
        }

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_SALES_ORDER)) {
                salesOrder = (SalesOrder) savedInstanceState.getSerializable(KEY_SALES_ORDER);
            }
            if (savedInstanceState.containsKey(KEY_PAYMENT_LIST)) {
                //noinspection unchecked
                paymentList = (List<Payment>) savedInstanceState.getSerializable(KEY_PAYMENT_LIST);
            }
            if (savedInstanceState.containsKey(KEY_TAX_MAP)) {
                //noinspection unchecked
                taxMap = (Map<String, Money>) savedInstanceState.getSerializable(KEY_TAX_MAP);
            }
            if (savedInstanceState.containsKey(KEY_SUB_TOTAL)) {
                subTotal = (Money) savedInstanceState.getSerializable(KEY_SUB_TOTAL);
            }
            if (savedInstanceState.containsKey(KEY_TOTAL_PRICE)) {
                totalPrice = (Money) savedInstanceState.getSerializable(KEY_TOTAL_PRICE);
            }
            if (savedInstanceState.containsKey(KEY_PAYMENT_TOTAL)) {
                paymentTotal = (Money) savedInstanceState.getSerializable(KEY_PAYMENT_TOTAL);
            }
            if (savedInstanceState.containsKey(KEY_TOTAL_TAX)) {
                totalTax = (Money) savedInstanceState.getSerializable(KEY_TOTAL_TAX);
            }
        }

        // Each section starts collapsed, and its label toggles it through a listener given the
        // chevron and a separate preference key for that section.
        binding.layoutSoDetails.collapse();
        binding.lblSoDetails.setOnClickListener(new ExpandableViewListener(binding.layoutSoDetails, binding.imgDetailsChevron, FishbowlPref.KEY_SALE_ORDER_ORDER_DETAILS_EXPANDED));

        ExpandableLayout layoutSoItems = view.findViewById(R.id.layoutSoItems);
        layoutSoItems.collapse();
        binding.lblSoItems.setOnClickListener(new ExpandableViewListener(layoutSoItems, binding.imgItemsChevron, FishbowlPref.KEY_SALE_ORDER_ITEMS_EXPANDED));

        binding.layoutCustomFields.collapse();
        binding.lblCustomFields.setOnClickListener(new ExpandableViewListener(binding.layoutCustomFields, binding.imgCustomFieldsChevron, FishbowlPref.KEY_SALE_ORDER_CUSTOM_FIELD_EXPANDED));

        binding.layoutPayments.collapse();
        binding.lblPayments.setOnClickListener(new ExpandableViewListener(binding.layoutPayments, binding.imgPaymentsChevron, FishbowlPref.KEY_SALE_ORDER_PAYMENTS_EXPANDED));

        binding.listPayments.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.listItems.setLayoutManager(new LinearLayoutManager(getContext()));

        // Shows each tax map entry as "key : amount" on its own line. The substring drops the last
        // newline, so two entries give two lines with no blank line after them.
        binding.txtTaxAmount.setOnClickListener(v -> {

            StringBuilder taxText = new StringBuilder();

            for (Map.Entry<String, Money> entry : taxMap.entrySet()) {
                taxText.append(entry.getKey() + " : " + entry.getValue().toString());
                taxText.append("\n");
            }

            Toast.makeText(getContext(), taxText.substring(0, taxText.length() -1), Toast.LENGTH_LONG).show();
        });

        // Without the SO_PAYMENTS right the speed dial is hidden, and the summary grid's end
        // margin is reset to 8 pixels (setMarginEnd takes pixels).
        if (!fishbowlConnection.hasAccess(AccessRight.SO_PAYMENTS)) {
            binding.btnPayment.setVisibility(View.GONE);

            // adjust the summary box end margin once the payment button is hidden
            ViewGroup.MarginLayoutParams summaryLayout = (ViewGroup.MarginLayoutParams)binding.gridSummary.getLayoutParams();
            summaryLayout.setMarginEnd(8);
        }

        int fabImageColor = getResources().getColor(R.color.white_color);

        binding.btnPayment.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_payment_credit_card, R.drawable.ic_credit_card)
                .setFabImageTintColor(fabImageColor)
                .setLabel("Credit Card Payment")
                .create());

        binding.btnPayment.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_payment_check, R.drawable.ic_check_book)
                .setFabImageTintColor(fabImageColor)
                .setLabel("Check Payment")
                .create());

        binding.btnPayment.addActionItem(new SpeedDialActionItem.Builder(R.id.fab_payment_cash, R.drawable.ic_cash)
                .setFabImageTintColor(fabImageColor)
                .setLabel("Cash Payment")
                .create());

        // The dialog gets a clone of the order whose item and custom field lists are cleared, plus
        // the cached totals. The selected action decides which payment type the dialog opens on,
        // and unknown ids fall back to card.
        binding.btnPayment.setOnActionSelectedListener(actionItem -> {

            SalesOrder dummySo = salesOrder.clone();

            dummySo.getItemList().clear();
            dummySo.getCustomFieldList().clear();

            PaymentDialogFragment paymentDialogFragment;

            switch (actionItem.getId()) {
                case R.id.fab_payment_cash:
                    paymentDialogFragment = PaymentDialogFragment.display(getParentFragmentManager(), subTotal, totalTax, totalPrice, paymentTotal, dummySo, R.id.mniCash);
                    break;
                case R.id.fab_payment_check:
                    paymentDialogFragment = PaymentDialogFragment.display(getParentFragmentManager(), subTotal, totalTax, totalPrice, paymentTotal, dummySo, R.id.mniCheck);
                    break;
                case R.id.fab_payment_credit_card:
                default:
                    paymentDialogFragment = PaymentDialogFragment.display(getParentFragmentManager(), subTotal, totalTax, totalPrice, paymentTotal, dummySo, R.id.mniCard);
                    break;
            }

            // When the dialog is dismissed, payments are fetched again so the payment list, totals
            // and balance reflect any new payment.
            paymentDialogFragment.setOnDismissListener(() -> {
                reLoadPayments();
            });

            // In the speed dial library, returning false lets the speed dial close after an action
            // is picked.
            return false;
        });

        loadData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The list and map are copied into an ArrayList and a HashMap because putSerializable
        // needs a Serializable value, and the stored list or map may be of some other type.
        if (salesOrder != null) {
            outState.putSerializable(KEY_SALES_ORDER, salesOrder);
        }
        if (paymentList != null) {
            //noinspection unchecked
            outState.putSerializable(KEY_PAYMENT_LIST, new ArrayList(paymentList));
        }
        if (taxMap != null) {
            //noinspection unchecked
            outState.putSerializable(KEY_TAX_MAP, new HashMap<>(taxMap));
        }

        if (subTotal != null) {
            outState.putSerializable(KEY_SUB_TOTAL, subTotal);
        }
        if (totalPrice != null) {
            outState.putSerializable(KEY_TOTAL_PRICE, totalPrice);
        }
        if (paymentTotal != null) {
            outState.putSerializable(KEY_PAYMENT_TOTAL, paymentTotal);
        }

        if (totalTax != null) {
            outState.putSerializable(KEY_TOTAL_TAX, totalTax);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clears any items already in the menu, so this fragment's layout replaces them. Overflow
        // and delete start hidden and are shown only for editable statuses.
        menu.clear();

        inflater.inflate(R.menu.menu_order_view, menu);

        menu.findItem(R.id.overflowMenu).setVisible(false);
        menu.findItem(R.id.action_delete).setVisible(false);

        // With no order yet, only the base menu with overflow and delete hidden is shown.
        if (this.salesOrder == null) {
            return;
        }

        ColorStateList white = ColorStateList.valueOf(getResources().getColor(R.color.white_color));
        ColorStateList blue = ColorStateList.valueOf(getResources().getColor(R.color.chip_blue));
        ColorStateList disabledColor = ColorStateList.valueOf(getResources().getColor(R.color.white_color_semi_transparent));

        // Expired, estimate and issued orders get the edit menu. Issue is enabled for expired and
        // estimate orders and unissue for issued ones, so the else-if branch below covers exactly
        // the ISSUED case.
        if (salesOrder.getStatus() == SalesOrder.Status.EXPIRED || salesOrder.getStatus() == SalesOrder.Status.ESTIMATE || salesOrder.getStatus() == SalesOrder.Status.ISSUED) {
            inflater.inflate(R.menu.menu_edit, menu);

            MenuItem mniEdit = menu.findItem(R.id.action_edit);
            MenuItemCompat.setIconTintList(mniEdit, white);

            // The white tint set above is replaced by the semi-transparent one when the user lacks
            // SO_EDIT, so the disabled edit item looks greyed out.
            if (!fishbowlConnection.hasAccess(AccessRight.SO_EDIT)) {
                mniEdit.setEnabled(false);
                MenuItemCompat.setIconTintList(mniEdit, disabledColor);
            }

            if (salesOrder.getStatus() != SalesOrder.Status.ISSUED) {
                MenuItem mniIssue = menu.findItem(R.id.action_issue);
                MenuItem mniUnIssue = menu.findItem(R.id.action_unissue);

                MenuItemCompat.setIconTintList(mniIssue, blue);
                mniIssue.setEnabled(true);
                mniUnIssue.setEnabled(false);
            } else if (salesOrder.getStatus() == SalesOrder.Status.ISSUED) {
                MenuItem mniIssue = menu.findItem(R.id.action_issue);
                MenuItem mniUnIssue = menu.findItem(R.id.action_unissue);

                MenuItemCompat.setIconTintList(mniUnIssue, blue);
                mniIssue.setEnabled(false);
                mniUnIssue.setEnabled(true);
            }

            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_fulfill), blue);

            menu.findItem(R.id.overflowMenu).setVisible(true);
            menu.findItem(R.id.action_delete).setVisible(true);
        } else if (salesOrder.getStatus() == SalesOrder.Status.FULFILLED) {

        } else {
            // Every other status gets only the fulfill action.
            inflater.inflate(R.menu.menu_fulfill, menu);

            MenuItemCompat.setIconTintList(menu.findItem(R.id.action_fulfill), white);
        }
    }

    /**
     * Details must be loaded before the summary because the summary reads and replaces the cached
     * totals. Each call builds new adapters, so calling this again fully refreshes the screen.
     */
    private void loadData() {
        loadOrderDetails();
        loadOrderLists();
        loadSummary();
    }

    /**
     * The payment adapter gets the order's currency code and rate, and the item adapter gets only
     * the code.
     */
    private void loadOrderLists() {
        PaymentAdapter paymentAdapter = new PaymentAdapter(salesOrder.getCurrencyCode(), salesOrder.getCurrencyRate());

        binding.listPayments.setAdapter(paymentAdapter);
        paymentAdapter.setPaymentList(paymentList);

        SoItemAdapter soItemAdapter = new SoItemAdapter(salesOrder.getCurrencyCode());
        binding.listItems.setAdapter(soItemAdapter);

        soItemAdapter.setSoItemList(salesOrder.getItemList());

        binding.listCustomFields.setCustomField(salesOrder);
        binding.listCustomFields.initAndLoadViewOnlyCustomFields();

        // The custom fields section is hidden when no sales order custom fields are defined in the
        // shared custom field map.
        if (Util.isEmpty(CustomFieldImpl.getCustomFieldMap().get(CustomFieldTypeConst.SO))) {
            //there are no custom fields, hide.
            hideCustomFields();
        }

    }

    /**
     * Hides the label, divider, chevron and layout together so no empty header is left behind.
     */
    private void hideCustomFields() {
        binding.lblCustomFields.setVisibility(View.GONE);
        binding.divCustomFields.setVisibility(View.GONE);
        binding.imgCustomFieldsChevron.setVisibility(View.GONE);
        binding.layoutCustomFields.setVisibility(View.GONE);
    }

    /**
     * With a currency code set, the total is tagged with that code, converted from home currency
     * at the order's rate and rounded, and the multi-currency tax is used. The subtotal is total
     * minus discounts minus the order's stored tax, for example 100.00 - 10.00 - 8.00 = 82.00. The
     * balance is total minus payments, for example 100.00 - 40.00 = 60.00.
     */
    private void loadSummary() {
        boolean isCurrencyTrackingOn = !Util.isEmpty(salesOrder.getCurrencyCode());

        // total price
        totalPrice = salesOrder.getTotalPrice();
        if (isCurrencyTrackingOn) {
            totalPrice.setCurrencyCode(salesOrder.getCurrencyCode());
            totalPrice = Util.convertFromHomeCurrency(totalPrice, salesOrder.getCurrencyRate()).round();
        }

        // discounts
        Money discounts = getTotalDiscounts();

        if (isCurrencyTrackingOn) {
            subTotal = totalPrice.subtract(discounts).subtract(salesOrder.getMcTotalTax());
            binding.txtSubtotal.setText(subTotal.toString());
        } else {
            subTotal = totalPrice.subtract(discounts).subtract(salesOrder.getTotalTax());
            binding.txtSubtotal.setText(subTotal.toString());
        }
        binding.txtDiscounts.setText(discounts.toString());

        //taxes
        recalculateTax();

        binding.txtTotal.setText(totalPrice.toString());

        //payments
        paymentTotal = getPaymentTotal();
        binding.txtTotalPayments.setText(paymentTotal.toString());

        binding.txtBalance.setText(totalPrice.subtract(paymentTotal).toString());
    }

    /**
     * Adds the line price of each discount-type item, using the multi-currency price when the
     * order has a currency code. Starts from zero in the order's currency, so an order with no
     * discount items shows zero.
     */
    private Money getTotalDiscounts() {
        Money discounts = new Money(0, salesOrder.getCurrencyCode());

        for (SalesOrderItem item : salesOrder.getItemList()) {
            if (SalesOrderItem.Type.isDiscount(item.getItemTypeId())) {
                if (Util.isEmpty(salesOrder.getCurrencyCode())) {
                    discounts = discounts.add(item.getTotalPrice());
                } else {
                    discounts = discounts.add(item.getMcTotalPrice());
                }
            }
        }

        return discounts;
    }

    private void loadOrderDetails() {
        String customerName = salesOrder.getCustomerName();

        // Keeps only the text after the last colon, so "A:B:C" displays as "C".
        if (customerName.contains(":")) {
            // keep only the part after the last ':' prefix separator
            customerName = customerName.substring(customerName.lastIndexOf(":") + 1);
        }

        binding.txtCustomerName.setText(customerName);
        binding.txtStatus.setText(salesOrder.getStatus().getName());

        // Without a currency code, the order total is shown as stored. Otherwise it is converted
        // at the order's rate, rounded and given the order's currency code.
        if (Util.isEmpty(salesOrder.getCurrencyCode())) {
            binding.txtSoTotal.setText(salesOrder.getTotalPrice().toString());
        } else {
            Money soTotal = Util.convertFromHomeCurrency(salesOrder.getTotalPrice(), salesOrder.getCurrencyRate()).round();
            soTotal.setCurrencyCode(salesOrder.getCurrencyCode());

            binding.txtSoTotal.setText(soTotal.toString());
        }

        binding.txtDateScheduled.setText(Util.formatShortDate(salesOrder.getDateScheduled()));
        binding.txtOrderNum.setText(salesOrder.getNumber());
        binding.txtPaymentTerms.setText(salesOrder.getPaymentTerms());
        binding.txtCustomerPo.setText(salesOrder.getCustomerPo());
        binding.txtPhone.setText(salesOrder.getPhone());
        binding.txtEmail.setText(salesOrder.getEmail());
        binding.txtCarrier.setText(salesOrder.getCarrier());
        binding.txtService.setText(salesOrder.getCarrierService());
        binding.txtLocationGroup.setText(salesOrder.getLocationGroup());
        binding.txtTaxRateName.setText(salesOrder.getTaxRateName());

        TextView lblQbClass = binding.lblQbClass;
        // The QB class label and value are shown only when the tracking preference is on.
        if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_TRACKS_QB_CLASS)) {
            lblQbClass.setVisibility(View.VISIBLE);

            binding.txtQbClass.setVisibility(View.VISIBLE);
            binding.txtQbClass.setText(salesOrder.getQbClassName());
        } else {
            lblQbClass.setVisibility(View.GONE);
            binding.txtQbClass.setVisibility(View.GONE);
        }

        // The currency rate row is shown only when the order has a currency code, and the rate is
        // printed with Double.toString.
        if (Util.isEmpty(salesOrder.getCurrencyCode())) {
            binding.lblCurrencyRate.setVisibility(View.GONE);
            binding.txtCurrencyRate.setVisibility(View.GONE);
        } else {
            binding.lblCurrencyRate.setVisibility(View.VISIBLE);
            binding.txtCurrencyRate.setVisibility(View.VISIBLE);
            binding.txtCurrencyRate.setText(Double.toString(salesOrder.getCurrencyRate()));
        }

        binding.txtBilling.setText(salesOrder.getBillToAddress().toStringDisplay(false));
        binding.txtShipping.setText(salesOrder.getShipToAddress().toStringDisplay(false));

        binding.txtNotes.setText(salesOrder.getNote());
    }

    /**
     * Sums the payment amounts first, then converts and rounds the sum once when the order has a
     * currency code. An empty list gives zero.
     */
    private Money getPaymentTotal() {
        Money total = new Money(0, salesOrder.getCurrencyCode());

        for (Payment p : paymentList) {
            total = total.add(p.getAmount());
        }

        if (!Util.isEmpty(salesOrder.getCurrencyCode())) {
            total = Util.convertFromHomeCurrency(total, salesOrder.getCurrencyRate()).round();
        }

        return total;
    }

    /**
     * Outside the US, each item's tax is its price times its tax rate, rounded per item. Items are
     * grouped under a key built from tax name and rate, so two 20.00 items at rate 0.05 give one
     * entry of 2.00. In the US, one entry holds the order's stored tax under the order-level rate
     * name and percentage.
     */
    private void recalculateTax() {
        boolean isCurrencyTrackingOn = !Util.isEmpty(salesOrder.getCurrencyCode());
        taxMap = new HashMap<>();

        totalTax = new Money(0, salesOrder.getCurrencyCode());
        if (!Util.isUs(getContext())) {
            for (SalesOrderItem soItem : salesOrder.getItemList()) {
                String key = SalesOrderActivity.getTaxRateKey(soItem.getTaxName(), soItem.getTaxRate());
                Money value = taxMap.get(key);
                if (value == null) {
                    value = new Money(0, salesOrder.getCurrencyCode());
                }

                Money tax = isCurrencyTrackingOn ? soItem.getMcTotalPrice() : soItem.getTotalPrice();

                tax = tax.multiply(soItem.getTaxRate()).round();

                value = value.add(tax);

                taxMap.put(key, value);

                totalTax = totalTax.add(tax);
            }
        } else {
            if (isCurrencyTrackingOn) {
                totalTax = salesOrder.getMcTotalTax();
                totalTax.setCurrencyCode(salesOrder.getCurrencyCode());
            } else {
                totalTax = salesOrder.getTotalTax();
            }
            taxMap.put(SalesOrderActivity.getTaxRateKey(salesOrder.getTaxRateName(), salesOrder.getTaxRatePercentage()), totalTax);
        }

        // The amount is underlined to mark it as tappable, since tapping it opens the per-rate
        // toast built from taxMap.
        SpannableString spanStr = new SpannableString(totalTax.toString());
        spanStr.setSpan(new UnderlineSpan(), 0, spanStr.length(), 0);

        binding.txtTaxAmount.setText(spanStr);

    }

    /**
     * Fetches the order's payments by id through the repository. On success the list is replaced
     * (null becomes empty) and every section is reloaded.
     */
    private void reLoadPayments() {
        salesOrderRepository.loadPaymentList(salesOrder.getId(), new FbSingleDisposableObserver<List<Payment>>(getContext(), getParentFragmentManager()) {
            @Override
            public void onSuccess(List<Payment> payments) {
                super.onSuccess(payments);
                setPaymentList(payments);
                loadData();
            }
        });
    }

    public SalesOrder getSalesOrder() {
        return salesOrder;
    }
}
