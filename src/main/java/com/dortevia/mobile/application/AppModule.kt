/*
 * Supplies the app-wide objects Hilt injects: the application Context, RxJava plumbing, Gson
 * instances, the server base URL, Retrofit clients and API interfaces, the shipping-label API and
 * the analytics setup. The server routes share one Retrofit.Builder holding the REST Gson and the
 * injected OkHttpClient, take their base URL from the saved login settings, and create each API
 * interface from one Retrofit. The legacy routes use a second Retrofit with the same client and
 * base URL but their own Gson. The shipping API has its own base URL, Gson and HTTP client.
 */
package com.dortevia.mobile.application

import android.app.Application
import android.content.Context

import com.amplitude.android.Configuration
import com.dortevia.mobile.FbAmplitude
import com.dortevia.mobile.fishbowl.FishbowlSettings
import com.dortevia.mobile.network.FishbowlAPI
import com.dortevia.mobile.network.RetrofitFactory
import com.dortevia.mobile.network.ShippoInterceptor
import com.dortevia.mobile.objects.FbiJson
import com.dortevia.mobile.objects.purchase.FbRestApiGsonParser
import com.dortevia.mobile.objects.purchase.PoItemTypeConst
import com.dortevia.mobile.objects.purchase.PoTypeConst
import com.dortevia.mobile.objects.request.LoginRequest
import com.dortevia.mobile.objects.sales.OrderAddress
import com.dortevia.mobile.objects.setup.CustomFieldImpl
import com.dortevia.mobile.objects.setup.Location
import com.dortevia.mobile.objects.setup.LocationGroup
import com.dortevia.mobile.objects.setup.PaymentTerms
import com.dortevia.mobile.objects.setup.QbClass
import com.dortevia.mobile.objects.general.Carrier
import com.dortevia.mobile.objects.general.TaxRate
import com.dortevia.mobile.objects.part.Part
import com.dortevia.mobile.objects.ship_labels.shippo.constants.CarrierConst
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ParcelTemplateConst
import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippingInsuranceProviderConst
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAlcohol
import com.dortevia.mobile.objects.uom.Uom
import com.dortevia.mobile.retrofit.apiInterface.InventoryEventAPI
import com.dortevia.mobile.retrofit.apiInterface.LegacyApiInterface
import com.dortevia.mobile.retrofit.apiInterface.PartApiInterface
import com.dortevia.mobile.retrofit.apiInterface.PluginInfoApiInterface
import com.dortevia.mobile.retrofit.apiInterface.PurchaseOrderApiInterface
import com.dortevia.mobile.retrofit.apiInterface.ShippoApiInterface
import com.dortevia.mobile.retrofit.shippo.CarrierConstGsonParser
import com.dortevia.mobile.retrofit.shippo.ParcelTemplateConstGsonParser
import com.dortevia.mobile.retrofit.shippo.RecipientTypeGsonParser
import com.dortevia.mobile.retrofit.shippo.ShipInsuranceProviderConstGsonParser
import com.dortevia.mobile.util.GsonParser
import com.dortevia.mobile.util.ResponseDeserializer
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Singleton

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    private const val SHIPPO_BASE_URL = "https://api.goshippo.com/"
    /**
     * Path segment every server base URL starts with; it is public, so code outside this module
     * can read it.
     */
    const val API_PATH = "api"
    /**
     * Host used when the saved server is empty or is not a valid host name.
     */
    private const val DEFAULT_HOST = "localhost"
    private const val AMPLITUDE_API_KEY = "AMPLITUDE_API_KEY_PLACEHOLDER"

    /**
     * Binds the application context as the plain Context, which provideServerURLFromSettings
     * receives.
     */
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context): Context {
        return context
    }

    /**
     * Not a singleton: each injection point gets its own CompositeDisposable.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /* Network */
    @Provides
    @Singleton
    fun provideRxJava3CallAdapterFactory(): RxJava3CallAdapterFactory {
        return RxJava3CallAdapterFactory.create()
    }

    /** The GSON for the Fishbowl REST routes **/
    @Provides
    @Singleton
    fun provideRestGson(): Gson {
        // Registers the REST converters on the shared base builder; PoItemTypeConst and QbClass
        // get both a serializer and a deserializer, the other types only a serializer. Being
        // unqualified, this is the Gson that provideRetrofitBuilder receives.
        return GsonParser.getGsonBuilder()
            .registerTypeAdapter(LoginRequest::class.java, FbRestApiGsonParser.getLoginSerialize())
            .registerTypeAdapter(PoTypeConst::class.java, FbRestApiGsonParser.getPoTypeSerialize())
            .registerTypeAdapter(PoItemTypeConst::class.java, FbRestApiGsonParser.getPoItemTypeSerialize())
            .registerTypeAdapter(PoItemTypeConst::class.java, FbRestApiGsonParser.getPoItemTypeDeserialize())
            .registerTypeAdapter(QbClass::class.java, FbRestApiGsonParser.getQbClassSerialize())
            .registerTypeAdapter(QbClass::class.java, FbRestApiGsonParser.getQbClassDeserialize())
            .registerTypeAdapter(CustomFieldImpl::class.java, FbRestApiGsonParser.getCustomFieldSerialize())
            .registerTypeAdapter(LocationGroup::class.java, FbRestApiGsonParser.getLocationGroupSerialize())
            .registerTypeAdapter(Location::class.java, FbRestApiGsonParser.getLocationSerialize())
            .registerTypeAdapter(PaymentTerms::class.java, FbRestApiGsonParser.getPaymentTermsSerialize())
            .registerTypeAdapter(OrderAddress::class.java, FbRestApiGsonParser.getOrderAddressSerialize())
            .registerTypeAdapter(Part::class.java, FbRestApiGsonParser.getPartSerialize())
            .registerTypeAdapter(Carrier::class.java, FbRestApiGsonParser.getCarrierSerialize())
            .registerTypeAdapter(Uom::class.java, FbRestApiGsonParser.getUomSerialize())
            .registerTypeAdapter(TaxRate::class.java, FbRestApiGsonParser.getTaxSerialize())
            .create()
    }

    /** The GSON for the legacy (FBI) wrapper: requests as the socket sends them, responses in the FbiJson envelope **/
    @SocketWrapperGson
    @Provides
    @Singleton
    fun provideSocketWrapperGson(): Gson {
        // newBuilder keeps the settings of the request Gson and adds only the ResponseDeserializer
        // for FbiJson.
        return GsonParser.getGsonRequest()
            .newBuilder()
            .registerTypeAdapter(FbiJson::class.java, ResponseDeserializer())
            .create()
    }

    /** The base URL of the server chosen on the login screen **/
    @RetrofitBaseURL
    @Provides
    fun provideServerURLFromSettings(context: Context): HttpUrl {
        // Not a singleton, so every injection reads the settings again, but the singleton Retrofit
        // objects keep the URL they were first built with. Surrounding spaces are trimmed, and a
        // missing server becomes an empty string.
        val server = FishbowlSettings.getString(context, FishbowlSettings.FishbowlPref.KEY_SERVER)?.trim().orEmpty()
        val secure = FishbowlSettings.getBoolean(context, FishbowlSettings.FishbowlPref.KEY_SECURE_CONNECTION)
        val port = FishbowlSettings.getInt(context, FishbowlSettings.FishbowlPref.KEY_WEB_PORT)
        // A port outside 1 to 65535, such as 0 or 70000, becomes 80, while 8443 is kept. The empty
        // last path segment gives the path a trailing slash, /api/, which Retrofit requires of a
        // base URL.
        val builder = HttpUrl.Builder()
            .scheme(if (secure) "https" else "http")
            .port(if (port in 1..65535) port else 80)
            .addPathSegment(API_PATH)
            .addPathSegment("")
        try {
            // An empty server falls back to the default host, and HttpUrl rejects an invalid host
            // with IllegalArgumentException, which falls back to it as well.
            builder.host(server.ifEmpty { DEFAULT_HOST })
        } catch (e: IllegalArgumentException) {
            builder.host(DEFAULT_HOST)
        }
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideRetrofitBuilder(
        okHttpClient: OkHttpClient,
        rxJava3CallAdapterFactory: RxJava3CallAdapterFactory,
        gson: Gson
    ): Retrofit.Builder {
        // A mutable singleton: RetrofitFactory and provideRetrofitGeneric receive this same
        // builder, and the base URL that provideRetrofitGeneric sets stays on it.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
    }

    @Provides
    @Singleton
    fun provideRetrofitFactory(retrofitBuilder: Retrofit.Builder): RetrofitFactory {
        return RetrofitFactory(retrofitBuilder)
    }

    @Provides
    @Singleton
    fun provideRetrofitGeneric(retrofitBuilder: Retrofit.Builder, @RetrofitBaseURL baseUrl: HttpUrl): Retrofit {
        // Built once, so the base URL read from the settings at that moment is the one every API
        // interface below uses.
        return retrofitBuilder.baseUrl(baseUrl).build()
    }

    /** A wrapper for the legacy (FBI) routes **/
    @Provides
    @Singleton
    fun provideSocketWrapperAPI(
        okHttpClient: OkHttpClient,
        rxJava3CallAdapterFactory: RxJava3CallAdapterFactory,
        @SocketWrapperGson gson: Gson,
        @RetrofitBaseURL baseUrl: HttpUrl
    ): LegacyApiInterface {
        // A separate Retrofit so the legacy routes can use the wrapper Gson; the client, call
        // adapter and base URL are the same as for the REST routes.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(LegacyApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideFishbowlAPI(retrofit: Retrofit): FishbowlAPI {
        // Each API interface here is created once from the shared Retrofit, so they all share its
        // base URL, client and Gson.
        return retrofit.create(FishbowlAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideFishbowlPartAPI(retrofit: Retrofit): PartApiInterface {
        return retrofit.create(PartApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideFishbowlPurchaseOrderAPI(retrofit: Retrofit): PurchaseOrderApiInterface {
        return retrofit.create(PurchaseOrderApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideFishbowlPluginInfoAPI(retrofit: Retrofit): PluginInfoApiInterface {
        return retrofit.create(PluginInfoApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideInventoryEventAPI(retrofit: Retrofit): InventoryEventAPI {
        return retrofit.create(InventoryEventAPI::class.java)
    }

    /* Shippo */
    @ShippoHttpClient
    @Provides
    @Singleton
    fun provideShippoHttpClient(shippoInterceptor: ShippoInterceptor): OkHttpClient {
        // Every request through this client passes through the ShippoInterceptor.
        return OkHttpClient.Builder()
            .addInterceptor(shippoInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideShippoAPI(rxJava3CallAdapterFactory: RxJava3CallAdapterFactory, shippoInterceptor: ShippoInterceptor, application: Application): ShippoApiInterface {
        // JSON for this API uses lower-case names with underscores, and its constant types get
        // their own converters.
        val gson = GsonParser.getGsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(CarrierConst::class.java, CarrierConstGsonParser())
            .registerTypeAdapter(ParcelTemplateConst::class.java, ParcelTemplateConstGsonParser())
            .registerTypeAdapter(ShippoAlcohol.RecipientTypeConst::class.java, RecipientTypeGsonParser())
            .registerTypeAdapter(ShippingInsuranceProviderConst::class.java, ShipInsuranceProviderConstGsonParser())
            .create()
        // Calls provideShippoHttpClient directly, so this API gets its own client, then adds every
        // interceptor the application exposes when it is an FbGoApplication; for any other
        // Application only the ShippoInterceptor remains.
        return Retrofit.Builder()
            .baseUrl(SHIPPO_BASE_URL)
            .client(provideShippoHttpClient(shippoInterceptor).newBuilder()
                .apply { (application as? FbGoApplication)?.interceptors?.forEach { addInterceptor(it) } }.build())
            .addCallAdapterFactory(rxJava3CallAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ShippoApiInterface::class.java)
    }

    /* Analytics */
    @Provides
    @Singleton
    fun provideAmplitudeConfiguration(@ApplicationContext context: Context): Configuration {
        // The analytics configuration is built once from AMPLITUDE_API_KEY and the application
        // context, and FbAmplitude receives that same instance.
        return Configuration(
            apiKey = AMPLITUDE_API_KEY,
            context = context
        )
    }

    @Provides
    @Singleton
    fun provideFbAmplitude(configuration: Configuration): FbAmplitude {
        return FbAmplitude(configuration)
    }
}
