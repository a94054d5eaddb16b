/*
 * Dialog that offers to confirm a delivery with a photo. display creates it, hands it the caller's
 * listener and shows it under TAG. Once its view exists it wires the dismiss and image buttons and
 * hides the signature button. The image button closes the dialog and then calls onTakePicture. The
 * listener is held only in a field, so a dialog the system recreates has none and closes itself
 * straight away.
 */
package com.dortevia.mobile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.databinding.DialogDeliveryConfirmBinding;
import com.dortevia.mobile.ui.FbDialogFragment;

/**
 * Asks how a delivery is confirmed: the image button takes a photo of the delivered shipment.
 */
public class DeliveryConfirmDialog extends FbDialogFragment {

    public static final String TAG = "DeliveryConfirmDialog";

    private DialogDeliveryConfirmBinding binding;
    private DeliveryConfirmListener listener;

    public static DeliveryConfirmDialog display(FragmentManager fragmentManager, DeliveryConfirmListener listener) {
        DeliveryConfirmDialog dialog = new DeliveryConfirmDialog();
        dialog.listener = listener;
        dialog.show(fragmentManager, TAG);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogDeliveryConfirmBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (listener == null) {
            // recreated without its caller
            dismiss();
            return;
        }

        binding.btnDismiss.setOnClickListener(v -> dismiss());
        binding.btnImage.setOnClickListener(v -> {
            // Dismisses before calling back, so the listener runs with the dialog already closing.
            dismiss();
            listener.onTakePicture();
        });
        // a delivery is confirmed with a photo; the signature is taken by the Ship module
        binding.btnSignature.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding when the view goes away, because the fragment can outlive its view.
        binding = null;
    }

    public interface DeliveryConfirmListener {
        void onTakePicture();
    }
}
