/*
 * Shows the shared payment form set up for credit cards and forwards its payment and card-entry
 * queries to it. onCreateView inflates the layout, gives the payment component the parent fragment
 * manager and this fragment's arguments, and then sets the credit-card type. Every override here,
 * from setPaymentInfo and getPayment to the card-entry methods and getAuthorizationRequest,
 * delegates to that component, so the card handling lives there.
 */
package com.dortevia.mobile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevia.mobile.PaymentBaseFragment;
import com.dortevia.mobile.databinding.FragmentPaymentBinding;
import com.dortevia.mobile.objects.cardconnect.AuthorizationRequest;
import com.dortevia.mobile.objects.cardconnect.FbCCConsumerTokenCallback;
import com.dortevia.mobile.objects.cardconnect.SwiperControllerListenerImpl;
import com.dortevia.mobile.objects.payment.PaymentFragmentType;
import com.dortevia.mobile.objects.sales.Payment;

public class CreditCardPaymentFragment extends PaymentBaseFragment {

    private FragmentPaymentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentBinding.inflate(inflater, container, false);
        binding.paymentComponent.init(getParentFragmentManager());
        binding.paymentComponent.setArguments(getArguments());
        binding.paymentComponent.setPaymentType(PaymentFragmentType.CREDIT_CARD);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is cleared in onDestroy, so the delegating methods below rely on being
        // called only while the fragment exists; afterwards they would hit a null binding.
        binding = null;
    }

    @Override
    public void setPaymentInfo() {
        binding.paymentComponent.setPaymentInfo();
    }

    @Override
    public Payment getPayment() {
        return binding.paymentComponent.getPayment();
    }

    @Override
    public void getManualCardEntry(FbCCConsumerTokenCallback fbCCConsumerTokenCallback) {
        binding.paymentComponent.getManualCardEntry(fbCCConsumerTokenCallback);
    }

    @Override
    public void getCardEntry(SwiperControllerListenerImpl swiperControllerListener) {
        binding.paymentComponent.getCardEntry(swiperControllerListener);
    }

    @Override
    public AuthorizationRequest getAuthorizationRequest() {
        return binding.paymentComponent.getAuthorizationRequest();
    }

    @Override
    public boolean isManualCardEntry() {
        return binding.paymentComponent.isManualCardEntry();
    }

    @Override
    public boolean isValid() {
        return binding.paymentComponent.isValid();
    }

    @Override
    public boolean isModified() {
        return binding.paymentComponent.isModified();
    }
}
