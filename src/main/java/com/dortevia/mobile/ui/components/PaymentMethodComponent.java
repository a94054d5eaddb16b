/*
 * Lets the user pick a payment's payment method from a read-only text field backed by a list
 * dialog. After the host calls init(FragmentManager, CompositeDisposable), setPaymentMethodType
 * clears the field and loads the methods of the type. For credit cards with a customer name it
 * then appends the customer's stored cards, and both paths end in selectSingle, which picks a lone
 * entry by itself. Choosing an entry, in the dialog or automatically, goes through
 * setPaymentMethod, which fills the field, validates it and tells the listener.
 */
package com.dortevia.mobile.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.repository.PaymentMethodRepository;
import com.dortevia.mobile.database.repository.WalletRepository;
import com.dortevia.mobile.databinding.TextViewToListComponentBinding;
import com.dortevia.mobile.objects.payment.PaymentMethod;
import com.dortevia.mobile.objects.payment.PaymentMethodBase;
import com.dortevia.mobile.objects.payment.PaymentMethodTypeConst;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.objects.rxjava.FbSingleObserver;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.ui.PaymentMethodListDialogFragment;
import com.dortevia.mobile.util.Util;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The payment method field of a payment: the payment methods of the payment's type and, for cards, the customer's
 * stored cards (wallet), picked from a list.
 */
@AndroidEntryPoint
public class PaymentMethodComponent extends Hilt_PaymentMethodComponent {
    /**
     * Set by the Hilt base class during the super constructor, before init() here runs; kept
     * package-visible so PaymentMethodComponent_MembersInjector can assign them.
     */
    @Inject
    WalletRepository walletRepository;
    @Inject
    PaymentMethodRepository paymentMethodRepository;

    private TextViewToListComponentBinding binding;
    private FragmentManager fragmentManager;
    /**
     * Holds the methods of the current type followed by any stored cards; it is final, so each
     * setPaymentMethodType clears and refills it in place.
     */
    private final List<PaymentMethodBase> paymentMethodList = new ArrayList<>();
    private PaymentMethodBase selectedPaymentMethod;
    private PaymentMethodComponentListener listener;

    public PaymentMethodComponent(Context context) {
        super(context);
        init();
    }

    public PaymentMethodComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaymentMethodComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = TextViewToListComponentBinding.inflate(android.view.LayoutInflater.from(getContext()), this, true);

        binding.layoutTxtValue.setHint(R.string.label_payment_method);
        // The value is picked from the list, not typed
        binding.txtValue.setInputType(InputType.TYPE_NULL);
        // Without a key listener, typing cannot change the text; the text changes only when a
        // method is chosen or the list is reset.
        binding.txtValue.setKeyListener(null);
        binding.txtValue.setTextIsSelectable(false);
        binding.txtValue.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                Util.hideKeyboardFrom(getContext(), view);
            }
        });
        binding.layoutTxtValue.setEndIconOnClickListener(view -> openPaymentMethodListDialog());
        // A tap opens the dialog only when the field already holds focus; the end icon opens it
        // regardless of focus.
        binding.txtValue.setOnClickListener(view -> {
            if (view.hasFocus()) {
                openPaymentMethodListDialog();
            }
        });
    }

    /**
     * Must be called before setPaymentMethodType: the fragment manager goes to the load observer
     * and is needed by the dialog, and both repositories receive the screen's CompositeDisposable.
     */
    public void init(FragmentManager fragmentManager, CompositeDisposable compositeDisposable) {
        this.fragmentManager = fragmentManager;
        this.paymentMethodRepository.setCompositeDisposable(compositeDisposable);
        this.walletRepository.setCompositeDisposable(compositeDisposable);
    }

    public void setPaymentMethodComponentListener(PaymentMethodComponentListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the payment methods of a type; for credit cards the customer's stored cards are added.
     */
    public void setPaymentMethodType(String customerName, PaymentMethodTypeConst paymentMethodType) {
        // Reset first, so entries and the selection of a previous type do not survive a type
        // change, even if the new load fails.
        paymentMethodList.clear();
        selectedPaymentMethod = null;
        binding.txtValue.setText("");

        paymentMethodRepository.findAllByType(paymentMethodType, new FbSingleDisposableObserver<List<PaymentMethod>>(getContext(), fragmentManager) {
            @Override
            public void onSuccess(@NonNull List<PaymentMethod> paymentMethods) {
                super.onSuccess(paymentMethods);
                paymentMethodList.addAll(paymentMethods);
                // Example: a credit card type with a customer name set leads to loadWallets, which
                // calls selectSingle after appending; an empty customer name or any other type
                // goes straight to selectSingle.
                if (paymentMethodType.isCreditCard() && !Util.isEmpty(customerName)) {
                    loadWallets(customerName);
                } else {
                    selectSingle();
                }
            }
        });
    }

    private void loadWallets(String customerName) {
        walletRepository.findAll(customerName, new FbSingleObserver<AsyncTaskResult<ExecuteQueryResponse>>(getContext()) {
            @Override
            public void onSuccess(@NonNull AsyncTaskResult<ExecuteQueryResponse> result) {
                super.onSuccess(result);
                // A missing result or row list adds nothing, but selectSingle still runs, so the
                // end icon state is still updated.
                if (result.getResult() != null && result.getResult().getRowList() != null) {
                    paymentMethodList.addAll(WalletRepository.parseWallet(result.getResult().getRowList()));
                }
                selectSingle();
            }

            // A failed wallet lookup keeps the methods already loaded and still finishes through
            // selectSingle.
            @Override
            public void onError(@NonNull Throwable e) {
                // no stored cards for this customer
                selectSingle();
            }
        });
    }

    /**
     * A single payment method is chosen at once.
     */
    private void selectSingle() {
        // Example: one card method and no stored cards selects that method at once and hides the
        // end icon, since the dialog needs two or more entries; zero or several entries leave the
        // field empty with the icon shown.
        if (paymentMethodList.size() == 1) {
            setPaymentMethod(paymentMethodList.get(0));
            binding.layoutTxtValue.setEndIconVisible(false);
        } else {
            binding.layoutTxtValue.setEndIconVisible(true);
        }
    }

    private void openPaymentMethodListDialog() {
        // Without a fragment manager, or with fewer than two entries, there is nothing to choose
        // between, so no dialog opens.
        if (fragmentManager == null || paymentMethodList.size() < 2) {
            return;
        }
        // The current method's name, or null when none is chosen, goes along with the list; the
        // picked entry comes back through setPaymentMethod.
        PaymentMethodListDialogFragment.display(fragmentManager, paymentMethodList,
                selectedPaymentMethod != null ? selectedPaymentMethod.getPaymentMethodName() : null,
                this::setPaymentMethod);
    }

    /**
     * The selection is stored before validate() runs, so the error is cleared, and the listener is
     * told only after the field shows the new name.
     */
    private void setPaymentMethod(PaymentMethodBase paymentMethod) {
        selectedPaymentMethod = paymentMethod;
        binding.txtValue.setText(paymentMethod.getDisplayName());
        validate();
        if (listener != null) {
            listener.onPaymentMethodSelected(paymentMethod);
        }
    }

    public PaymentMethodBase getPaymentMethod() {
        return selectedPaymentMethod;
    }

    public boolean validate() {
        if (selectedPaymentMethod == null) {
            // mutate() keeps the red tint from changing the drawable's shared state, and setBounds
            // is needed because setError with a drawable draws it at the bounds it already has.
            Drawable errorDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_close_black_24dp, getContext().getTheme());
            if (errorDrawable != null) {
                errorDrawable.mutate();
                DrawableCompat.setTint(errorDrawable, Color.RED);
                errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
            }
            binding.txtValue.setError(getContext().getString(R.string.error_required, getContext().getString(R.string.label_payment_method)), errorDrawable);
            return false;
        }
        binding.txtValue.setError(null);
        return true;
    }

    /**
     * Told when a payment method is chosen.
     */
    public interface PaymentMethodComponentListener {
        void onPaymentMethodSelected(PaymentMethodBase paymentMethod);
    }
}
