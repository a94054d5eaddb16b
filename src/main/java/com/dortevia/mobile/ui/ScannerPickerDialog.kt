/*
 * A full-screen dialog fragment that searches for nearby Bluetooth card readers through the
 * CCConsumer API, lists them, and sets up the one the user taps. Each onStart calls startScan,
 * which first checks runtime permissions. If any are missing, it asks for them one at a time, and
 * the permission callback either restarts the scan or offers the app settings screen. Found
 * devices are keyed by name in a synchronized map and pushed to the adapter, and a separate timer
 * stops the scan after SCAN_TIME. Tapping a device stops scanning, shows a loading dialog and
 * configures SwiperControllerManager. When onSwiperConnected fires, the caller's listener receives
 * the device and both dialogs close.
 */
package com.dortevia.mobile.ui

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bolt.consumersdk.CCConsumer
import com.bolt.consumersdk.swiper.enums.SwiperType
import com.dortevia.mobile.R
import com.dortevia.mobile.databinding.DialogBluetoothDeviceListBinding
import com.dortevia.mobile.objects.cardconnect.SwiperControllerListenerImpl
import com.dortevia.mobile.objects.cardconnect.SwiperControllerManager
import com.dortevia.mobile.ui.adapter.ScannerPickerAdapter
import com.dortevia.mobile.ui.components.LoadingDialog
import com.dortevia.mobile.util.Util
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The constructor is private, so instances come only from display(), which supplies the listener.
 */
class ScannerPickerDialog private constructor(private val listener: ScannerPickerDialogListener) : FbDialogFragment() {

    interface ScannerPickerDialogListener {
        fun onDismissDialog(bluetoothDevice: BluetoothDevice)
    }

    /**
     * The search callback also locks this map while copying its values to the adapter, so the
     * adapter never sees a half-updated map.
     */
    private val mapDevices: MutableMap<String, BluetoothDevice> = Collections.synchronizedMap(HashMap())
    private lateinit var scannerAdapter: ScannerPickerAdapter
    private lateinit var binding: DialogBluetoothDeviceListBinding
    /**
     * Holds the coroutine that starts the device search, so that stopScan can cancel it.
     */
    private var scanJob: Job? = null
    /**
     * Stops a second permission request from being launched while one is still pending. The
     * launcher callback sets it back to false.
     */
    private var ongoingPermissionRequest: Boolean = false

    /**
     * Permissions are requested one per round trip. A grant calls startScan again, which finds and
     * requests the next missing one, while a denial shows the dialog that links to app settings.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            ongoingPermissionRequest = false
            if (isGranted) {
                startScan()
            } else {
                showMissingPermissionsDialog()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogBluetoothDeviceListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scannerAdapter = getScannerAdapter()

        binding.list.run {
            layoutManager = LinearLayoutManager(this@ScannerPickerDialog.context)
            adapter = scannerAdapter
        }

        binding.txtSearching.setOnClickListener {
            startScan()
        }

        val color = ResourcesCompat.getColor(resources, R.color.white_color, context?.theme)
        binding.toolbar.navigationIcon?.let { DrawableCompat.setTint(it, color) }

        binding.toolbar.setTitle(R.string.lbl_scanner_picker_dialog_title)
        // Closing the dialog from the toolbar disconnects any reader and removes the Bluetooth
        // listener before dismissing.
        binding.toolbar.setNavigationOnClickListener {
            SwiperControllerManager.getInstance().disconnectFromDevice()
            CCConsumer.getInstance().api.removeBluetoothListener()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        // The scan restarts every time the fragment starts, including on return from the app
        // settings screen.
        startScan()
    }

    /**
     * On API 30 the list has two entries. On API 31 (S) and above, it has four, adding the runtime
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions.
     */
    private val scannerPermissions = arrayOf(
        Manifest.permission.BLUETOOTH,
        Manifest.permission.ACCESS_FINE_LOCATION
    ).let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            it + arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            it
        }
    }

    /**
     * Skips granted permissions through return@forEach and then returns after the first missing
     * one, so each call requests at most one permission. If all are granted, it does nothing.
     */
    private fun requestMissingPermissions() {
        Timber.d("Requesting permissions")

        scannerPermissions.forEach {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    it
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                return@forEach
            }

            // If a request is already in flight, no launch happens, but the function still returns
            // here.
            if (!ongoingPermissionRequest) {
                ongoingPermissionRequest = true
                requestPermissionLauncher.launch(it)
            }

            return
        }
    }

    private fun showMissingPermissionsDialog() {
        Util.showConfirmDialog(
            context,
            resources.getString(R.string.title_missing_permissions),
            resources.getString(R.string.msg_missing_bluetooth_permissions),
            R.string.open_app_settings,
            R.string.ok
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                openAppSettings()
            }
        }
    }

    /**
     * Opens this app's page in the system settings, identified by a package: URI built from the
     * app's package name.
     */
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun hasScanPermissions(): Boolean {
        scannerPermissions.forEach {
            if (!permissionGranted(it, requireContext())) {
                return false
            }
        }

        return true
    }

    /**
     * Without every permission in scannerPermissions, no scan starts here; it resumes only after
     * the launcher callback reports a grant.
     */
    private fun startScan() {
        if (!hasScanPermissions()) {
            requestMissingPermissions()
            return
        }

        binding.txtSearching.isEnabled = false
        binding.txtSearching.setText(R.string.lbl_searching_for_devices)
        binding.scanAnimation.playAnimation()

        // Results from any earlier scan are dropped before the new one begins.
        scannerAdapter.clear()
        mapDevices.clear()

        scanJob =
            lifecycleScope.launch {
                delay(250)

                CCConsumer.getInstance().api.startBluetoothDeviceSearch({ bluetoothDevice ->
                    synchronized(mapDevices) {
                        // Two devices that report the same name share one key, so only the one
                        // found last stays. The adapter receives the full set of values on each
                        // find.
                        mapDevices[bluetoothDevice.name] = bluetoothDevice
                        scannerAdapter.setAll(mapDevices.values)
                    }
                }, requireContext())
            }

        // This timer runs apart from scanJob. After 35000 ms it calls stopScan whether or not any
        // device was found.
        lifecycleScope.launch {
            delay(SCAN_TIME)
            stopScan()
        }
    }

    /**
     * Re-enables the search-again label, stops the animation, cancels scanJob and removes the
     * Bluetooth listener.
     */
    private fun stopScan() {
        binding.txtSearching.isEnabled = true
        binding.txtSearching.setText(R.string.lbl_search_again)
        binding.scanAnimation.cancelAnimation()

        scanJob?.cancel(CancellationException("Scan timeout reached"))

        CCConsumer.getInstance().api.removeBluetoothListener()
    }

    private fun getScannerAdapter(): ScannerPickerAdapter {
        // The tap handler runs on the device the user picked. It ends the scan before it starts to
        // connect.
        return ScannerPickerAdapter { bluetoothDevice ->
            stopScan()

            val loadingDialog =
                LoadingDialog.display(
                    parentFragmentManager,
                    R.raw.card_scan,
                    getString(R.string.payment_connecting)
                )
            // The loading dialog cannot be dismissed by the user while the reader connects.
            loadingDialog.isCancelable = false

            val scannerManager = SwiperControllerManager.getInstance()
            val swiperControllerListener = getSwiperControllerListener(
                loadingDialog,
                bluetoothDevice
            )

            // When the loading dialog closes, the reader is disconnected and the device list is
            // emptied.
            loadingDialog.setOnDismissListener {
                SwiperControllerManager.getInstance().disconnectFromDevice()

                scannerAdapter.clear()

                loadingDialog.dismiss()
            }

            // The listener is registered before the MAC address and swiper type are set. The
            // connection result then arrives through onSwiperConnected.
            scannerManager.setSwiperControllerListener(swiperControllerListener)
            scannerManager.setDeviceMacAddress(bluetoothDevice.address, context)
            scannerManager.setSwiperType(SwiperType.IDTech, context)
        }
    }

    private fun getSwiperControllerListener(
        loadingDialog: LoadingDialog,
        bluetoothDevice: BluetoothDevice
    ): SwiperControllerListenerImpl {
        return object : SwiperControllerListenerImpl() {
            /**
             * Sets the title to connected, then after 250 ms disconnects the reader, passes the
             * device to the caller and closes both dialogs. Closing the loading dialog also runs
             * its dismiss listener, which calls disconnectFromDevice again and clears the adapter.
             */
            override fun onSwiperConnected() {
                super.onSwiperConnected()

                loadingDialog.setTitle(getString(R.string.payment_connected))

                lifecycleScope.launch {
                    // Pause before dismissing
                    delay(250)

                    SwiperControllerManager.getInstance().disconnectFromDevice()
                    listener.onDismissDialog(bluetoothDevice)
                    loadingDialog.dismiss()
                    this@ScannerPickerDialog.dismiss()
                }
            }
        }
    }

    private fun permissionGranted(permission: String, context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        private val TAG = ScannerPickerDialog::class.java.simpleName

        /**
         * The scan duration in milliseconds, which is 35 seconds.
         */
        private const val SCAN_TIME = 35000L

        /**
         * Marks the dialog full screen, shows it under the class's simple name as its tag, and
         * returns it to the caller.
         */
        fun display(
            fragmentManager: FragmentManager,
            listener: ScannerPickerDialogListener
        ): ScannerPickerDialog {
            val scannerPickerDialog = ScannerPickerDialog(listener)
            scannerPickerDialog.setFullScreen()
            scannerPickerDialog.show(fragmentManager, TAG)
            return scannerPickerDialog
        }
    }
}
