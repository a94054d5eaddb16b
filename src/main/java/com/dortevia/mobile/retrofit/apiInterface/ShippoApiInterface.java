/*
 * Declares Retrofit endpoints for a shipping-label service covering addresses, parcels, shipments,
 * rates, label transactions, refunds and carrier accounts. Object ids come back as strings and are
 * fed into later calls as path or form values: a shipment id to getRates, a rate id to
 * createTransaction, and a transaction id to createRefund or getTransaction. Each request body is
 * either a serialized object or form fields, depending on the method's annotations.
 */
package com.dortevia.mobile.retrofit.apiInterface;

import com.dortevia.mobile.objects.ship_labels.shippo.Parcel;
import com.dortevia.mobile.objects.ship_labels.shippo.Refund;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoCarrierAccount;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoRate;
import com.dortevia.mobile.objects.ship_labels.shippo.ShippoResponse;
import com.dortevia.mobile.objects.ship_labels.shippo.Transaction;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentRequest;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoShipmentResponse;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShippoApiInterface {

    @POST("shipments")
    Maybe<ShippoShipmentResponse> createShipment(@Body ShippoShipmentRequest request);

    @GET("shipments/{shipmentObjectId}/rates/{currencyCode}")
    Maybe<ShippoResponse<ShippoRate>> getRates(@Path("shipmentObjectId") String shipmentObjectId, @Path("currencyCode") String currencyCode);

    @FormUrlEncoded
    @POST("transactions")
    Maybe<Transaction> createTransaction(@Field("rate") String rateId, @Field("label_file_type") String labelFileType, @Field("async") boolean async);

    @FormUrlEncoded
    @POST("refunds")
    Single<Refund> createRefund(@Field("transaction") String transactionObjectId, @Field("async") boolean async);

    @GET("transactions/{transactionObjectId}")
    Maybe<Transaction> getTransaction(@Path("transactionObjectId") String transactionObjectId);

    /**
     * Lists transactions for one rate a page at a time, with page choosing which page to fetch.
     */
    @GET("transactions")
    Maybe<ShippoResponse<Transaction>> getTransactionByRate(@Query("rate") String rate, @Query("page") int page);

    /**
     * Each map entry becomes one form field, so callers supply the field names themselves.
     */
    @FormUrlEncoded
    @POST("addresses")
    Maybe<ShippoAddress> createAddress(@FieldMap Map<String, String> options);

    @FormUrlEncoded
    @POST("parcels")
    Maybe<Parcel> createParcel(@FieldMap Map<String, String> options);

    @GET("parcels/{parcelObjectId}")
    Maybe<Parcel> getParcel(@Path("parcelObjectId") String parcelObjectId);

    @GET("addresses/{addressObjectId}/validate")
    Maybe<ShippoAddress> validateAddress(@Path("addressObjectId") String addressObjectId);

    /**
     * Paged like getTransactionByRate, with results wrapped in ShippoResponse.
     */
    @GET("carrier_accounts")
    Maybe<ShippoResponse<ShippoCarrierAccount>> getCarrierAccounts(@Query("page") int page);
}
