/*
 * Shows the payment gateway screen: a text with clickable links, two bullet rows, and two buttons
 * that both forward to one PaymentGatewayListener. The fragment does nothing with the click
 * itself, so setPaymentGatewayListener must be called before either button can be tapped.
 */
package com.dortevia.mobile.ui;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dortevia.mobile.FbModuleFragment;
import com.dortevia.mobile.R;
import com.dortevia.mobile.application.ApplicationConst;
import com.dortevia.mobile.databinding.FragmentPaymentGatewayBinding;
import com.dortevia.mobile.util.Util;

public class PaymentGatewayFragment extends FbModuleFragment {
    private FragmentPaymentGatewayBinding binding;
    private PaymentGatewayListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentGatewayBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.lbl_payment_gateway));
        // LinkMovementMethod lets links embedded in this text respond to taps.
        binding.cardConnectLink.setMovementMethod(LinkMovementMethod.getInstance());

        // The card view and the button lead to the same callback, so either tap behaves the same.
        binding.btnCardConnectCardView.setOnClickListener(view1 -> listener.onClick());
        binding.btnCardConnect.setOnClickListener(view1 -> listener.onClick());

        // Draws the bullet vector on the left of each feature row through the shared helper.
        Util.setVectorForPreLollipop(binding.itemEVM,
                R.drawable.ic_bullet,
                getContext(),
                ApplicationConst.DRAWABLE_LEFT);
        Util.setVectorForPreLollipop(binding.itemMobileCardSwiper,
                R.drawable.ic_bullet,
                getContext(),
                ApplicationConst.DRAWABLE_LEFT);
    }

    /**
     * Intentionally empty here; this screen has no scan-dependent views.
     */
    @Override
    public void enableScanView(boolean enabled) {

    }

    public void setPaymentGatewayListener(PaymentGatewayListener listener) {
        this.listener = listener;
    }

    /**
     * Single callback raised by both card-connect controls.
     */
    public interface PaymentGatewayListener {
        void onClick();
    }
}
