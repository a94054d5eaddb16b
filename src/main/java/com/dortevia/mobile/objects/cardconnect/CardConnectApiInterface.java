package com.dortevia.mobile.objects.cardconnect;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The CardConnect gateway REST calls (relative to the gateway's REST base URL, CardConnectModule).
 */
public interface CardConnectApiInterface {

    @GET("inquireMerchant/{merchid}")
    Observable<InquireMerchantResponse> inquireMerchant(@Path("merchid") String merchId);

    @PUT("auth")
    Observable<AuthorizationResponse> authorize(@Body AuthorizationRequest authorizationRequest);
}
