/*
 * Shows a full-screen list dialog for picking a payment method. display builds the fragment, puts
 * the method list and the name of the current method into its arguments bundle, keeps the listener
 * in a field and shows it under a fixed tag. onViewCreated reads those arguments back into a
 * PaymentMethodAdapter. Tapping a row passes that method to the listener and then dismisses the
 * dialog. Back, the toolbar navigation icon and a selection all close the dialog through dismiss.
 */
package com.dortevia.mobile.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.application.DirectionConst;
import com.dortevia.mobile.databinding.DialogListBinding;
import com.dortevia.mobile.objects.payment.PaymentMethodBase;
import com.dortevia.mobile.ui.adapter.PaymentMethodAdapter;
import com.dortevia.mobile.ui.components.FbRecyclerViewTypeConst;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodListDialogFragment extends FbDialogFragment {

    /**
     * Tag used with FragmentManager.show, so the dialog can later be looked up by it.
     */
    private static final String TAG_PAYMENT_DIALOG_FRAGMENT = "paymentListDialogFragment";
    /**
     * Argument keys written by display and read in onViewCreated; both sides must use the same
     * constants.
     */
    private static final String KEY_PAYMENT_METHOD_LIST = "paymentMethodList";
    private static final String KEY_CURRENT_PAYMENT_METHOD = "currentPaymentMethod";

    private PaymentMethodListListener listener;

    private DialogListBinding binding;

    /**
     * The listener is not part of the arguments bundle; it lives only in the field set here.
     */
    public static PaymentMethodListDialogFragment display(FragmentManager fragmentManager,
                                                          List<PaymentMethodBase> paymentMethodList,
                                                          String currentPaymentMethod,
                                                          PaymentMethodListListener listener) {
        PaymentMethodListDialogFragment fragment = new PaymentMethodListDialogFragment();
        fragment.setPaymentMethodListListener(listener);
        fragment.setEnterDirection(DirectionConst.LEFT);
        fragment.setFullScreen();

        Bundle bundle = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the list is copied; every element must be
        // a Parcelable PaymentMethodBase.
        bundle.putParcelableArrayList(KEY_PAYMENT_METHOD_LIST, new ArrayList<>(paymentMethodList));
        bundle.putString(KEY_CURRENT_PAYMENT_METHOD, currentPaymentMethod);
        fragment.setArguments(bundle);

        fragment.show(fragmentManager, TAG_PAYMENT_DIALOG_FRAGMENT);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back press is routed straight to dismiss so the DialogFragment closes the same way as
        // the toolbar button.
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
        // Style must be set in onCreate, before onCreateDialog reads getTheme, for the full-screen
        // theme to apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogListBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(R.string.title_payment_methods);
        toolbar.setNavigationOnClickListener(view1 -> dismiss());
        // Navigation and overflow icons are tinted white to show on the toolbar background.
        DrawableCompat.setTint(toolbar.getNavigationIcon(), getResources().getColor(R.color.white_color));
        DrawableCompat.setTint(toolbar.getOverflowIcon(), getResources().getColor(R.color.white_color));

        Bundle arguments = getArguments();
        // With no arguments, no adapter is attached and the list stays empty.
        if (arguments != null) {
            PaymentMethodAdapter adapter;
            adapter = new PaymentMethodAdapter(arguments.getParcelableArrayList(KEY_PAYMENT_METHOD_LIST),
                    arguments.getString(KEY_CURRENT_PAYMENT_METHOD),
                    paymentMethodBase -> {
                        listener.onDismiss(paymentMethodBase);
                        dismiss();
                    });
            binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.list.setAdapter(adapter, FbRecyclerViewTypeConst.PAYMENT_METHODS, true);
        }
    }

    private void setPaymentMethodListListener(PaymentMethodListListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        binding = null;
    }

    public interface PaymentMethodListListener {
        void onDismiss(PaymentMethodBase method);
    }
}
