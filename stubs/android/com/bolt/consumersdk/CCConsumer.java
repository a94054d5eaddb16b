// Stand-in for CardConnect's Bolt consumer SDK (com.bolt.consumersdk.CCConsumer), which is not served by the registry.
// It is a payment service: this stand-in produces no token and finds no card reader; every request is answered
// with an error unless a test's own call set it otherwise through the static test hooks below (the app calls none).
package com.bolt.consumersdk;

import android.bluetooth.BluetoothDevice;

import com.bolt.consumersdk.domain.CCConsumerCardInfo;

public final class CCConsumer {

    private static final CCConsumer INSTANCE = new CCConsumer();

    private final CCConsumerApi api = new CCConsumerApi();

    private CCConsumer() {
    }

    public static CCConsumer getInstance() {
        return INSTANCE;
    }

    public CCConsumerApi getApi() {
        return api;
    }

    // Test hooks -------------------------------------------------------------------------------------------------------

    /**
     * Test hook: the token that tokenisation requests answer with (manual entry and swiped cards).
     * Null (the default) makes every request fail.
     */
    public static void setTestToken(String token) {
        INSTANCE.api.testToken = token;
    }

    /**
     * Test hook: a card reader that the Bluetooth search finds and that a swiper controller can connect to
     * (matched by its address). Null (the default) means no reader is found and connecting times out.
     */
    public static void setTestCardReader(BluetoothDevice device) {
        INSTANCE.api.testCardReader = device;
    }

    /**
     * Test hook: a card is read on the connected card reader. The listener of that reader is answered with a token
     * (if one was set with {@link #setTestToken}) or an error. Returns false if no reader is connected.
     */
    public static boolean swipeTestCard(CCConsumerCardInfo cardInfo) {
        return INSTANCE.api.swipe(cardInfo);
    }

    /** Test hook: back to the default state (no token, no reader, nothing connected). */
    public static void resetTestHooks() {
        INSTANCE.api.reset();
    }
}
