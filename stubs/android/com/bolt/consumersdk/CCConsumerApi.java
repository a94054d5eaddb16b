// Stand-in for the API object of CardConnect's Bolt consumer SDK (com.bolt.consumersdk), not served by the registry.
// It reaches no payment service and no card reader: tokenisation answers with an error, the Bluetooth search finds
// nothing and a swiper controller times out, unless a test set a token or a reader through the hooks on CCConsumer.
// Every answer is posted to the main thread, as a network or device answer would arrive later.
package com.bolt.consumersdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.domain.CCConsumerError;
import com.bolt.consumersdk.swiper.SwiperController;
import com.bolt.consumersdk.swiper.SwiperControllerListener;
import com.bolt.consumersdk.swiper.enums.SwiperType;

public class CCConsumerApi {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private String endPoint;
    private BluetoothSearchResponseListener bluetoothListener;
    private StandInSwiperController connectedSwiper;

    // Set only by the test hooks on CCConsumer
    String testToken;
    BluetoothDevice testCardReader;

    CCConsumerApi() {
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    /** Asks for a token for the card; the callback is answered on the main thread. */
    public void generateAccountForCard(CCConsumerCardInfo cardInfo, CCConsumerTokenCallback callback) {
        final String token = testToken;
        mainHandler.post(() -> {
            CCConsumerError error = check(cardInfo, token);
            if (error != null) {
                callback.onCCConsumerTokenResponseError(error);
            } else {
                callback.onCCConsumerTokenResponse(makeAccount(cardInfo, token));
            }
        });
    }

    /** Searches for card readers; each one found is passed to the listener on the main thread. */
    public void startBluetoothDeviceSearch(BluetoothSearchResponseListener listener, Context context) {
        bluetoothListener = listener;
        final BluetoothDevice reader = testCardReader;
        if (reader == null) {
            return;
        }
        mainHandler.post(() -> {
            if (bluetoothListener == listener) {
                listener.onDeviceFound(reader);
            }
        });
    }

    public void removeBluetoothListener() {
        bluetoothListener = null;
    }

    /** A controller for the card reader of the given type at the given Bluetooth address. */
    public SwiperController getSwiperController(Context context, SwiperType swiperType, String deviceMacAddress,
                                                SwiperControllerListener listener) {
        return new StandInSwiperController(deviceMacAddress, listener);
    }

    boolean swipe(CCConsumerCardInfo cardInfo) {
        final StandInSwiperController swiper = connectedSwiper;
        if (swiper == null) {
            return false;
        }
        final String token = testToken;
        mainHandler.post(() -> {
            if (!swiper.connected) {
                return;
            }
            CCConsumerError error = check(cardInfo, token);
            if (error != null) {
                swiper.listener.onTokenGenerated(null, error);
            } else {
                swiper.listener.onTokenGenerated(makeAccount(cardInfo, token), null);
            }
        });
        return true;
    }

    void reset() {
        testToken = null;
        testCardReader = null;
        bluetoothListener = null;
        if (connectedSwiper != null) {
            connectedSwiper.connected = false;
            connectedSwiper = null;
        }
    }

    private CCConsumerError check(CCConsumerCardInfo cardInfo, String token) {
        if (token == null) {
            return new CCConsumerError("The payment service could not be reached.");
        }
        if (cardInfo == null || !cardInfo.isCardNumberValid()) {
            return new CCConsumerError("The card number is not valid.");
        }
        return null;
    }

    private static CCConsumerAccount makeAccount(CCConsumerCardInfo cardInfo, String token) {
        String number = cardInfo.getCardNumber();
        return new CCConsumerAccount(token, cardInfo.getAccountType().getName(), number.substring(number.length() - 4),
            cardInfo.getExpirationDate());
    }

    private class StandInSwiperController implements SwiperController {

        private final String deviceMacAddress;
        private final SwiperControllerListener listener;
        private boolean connected;

        StandInSwiperController(String deviceMacAddress, SwiperControllerListener listener) {
            this.deviceMacAddress = deviceMacAddress;
            this.listener = listener;
        }

        @Override
        public void connectToDevice() {
            final BluetoothDevice reader = testCardReader;
            final boolean found = reader != null && deviceMacAddress != null
                && deviceMacAddress.equalsIgnoreCase(reader.getAddress());
            mainHandler.post(() -> {
                if (found) {
                    connected = true;
                    connectedSwiper = this;
                    listener.onSwiperConnected();
                } else {
                    listener.onTimeout();
                }
            });
        }

        @Override
        public void disconnectFromDevice() {
            // A disconnect the app asked for is not reported back to its listener
            connected = false;
            if (connectedSwiper == this) {
                connectedSwiper = null;
            }
        }

        @Override
        public boolean isConnected() {
            return connected;
        }
    }
}
