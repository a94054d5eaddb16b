/*
 * Runs a query string against the server in the background without a processing dialog. It reports
 * the ExecuteQueryResponse or the error through the base task's result handling.
 */
package com.dortevia.mobile.tasks;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.ExecuteQueryRequest;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;

public class RunQueryBiReportTask extends FishbowlTask<String, ExecuteQueryResponse> {
    private final FishbowlConnection fishbowlConnection;

    public RunQueryBiReportTask(Context context, FishbowlConnection fishbowlConnection) {
        // The null fragment manager and the cleared flag each keep onPreExecute from showing a
        // dialog.
        super(context, null);
        setShowProcessingDialog(false);
        this.fishbowlConnection = fishbowlConnection;
    }

    @Override
    protected AsyncTaskResult<ExecuteQueryResponse> doInBackground(String... params) {
        // Only the first parameter is used, as the query text.
        ExecuteQueryRequest executeQueryRequest = new ExecuteQueryRequest(params[0]);
        FbiJson fbiJson = new FbiJson();
        fbiJson.setExecuteQueryRequest(executeQueryRequest);

        try {
            return new AsyncTaskResult<>((ExecuteQueryResponse) fishbowlConnection.processRequest(fbiJson, ExecuteQueryResponse.class));
        } catch (FishbowlException e) {
            return new AsyncTaskResult<>(e);
        }
    }

    @Override
    protected void onPostExecute(AsyncTaskResult<ExecuteQueryResponse> result) {
        // Adds no behaviour: errors become an alert and results go to the result listener, exactly
        // as in the base class.
        super.onPostExecute(result);
    }
}
