package com.dortevia.mobile.objects.scanner.zebra;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dortevia.mobile.ui.FbEditText;
import com.dortevia.mobile.ui.QuantityEditText;
import com.dortevia.mobile.ui.scanner.ScannerListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

/**
 * The hardware scanner of Zebra devices, driven through Zebra's DataWedge service.
 * <p>
 * {@link #createProfile()} sends DataWedge the profile of this app (barcode input on, keystroke output off, intent
 * output as a broadcast of {@link #getScanAction()}), through the DataWedge API broadcasts. The scans then come in as
 * that broadcast: the data goes into the focused field of the screen set with {@link #setContext(Context, View)}, and
 * the screen's activity, when it is a {@link ScannerListener}, is told of the scan as with the camera scanner.
 */
public class ZebraDataWedgeScanner {

    // DataWedge API
    private static final String DATAWEDGE_ACTION = "com.symbol.datawedge.api.ACTION";
    private static final String EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE";
    private static final String EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG";

    // Intent output of a scan
    private static final String EXTRA_DATA_STRING = "com.symbol.datawedge.data_string";
    private static final String EXTRA_LABEL_TYPE = "com.symbol.datawedge.label_type";
    private static final String EXTRA_DECODE_DATA = "com.symbol.datawedge.decode_data";

    private static final String PROFILE_NAME = "DorteviaMobile";

    private final Context appContext;
    private final String scanAction;
    private WeakReference<Context> context = new WeakReference<>(null);
    private WeakReference<View> view = new WeakReference<>(null);

    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (scanAction.equals(intent.getAction())) {
                onScan(intent);
            }
        }
    };

    public ZebraDataWedgeScanner(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext != null ? applicationContext : context;
        this.scanAction = appContext.getPackageName() + ".DATAWEDGE_SCAN";
        ContextCompat.registerReceiver(appContext, scanReceiver, new IntentFilter(scanAction),
                ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * @return the action of the broadcast DataWedge sends for each scan
     */
    public String getScanAction() {
        return scanAction;
    }

    /**
     * Sets the screen that gets the scans: the context of the screen (its activity) and the view whose focused field
     * takes the data (null: the activity's focused field).
     */
    public void setContext(@Nullable Context context, @Nullable View view) {
        this.context = new WeakReference<>(context);
        this.view = new WeakReference<>(view);
    }

    /**
     * Creates (or updates) this app's DataWedge profile.
     */
    public void createProfile() {
        sendCommand(EXTRA_CREATE_PROFILE, PROFILE_NAME);

        // Profile with barcode input, bound to this app
        Bundle profile = newProfileConfig("CREATE_IF_NOT_EXIST");
        Bundle barcodeParams = new Bundle();
        barcodeParams.putString("scanner_selection", "auto");
        barcodeParams.putString("scanner_input_enabled", "true");
        profile.putBundle("PLUGIN_CONFIG", newPluginConfig("BARCODE", barcodeParams));
        Bundle app = new Bundle();
        app.putString("PACKAGE_NAME", appContext.getPackageName());
        app.putStringArray("ACTIVITY_LIST", new String[]{"*"});
        profile.putParcelableArray("APP_LIST", new Parcelable[]{app});
        sendCommand(EXTRA_SET_CONFIG, profile);

        // Scans sent to the app as a broadcast
        Bundle intentParams = new Bundle();
        intentParams.putString("intent_output_enabled", "true");
        intentParams.putString("intent_action", scanAction);
        intentParams.putString("intent_delivery", "2");
        Bundle intentConfig = newProfileConfig("UPDATE");
        intentConfig.putBundle("PLUGIN_CONFIG", newPluginConfig("INTENT", intentParams));
        sendCommand(EXTRA_SET_CONFIG, intentConfig);

        // No keystrokes: the data only comes through the broadcast
        Bundle keystrokeParams = new Bundle();
        keystrokeParams.putString("keystroke_output_enabled", "false");
        Bundle keystrokeConfig = newProfileConfig("UPDATE");
        keystrokeConfig.putBundle("PLUGIN_CONFIG", newPluginConfig("KEYSTROKE", keystrokeParams));
        sendCommand(EXTRA_SET_CONFIG, keystrokeConfig);
    }

    private Bundle newProfileConfig(String configMode) {
        Bundle config = new Bundle();
        config.putString("PROFILE_NAME", PROFILE_NAME);
        config.putString("PROFILE_ENABLED", "true");
        config.putString("CONFIG_MODE", configMode);
        return config;
    }

    private Bundle newPluginConfig(String pluginName, Bundle params) {
        Bundle plugin = new Bundle();
        plugin.putString("PLUGIN_NAME", pluginName);
        plugin.putString("RESET_CONFIG", "true");
        plugin.putBundle("PARAM_LIST", params);
        return plugin;
    }

    private void sendCommand(String extraKey, String value) {
        Intent intent = new Intent(DATAWEDGE_ACTION);
        intent.putExtra(extraKey, value);
        appContext.sendBroadcast(intent);
    }

    private void sendCommand(String extraKey, Bundle value) {
        Intent intent = new Intent(DATAWEDGE_ACTION);
        intent.putExtra(extraKey, value);
        appContext.sendBroadcast(intent);
    }

    /**
     * Hands a scan to the field that has the focus and to the screen's listener.
     */
    void onScan(Intent intent) {
        String data = intent.getStringExtra(EXTRA_DATA_STRING);
        if (data == null) {
            return;
        }
        String labelType = intent.getStringExtra(EXTRA_LABEL_TYPE);
        BarcodeFormat format = getBarcodeFormat(labelType);
        boolean isUpc = format == BarcodeFormat.UPC_A || format == BarcodeFormat.UPC_E
                || format == BarcodeFormat.EAN_13 || format == BarcodeFormat.EAN_8;
        byte[] rawBytes = null;
        Object decodeData = intent.getSerializableExtra(EXTRA_DECODE_DATA);
        if (decodeData instanceof List && !((List<?>) decodeData).isEmpty() && ((List<?>) decodeData).get(0) instanceof byte[]) {
            rawBytes = (byte[]) ((List<?>) decodeData).get(0);
        }
        Result result = new Result(data, rawBytes, null, format);

        Context target = context.get();
        View root = view.get();
        View focus = null;
        if (root != null) {
            focus = root.findFocus();
        } else if (target instanceof Activity) {
            focus = ((Activity) target).getCurrentFocus();
        }
        Timber.d("DataWedge scan of type %s", labelType);

        //AutoComplete must be first cause it's a type (extended FbEditText)
        if (focus instanceof AutoCompleteTextView) {
            // the listener looks the value up
        } else if (focus instanceof QuantityEditText) {
            QuantityEditText quantityEditText = (QuantityEditText) focus;
            quantityEditText.setText(data);
            quantityEditText.setIsUPC(isUpc);
            quantityEditText.processScanEach();
        } else if (focus instanceof FbEditText) {
            FbEditText fbEditText = (FbEditText) focus;
            fbEditText.setText(data);
            fbEditText.setIsUPC(isUpc);
        } else if (focus instanceof EditText) {
            ((EditText) focus).setText(data);
        }

        if (target instanceof ScannerListener) {
            ((ScannerListener) target).onScanComplete(focus, result, isUpc, false);
        }
    }

    @Nullable
    private static BarcodeFormat getBarcodeFormat(@Nullable String labelType) {
        if (labelType == null) {
            return null;
        }
        String type = labelType.replace("LABEL-TYPE-", "");
        switch (type) {
            case "UPCA":
                return BarcodeFormat.UPC_A;
            case "UPCE0":
            case "UPCE1":
                return BarcodeFormat.UPC_E;
            case "EAN13":
                return BarcodeFormat.EAN_13;
            case "EAN8":
                return BarcodeFormat.EAN_8;
            case "CODE128":
            case "EAN128":
            case "GS1-128":
                return BarcodeFormat.CODE_128;
            case "CODE39":
                return BarcodeFormat.CODE_39;
            case "QRCODE":
                return BarcodeFormat.QR_CODE;
            case "DATAMATRIX":
                return BarcodeFormat.DATA_MATRIX;
            case "PDF417":
                return BarcodeFormat.PDF_417;
            default:
                return null;
        }
    }
}
