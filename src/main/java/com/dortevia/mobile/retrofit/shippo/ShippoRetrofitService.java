/*
 * Keeps its own lazily built OkHttp client builder, apart from the one in RetrofitService, because
 * this class declares its own static field and method that hide the parent's.
 */
package com.dortevia.mobile.retrofit.shippo;

import android.content.Context;

import com.dortevia.mobile.retrofit.RetrofitService;

import okhttp3.OkHttpClient;

public class ShippoRetrofitService extends RetrofitService {

  private static OkHttpClient.Builder builder;

  /**
   * The first call builds the builder from the context. Every later call returns that same builder
   * and ignores its context.
   */
  public static OkHttpClient.Builder getOkHttpClient(final Context context) {
    if (builder != null) {
      return builder;
    }
    builder = getSafeOkHttpClient(context);
    return builder;
  }

}
