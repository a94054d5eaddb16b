/*
 * Fetches the active BI scripts from the Fishbowl server with a raw SQL query, turns the returned
 * text rows into BiScript objects and writes them to the local Room table. It also offers lookups
 * on that table. getBiScript runs the request inside an RxJava Single, parses the rows with
 * parseBiScript, stores them through BiScriptDao and hands the list to the caller's observer. The
 * repository shares the injected FishbowlConnection and a DAO taken from the database for the
 * given context.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.BiScriptDao;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.bireport.BiScript;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BiScriptRepository extends BaseRepository {

    private final BiScriptDao biScriptDao;
    private final FishbowlConnection fishbowlConnection;

    @Inject
    public BiScriptRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        // The DAO comes from the database instance for this context, not from injection.
        this.biScriptDao = GoDatabase.getDatabase(context).getBiScriptDao();
        this.fishbowlConnection = fishbowlConnection;
    }

    /**
     * Loads the BI scripts (pages, scripts, styles, templates) from the server and stores them
     */
    public void getBiScript(FbSingleDisposableObserver<List<BiScript>> fbSingleDisposableObserver) {

        // The observer's title is set before the Single is built and subscribed, so it is in place
        // before the request begins.
        fbSingleDisposableObserver.setTitle(getContext().getString(R.string.loading_bi_script));

        Single.create((SingleOnSubscribe<List<BiScript>>) emitter -> {

            // If the subscription is disposed before the body runs, the server request is skipped
            // and nothing is emitted.
            if (!emitter.isDisposed()) {
                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest("SELECT * FROM biscript WHERE active = TRUE");
                FbiJson fbiJson = new FbiJson();
                fbiJson.setExecuteQueryRequest(executeQueryRequest);

                try {
                    ExecuteQueryResponse response = fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class);

                    // An empty result is still emitted as success. Only a non-empty list is
                    // written, so no insert runs with zero rows.
                    List<BiScript> biScripts = parseBiScript(response.getRowList());
                    if (!Util.isEmpty(biScripts)) {
                        biScriptDao.insert(biScripts.toArray(new BiScript[0]));
                    }
                    emitter.onSuccess(biScripts);
                } catch (FishbowlException e) {
                    // tryOnError delivers the error only while the emitter is live, so a failure
                    // after disposal is not sent to the global RxJava error handler.
                    emitter.tryOnError(e);
                } catch (Exception e) {
                    // Any other failure, such as a parsing error, is wrapped, so errors from this
                    // body reach the observer as FishbowlException.
                    emitter.tryOnError(new FishbowlException("Unable to load bi scripts.", e));
                }
            }

        }).compose(composeSingle(fbSingleDisposableObserver))
                .subscribe(fbSingleDisposableObserver);
    }

    public BiScript findById(int id) {
        return biScriptDao.findById(id);
    }

    public BiScript findByNameAndType(String name, int typeId) {
        return biScriptDao.findByNameAndType(name, typeId);
    }

    /**
     * Treats the first row as the header: with three rows, the first supplies the column names and
     * the other two become two BiScripts. A list Util.isEmpty reports as empty, or one holding
     * only the header, yields an empty list.
     */
    private List<BiScript> parseBiScript(List<String> rowList) {
        List<BiScript> biScripts = new ArrayList<>();
        if (Util.isEmpty(rowList)) {
            return biScripts;
        }

        StringRowData columnNames = null;
        for (String row : rowList) {
            StringRowData rowData = new StringRowData(row);

            // the first row holds the column names
            if (columnNames == null) {
                columnNames = rowData;
                continue;
            }
            // Each data row gets the header so its getters can look values up by column name.
            rowData.setColumnNames(columnNames);

            BiScript biScript = new BiScript();
            biScript.setId(rowData.getInteger("id"));
            biScript.setName(rowData.getString("name"));
            biScript.setDescription(rowData.getString("description"));
            biScript.setData(rowData.getString("data"));
            biScript.setActive(rowData.getBoolean("active"));
            biScript.setNote(rowData.getString("note"));
            // A missing typeId is set to 0, while fbVersion is passed on as returned, null
            // included.
            Integer typeId = rowData.getInteger("typeId");
            biScript.setTypeId(typeId == null ? 0 : typeId);
            biScript.setFbVersion(rowData.getInteger("fbVersion"));
            biScript.setFbName(rowData.getString("fbName"));
            biScript.setPublished(rowData.getBoolean("published"));
            biScripts.add(biScript);
        }
        return biScripts;
    }
}
