/*
 * Loads a work order by number from the server behind a loading dialog. It returns the
 * WorkOrderLoadResponse or the failure for the base class to deliver. The action passed at
 * construction only decides whether the request asks for the order's steps.
 */
package com.dortevia.mobile.tasks;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.FlowListener;
import com.dortevia.mobile.R;
import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.fishbowl.FishbowlException;
import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.request.WorkOrderLoadRequest;
import com.dortevia.mobile.objects.response.WorkOrderLoadResponse;

public class WorkOrderLoadTask extends FishbowlTask<String, WorkOrderLoadResponse> {
    private final FishbowlConnection fishbowlConnection;
    /**
     * Read only in doInBackground, to choose the request options.
     */
    private FlowListener.Action nextFragment;

    public WorkOrderLoadTask(Context context, FragmentManager fragmentManager, FlowListener.Action nextFragment, FishbowlConnection fishbowlConnection) {
        super(context, fragmentManager, context.getString(R.string.task_loading));
        this.nextFragment = nextFragment;
        this.fishbowlConnection = fishbowlConnection;
    }

    @Override
    protected AsyncTaskResult<WorkOrderLoadResponse> doInBackground(String... params) {
        String workOrderNumber = params[0];

        WorkOrderLoadRequest workOrderLoadRequest = new WorkOrderLoadRequest(workOrderNumber);
        // Steps are requested for every action except LOAD_CONSUME; for LOAD_CONSUME the request
        // keeps its own default for including steps.
        if (nextFragment != FlowListener.Action.LOAD_CONSUME) {
            workOrderLoadRequest.setIncludeSteps(true);
        }
        FbiJson fbiJson = new FbiJson();
        fbiJson.setWorkOrderLoadRequest(workOrderLoadRequest);

        try {
            WorkOrderLoadResponse workOrderLoadResponse = (WorkOrderLoadResponse) fishbowlConnection.processRequest(fbiJson, WorkOrderLoadResponse.class);
            return new AsyncTaskResult<>(workOrderLoadResponse);
        } catch (FishbowlException e) {
            // Wrapping the exception lets onPostExecute show its message in an alert instead of
            // the task failing.
            return new AsyncTaskResult<>(e);
        }
    }

}
