package com.dortevia.mobile.objects.cardconnect;

import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;
import com.bolt.consumersdk.swiper.SwiperControllerListener;

/**
 * Listener of the card reader (swiper) with empty defaults. A card read on the reader puts the card's token on the
 * authorization request it was given; a failed read is shown as a reader message.
 */
public class SwiperControllerListenerImpl implements SwiperControllerListener {

    private AuthorizationRequest authorizationRequest;

    public AuthorizationRequest getAuthorizationRequest() {
        return authorizationRequest;
    }

    public void setAuthorizationRequest(AuthorizationRequest authorizationRequest) {
        this.authorizationRequest = authorizationRequest;
    }

    @Override
    public void onTokenGenerated(CCConsumerAccount ccConsumerAccount, CCConsumerError ccConsumerError) {
        if (ccConsumerAccount == null || ccConsumerError != null) {
            onLCDDisplayUpdate(ccConsumerError != null ? ccConsumerError.getMessage() : "");
            return;
        }
        if (authorizationRequest == null) {
            authorizationRequest = new AuthorizationRequest();
        }
        authorizationRequest.setAccount(ccConsumerAccount.getToken());
        authorizationRequest.setExpiry(ccConsumerAccount.getExpirationDate());
        onTokenGenerated(ccConsumerAccount, null, authorizationRequest);
    }

    /**
     * A card was read and tokenised; the request carries its token.
     */
    public void onTokenGenerated(CCConsumerAccount ccConsumerAccount, CCConsumerError ccConsumerError, AuthorizationRequest authorizationRequest) {
    }

    @Override
    public void onSwiperConnected() {
    }

    @Override
    public void onSwiperDisconnected() {
    }

    @Override
    public void onTimeout() {
    }

    @Override
    public void onLCDDisplayUpdate(String message) {
    }
}
