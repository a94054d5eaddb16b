/*
 * Loads a sales order by number in the background behind a loading dialog. The parameters are the
 * order number and, optionally, a previously loaded SalesOrder. An empty number skips the server
 * and returns the previous order wrapped in a response. Otherwise the task returns the server's
 * SalesOrderLoadResponse or the exception for the base class to deliver.
 */
package com.dortevia.mobile.tasks;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.SalesOrderLoadRequest;
import com.dortevia.mobile.objects.response.SalesOrderLoadResponse;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.util.Util;

public class SalesOrderLoadTask extends FishbowlTask<Object, SalesOrderLoadResponse> {
    private final FishbowlConnection fishbowlConnection;

    public SalesOrderLoadTask(Context context, FragmentManager fragmentManager, FishbowlConnection fishbowlConnection) {
        super(context, fragmentManager, context.getString(R.string.task_loading));
        this.fishbowlConnection = fishbowlConnection;
    }

    @Override
    protected AsyncTaskResult<SalesOrderLoadResponse> doInBackground(Object... params) {
        // params[0] must be a String, and a second element, if present, must be a SalesOrder.
        String salesOrderNumber = (String) params[0];
        SalesOrder previousSo = null;
        if (params.length > 1) {
            previousSo = (SalesOrder) params[1];
        }

        // For example, execute("", so) returns a response holding so without sending any request,
        // and execute("") alone returns a response whose sales order is null.
        if (Util.isEmpty(salesOrderNumber)) {
            SalesOrderLoadResponse salesOrderLoadResponse = new SalesOrderLoadResponse();
            salesOrderLoadResponse.setSalesOrder(previousSo);
            return new AsyncTaskResult<>(salesOrderLoadResponse);
        }

        SalesOrderLoadRequest salesOrderLoadRequest = new SalesOrderLoadRequest(salesOrderNumber);
        FbiJson fbiJson = new FbiJson();
        fbiJson.setSalesOrderLoadRequest(salesOrderLoadRequest);

        try {
            SalesOrderLoadResponse salesOrderLoadResponse = (SalesOrderLoadResponse) fishbowlConnection.processRequest(fbiJson, SalesOrderLoadResponse.class);
            return new AsyncTaskResult<>(salesOrderLoadResponse);
        } catch (FishbowlException e) {
            // The failure is returned as a value rather than thrown, so onPostExecute can show its
            // message on the UI thread.
            return new AsyncTaskResult<>(e);
        }
    }
}
