/*
 * Declares the login call. Wrapping the result in Retrofit's Response lets callers read the status
 * and headers, and non-2xx replies arrive as values rather than as errors.
 */
package com.dortevia.mobile.database.apiInterface;

import com.dortevia.mobile.objects.request.LoginRequest;
import com.dortevia.mobile.objects.response.LoginResponse;

import io.reactivex.rxjava3.core.Maybe;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SystemApiInterface {
    @POST("login")
    Maybe<Response<LoginResponse>> login(@Body LoginRequest loginRequest);

}
