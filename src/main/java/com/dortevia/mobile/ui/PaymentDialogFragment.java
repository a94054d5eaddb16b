/*
 * Shows a full-screen dialog that takes a payment on a sales order by card, cash or check, and
 * records it through the sales-order repository. A bottom navigation bar swaps in a child payment
 * fragment for each method. The toolbar's process item reads that fragment's Payment and runs the
 * flow for the selected tab. A card is tokenized from a wallet, from manual entry or from a
 * swiper, then charged through the card repository, and the payment is recorded only after an
 * approved response. A finished flow ends in a success dialog offering a receipt; the listener is
 * then told and the dialog closes.
 */
package com.dortevia.mobile.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;
import com.dortevia.mobile.FbAmplitude;
import com.dortevia.mobile.PaymentBaseFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.CardConnectRepository;
import com.dortevia.mobile.database.repository.SalesOrderRepository;
import com.dortevia.mobile.database.repository.SystemRepository;
import com.dortevia.mobile.databinding.DialogPaymentsBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.cardconnect.AuthorizationRequest;
import com.dortevia.mobile.objects.cardconnect.AuthorizationResponse;
import com.dortevia.mobile.objects.cardconnect.FbCCConsumerTokenCallback;
import com.dortevia.mobile.objects.cardconnect.SwiperControllerListenerImpl;
import com.dortevia.mobile.objects.cardconnect.SwiperControllerManager;
import com.dortevia.mobile.objects.reports.ReportParam;
import com.dortevia.mobile.objects.request.PrintReportRequest;
import com.dortevia.mobile.objects.response.PrintReportResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableCompletableObserver;
import com.dortevia.mobile.objects.rxjava.FbDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;
import com.dortevia.mobile.objects.sales.Payment;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.ui.components.LoadingDialog;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;
import com.google.common.collect.ImmutableMap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Callers must register a PaymentDialogListener before any payment can complete, because every
 * completion path calls listener.onDismiss() without a null check.
 */
public class PaymentDialogFragment extends Hilt_PaymentDialogFragment {

    /**
     * Tells the host that a payment flow has ended, called just before this dialog dismisses
     * itself.
     */
    public interface PaymentDialogListener {
        void onDismiss();
    }

    /**
     * These keys name entries in the argument Bundle that display fills; the same Bundle is also
     * handed to each child payment fragment.
     */
    public static final String KEY_SUB_TOTAL = "subTotal";
    public static final String KEY_TAX_AMOUNT = "taxAmount";
    public static final String KEY_TOTAL_PRICE = "totalPrice";
    public static final String KEY_PAYMENT_TOTAL = "paymentTotal";
    public static final String KEY_SALES_ORDER = "salesOrder";
    /**
     * Not filled by display; switchPaymentTypes writes it so an amount typed under one payment
     * type reappears under the next.
     */
    public static final String KEY_PAY_AMOUNT = "paymentAmount";
    /**
     * Holds a bottom-navigation menu item id (mniCard, mniCash or mniCheck), not a database id;
     * onViewCreated falls back to the card tab when it is absent.
     */
    public static final String KEY_PAYMENT_TYPE = "paymentTypeId";
    private static final String TAG = "PaymentDialogFragment";

    private DialogPaymentsBinding binding;

    @Inject CardConnectRepository cardConnectRepository;
    @Inject SalesOrderRepository salesOrderRepository;
    @Inject public SystemRepository systemRepository;
    @Inject FbAmplitude fbAmplitude;

    /**
     * The child fragment for the selected tab; it is replaced on each tab switch, and the process
     * action reads its Payment and card requests.
     */
    private PaymentBaseFragment paymentFragment;
    private PaymentDialogListener listener;
    /**
     * Loader of the card flow in progress; each card path replaces it, and the tokenizer, swiper
     * and charge callbacks update its text and buttons.
     */
    private LoadingDialog loadingDialog;
    /**
     * One-shot flag, set after the user confirms a tab switch, so that the tab reselection done in
     * code is accepted without asking again.
     */
    private boolean allowNavigation;

    /**
     * Returns the shown instance so the caller can register a listener; show only queues a
     * fragment transaction, so the dialog's lifecycle starts after this returns.
     */
    public static PaymentDialogFragment display(FragmentManager fragmentManager,
                                                Money subTotal,
                                                Money taxAmount,
                                                Money totalPrice,
                                                Money paymentTotal,
                                                SalesOrder salesOrder,
                                                int paymentType) {
        PaymentDialogFragment paymentDialogFragment = new PaymentDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_SUB_TOTAL, subTotal);
        args.putSerializable(KEY_TAX_AMOUNT, taxAmount);
        args.putSerializable(KEY_TOTAL_PRICE, totalPrice);
        args.putSerializable(KEY_PAYMENT_TOTAL, paymentTotal);
        args.putSerializable(KEY_SALES_ORDER, salesOrder);
        args.putInt(KEY_PAYMENT_TYPE, paymentType);

        paymentDialogFragment.setArguments(args);
        paymentDialogFragment.setFullScreen();
        paymentDialogFragment.show(fragmentManager, PaymentDialogFragment.TAG);

        return paymentDialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press dismisses the dialog directly instead of going through the default cancel
        // handling.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the dialog is created, so the full-screen theme applies to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogPaymentsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The toolbar's navigation arrow closes the dialog, and its process menu item runs the
        // payment flow for the selected tab.
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.title_payments);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        toolbar.inflateMenu(R.menu.menu_top_payments);
        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        DrawableCompat.setTint(toolbar.getOverflowIcon(), getResources().getColor(R.color.white_color));
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.mniProcess) {
                // Copies the form into the fragment's Payment first, so isValid checks what was
                // entered; an invalid form leaves the dialog open with the click consumed.
                paymentFragment.setPaymentInfo();
                if (!paymentFragment.isValid()) {
                    return true;
                }

                Payment payment = paymentFragment.getPayment();
                // The selected tab decides which flow runs, not any field of the payment.
                switch (binding.bottomNav.getSelectedItemId()) {
                    case R.id.mniCard:
                        // A wallet payment already carries what the charge needs, so the
                        // fragment's own authorization request is sent directly, with no
                        // tokenizing and no account details copied onto the payment.
                        if (payment.getWallet() != null) {
                            loadingDialog = LoadingDialog.display(
                                    getParentFragmentManager(),
                                    R.raw.card_scan,
                                    getString(R.string.lbl_scanner_processing)
                            );
                            sendRequest(paymentFragment.getAuthorizationRequest(), loadingDialog);
                            break;
                        }

                        if(paymentFragment.isManualCardEntry()) {
                            // Without a card merchant ID there is no processor to charge, so the
                            // user is only offered to record the payment without a charge.
                            if(Util.isEmpty(FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_CONNECT_MERCHANT_ID))) {
                                Util.showConfirmDialog(
                                        getContext(),
                                        getString(R.string.title_no_card_processor),
                                        getString(R.string.msg_no_card_processor),
                                        R.string.btn_ok_record_payment,
                                        android.R.string.no,
                                        (dialog, which) -> {
                                            if(which == DialogInterface.BUTTON_POSITIVE) {
                                                // The success message appears before anything is
                                                // saved; the payment is recorded only when its
                                                // button listener runs. The first button, dismiss,
                                                // is BUTTON_POSITIVE (-1) and just closes; any other
                                                // button, such as print receipt, prints first.
                                                Util.showConfirmDialog(
                                                        getContext(),
                                                        getString(R.string.title_success),
                                                        getString(R.string.msg_payment_success, payment.getAmount().toFullString()),
                                                        R.string.btn_dismiss,
                                                        R.string.btn_print_receipt,
                                                        (d, w) -> salesOrderRepository.makePayment(
                                                                payment,
                                                                new FbDisposableCompletableObserver(getContext(), getParentFragmentManager()) {
                                                                    @Override
                                                                    public void onComplete() {
                                                                        super.onComplete();
                                                                        if(w != -1) {
                                                                            printReceipt(payment);
                                                                        } else {
                                                                            listener.onDismiss();
                                                                            dismiss();
                                                                        }
                                                                    }
                                                                }
                                                        ));
                                            }
                                        });
                                break;
                            }

                            loadingDialog = LoadingDialog.display(
                                    getParentFragmentManager(),
                                    R.raw.card_scan,
                                    getString(R.string.lbl_scanner_processing)
                            );

                            // Made non-cancelable so a back press or an outside tap cannot drop
                            // the loader while the card is being tokenized.
                            loadingDialog.setOnDismissListener(view12 -> loadingDialog.dismiss());
                            loadingDialog.setCancelable(false);

                            // Tokenizes the typed card. On failure the loader switches to an error
                            // state; on success the flow goes on as in onResponse below.
                            paymentFragment.getManualCardEntry(new FbCCConsumerTokenCallback() {

                                @Override
                                public void onCCConsumerTokenResponseError(CCConsumerError ccConsumerError) {
                                    super.onCCConsumerTokenResponseError(ccConsumerError);
                                        // getManualCardEntry failed
                                        loadingDialog.setOnDismissListener(view1 -> dismiss());
                                        setError(loadingDialog);
                                }

                                // The account details go onto the payment before the charge,
                                // because the completion message reads the payment's info.
                                @Override
                                public void onResponse(CCConsumerAccount ccConsumerAccount, AuthorizationRequest authorizationRequest) {
                                    setCCConsumerAccountInfo(ccConsumerAccount);
                                    sendRequest(authorizationRequest, loadingDialog);
                                }
                            });
                            break;
                        }

                        // The swiper path needs a stored device address; without one the user is
                        // told and no connection is attempted.
                        if(Util.isEmpty(FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_DEVICE_MAC_ADDRESS))) {
                            Util.showAlertDialog(getContext(),
                                    getString(R.string.title_swiper_not_configured),
                                    getString(R.string.msg_swiper_not_configured));
                            break;
                        }

                        loadingDialog = LoadingDialog.display(
                                getParentFragmentManager(),
                                R.raw.card_scan,
                                getString(R.string.lbl_scanner_connecting),
                                getString(R.string.lbl_scanner_connecting_sub)
                        );

                        loadingDialog.setOnDismissListener(v -> {
                            loadingDialog.dismiss();
                            paymentFragment.getCardEntry(null);
                        });
                        loadingDialog.setCancelable(false);

                        // Swiper events drive the loader: LCD messages from the device become its
                        // title, and a generated token is charged the same way as in the manual
                        // path.
                        paymentFragment.getCardEntry(new SwiperControllerListenerImpl() {

                            @Override
                            public void onLCDDisplayUpdate(String message) {
                                super.onLCDDisplayUpdate(message);
                                loadingDialog.setTitle(message);
                            }

                            @Override
                            public void onSwiperConnected() {
                                super.onSwiperConnected();
                                loadingDialog.setTitle(R.string.lbl_scanner_connected);
                                loadingDialog.hideSubtitle();
                            }

                            // A disconnect or a timeout keeps the loader open and offers a retry
                            // through resetScanner.
                            @Override
                            public void onSwiperDisconnected() {
                                super.onSwiperDisconnected();
                                loadingDialog.setTitle(getString(R.string.error_lost_connection));
                                resetScanner(loadingDialog);
                            }

                            @Override
                            public void onTimeout() {
                                super.onTimeout();
                                loadingDialog.setTitle(getString(R.string.error_device_time_out));
                                resetScanner(loadingDialog);
                            }

                            @Override
                            public void onTokenGenerated(CCConsumerAccount ccConsumerAccount, CCConsumerError ccConsumerError, AuthorizationRequest authorizationRequest) {
                                super.onTokenGenerated(ccConsumerAccount, ccConsumerError, authorizationRequest);

                                setCCConsumerAccountInfo(ccConsumerAccount);
                                sendRequest(authorizationRequest, loadingDialog);
                            }
                        });
                        break;
                    // Cash is recorded straight away with no card processing; the success dialog
                    // follows the save.
                    case R.id.mniCash:
                        salesOrderRepository.makePayment(
                                payment,
                                new FbDisposableCompletableObserver(getContext(), getParentFragmentManager()) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Util.showConfirmDialog(
                                                getContext(),
                                                getString(R.string.title_success),
                                                getString(R.string.msg_payment_success, payment.getAmount().toFullString()),
                                                R.string.btn_dismiss,
                                                R.string.btn_print_receipt,
                                                (dialog, which) -> {
                                                    // The analytics event is sent from the success
                                                    // dialog's button listener, before printing or
                                                    // closing.
                                                    fbAmplitude.log(
                                                            FbAmplitude.Module.SALES_ORDER,
                                                            FbAmplitude.Event.SALES_ORDER_PAYMENT,
                                                            ImmutableMap.of(
                                                                    FbAmplitude.PropertyKey.ORDER_NUMBER.getString(),
                                                                    payment.getSalesOrderNumber() == null ? "null" : payment.getSalesOrderNumber(),
                                                                    FbAmplitude.PropertyKey.METHOD.getString(),
                                                                    FbAmplitude.PaymentMethod.CASH.getString(),
                                                                    FbAmplitude.PropertyKey.MERCHANT.getString(),
                                                                    FbAmplitude.PaymentMerchant.MANUAL.getString()
                                                            )
                                                    );
                                                    // -1 is BUTTON_POSITIVE, the dismiss button, which
                                                    // closes the dialog; any other button prints the
                                                    // receipt, and printReceipt then closes it.
                                                    if(which != -1) {
                                                        printReceipt(payment);
                                                    } else {
                                                        listener.onDismiss();
                                                        dismiss();
                                                    }
                                                });
                                    }
                                });
                        break;
                    case R.id.mniCheck:
                        // For check payments the event is logged before the save and logged again
                        // from the success dialog.
                        fbAmplitude.log(
                                FbAmplitude.Module.SALES_ORDER,
                                FbAmplitude.Event.SALES_ORDER_PAYMENT,
                                ImmutableMap.of(
                                        FbAmplitude.PropertyKey.ORDER_NUMBER.getString(),
                                        payment.getSalesOrderNumber() == null ? "null" : payment.getSalesOrderNumber(),
                                        FbAmplitude.PropertyKey.METHOD.getString(),
                                        FbAmplitude.PaymentMethod.CHECK.getString(),
                                        FbAmplitude.PropertyKey.MERCHANT.getString(),
                                        FbAmplitude.PaymentMerchant.MANUAL.getString()
                                )
                        );
                        salesOrderRepository.makePayment(
                                payment,
                                new FbDisposableCompletableObserver(getContext(), getParentFragmentManager()) {
                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        Util.showConfirmDialog(
                                                getContext(),
                                                getString(R.string.title_success),
                                                getString(R.string.msg_payment_success, payment.getAmount().toFullString()),
                                                R.string.btn_dismiss,
                                                R.string.btn_print_receipt,
                                                (dialog, which) -> {
                                                    fbAmplitude.log(
                                                            FbAmplitude.Module.SALES_ORDER,
                                                            FbAmplitude.Event.SALES_ORDER_PAYMENT,
                                                            ImmutableMap.of(
                                                                    FbAmplitude.PropertyKey.ORDER_NUMBER.getString(),
                                                                    payment.getSalesOrderNumber() == null ? "null" : payment.getSalesOrderNumber(),
                                                                    FbAmplitude.PropertyKey.METHOD.getString(),
                                                                    FbAmplitude.PaymentMethod.CASH.getString(),
                                                                    FbAmplitude.PropertyKey.MERCHANT.getString(),
                                                                    FbAmplitude.PaymentMerchant.MANUAL.getString()
                                                            )
                                                    );
                                                    if(which != -1) {
                                                        printReceipt(payment);
                                                    } else {
                                                        listener.onDismiss();
                                                        dismiss();
                                                    }
                                                });
                                    }
                                });
                        break;
                }
            }

            return true;
        });

        binding.bottomNav.setOnNavigationItemSelectedListener(menuItem -> {
            // Returning false keeps the old tab highlighted while the user decides. Confirming
            // switches the fragment, then reselects the tab in code, which re-enters this listener
            // with allowNavigation set.
            if (!allowNavigation && paymentFragment != null && paymentFragment.isModified()) {
                Util.showConfirmDialog(getContext(),
                        "",
                        getString(R.string.payment_change_payment_type_confirm),
                        R.string.btn_continue,
                        R.string.cancel,
                        (dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                switchPaymentTypes(menuItem);
                                allowNavigation = true;
                                binding.bottomNav.setSelectedItemId(menuItem.getItemId());
                            }
                        });
                return false;
            } else if (allowNavigation) {
                allowNavigation = false;
                return true;
            }


            // The first selection, when there is no fragment yet, and any switch away from an
            // unmodified form go through without asking.
            switchPaymentTypes(menuItem);
            return true;
        });

        // Selecting the starting tab runs the listener above, which builds the first payment
        // fragment.
        int paymentTypeId =
                getArguments() != null ? getArguments().getInt(KEY_PAYMENT_TYPE, R.id.mniCard) : R.id.mniCard;
        binding.bottomNav.setSelectedItemId(paymentTypeId);
    }

    /**
     * Swaps the child fragment for the chosen tab with a fade, after saving the amount entered in
     * the current one.
     */
    private void switchPaymentTypes(MenuItem menuItem) {
        FragmentTransaction transaction =
                getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.fade_in, R.anim.fade_out);

        // Each child fragment is given this dialog's own argument Bundle, so the amount stored
        // here is what the next fragment finds under KEY_PAY_AMOUNT.
        if (paymentFragment != null && paymentFragment.getArguments() != null) {
            // Carry the entered amount over to the next payment type
            paymentFragment.getArguments().putString(KEY_PAY_AMOUNT, paymentFragment.getPayment().getAmount().toString());
        }

        // A menu id outside these three tabs replaces nothing, and paymentFragment keeps pointing
        // to the current fragment.
        switch (menuItem.getItemId()) {
            case R.id.mniCard:
                paymentFragment = new CreditCardPaymentFragment();
                paymentFragment.setArguments(getArguments());
                transaction.replace(R.id.fragment_payment_container, paymentFragment);
                break;
            case R.id.mniCash:
                paymentFragment = new CashPaymentFragment();
                paymentFragment.setArguments(getArguments());
                transaction.replace(R.id.fragment_payment_container, paymentFragment);
                break;
            case R.id.mniCheck:
                paymentFragment = new CheckPaymentFragment();
                paymentFragment.setArguments(getArguments());
                transaction.replace(R.id.fragment_payment_container, paymentFragment);
                break;
        }

        // Commits even if the dialog's state was already saved; the swap can then be lost if the
        // activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Fills the payment's info, reference, merchant account and expiry from the tokenized account;
     * for example, an account type printing as VISA with last four 4242 gives info and reference
     * "VISA - 4242".
     */
    private void setCCConsumerAccountInfo(CCConsumerAccount ccConsumerAccount) {
        paymentFragment.getPayment().setInfo(ccConsumerAccount.getAccountType().toString() + " - " + ccConsumerAccount.getLast4());
        paymentFragment.getPayment().setReference(paymentFragment.getPayment().getInfo());
        paymentFragment.getPayment().setMerchantAccount(
                FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_CONNECT_MERCHANT_ID));
        // The expiry is read as a two-digit month followed by a two-digit year, e.g. "0927" as
        // month 09 of year 27; a string that fails to parse leaves the previous expiry on the
        // payment.
        SimpleDateFormat format = new SimpleDateFormat("MMyy", Locale.getDefault());
        try {
            paymentFragment.getPayment().setExpirationDate(format.parse(ccConsumerAccount.getExpirationDate()));
        } catch (ParseException ignored) { }
    }

    /**
     * Charges the card and reports the outcome on the given loader; the loader's dismiss button is
     * hidden before the charge is sent.
     */
    private void sendRequest(AuthorizationRequest authorizationRequest, LoadingDialog loadingDialog) {
        loadingDialog.hideDismissButton();
        cardConnectRepository.chargeCard(authorizationRequest, new FbDisposableObserver<AuthorizationResponse>(getContext()) {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                loadingDialog.setOnDismissListener(view -> dismiss());
                setError(loadingDialog);
            }

            @Override
            public void onNext(AuthorizationResponse authorizationResponse) {
                super.onNext(authorizationResponse);
                // Only a response status of "A", in any letter case, counts as approved. Any other
                // status shows the merchant's response text, leaves the payment unrecorded and
                // offers a retry while the swiper is connected.
                if (!"A".equalsIgnoreCase(authorizationResponse.getRespStat())) {
                    loadingDialog.setSubtitle(getString(R.string.title_merchant_response, authorizationResponse.getRespText()));
                    loadingDialog.setTitle(getString(R.string.title_payment_error));
                    if (SwiperControllerManager.getInstance().isSwiperConnected()) {
                        resetScanner(loadingDialog);
                    } else {
                        // With no swiper connected, dismissing the loader just closes it, and the
                        // payment dialog stays open for another attempt.
                        loadingDialog.setOnDismissListener(view -> loadingDialog.dismiss());
                    }
                    return;
                }

                // On approval the completion dialog is shown, and the loader closes and the swiper
                // disconnects right away, without waiting for its Continue button.
                Util.showConfirmDialog(
                        getContext(),
                        getString(R.string.lbl_cc_title_complete),
                        getString(R.string.lbl_cc_desc_complete,
                                paymentFragment.getPayment().getInfo(),
                                paymentFragment.getPayment().getAmount().toString()),
                        R.string.btn_continue,
                        (dialog, which) -> {
                            // The authorization code and retrieval reference are stored on the
                            // payment before it is saved, so the saved record carries the
                            // processor's transaction data.
                            paymentFragment.getPayment().setAuthorizationCode(authorizationResponse.getAuthCode());
                            paymentFragment.getPayment().setTransactionId(authorizationResponse.getRetRef());
                            salesOrderRepository.makePayment(paymentFragment.getPayment(), new FbDisposableCompletableObserver(getContext(), getParentFragmentManager()) {
                                @Override
                                public void onComplete() {
                                    super.onComplete();

                                    // Analytics are logged only after the save succeeds, with the
                                    // payment method set to credit.
                                    fbAmplitude.log(
                                            FbAmplitude.Module.SALES_ORDER,
                                            FbAmplitude.Event.SALES_ORDER_PAYMENT,
                                            ImmutableMap.of(
                                                    FbAmplitude.PropertyKey.ORDER_NUMBER.getString(),
                                                    paymentFragment.getPayment().getSalesOrderNumber() == null ? "null" : paymentFragment.getPayment().getSalesOrderNumber(),
                                                    FbAmplitude.PropertyKey.METHOD.getString(),
                                                    FbAmplitude.PaymentMethod.CREDIT.getString(),
                                                    FbAmplitude.PropertyKey.MERCHANT.getString(),
                                                    FbAmplitude.PaymentMerchant.MANUAL.getString()
                                            )
                                    );

                                    Util.showConfirmDialog(
                                            getContext(),
                                            getString(R.string.title_success),
                                            getString(R.string.msg_payment_success, paymentFragment.getPayment().getAmount().toFullString()),
                                            R.string.btn_dismiss,
                                            R.string.btn_print_receipt,
                                            (dialog, which) -> {
                                                // Same button rule as the cash flow: -1 (dismiss)
                                                // closes, and any other button prints the receipt
                                                // first.
                                                if(which != -1) {
                                                    PaymentDialogFragment.this.printReceipt(paymentFragment.getPayment());
                                                } else {
                                                    listener.onDismiss();
                                                    dismiss();
                                                }
                                            });
                                }
                            });
                        });

                loadingDialog.dismiss();
                SwiperControllerManager.getInstance().disconnectFromDevice();
            }
        });
    }

    /**
     * Puts the loader into a payment-error state whose dismiss closes only the loader; a retry
     * action is added only while the swiper is connected.
     */
    private void setError(LoadingDialog loadingDialog) {
        loadingDialog.setTitle(R.string.title_payment_error);
        loadingDialog.setOnDismissListener(v -> loadingDialog.dismiss());
        if (SwiperControllerManager.getInstance().isSwiperConnected()) {
            resetScanner(loadingDialog);
        }
    }

    /**
     * Adds a try-again button that returns the loader to a waiting state and asks the swiper
     * manager to reset the device.
     */
    private void resetScanner(LoadingDialog loadingDialog) {
        loadingDialog.setOnActionListener(getString(R.string.btn_try_again), view -> {
            loadingDialog.setTitle(getString(R.string.lbl_please_wait));
            loadingDialog.hideSubtitle();
            loadingDialog.hideActionButton();
            SwiperControllerManager.getInstance().resetScanner(getContext());
        });
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void setOnDismissListener(PaymentDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Requests the "Payment Receipt" report for the payment's sales order number, passed as
     * parameter soNum. Success and failure both notify the listener and close the dialog, so a
     * failed print never keeps it open.
     */
    public void printReceipt(Payment payment) {
        ReportParam param = new ReportParam("soNum", payment.getSalesOrderNumber());
        PrintReportRequest printReportRequest = new PrintReportRequest("Payment Receipt", param);
        systemRepository.printReport(printReportRequest, new FbMaybeDisposableObserver<AsyncTaskResult<PrintReportResponse>>(getContext()) {

            @Override
            public void onSuccess(AsyncTaskResult<PrintReportResponse> printReportResponseAsyncTaskResult) {
                super.onSuccess(printReportResponseAsyncTaskResult);
                listener.onDismiss();
                dismiss();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                listener.onDismiss();
                dismiss();
            }
        });
    }

    /**
     * Drops the view binding and disconnects the swiper, so the card reader connection does not
     * outlive the dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        SwiperControllerManager.getInstance().disconnectFromDevice();
    }
}
