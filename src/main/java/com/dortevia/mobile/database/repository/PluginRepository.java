/*
 * Handles plugin data in two ways. Ship Express label records are read, created and deleted
 * through a Retrofit API interface, and every call passes the plugin name and authorization from
 * PluginInfoConst.SHIP_EXPRESS. Plugin data fetched from the Fishbowl server is written into
 * FishbowlSettings: cachePluginData sends the request, and parsePluginData maps each returned
 * entry name to a known preference and saves the converted value. The two paths share no state.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.fishbowl.PluginConst;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.general.PluginData;
import com.dortevia.mobile.objects.plugin_info.PluginInfo;
import com.dortevia.mobile.objects.plugin_info.PluginInfoConst;
import com.dortevia.mobile.objects.request.PluginDataGetRequest;
import com.dortevia.mobile.objects.response.PluginDataGetResponse;
import com.dortevia.mobile.objects.ship_labels.ship_express.ShipExpressPluginInfo;
import com.dortevia.mobile.objects.ship_labels.shippo.Transaction;
import com.dortevia.mobile.retrofit.apiInterface.PluginInfoApiInterface;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PluginRepository extends BaseRepository {
    private final PluginInfoApiInterface pluginInfoApi;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public PluginRepository(Context context, CompositeDisposable compositeDisposable, PluginInfoApiInterface pluginInfoApi, FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        this.pluginInfoApi = pluginInfoApi;
        this.fishbowlConnection = fishbowlConnection;
    }

    public Maybe<List<PluginInfo<ShipExpressPluginInfo>>> getShipExpressPluginInfo(int recordId) {
        // Returns the API's Maybe unchanged; no threading or error handling is added here.
        return pluginInfoApi.getShipExpressList(PluginInfoConst.SHIP_EXPRESS.getPluginName(),
                        PluginInfoConst.SHIP_EXPRESS.getAuthorization(),
                        recordId);
    }

    public Single<List<PluginInfo<ShipExpressPluginInfo>>> createShipExpressPluginInfo(int shipId, List<Transaction> transactions) {
        // Each transaction becomes one record on the Ship table for the given shipment, with the
        // transaction's object id used as both channel id and transaction id.
        return Observable.fromIterable(transactions)
                .map(transaction -> {
                    PluginInfo<ShipExpressPluginInfo> pluginInfo = new PluginInfo<>();
                    pluginInfo.setChannelId(transaction.getObjectId());
                    pluginInfo.setRecordId(shipId);
                    pluginInfo.setTable("Ship");

                    ShipExpressPluginInfo shipExpressPluginInfo = new ShipExpressPluginInfo();
                    shipExpressPluginInfo.setLabelUrl(transaction.getLabelUrl());
                    shipExpressPluginInfo.setTrackingUrl(transaction.getTrackingUrlProvider());
                    shipExpressPluginInfo.setTrackingNumber(transaction.getTrackingNumber());
                    shipExpressPluginInfo.setParcelChannelId(transaction.getParcel());
                    shipExpressPluginInfo.setTransactionId(transaction.getObjectId());
                    pluginInfo.setInfo(shipExpressPluginInfo);

                    return pluginInfo;
                })
                .flatMapSingle(pluginInfo -> pluginInfoApi.createShipExpressPluginInfo(PluginInfoConst.SHIP_EXPRESS.getPluginName(),
                        PluginInfoConst.SHIP_EXPRESS.getAuthorization(),
                        pluginInfo))
                .toList();
    }

    public Completable deleteShipExpressPluginInfo(List<Integer> ids) {
        // Issues one delete per id and completes only after every delete completes. The first
        // failure fails the whole operation, and an empty id list completes at once.
        return Observable.fromIterable(ids)
                .flatMapCompletable(id -> pluginInfoApi.deleteShipExpressPluginInfo(id,
                        PluginInfoConst.SHIP_EXPRESS.getPluginName(),
                        PluginInfoConst.SHIP_EXPRESS.getAuthorization()));
    }

    public Completable cachePluginData(PluginConst pluginConst) {
        return Completable.create(emitter -> {
            if (!emitter.isDisposed()) {
                FbiJson fbiJson = new FbiJson();
                // The request names the plugin by its display name, not by an enum key.
                fbiJson.setPluginDataGetRequest(new PluginDataGetRequest(pluginConst.getDisplayName()));

                try {
                    // Settings are written before completion is signalled, so subscribers see the
                    // saved values once onComplete arrives.
                    parsePluginData(pluginConst, fishbowlConnection.processRequest(fbiJson, PluginDataGetResponse.class));
                    emitter.onComplete();
                } catch (FishbowlException fbe) {
                    emitter.tryOnError(fbe);
                }
            }
        });
    }

    private void parsePluginData(PluginConst pluginConst, PluginDataGetResponse response) {
        // An empty response changes no settings, including the scrap default below.
        if (Util.isEmpty(response.getPluginDataList())) {
            return;
        }

        // Checks whether the server sent the scrap-display preference at all, as opposed to
        // sending it with a false value.
        boolean scrapDisplayMissing = response.getPluginDataList().stream()
                    .noneMatch(pluginData -> pluginData.getName().equals(FishbowlSettings.FishbowlPref.KEY_SCRAP_DISPLAY_AS_DEFAULT.getKey()));
        // The scrap default is forced to true only when that key is missing and the plugin's
        // display name is one of two specific names. A value sent by the server is applied by the
        // loop below instead.
        if (scrapDisplayMissing && (
                pluginConst.getDisplayName().equals("Fishbowl GO") || pluginConst.getDisplayName().equals("Advanced Mobile"))) {
            FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_SCRAP_DISPLAY_AS_DEFAULT, true);
        }

        for (PluginData data : response.getPluginDataList()) {
            // Entry names with no matching preference are skipped, so unknown server keys do
            // nothing.
            FishbowlSettings.FishbowlPref preference = FishbowlSettings.FishbowlPref.getPreference(data.getName());
            if (preference == null) {
                continue;
            }

            // Each preference converts the raw string to its own stored type. A name that appears
            // twice leaves the later value saved.
            FishbowlSettings.save(getContext(), preference, preference.convertValue(data.getValue()));
        }
    }
}
