/*
 * Loads the reports the logged-in user may see by sending a SQL query through the connection. Each
 * result row is then joined with its locally stored BiReportHelper to get its show flag and sort
 * order. getBiReports runs the request in a Single composed with composeSingle, so the work runs
 * on the IO scheduler while the observer's processing view is shown. The result or error reaches
 * the observer on the main thread. Helpers missing locally are created during parsing and saved in
 * the background.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.bireport.BiReport;
import com.dortevia.mobile.objects.bireport.BiReportHelper;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.objects.rxjava.FbSingleDisposableObserver;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.util.StringRowData;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BiReportRepository extends BaseRepository {

    private final FishbowlConnection fishbowlConnection;

    @Inject
    public BiReportRepository(Context context, CompositeDisposable compositeDisposable, FishbowlConnection fishbowlConnection) {
        super(context, compositeDisposable);
        this.fishbowlConnection = fishbowlConnection;
    }


    public void getBiReports(Boolean onlyActive, FbSingleDisposableObserver<List<BiReport>> fbSingleDisposableObserver) {

        // The title is set before subscribing, so the processing view shown on subscribe already
        // carries it.
        fbSingleDisposableObserver.setTitle(getContext().getString(R.string.loading_bi_script));

        Single.create((SingleOnSubscribe<List<BiReport>>) emitter -> {

            // If the subscription was disposed before the work started, the request is skipped
            // entirely.
            if (!emitter.isDisposed()) {
                StringBuilder sql = new StringBuilder("SELECT DISTINCT bireport.* FROM bireport\n")
                        .append("LEFT JOIN bireportaccess ON bireportaccess.biReportId = bireport.id\n")
                        .append("JOIN biscript ON biscript.id = bireport.biscriptId\n")
                        .append("WHERE\n" +
                                "        biscript.active = TRUE\n" +
                                "        AND widget = TRUE\n");

                int loggedUserId = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_LOGGED_IN_USER_ID);
                // User id 1 gets every active widget report. Any other user sees only reports
                // whose access rows grant View or Edit Settings to one of that user's groups.
                if (loggedUserId != 1) {
                    sql.append("AND accessLevel IN ('View' , 'Edit Settings')" +
                            "AND bireportaccess.userGroupId IN (SELECT usergrouprel.groupId FROM usergrouprel WHERE usergrouprel.userId = ")
                            .append(loggedUserId)
                            .append(")");
                }

                ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest(sql.toString());
                FbiJson fbiJson = new FbiJson();
                fbiJson.setExecuteQueryRequest(executeQueryRequest);

                try {

                    // The request blocks this IO thread until the server answers.
                    ExecuteQueryResponse response = new AsyncTaskResult<ExecuteQueryResponse>(fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class)).getResult();

                    List<BiReport> biScripts = parseBiReport(onlyActive, response.getRowList());

                    if (biScripts != null) {
                        emitter.onSuccess(biScripts);
                    } else {
                        emitter.onSuccess(new ArrayList<>());
                    }
                } catch (FishbowlException e) {
                    // A FishbowlException reaches the observer unchanged, while any other
                    // exception, including one thrown while parsing, is wrapped with a generic
                    // message. tryOnError drops the error if the observer is already disposed
                    // instead of sending it to the global RxJava error handler.
                    emitter.tryOnError(e);
                } catch (Exception e) {
                    emitter.tryOnError(new FishbowlException("Unable to load bi reports.", e));
                }

            }

        }).compose(composeSingle(fbSingleDisposableObserver))
                .subscribe(fbSingleDisposableObserver);
    }

    private List<BiReport> parseBiReport(Boolean onlyActive, List<String> rowList) {

        // Each call builds its own helper repository on the same context.
        BiReportHelperRepository biReportHelperRepository = new BiReportHelperRepository(getContext());

        List<BiReport> biReports = new ArrayList<>();
        StringRowData data = null;
        for (String row : rowList) {

            StringRowData rowData = new StringRowData(row);

            // the first row holds the column names
            if (data == null) {
                data = rowData;
                continue;
            }

            rowData.setColumnNames(data);


            BiReport biReport = new BiReport();
            biReport.setId(rowData.getInteger("id"));
            biReport.setBiScriptId(rowData.getInteger("biScriptId"));
            biReport.setData(rowData.getString("data"));
            biReport.setParams(rowData.getString("params"));
            biReport.setName(rowData.getString("name"));
            biReport.setDescription(rowData.getString("description"));
            biReport.setWidget(rowData.getBoolean("widget"));

            // A report with no local helper gets a new one that is shown and takes its sort order
            // from findNextSortOrderNum.
            BiReportHelper biReportHelper = biReportHelperRepository.findByBiReportId(biReport.getId());

            if (biReportHelper == null) {
                biReportHelper = new BiReportHelper();
                biReportHelper.setBiReportId(biReport.getId());
                biReportHelper.setSortOrder(biReportHelperRepository.findNextSortOrderNum());
                biReportHelper.setShow(true);
            }

            biReport.setShow(biReportHelper.isShow());
            biReport.setSortOrder(biReportHelper.getSortOrder());

            // Existing helpers are written back too, and the write is asynchronous, so it may
            // finish after this method returns.
            biReportHelperRepository.upsert(Collections.singletonList(biReportHelper));

            // With onlyActive true, reports whose helper has show off are left out, but their
            // helpers are still saved above.
            if (onlyActive) {
                if (biReport.isShow()) {
                    biReports.add(biReport);
                }
            } else {
                biReports.add(biReport);
            }
        }


        // Sorts ascending by sortOrder, so orders 3, 1, 2 come out as 1, 2, 3. The sort is stable,
        // so reports with equal orders keep the row order from the query.
        Collections.sort(biReports, (o1, o2) -> Integer.compare(o1.getSortOrder(), o2.getSortOrder()));

        return biReports;
    }

}
