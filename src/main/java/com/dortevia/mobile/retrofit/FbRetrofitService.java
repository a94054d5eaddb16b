package com.dortevia.mobile.retrofit;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Creates OkHttp client for Fishbowl
 */
public class FbRetrofitService extends RetrofitService {

  /**
   * This is separate from RetrofitService's builder, so Fishbowl calls get their own client
   * settings.
   */
  private static OkHttpClient.Builder builder = null;

  /**
   * The bearer interceptor is added on every call, including when the cached builder is returned.
   */
  public static OkHttpClient.Builder getOkHttpClient(final Context context) {
    if (builder != null) {
      addInterceptors();
      return builder;
    }
    builder = getSafeOkHttpClient(context);
    addInterceptors();
    return builder;
  }

  /**
   * Adds an interceptor that sets the session's bearer token
   */
  private static void addInterceptors() {
    builder.addInterceptor(chain -> {
      final Request original = chain.request();
      final Request.Builder requestBuilder = original.newBuilder();
      // Requests sent before a session exists go out without an Authorization header.
      if (FishbowlConnection.getSession() != null) {
        requestBuilder.header("Authorization", "Bearer " + FishbowlConnection.getSession().getTicket().getKey());
      }
      return chain.proceed(requestBuilder.build());
    });
  }

  /**
   * Replaces the client with one that skips certificate and
   * hostname checks, keeping the current interceptors
   *
   * @param context context of caller
   */
  public static void useUnsafeOkHttpClient(final Context context) {
    // The interceptor lists are read before the builder is replaced, so they survive the swap to
    // the new builder.
    final List<Interceptor> currentInterceptors = builder.interceptors();
    final List<Interceptor> currentNetworkInterceptors = builder.networkInterceptors();
    // The new builder already carries the base interceptors from getUnsafeOkHttpClient before the
    // copied ones are added.
    builder = getUnsafeOkHttpClient(context);
    for (final Interceptor interceptor : currentInterceptors) {
      builder.addInterceptor(interceptor);
    }
    for (final Interceptor interceptor : currentNetworkInterceptors) {
      builder.addNetworkInterceptor(interceptor);
    }
  }
}
