/*
 * Sends merchant lookups and card authorizations to the CardConnect gateway through an injected
 * API interface and reports each result to a caller's observer. Both calls run the request on the
 * IO scheduler and deliver the result on the Android main thread.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.objects.cardconnect.AuthorizationRequest;
import com.dortevia.mobile.objects.cardconnect.AuthorizationResponse;
import com.dortevia.mobile.objects.cardconnect.CardConnectApiInterface;
import com.dortevia.mobile.objects.cardconnect.InquireMerchantResponse;
import com.dortevia.mobile.objects.rxjava.FbDisposableObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CardConnectRepository extends BaseRepository {

    private final CardConnectApiInterface cardConnectApiInterface;

    @Inject
    public CardConnectRepository(Context context, CardConnectApiInterface cardConnectApiInterface) {
        // The base class gets a null CompositeDisposable, and this class subscribes the caller's
        // observers directly without one.
        super(context, null);
        this.cardConnectApiInterface = cardConnectApiInterface;
    }

    /**
     * Asks the gateway for the merchant; a response without merchant id means it is unknown
     */
    public void validateMerchId(String merchId, FbDisposableObserver<InquireMerchantResponse> observer) {
        // subscribeOn moves the network call to the IO scheduler, and observeOn delivers the
        // response or error on the main thread.
        cardConnectApiInterface.inquireMerchant(merchId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Authorizes and captures the card payment at the gateway
     */
    public void chargeCard(AuthorizationRequest authorizationRequest, FbDisposableObserver<AuthorizationResponse> observer) {
        // Same threading as validateMerchId: the request runs on the IO scheduler and the result
        // reaches the observer on the main thread.
        cardConnectApiInterface.authorize(authorizationRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
