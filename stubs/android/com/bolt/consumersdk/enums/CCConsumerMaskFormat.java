// Stand-in for the card number mask formats of CardConnect's Bolt consumer SDK (com.bolt.consumersdk.enums), not
// served by the registry. The app uses only CARD_MASK_LAST_FOUR.
package com.bolt.consumersdk.enums;

public enum CCConsumerMaskFormat {
    CARD_MASK_LAST_FOUR
}
