package com.dortevia.mobile.retrofit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import com.dortevia.mobile.R;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.EOFException;
import java.io.IOException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import timber.log.Timber;

/**
 * Each subclass keeps its own static builder and hides getOkHttpClient rather than overriding it.
 */
public abstract class RetrofitService {

  private static OkHttpClient.Builder builder;

  /**
   * The builder is created once and then shared; changes a caller makes to it apply to every later
   * caller.
   */
  public static OkHttpClient.Builder getOkHttpClient(final Context context) {
    if (builder != null) {
      return builder;
    }
    builder = getSafeOkHttpClient(context);
    return builder;
  }

  /**
   * Retrieves a SSL secure OkHttp client
   * and adds TLS support for pre Lollipop OS
   *
   * @param context context of caller
   * @return OkHttp client builder
   */
  protected static OkHttpClient.Builder getSafeOkHttpClient(final Context context) {
    final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // TLS support is added before the builder is returned, so the first request can already use
    // the patched provider.
    addTLSSupport(context);
    addInterceptors(context, builder);
    return builder;
  }

  /**
   * Retrieves an OkHttp client that accepts every certificate
   * and every hostname
   *
   * @param context context of caller
   * @return OkHttp client builder
   */
  protected static OkHttpClient.Builder getUnsafeOkHttpClient(final Context context) {
    try {
      // Trust manager that accepts every certificate
      final TrustManager[] trustAllCerts = new TrustManager[]{
          new X509TrustManager() {
            @SuppressLint("TrustAllX509TrustManager")
            @Override
            public void checkClientTrusted(final X509Certificate[] chain,
                final String authType) {
            }

            @SuppressLint("TrustAllX509TrustManager")
            @Override
            public void checkServerTrusted(final X509Certificate[] chain,
                final String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
              return new X509Certificate[0];
            }
          }
      };

      // Create an ssl socket factory with our all-trusting manager
      final SSLContext sslContext = SSLContext.getInstance("SSL");
      // A null key manager means no client certificate is sent.
      sslContext.init(null, trustAllCerts, new SecureRandom());
      final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

      final OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
      // Any hostname is accepted.
      builder.hostnameVerifier((hostname, session) -> true);
      addTLSSupport(context);
      addInterceptors(context, builder);
      return builder;
    } catch (Exception e) {
      // Checked setup failures, such as an unknown protocol, surface as unchecked exceptions.
      throw new RuntimeException(e);
    }
  }

  /**
   * Adds TLS Support
   * Pre lollipop OS versions require Play services to enable TLS 1.2.
   *
   * @param context context of caller
   */
  private static void addTLSSupport(final Context context) {
    // Only devices below Lollipop are patched; newer ones skip this check.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      // patch the security provider for Android 4
      try {
        // A failure here is logged and swallowed, so the client is still built with the stock
        // provider.
        ProviderInstaller.installIfNeeded(context);
      } catch (final GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
        Timber.e("Google Play Services not available.");
        final String msg = e.getMessage();
        if (msg != null) {
          FirebaseCrashlytics.getInstance().log(msg);
        }
      }
    }
  }

  /**
   * Adds the JSON content type header and maps connection failures
   * to a readable error
   *
   * @param context context of caller
   * @param builder OkHttp client builder
   */
  private static void addInterceptors(final Context context,
      OkHttpClient.Builder builder) {
    builder
        .addInterceptor(chain -> {
          try {
            final Request original = chain.request();
            final Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.addHeader("Content-Type", "application/json");
            return chain.proceed(requestBuilder.build());
          } catch (final SSLException e) {
            // A certificate failure is rethrown as-is so callers can tell it apart from a generic
            // connection error.
            if (e.getCause() instanceof CertificateException) {
              throw e;
            } else {
              // Other SSL failures reach the caller as an IOException with the localized
              // connection_error text.
              throw new IOException(context.getString(R.string.connection_error));
            }
          } catch (Exception e) {
            // An exception caused by EOFException, such as a dropped connection, is mapped to the
            // same connection_error message.
            if (e.getCause() instanceof EOFException) {
              throw new IOException(context.getString(R.string.connection_error));
            } else {
              throw e;
            }
          }
        });
  }

}
