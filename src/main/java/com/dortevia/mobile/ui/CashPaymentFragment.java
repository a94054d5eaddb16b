/*
 * Shows the shared payment form set up for cash and forwards its payment queries to it.
 * onCreateView inflates the layout, gives the payment component the parent fragment manager and
 * this fragment's arguments, and then sets the cash type. setPaymentInfo, isValid, isModified and
 * getPayment all delegate to that component, so the form's behaviour lives there rather than here.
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
import com.dortevia.mobile.objects.payment.PaymentFragmentType;
import com.dortevia.mobile.objects.sales.Payment;

public class CashPaymentFragment extends PaymentBaseFragment {

    private FragmentPaymentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPaymentBinding.inflate(inflater, container, false);
        binding.paymentComponent.init(getParentFragmentManager());
        binding.paymentComponent.setArguments(getArguments());
        binding.paymentComponent.setPaymentType(PaymentFragmentType.CASH);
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
    public boolean isValid() {
        return binding.paymentComponent.isValid();
    }

    @Override
    public boolean isModified() {
        return binding.paymentComponent.isModified();
    }

    @Override
    public Payment getPayment() {
        return binding.paymentComponent.getPayment();
    }
}
