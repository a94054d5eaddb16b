// Stand-in for the card reader types of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.swiper.enums),
// not served by the registry. The app uses only IDTech.
package com.bolt.consumersdk.swiper.enums;

public enum SwiperType {
    IDTech
}
