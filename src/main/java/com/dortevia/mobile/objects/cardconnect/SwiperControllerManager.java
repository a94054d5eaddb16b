/*
 * Keeps one card reader connection for the whole app. The caller sets the reader's MAC address,
 * its type, a listener and an application context one by one, and each setter calls connect.
 * connect opens a controller only when all of these are present and no controller is open yet.
 * Changing the address or the type first drops the open controller, so the next connect opens one
 * for the new reader. The controller always reports to a fixed forwarding listener, which passes
 * each event on to whatever listener is set at that moment.
 */
package com.dortevia.mobile.objects.cardconnect;

import android.content.Context;

import com.bolt.consumersdk.CCConsumer;
import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;
import com.bolt.consumersdk.swiper.SwiperController;
import com.bolt.consumersdk.swiper.SwiperControllerListener;
import com.bolt.consumersdk.swiper.enums.SwiperType;

/**
 * Holds the one card reader (swiper) connection of the app. Once the reader's address, its type and a listener are
 * set, it connects; the reader's events go to the listener set last.
 */
public class SwiperControllerManager {

    /**
     * Created lazily by getInstance; the constructor is private, so that is the only way to get
     * one.
     */
    private static SwiperControllerManager instance;

    private Context context;
    private String deviceMacAddress;
    private SwiperType swiperType;
    private SwiperControllerListenerImpl swiperControllerListener;
    private SwiperController swiperController;

    /**
     * Given to the controller once. Because it reads swiperControllerListener on every event,
     * setting a new listener redirects events without reconnecting, and a null listener simply
     * drops them.
     */
    private final SwiperControllerListener forwardingListener = new SwiperControllerListener() {
        @Override
        public void onTokenGenerated(CCConsumerAccount account, CCConsumerError error) {
            if (swiperControllerListener != null) {
                swiperControllerListener.onTokenGenerated(account, error);
            }
        }

        @Override
        public void onSwiperConnected() {
            if (swiperControllerListener != null) {
                swiperControllerListener.onSwiperConnected();
            }
        }

        @Override
        public void onSwiperDisconnected() {
            if (swiperControllerListener != null) {
                swiperControllerListener.onSwiperDisconnected();
            }
        }

        @Override
        public void onTimeout() {
            if (swiperControllerListener != null) {
                swiperControllerListener.onTimeout();
            }
        }

        @Override
        public void onLCDDisplayUpdate(String message) {
            if (swiperControllerListener != null) {
                swiperControllerListener.onLCDDisplayUpdate(message);
            }
        }
    };

    private SwiperControllerManager() {
    }

    /**
     * synchronized, so two threads that call it first at the same time still share one instance.
     */
    public static synchronized SwiperControllerManager getInstance() {
        if (instance == null) {
            instance = new SwiperControllerManager();
        }
        return instance;
    }

    public void setSwiperControllerListener(SwiperControllerListenerImpl swiperControllerListener) {
        this.swiperControllerListener = swiperControllerListener;
        // If a controller is already open, connect does nothing, so setting a new listener only
        // redirects events.
        connect();
    }

    public void setDeviceMacAddress(String deviceMacAddress, Context context) {
        setContext(context);
        // A null-safe comparison that disconnects only when the address really changes, e.g. from
        // null to an address or from one address to another; setting the same address again keeps
        // the open connection.
        if (deviceMacAddress == null ? this.deviceMacAddress != null : !deviceMacAddress.equals(this.deviceMacAddress)) {
            disconnectFromDevice();
        }
        this.deviceMacAddress = deviceMacAddress;
        connect();
    }

    public void setSwiperType(SwiperType swiperType, Context context) {
        setContext(context);
        // Enum identity check: setting the same type again leaves the connection as it is.
        if (swiperType != this.swiperType) {
            disconnectFromDevice();
        }
        this.swiperType = swiperType;
        connect();
    }

    public boolean isSwiperConnected() {
        return swiperController != null && swiperController.isConnected();
    }

    public void disconnectFromDevice() {
        if (swiperController != null) {
            swiperController.disconnectFromDevice();
            // Cleared so that connect's first guard lets a new controller be created.
            swiperController = null;
        }
    }

    /**
     * Drops the connection and connects again to the same reader.
     */
    public void resetScanner(Context context) {
        setContext(context);
        // Drops the controller first so that connect is not stopped by the one still open; connect
        // then runs only if every input is still set.
        disconnectFromDevice();
        connect();
    }

    private void setContext(Context context) {
        // A null context is ignored and the last one kept. The application context is stored so
        // the singleton does not hold on to an activity.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    private void connect() {
        // Returns without doing anything while a controller exists or while any input is missing;
        // an empty address counts as missing.
        if (swiperController != null || context == null || swiperType == null || swiperControllerListener == null
                || deviceMacAddress == null || deviceMacAddress.isEmpty()) {
            return;
        }
        swiperController = CCConsumer.getInstance().getApi().getSwiperController(context, swiperType, deviceMacAddress,
                forwardingListener);
        // The controller is stored before connecting, so isSwiperConnected asks it for its state
        // from this point on.
        swiperController.connectToDevice();
    }
}
