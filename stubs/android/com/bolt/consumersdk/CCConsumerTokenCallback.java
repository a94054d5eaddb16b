// Stand-in for the token callback of CardConnect's Bolt consumer SDK (com.bolt.consumersdk), not served by the registry.
// The app's FbCCConsumerTokenCallback implements it and passes it to CCConsumerApi.generateAccountForCard.
package com.bolt.consumersdk;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;

public interface CCConsumerTokenCallback {

    void onCCConsumerTokenResponse(CCConsumerAccount consumerAccount);

    void onCCConsumerTokenResponseError(CCConsumerError consumerError);
}
