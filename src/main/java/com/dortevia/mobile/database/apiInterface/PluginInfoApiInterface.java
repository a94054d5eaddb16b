/*
 * Declares the Retrofit calls that create, list and delete plugin-info records whose payload is
 * ShipExpressPluginInfo. Each call sends the plugin and authorization values as query parameters.
 * Listing narrows the results by recordId, and deleting names one record by its id in the path.
 */
package com.dortevia.mobile.database.apiInterface;

import com.dortevia.mobile.objects.plugin_info.PluginInfo;
import com.dortevia.mobile.objects.ship_labels.ship_express.ShipExpressPluginInfo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PluginInfoApiInterface {
    @POST("integrations/plugin-info")
    Single<PluginInfo<ShipExpressPluginInfo>> createShipExpressPluginInfo(
            @Query("plugin") String plugin,
            @Query("authorization") String authorization,
            @Body PluginInfo<ShipExpressPluginInfo> pluginInfo
    );


    /**
     * Returns the matching records as a list inside a Maybe.
     */
    @GET("integrations/plugin-info")
    Maybe<List<PluginInfo<ShipExpressPluginInfo>>> getShipExpressList(
            @Query("plugin") String plugin,
            @Query("authorization") String authorization,
            @Query("recordId") int recordId
    );

    /**
     * Completable reports only success or failure, and no body is read back.
     */
    @DELETE("integrations/plugin-info/{id}")
    Completable deleteShipExpressPluginInfo(
            @Path("id") int id,
            @Query("plugin") String plugin,
            @Query("authorization") String authorization
    );

}
