/*
 * Declares Retrofit endpoints for purchase orders. Issue, unissue, close short and void are POSTs
 * to action sub-paths under the order id, and each responds with a PurchaseOrder. Delete returns a
 * Completable, which carries no response body.
 */
package com.dortevia.mobile.retrofit.apiInterface;

import com.dortevia.mobile.database.repository.FbSearchResponse;
import com.dortevia.mobile.objects.purchase.PurchaseOrder;
import com.dortevia.mobile.objects.purchase.PurchaseOrderSearch;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface PurchaseOrderApiInterface {

    @POST("purchase-orders/{id}/issue")
    Single<PurchaseOrder> issue(@Path("id") int id);

    @POST("purchase-orders/{id}/unissue")
    Single<PurchaseOrder> unIssue(@Path("id") int id);

    @POST("purchase-orders/{id}/close-short")
    Single<PurchaseOrder> closeShortPo(@Path("id") int id);

    /**
     * Closes short a single line item; both the order id and the item id go into the path.
     */
    @POST("purchase-orders/{id}/close-short/{poItemId}")
    Single<PurchaseOrder> closeShortPoItem(@Path("id") int id, @Path("poItemId") int poItemId);

    @POST("purchase-orders/{id}/void")
    Single<PurchaseOrder> voidPo(@Path("id") int id);

    @DELETE("purchase-orders/{id}")
    Completable delete(@Path("id") int id);

    /**
     * Create posts to the collection, while save posts the body to the order's own id path; both
     * use POST rather than PUT.
     */
    @POST("purchase-orders")
    Single<PurchaseOrder> create(@Body PurchaseOrder purchaseOrder);

    @POST("purchase-orders/{id}")
    Single<PurchaseOrder> save(@Path("id") int id, @Body PurchaseOrder purchaseOrder);

    @GET("purchase-orders/{id}")
    Maybe<PurchaseOrder> get(@Path("id") int id);

    /**
     * Search filters and paging are passed as query map entries, and results come wrapped in
     * FbSearchResponse of PurchaseOrderSearch rows.
     */
    @GET("purchase-orders")
    Maybe<FbSearchResponse<PurchaseOrderSearch>> getList(@QueryMap Map<String, String> options);
}
