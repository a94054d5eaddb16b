// Stand-in for the swiper (card reader) listener of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.swiper),
// not served by the registry. The app's SwiperControllerListenerImpl implements it.
package com.bolt.consumersdk.swiper;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;

public interface SwiperControllerListener {

    /** A card was read: either the account (with its token) or the error is set. */
    void onTokenGenerated(CCConsumerAccount account, CCConsumerError error);

    void onSwiperConnected();

    void onSwiperDisconnected();

    void onTimeout();

    void onLCDDisplayUpdate(String message);
}
