/*
 * Shows a payment entry form for a sales order and turns its fields into a Payment record and, for
 * cards, an AuthorizationRequest. Call setArguments first, with a bundle that holds the sales
 * order and the money totals, then setPaymentType, because setPaymentType reads the sales order
 * and the picker listener installed by init(FragmentManager) reads the payment type.
 * setPaymentInfo rebuilds the Payment from the current field values on each call, and isModified
 * compares that result with the copy saved at the end of setArguments. Card details come from
 * manual entry, which is passed to the CCConsumer API, or from a swiper set up through
 * SwiperControllerManager. One CompositeDisposable is shared with the two pickers and is cleared
 * in onDestroy.
 */
package com.dortevia.mobile.ui.components;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.bolt.consumersdk.CCConsumer;
import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.enums.CCConsumerMaskFormat;
import com.bolt.consumersdk.swiper.enums.SwiperType;
import com.dortevia.mobile.R;
import com.dortevia.mobile.application.ApplicationConst;
import com.dortevia.mobile.application.FbGoApplication;
import com.dortevia.mobile.database.repository.CountryRepository;
import com.dortevia.mobile.databinding.PaymentComponentBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.cardconnect.AuthorizationRequest;
import com.dortevia.mobile.objects.cardconnect.FbCCConsumerTokenCallback;
import com.dortevia.mobile.objects.cardconnect.SwiperControllerListenerImpl;
import com.dortevia.mobile.objects.cardconnect.SwiperControllerManager;
import com.dortevia.mobile.objects.general.Country;
import com.dortevia.mobile.objects.payment.PaymentFragmentType;
import com.dortevia.mobile.objects.payment.PaymentMethod;
import com.dortevia.mobile.objects.payment.PaymentMethodTypeConst;
import com.dortevia.mobile.objects.payment.Wallet;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.sales.Payment;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.services.LifecycleListener;
import com.dortevia.mobile.ui.adapter.CountryAdapter;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * This class handles everything a payment needs, amount, method, date scheduled, etc.
 * View is stored in payment_component.xml
 */
@AndroidEntryPoint
public class PaymentComponent extends Hilt_PaymentComponent implements LifecycleListener {
    /**
     * Bound view of payment_component, created in init(); every field and panel the class reads or
     * changes goes through it.
     */
    private PaymentComponentBinding binding;
    /**
     * Filled in by injection and used only in setPaymentType, to load the list of billing
     * countries.
     */
    @Inject
    CountryRepository countryRepository;
    /**
     * Handed to the payment method and deposit account pickers in init(FragmentManager) and
     * cleared in onDestroy, so their subscriptions end with this view.
     */
    CompositeDisposable compositeDisposable;
    /**
     * Set by setPaymentType. Validation, building the payment and the picker listener all branch
     * on this value.
     */
    private PaymentFragmentType paymentFragmentType;
    /**
     * One card-info object reused for the life of the view. It is filled both by the issuer-icon
     * listener and by getManualCardEntry.
     */
    private CCConsumerCardInfo ccConsumerCardInfo;
    /**
     * Read once from settings at construction. An empty value makes manual entry the default for
     * card payments, and the value is given to the swiper manager in getCardEntry.
     */
    private String deviceMacAddress;
    /**
     * Running totals from the arguments bundle; the amount still owed is totalPrice minus
     * paymentTotal.
     */
    private Money paymentTotal;
    private Money subTotal;
    private Money totalPrice;
    private Money taxAmount;
    private SalesOrder salesOrder;
    /**
     * The payment built by the latest setPaymentInfo call; getPayment builds it on first use if it
     * is still null.
     */
    private Payment payment;
    /**
     * Copy of the payment taken at the end of setArguments, used as the baseline for isModified.
     */
    private Payment originalPayment;
    /**
     * Created only when card payments require a billing country. Validation and the authorization
     * request use its being non-null to tell whether a country can be chosen.
     */
    private CountryAdapter countryAdapter;

    /**
     * All three constructors run init() after super, so the view is inflated and its listeners are
     * attached however the view is created.
     */
    public PaymentComponent(Context context) {
        super(context);
        init();
    }

    public PaymentComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaymentComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout into this view, registers for lifecycle callbacks so onDestroy runs, and
     * attaches the focus, text and switch listeners.
     */
    private void init() {
        compositeDisposable = new CompositeDisposable();
        FbGoApplication.Companion.getComponentLifecycleObserver().registerLifeCycleListener(this);
        binding = PaymentComponentBinding.bind(inflate(getContext(), R.layout.payment_component, this));
        // The expiry field shows the MM/YY hint only while it has focus.
        binding.txtCreditCardExpirationDate.setOnFocusChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.txtCreditCardExpirationDate.setHint("MM/YY");
            } else {
                binding.txtCreditCardExpirationDate.setHint("");
            }
        });
        // When the amount field loses focus, the typed amount is replaced by its rounded value, so
        // the form shows what the payment will hold.
        binding.txtAmount.setOnFocusChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                binding.txtAmount.setMoney(binding.txtAmount.getMoney().round());
            }
        });
        // Get Device Mac Address and cache
        deviceMacAddress = FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_DEVICE_MAC_ADDRESS);
        // The card number field is set to mask everything except the last four digits.
        binding.txtCreditCardNum.setCCConsumerMaskFormat(CCConsumerMaskFormat.CARD_MASK_LAST_FOUR);

        ccConsumerCardInfo = new CCConsumerCardInfo();

        Util.setVectorForPreLollipop(binding.txtCreditCardNum, R.drawable.ic_generic_card, getContext(),
            ApplicationConst.DRAWABLE_LEFT);
        // Show the card issuer icon as the number is typed
        binding.txtCreditCardNum.setCreditCardTextChangeListener(() -> {
            // On each change, the typed number is copied into ccConsumerCardInfo so getAccountType
            // reflects the current input. Any issuer not listed below gets the generic card icon.
            binding.txtCreditCardNum.setCardNumberOnCardInfo(ccConsumerCardInfo);
            switch (ccConsumerCardInfo.getAccountType()) {
                case ISSUER_AMEX:
                    Util.setVectorForPreLollipop(binding.txtCreditCardNum, R.drawable.ic_american_express, getContext(),
                        ApplicationConst.DRAWABLE_LEFT);
                    break;
                case ISSUER_VISA:
                    Util.setVectorForPreLollipop(binding.txtCreditCardNum, R.drawable.ic_visa, getContext(),
                        ApplicationConst.DRAWABLE_LEFT);
                    break;
                case ISSUER_DISCOVER:
                    Util.setVectorForPreLollipop(binding.txtCreditCardNum, R.drawable.ic_discover_card, getContext(),
                        ApplicationConst.DRAWABLE_LEFT);
                    break;
                case ISSUER_MASTERCARD:
                    Util.setVectorForPreLollipop(binding.txtCreditCardNum, R.drawable.ic_master_card, getContext(),
                        ApplicationConst.DRAWABLE_LEFT);
                    break;
                case ISSUER_DINERS:
                    Util.setVectorForPreLollipop(binding.txtCreditCardNum, R.drawable.ic_diners_club, getContext(),
                        ApplicationConst.DRAWABLE_LEFT);
                    break;
                case ISSUER_JCB:
                    Util.setVectorForPreLollipop(binding.txtCreditCardNum, R.drawable.ic_jcb, getContext(),
                        ApplicationConst.DRAWABLE_LEFT);
                    break;
                case ISSUER_MAESTRO:
                    Util.setVectorForPreLollipop(binding.txtCreditCardNum, R.drawable.ic_maestro, getContext(),
                        ApplicationConst.DRAWABLE_LEFT);
                    break;
                default:
                    Util.setVectorForPreLollipop(binding.txtCreditCardNum, R.drawable.ic_generic_card, getContext(),
                        ApplicationConst.DRAWABLE_LEFT);
                    break;
            }
        });

        // CHANGING makes the totals panel animate size changes of its children, not only children
        // being added or removed.
        binding.pnlTotals.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        // The scheduled date starts as the current date.
        binding.txtDateScheduled.setDate(new Date());
        // Turning manual entry off collapses the card-number panel and turning it on expands it.
        // isValid checks card fields only while that panel is visible.
        binding.switchManualCardEntry.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                binding.pnlCreditCard.setVisibility(GONE);
                Util.animate(getContext(), binding.pnlCreditCard, R.anim.collapse, GONE);
            } else {
                Util.animate(getContext(), binding.pnlCreditCard, R.anim.expand, VISIBLE);
            }
        });
    }

    /**
     * Gives both pickers the fragment manager and the shared disposable; without this call they
     * cannot open or subscribe.
     */
    public void init(FragmentManager fragmentManager) {
        binding.txtPaymentMethod.init(fragmentManager, compositeDisposable);
        binding.txtDepositAccount.init(fragmentManager, compositeDisposable);
        binding.txtPaymentMethod.setPaymentMethodComponentListener(paymentMethod -> {
            // Reacts only on card payments. A stored wallet card shows its summary and turns
            // manual entry off and hides it. Any other method turns manual entry on and selects
            // that method's deposit account.
            if (paymentFragmentType.equals(PaymentFragmentType.CREDIT_CARD)) {
                if (paymentMethod.isWallet()) {
                    Wallet wallet = (Wallet) paymentMethod;
                    binding.pnlCreditCardInfo.setVisibility(VISIBLE);
                    binding.txtCreditCardInfo.setText(wallet.getInfo());
                    binding.txtCreditCardExpInfo.setText(wallet.getExpirationDateString());
                    binding.switchManualCardEntry.setVisibility(GONE);
                    binding.switchManualCardEntry.setChecked(false);
                } else {
                    binding.pnlCreditCardInfo.setVisibility(GONE);
                    binding.switchManualCardEntry.setVisibility(VISIBLE);
                    binding.switchManualCardEntry.setChecked(true);
                    binding.txtDepositAccount.setDepositAccount(((PaymentMethod) paymentMethod).getDepositAccountId());
                }
            }
        });
    }


    /**
     * Sets which kinds of payment methods the picker offers, and which fields are shown, for the
     * chosen type. salesOrder must already be set, because the customer name is passed to the
     * picker.
     */
    public void setPaymentType(PaymentFragmentType paymentFragmentType) {
        this.paymentFragmentType = paymentFragmentType;
        switch (paymentFragmentType) {
            case CHECK:
                binding.txtPaymentMethod.setPaymentMethodType(salesOrder.getCustomerName(), PaymentMethodTypeConst.CHECK);
                break;
            case CASH:
                binding.txtPaymentMethod.setPaymentMethodType(salesOrder.getCustomerName(), PaymentMethodTypeConst.CASH);
                binding.layoutTxtCheckNumber.setVisibility(GONE);
                binding.layoutTxtConfirmation.setVisibility(GONE);
                break;
            // The shown billing fields follow the card settings. The country list is loaded
            // asynchronously and attached to the country field only when the load succeeds.
            case CREDIT_CARD:
                binding.txtPaymentMethod.setVisibility(GONE);
                binding.layoutTxtCheckNumber.setVisibility(GONE);
                binding.layoutTxtConfirmation.setVisibility(GONE);
                binding.txtPaymentMethod.setPaymentMethodType(salesOrder.getCustomerName(), PaymentMethodTypeConst.CREDIT_CARD);
                binding.txtDateScheduled.setVisibility(GONE);
                if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_ADDRESS)) {
                    binding.layoutTxtBillingAddress.setVisibility(VISIBLE);
                }

                if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_POSTAL_CODE)) {
                    binding.layoutTxtZipCode.setVisibility(VISIBLE);
                }

                if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_COUNTRY_CODE)) {
                    binding.layoutTxtBillingCountry.setVisibility(VISIBLE);
                    countryAdapter = new CountryAdapter(getContext());
                    countryRepository.getCountryList(new FbMaybeDisposableObserver<List<Country>>(getContext()) {
                        @Override
                        public void onSuccess(List<Country> countryList) {
                            super.onSuccess(countryList);
                            countryAdapter.setCountryList(countryList);
                            binding.txtBillingCountry.setAdapter(countryAdapter);
                        }
                    });
                }

                binding.txtPaymentMethod.setVisibility(VISIBLE);
                binding.switchManualCardEntry.setVisibility(VISIBLE);
                // Manual entry starts on only when no device MAC address is stored, that is, when
                // no swiper can be used.
                binding.switchManualCardEntry.setChecked(Util.isEmpty(deviceMacAddress));
                break;
        }
    }

    /**
     * Copies the totals and the sales order from the bundle. Keys that are missing leave earlier
     * values as they were, so totalPrice, paymentTotal, subTotal and taxAmount must be set before
     * the lines below run.
     */
    public void setArguments(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey("subTotal")) {
                subTotal = (Money) arguments.getSerializable("subTotal");
            }
            if (arguments.containsKey("totalPrice")) {
                totalPrice = (Money) arguments.getSerializable("totalPrice");
            }

            if (arguments.containsKey("paymentTotal")) {
                paymentTotal = (Money) arguments.getSerializable("paymentTotal");
            }

            if (arguments.containsKey("taxAmount")) {
                taxAmount = (Money) arguments.getSerializable("taxAmount");
            }

            if (arguments.containsKey("salesOrder")) {
                salesOrder = (SalesOrder) arguments.getSerializable("salesOrder");
            }

            // A passed-in amount is written to the field before the default below is considered,
            // so it takes precedence.
            if (arguments.containsKey("paymentAmount")) {
                binding.txtAmount.setText(arguments.getString("paymentAmount"));
            }
        }

        // The amount owed, for example 100.00 total minus 40.00 paid gives 60.00. This fills an
        // empty amount field and is always shown as the difference.
        Money valueAmount = totalPrice.subtract(paymentTotal);
        String amount = valueAmount.toString();

        if (Util.isEmpty(binding.txtAmount.getString())) {
            binding.txtAmount.setText(amount);
        }
        binding.txtSubtotal.setText(subTotal.toString());
        binding.txtTax.setText(taxAmount.toString());
        binding.txtTotal.setText(totalPrice.toString());
        binding.txtPaid.setText(paymentTotal.toString());
        binding.txtDifference.setText(amount);
        setPaymentInfo();

        // Saves a copy of the freshly built payment so that later isModified calls can tell
        // whether the user changed anything.
        originalPayment = new Payment(payment);
    }

    /**
     * Builds a new Payment each time, so the result is never the same object as originalPayment.
     * It also writes the rounded amount back into the field before copying it.
     */
    public void setPaymentInfo() {
        payment = new Payment();
        binding.txtAmount.setMoney(binding.txtAmount.getMoney().round());
        payment.setMerchantAccount(FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_CONNECT_MERCHANT_ID));
        payment.setSalesOrderNumber(salesOrder.getNumber());
        payment.setCurrencyRate(salesOrder.getCurrencyRate());
        payment.setAmount(binding.txtAmount.getMoney().round());
        if (binding.txtPaymentMethod.getPaymentMethod() != null) {
            payment.setPaymentMethod(binding.txtPaymentMethod.getPaymentMethod().getPaymentMethodName());

            // A wallet payment carries the stored card's info as both its info and its reference,
            // and also its expiration date.
            if (binding.txtPaymentMethod.getPaymentMethod().isWallet()) {
                Wallet wallet = (Wallet) binding.txtPaymentMethod.getPaymentMethod();
                payment.setWallet(wallet);
                payment.setInfo(wallet.getInfo());
                payment.setReference(wallet.getInfo());
                payment.setExpirationDate(wallet.getExpirationDate());
            }
        }

        // An id of zero or less means no deposit account is selected, so the name is left unset.
        if (binding.txtDepositAccount.getSelectedDepositAccountId() > 0) {
            payment.setDepositAccountName(binding.txtDepositAccount.getDepositAccount());
        }

        Date paymentDate = binding.txtDateScheduled.getDate();
        // The scheduled date field is hidden for card payments, so a missing date falls back to
        // the current moment.
        if (paymentFragmentType == PaymentFragmentType.CREDIT_CARD && paymentDate == null) {
            paymentDate = new Date();
        }
        payment.setPaymentDate(paymentDate);

        // The reference is built from the check number, for example check 1042 gives "Check # -
        // 1042".
        if (paymentFragmentType == PaymentFragmentType.CHECK) {
            payment.setReference("Check # - " + binding.txtCheckNumber.getString());
            payment.setConfirmation(binding.txtConfirmation.getString());
        }
    }


    /**
     * Builds the payment on the first call. After that it returns the object built by the most
     * recent setPaymentInfo call, which may be older than the current field values.
     */
    public Payment getPayment() {
        if (payment == null) {
            setPaymentInfo();
        }
        return payment;
    }

    public boolean isManualCardEntry() {
        return binding.switchManualCardEntry.isChecked();
    }

    /**
     * Copies the typed number, expiry and CVV into ccConsumerCardInfo, attaches an authorization
     * request with the CVV and expiry to the callback, and then passes both to the CCConsumer
     * API's generateAccountForCard.
     */
    public void getManualCardEntry(FbCCConsumerTokenCallback fbCCConsumerTokenCallback) {
        binding.txtCreditCardNum.setCardNumberOnCardInfo(ccConsumerCardInfo);
        binding.txtCreditCardExpirationDate.setExpirationDateOnCardInfo(ccConsumerCardInfo);
        binding.txtCreditCardCvv.setCvvCodeOnCardInfo(ccConsumerCardInfo);
        AuthorizationRequest authorizationRequest = getAuthorizationRequest();
        authorizationRequest.setCvv2(ccConsumerCardInfo.getCvv());
        authorizationRequest.setExpiry(ccConsumerCardInfo.getExpirationDate());
        fbCCConsumerTokenCallback.setAuthorizationRequest(authorizationRequest);
        CCConsumer.getInstance().getApi().generateAccountForCard(ccConsumerCardInfo, fbCCConsumerTokenCallback);
    }

    /**
     * A null listener disconnects the swiper and stops there. Otherwise the shared manager gets
     * the cached MAC address and the IDTech type, and the listener gets its authorization request
     * before it is registered.
     */
    public void getCardEntry(SwiperControllerListenerImpl swiperControllerListener) {
        SwiperControllerManager swiperControllerManager = SwiperControllerManager.getInstance();
        if (swiperControllerListener == null) {
            swiperControllerManager.disconnectFromDevice();
            return;
        }
        swiperControllerManager.setDeviceMacAddress(deviceMacAddress, getContext());
        swiperControllerManager.setSwiperType(SwiperType.IDTech, getContext());
        swiperControllerListener.setAuthorizationRequest(getAuthorizationRequest());
        swiperControllerManager.setSwiperControllerListener(swiperControllerListener);
    }

    /**
     * Assembles the request from settings, the selected payment method, the amount field, the
     * sales order and the billing fields; a payment method must already be selected.
     */
    public AuthorizationRequest getAuthorizationRequest() {
        AuthorizationRequest authorizationRequest = new AuthorizationRequest();
        authorizationRequest.setMerchId(FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_CONNECT_MERCHANT_ID));
        if (binding.txtPaymentMethod.getPaymentMethod().isWallet()) {
            // Only wallet methods send the stored profile id, so that an existing card is charged.
            authorizationRequest.setProfile(binding.txtPaymentMethod.getPaymentMethod().getGatewayPaymentId()); // Stored payment profile identifier
        }
        authorizationRequest.setAmount(binding.txtAmount.getMoney().toFullStringNoSymbolNoGrouping());
        authorizationRequest.setCurrency(salesOrder.getCurrencyCode());
        authorizationRequest.setName(binding.txtCCName.getText().toString());
        authorizationRequest.setOrderId(salesOrder.getNumber());
        authorizationRequest.setEmail(salesOrder.getEmail());
        authorizationRequest.setAddress(binding.txtBillingAddress.getText().toString());
        authorizationRequest.setPostal(binding.txtZipCode.getText().toString());
        // The country is looked up by the text shown in the field. If there is no adapter, or the
        // text matches no country, the request has no country.
        if (countryAdapter != null) {
            Country billingCountry = countryAdapter.getItem(binding.txtBillingCountry.getText().toString());
            if (billingCountry != null) {
                authorizationRequest.setCountry(billingCountry.getCode());
            }
        }
        return authorizationRequest;
    }

    /**
     * Checks the amount, both pickers and the fields for the payment type. Most failures are
     * marked and checking continues. Each marked field takes focus, so the last one marked ends up
     * focused.
     */
    public boolean isValid() {
        boolean isValid = true;
        if (binding.txtAmount.getMoney().lessThanOrEqualTo(Money.ZERO)) {
            setError(binding.txtAmount, getContext().getString(R.string.error_must_be_greater_than_zero, getContext().getString(R.string.label_amount)));
            isValid = false;
        }

        if (!binding.txtPaymentMethod.validate()) {
            isValid = false;
        }

        if (!binding.txtDepositAccount.validate()) {
            isValid = false;
        }

        switch (paymentFragmentType) {
            case CASH:
                break;
            case CHECK:
                // A missing check number returns at once, so no checks after it run.
                if (Util.isEmpty(binding.txtCheckNumber.getText().toString())) {
                    setError(binding.txtCheckNumber, getContext().getString(R.string.error_check_required));
                    return false;
                }

                break;
            case CREDIT_CARD:
                // Card fields are checked only while the manual entry panel is visible. Swiped and
                // wallet payments skip these checks.
                if (binding.pnlCreditCard.getVisibility() == VISIBLE) {
                    if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_NAME_ON_CARD)) {
                        if (Util.isEmpty(binding.txtCCName.getText().toString())) {
                            setError(binding.txtCCName, getContext().getString(R.string.error_name_required));
                            isValid = false;
                        }
                    }

                    if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_ADDRESS)) {
                        if (Util.isEmpty(binding.txtBillingAddress.getText().toString())) {
                            setError(binding.txtBillingAddress, getContext().getString(R.string.error_billing_address_required));
                            isValid = false;
                        }
                    }

                    if (!binding.txtCreditCardNum.isCardNumberValid()) {
                        setError(binding.txtCreditCardNum, getContext().getString(R.string.error_invalid_cc));
                        isValid = false;
                    }

                    if (!binding.txtCreditCardCvv.isCvvCodeValid()) {
                        setError(binding.txtCreditCardCvv, getContext().getString(R.string.error_invalid_security_code));
                        isValid = false;
                    }

                    if (!binding.txtCreditCardExpirationDate.isExpirationDateValid()) {
                        setError(binding.txtCreditCardExpirationDate, getContext().getString(R.string.error_invalid_expiration_date));
                        isValid = false;
                    }

                    if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_POSTAL_CODE)) {
                        if (Util.isEmpty(binding.txtZipCode.getText().toString())) {
                            setError(binding.txtZipCode, getContext().getString(R.string.error_invalid_zipcode));
                            isValid = false;
                        }
                    }

                    // Runs only when the country adapter exists. A matched country whose code is
                    // empty returns at once.
                    if (countryAdapter != null) {
                        Country billingCountry = countryAdapter.getItem(binding.txtBillingCountry.getText().toString());
                        if (FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_REQUIRE_COUNTRY_CODE) && billingCountry != null && "".equals(billingCountry.getCode())) {
                            binding.layoutTxtBillingAddress.setError("");
                            return false;
                        }
                    }
                }
                break;
        }
        return isValid;
    }

    /**
     * Rebuilds the payment from the current fields and compares it with the copy from
     * setArguments, so setArguments must have run first. The call also rounds the amount field.
     */
    public boolean isModified() {
        setPaymentInfo();
        return !originalPayment.equals(payment);
    }

    /**
     * Marks a field with a red close icon and the message, and moves focus to it.
     */
    private void setError(TextView editText, String errorMsg) {
        Drawable errorIcon =
            getResources().getDrawable(R.drawable.ic_close_black_24dp);
        // mutate stops the red tint from changing other drawables loaded from the same resource.
        errorIcon.mutate();
        DrawableCompat.setTint(errorIcon, Color.RED);
        errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());

        editText.setError(errorMsg, errorIcon);
        editText.requestFocus();
    }

    @Override
    public void onDestroy() {
        // Ends the pickers' subscriptions and any still pending in the shared disposable.
        compositeDisposable.clear();
    }
}
