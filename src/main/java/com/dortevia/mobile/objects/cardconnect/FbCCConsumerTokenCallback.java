package com.dortevia.mobile.objects.cardconnect;

import com.bolt.consumersdk.CCConsumerTokenCallback;
import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerError;

import timber.log.Timber;

/**
 * Token callback for a card typed in by hand: puts the card's token on the authorization request it was given
 * and hands both on.
 */
public abstract class FbCCConsumerTokenCallback implements CCConsumerTokenCallback {

    private AuthorizationRequest authorizationRequest;

    public AuthorizationRequest getAuthorizationRequest() {
        return authorizationRequest;
    }

    public void setAuthorizationRequest(AuthorizationRequest authorizationRequest) {
        this.authorizationRequest = authorizationRequest;
    }

    @Override
    public void onCCConsumerTokenResponse(CCConsumerAccount ccConsumerAccount) {
        if (authorizationRequest == null) {
            authorizationRequest = new AuthorizationRequest();
        }
        authorizationRequest.setAccount(ccConsumerAccount.getToken());
        if (authorizationRequest.getExpiry() == null) {
            authorizationRequest.setExpiry(ccConsumerAccount.getExpirationDate());
        }
        onResponse(ccConsumerAccount, authorizationRequest);
    }

    @Override
    public void onCCConsumerTokenResponseError(CCConsumerError ccConsumerError) {
        Timber.e("Card token error: %s", ccConsumerError);
    }

    /**
     * The card was tokenised; the request carries its token.
     */
    public abstract void onResponse(CCConsumerAccount ccConsumerAccount, AuthorizationRequest authorizationRequest);
}
