/*
 * Loads the server's currency table once and keeps it in a static, process-wide map keyed by
 * currency name. cache sends an ExecuteQueryRequest over the FishbowlConnection, turns the
 * returned text rows into Currency objects with parseCurrencies, and swaps in the new map. Other
 * code reads the map through the static getCurrencyMap, which needs no instance. Because the map
 * lives on the class rather than on the injected object, cache must have completed before lookups
 * can find anything.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.purchase.Currency;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class CurrencyRepository extends BaseRepository {
    private final FishbowlConnection fishbowlConnection;

    /**
     * Shared by every instance and starts empty. cache replaces the whole reference instead of
     * changing the old map, so a reader that still holds the old map sees an unchanged snapshot.
     */
    private static Map<String, Currency> currencyMap = new HashMap<>();
    public static Map<String, Currency> getCurrencyMap() {
        if (currencyMap == null) {
            Timber.w("Currency map is empty");
            return new HashMap<>();
        }

        return currencyMap;
    }

    @Inject
    public CurrencyRepository(Context application, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(application, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }

    public Completable cache() {
        // This is checked when cache is called, not when the result is subscribed. Once any
        // currencies are loaded, later calls return an already-completed Completable and never
        // query the server again.
        if (!currencyMap.isEmpty())
            return Completable.complete();

        // The query and parsing run inside the emitter body. They happen on every subscription, on
        // whichever thread the subscriber picks.
        return Completable.create(emitter -> {
            if (emitter.isDisposed()) return;

            ExecuteQueryRequest request = new ExecuteQueryRequest("SELECT * FROM currency");
            FbiJson json = new FbiJson();
            json.setExecuteQueryRequest(request);

            try {
                ExecuteQueryResponse response = fishbowlConnection.processRequest(json, ExecuteQueryResponse.class);

                List<Currency> currencyList = parseCurrencies(response.getRowList());

                // An empty result leaves the previous map untouched and still completes normally,
                // so an empty currency table is not treated as an error.
                if (!Util.isEmpty(currencyList)) {
                    Map<String, Currency> tempCurrencyMap = new HashMap<>();
                    for(Currency currency : currencyList){
                        // Keyed by name, so if two rows share a name the later row wins. For
                        // example, rows with ids 1 and 2 that are both named "USD" leave only id 2
                        // in the map.
                        tempCurrencyMap.put(currency.getName(), currency);
                    }
                    currencyMap = tempCurrencyMap;
                }
                emitter.onComplete();
            } catch (FishbowlException e) {
                emitter.tryOnError(e);
            } catch (Exception e) {
                // Any other failure, such as a null row list or a bad column lookup, is wrapped in
                // a FishbowlException, so subscribers only ever see that one error type.
                emitter.tryOnError(new FishbowlException("Unable to cache currencies.", e));
            }
        });
    }

    // The first row holds the column names.
    private List<Currency> parseCurrencies(List<String> rowList) {
        // Each data row is read by column name through the header row, so the server's column
        // order does not matter. An empty rowList returns an empty list.
        StringRowData columns = null;
        Integer id;
        String name;
        Quantity rate;
        String code;
        Boolean homeCurrency;
        List<Currency> currencies = new ArrayList<>();
        for (String row : rowList) {
            StringRowData stringRowData = new StringRowData(row);
            // The first row read only sets columns and produces no Currency. A result holding just
            // the header row therefore yields an empty list, and three rows yield two currencies.
            if (columns == null) {
                columns = stringRowData;
            } else {
                stringRowData.setColumnNames(columns);
                Currency currency = new Currency();
                id = stringRowData.getInteger("id");
                currency.setId(id);
                name = stringRowData.getString("name");
                currency.setName(name);
                rate = stringRowData.getQuantity("rate");
                currency.setRate(rate);
                code = stringRowData.getString("code");
                currency.setCode(code);
                homeCurrency = stringRowData.getBoolean("homeCurrency");
                currency.setHomeCurrency(homeCurrency);
                currencies.add(currency);
            }
        }
        return currencies;
    }
}
