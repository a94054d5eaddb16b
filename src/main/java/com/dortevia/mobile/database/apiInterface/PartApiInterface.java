/*
 * Declares two part endpoints as Retrofit calls with RxJava3 types. The search turns each filter
 * map entry into a query parameter and returns one search response page of LightPart. The
 * best-cost lookup puts the part id in the path, adds extra query parameters and returns a Maybe.
 */
package com.dortevia.mobile.database.apiInterface;

import com.dortevia.mobile.database.repository.FbSearchResponse;
import com.dortevia.mobile.objects.part.BestPrice;
import com.dortevia.mobile.objects.part.LightPart;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface PartApiInterface {
    @GET("parts")
    Single<FbSearchResponse<LightPart>> partSearch(@QueryMap Map<String, String> filterMap);

    @GET("parts/{partId}/best-cost")
    Maybe<BestPrice> getBestPrice(@Path("partId") int partId, @QueryMap Map<String, String> params);
}
