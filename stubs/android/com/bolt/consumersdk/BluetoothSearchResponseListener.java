// Stand-in for the Bluetooth device search listener of CardConnect's Bolt consumer SDK (com.bolt.consumersdk),
// not served by the registry. ScannerPickerDialog passes it as a lambda to CCConsumerApi.startBluetoothDeviceSearch.
package com.bolt.consumersdk;

import android.bluetooth.BluetoothDevice;

public interface BluetoothSearchResponseListener {

    void onDeviceFound(BluetoothDevice device);
}
