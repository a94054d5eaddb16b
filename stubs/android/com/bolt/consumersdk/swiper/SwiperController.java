// Stand-in for the swiper (card reader) controller of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.swiper),
// not served by the registry. Made by CCConsumerApi.getSwiperController; it finds no reader unless a test set one.
package com.bolt.consumersdk.swiper;

public interface SwiperController {

    /** Connects to the reader; the listener hears onSwiperConnected, or onTimeout when no reader answers. */
    void connectToDevice();

    void disconnectFromDevice();

    boolean isConnected();
}
