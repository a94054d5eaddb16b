/*
 * Downloads a file from a caller-given URL with a Retrofit GET, streaming the body and delivering
 * the raw Response through an RxJava Single.
 */
package com.dortevia.mobile.retrofit;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {

    @Streaming
    @GET
    Single<Response<ResponseBody>> downloadFileByUrl(@Url String fileUrl);
}
