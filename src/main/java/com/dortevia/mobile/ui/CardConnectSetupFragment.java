/*
 * Lets the user set a card-processing merchant ID, pick a Bluetooth device and its beep option,
 * then validates and stores them. onViewCreated loads the saved values from FishbowlSettings into
 * the fields and keeps merchantId and device as the baseline that the back handler compares
 * against. The device field works as a picker while empty; once filled it shows a clear icon, and
 * tapping that icon empties it again. Saving, from the menu or from the back prompt, asks
 * CardConnectRepository to validate the merchant ID and writes the device settings only when the
 * response carries an ID, then finishes the activity.
 */
package com.dortevia.mobile.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dortevia.mobile.R;
import com.dortevia.mobile.application.ApplicationConst;
import com.dortevia.mobile.database.repository.CardConnectRepository;
import com.dortevia.mobile.databinding.FragmentCardConnectSetupBinding;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.cardconnect.InquireMerchantResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableObserver;
import com.dortevia.mobile.ui.components.LoadingDialog;
import com.dortevia.mobile.util.Util;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CardConnectSetupFragment extends Hilt_CardConnectSetupFragment {

    @Inject
    CardConnectRepository cardConnectRepository;
    private FragmentCardConnectSetupBinding binding;
    /**
     * Merchant ID and device name as loaded from settings; edits never update them, so the back
     * handler can tell whether the fields changed.
     */
    private String merchantId;
    private String device;
    /**
     * MAC address to store for the device; it is replaced whenever a device is picked and is
     * written only if the device field is non-empty at save time.
     */
    private String deviceMacAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCardConnectSetupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.lbl_card_connect));
        merchantId = FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_CONNECT_MERCHANT_ID);
        device = FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_DEVICE_NAME);
        deviceMacAddress = FishbowlSettings.getString(getContext(), FishbowlSettings.FishbowlPref.KEY_DEVICE_MAC_ADDRESS);

        binding.txtMerchantId.setText(merchantId);
        //check if bluetooth adapters exist, if not, hide related views
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            binding.lblConnectedDevice.setVisibility(View.GONE);
            binding.layoutTxtConnectedDevice.setVisibility(View.GONE);
            binding.chkDeviceBeep.setVisibility(View.GONE);
        }
        binding.txtConnectedDevice.setText(device);
        // An empty device field shows a chevron and keeps beep disabled, inviting a pick; a filled
        // one gets the clear icon and its touch handler.
        if (Util.isEmpty(binding.txtConnectedDevice.getText().toString())) {
            setDrawable(R.drawable.ic_chevron_right_black_24dp);
            binding.chkDeviceBeep.setEnabled(false);
        } else {
            setClearFieldTouchListener();
            binding.chkDeviceBeep.setEnabled(true);
        }

        // Taps open the picker only while the field is empty; a filled field has to be cleared
        // through its icon first.
        binding.txtConnectedDevice.setOnClickListener(view1 -> {
            if (!Util.isEmpty(binding.txtConnectedDevice.getText().toString())) {
                return;
            }
            // The lambda parameter shadows the device field, so the field keeps the saved name and
            // the back check sees a new pick as a change.
            ScannerPickerDialog.Companion.display(getParentFragmentManager(), device -> {
                deviceMacAddress = device.getAddress();
                binding.txtConnectedDevice.setText(device.getName());
                binding.chkDeviceBeep.setEnabled(true);
                setClearFieldTouchListener();
            });
        });

        binding.chkDeviceBeep.setChecked(FishbowlSettings.getBoolean(getContext(), FishbowlSettings.FishbowlPref.KEY_DEVICE_BEEP));

        binding.cardConnectLink.setMovementMethod(LinkMovementMethod.getInstance());

        // Tied to the view lifecycle owner, so the callback is removed when this fragment's view
        // is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Leaves at once only when both fields still match the loaded values; otherwise it
                // asks whether to save and leaves after either choice, starting validation first
                // when save is chosen.
                if (merchantId.equals(binding.txtMerchantId.getText().toString()) && device.equals(binding.txtConnectedDevice.getText().toString())) {
                    getParentFragmentManager().popBackStack();

                } else {
                    Util.showConfirmDialog(getContext(), R.string.changed_not_saved, R.string.save, R.string.discard, (di, i) -> {
                        if (i == DialogInterface.BUTTON_POSITIVE) saveConfiguration();
                        getParentFragmentManager().popBackStack();
                    });
                }
            }
        });
    }

    /**
     * Switches the right icon to the clear icon and installs a touch handler that empties the
     * field when a finger lifts over that icon.
     */
    private void setClearFieldTouchListener() {
        setDrawable(R.drawable.ic_close_black_24dp);
        binding.txtConnectedDevice.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && !Util.isEmpty(binding.txtConnectedDevice.getText().toString())) {
                // index 2 is the right compound drawable
                if (event.getRawX() >= binding.txtConnectedDevice.getRight() - binding.txtConnectedDevice.getCompoundDrawables()[2].getBounds().width()) {
                    setDrawable(R.drawable.ic_chevron_right_black_24dp);
                    binding.txtConnectedDevice.setText(null);
                    binding.chkDeviceBeep.setEnabled(false);
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void enableScanView(boolean b) {

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save_text, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Saves on the save action, but still returns whatever super returns.
        if (item.getItemId() == R.id.action_save) saveConfiguration();
        return super.onOptionsItemSelected(item);
    }

    private void saveConfiguration() {
        // The production-endpoint switch is stored before validation, so it persists even when
        // validation fails.
        FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_USE_CARD_CONNECT_PROD_END_POINTS, binding.switchUseProductionEndpoint.isChecked());
        LoadingDialog loadingDialog = LoadingDialog.display(getParentFragmentManager(), R.raw.card_scan, getString(R.string.payment_validate_merch_id));
        loadingDialog.setOnDismissListener(view -> loadingDialog.dismiss());
        cardConnectRepository.validateMerchId(binding.txtMerchantId.getText().toString(), new FbDisposableObserver<InquireMerchantResponse>(getContext()) {
            @Override
            public void onError(Throwable e) {
                loadingDialog.setError(getString(R.string.validation_error), "", null);
            }

            @Override
            public void onNext(InquireMerchantResponse inquireMerchantResponse) {
                super.onNext(inquireMerchantResponse);
                // A response without a merchant ID counts as a failed validation, and nothing
                // further is saved.
                if (inquireMerchantResponse.getMerchId() == null) {
                    loadingDialog.setError(getString(R.string.validation_error), getString(R.string.payment_re_enter_merch_id), getString(R.string.btn_continue));
                    return;
                }
                if (binding.txtMerchantId.getText() != null) {
                    // Stores the ID returned in the response, not the typed text.
                    FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_CARD_CONNECT_MERCHANT_ID, inquireMerchantResponse.getMerchId());
                }
                String s = binding.txtConnectedDevice.getText().toString();
                // An empty device field clears the stored MAC address as well as the name.
                FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_DEVICE_MAC_ADDRESS, !Util.isEmpty(s) ? deviceMacAddress : "");
                FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_DEVICE_NAME, s);
                FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_DEVICE_BEEP, binding.chkDeviceBeep.isChecked());
                // After the check animation, the whole activity finishes, not just this fragment.
                loadingDialog.dismissWith(R.raw.check, () -> {
                    loadingDialog.dismiss();
                    requireActivity().finish();
                });
            }
        });
    }

    private void setDrawable(int drawableInt) {
        Drawable drawable = Util.setVectorForPreLollipop(binding.txtConnectedDevice, drawableInt, getContext(), ApplicationConst.DRAWABLE_RIGHT);
        // mutate gives this drawable its own state, so the tint does not carry over to other uses
        // of the same resource.
        drawable.mutate();
        DrawableCompat.setTint(drawable, getResources().getColor(R.color.icon_grey));
    }
}
