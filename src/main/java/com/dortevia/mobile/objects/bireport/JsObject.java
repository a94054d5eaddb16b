/*
 * Answers calls from JavaScript running in a WebView by overriding three bridge methods of
 * JsRequests: runApiRequest, getUser and runQuery. Each returns a JSON string and first checks a
 * static map keyed by the method's prefix plus its argument text. Because the map is static, a
 * result cached by one instance is returned by every instance for the life of the process.
 * runApiRequest and runQuery start a task and block on get() until it finishes, so the calling
 * thread waits for the server round trip.
 */
package com.dortevia.mobile.objects.bireport;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.fishbowl.FishbowlConnection;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.general.ApiCallType;
import com.dortevia.mobile.objects.response.ExecuteQueryResponse;
import com.dortevia.mobile.tasks.AsyncTaskResult;
import com.dortevia.mobile.tasks.FishbowlTask;
import com.dortevia.mobile.tasks.RunQueryBiReportTask;
import com.dortevia.mobile.util.StringRowData;
import com.dortevia.mobile.util.Util;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * this class consists of all of the callable java methods that are accessible via javascript from a webview
 */
public class JsObject extends JsRequests {
    /**
     * These prefixes are joined with the arguments to form dataMap keys, so the three methods keep
     * separate cache entries.
     */
    private static final String RUN_API_REQUEST = "runApiRequest";
    private static final String GET_USER = "getUser";
    private static final String RUN_QUERY = "runQuery";

    /**
     * Supplies the session for getUser and is passed to every task these methods start.
     */
    private final FishbowlConnection fishbowlConnection;
    private BiScript biScript;

    // cache of java method responses to javascript
    private static Map<String, String> dataMap = new HashMap<>();

    public JsObject(Context context, FragmentManager fragmentManager, BiScript biScript,
                    FishbowlConnection fishbowlConnection) {
        super(context, fragmentManager);
        this.biScript = biScript;
        this.fishbowlConnection = fishbowlConnection;
    }

    @JavascriptInterface
    @Override
    public String runApiRequest(String requestName, String data) {
        // try getting data/response from cache
        if (dataMap.get(RUN_API_REQUEST + data) != null) {
            // A cache hit returns the stored JSON without running any task.
            return dataMap.get(RUN_API_REQUEST + data);
        }

        // The request name selects the ApiCallType, whose task class performs the call.
        ApiCallType requestType = ApiCallType.getRequestType(requestName);
        List<String> parseApiRequest = new ArrayList<>();
        // data must be valid JSON, or parseString throws before any task is built.
        JsonElement dataJson = JsonParser.parseString(data);

        // An object such as {"r":{"a":"5","b":"7"}} becomes the task parameters ["5","7"].
        if (dataJson.isJsonObject()) {
            parseApiRequest = parseApiRequest(dataJson);
        }
        else if (dataJson.isJsonArray()) {
            for (JsonElement jsonElement : dataJson.getAsJsonArray()) {
                parseApiRequest = parseApiRequest(jsonElement);
            }
        }

        Object[] param = parseApiRequest.toArray();

        try {
            // The task class needs a public constructor taking (Context, FragmentManager,
            // FishbowlConnection); if it has none, the reflection error is caught below.
            Class aClass = requestType.getTaskClass();

            FishbowlTask fishbowlTask = (FishbowlTask) aClass.getConstructor(Context.class, FragmentManager.class,
                    FishbowlConnection.class).newInstance(context, fragmentManager, fishbowlConnection);
            // No processing dialog is shown; get() then blocks this thread until the task
            // completes.
            fishbowlTask.setShowProcessingDialog(false);
            fishbowlTask.execute(param);
            // The task result must be a FishbowlObject; its getJson() text is both cached and
            // returned.
            FishbowlObject result = (FishbowlObject) ((AsyncTaskResult) fishbowlTask.get()).getResult();

            // cache this result to dataMap
            dataMap.put(RUN_API_REQUEST + data, result.getJson());

            return result.getJson();

        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException | InterruptedException | ExecutionException e) {
            // On any caught failure the user sees a message, nothing is cached and the method
            // returns "".
            Util.showMessage(context, "Not yet supported");
            e.printStackTrace();
        }

        return "";
    }

    @JavascriptInterface
    @Override
    public String getUser() {
        // try getting data/response from cache
        if (dataMap.get(GET_USER) != null) {
            return dataMap.get(GET_USER);
        }
        // Builds {"id": userId} from the current session ticket. After the first call it is cached
        // under GET_USER, and later calls return that value.
        JsonObject userJson = new JsonObject();
        userJson.addProperty("id", fishbowlConnection.getSession().getTicket().getUserId());

        // cache this result to dataMap
        dataMap.put(GET_USER, userJson.toString());

        return userJson.toString();
    }

    @JavascriptInterface
    @Override
    public String runQuery(String sqlQuery) {
        // try getting data/response from cache
        if (dataMap.get(RUN_QUERY + sqlQuery) != null) {
            return dataMap.get(RUN_QUERY + sqlQuery);
        }

        // Runs the SQL text as a task; the rows are read from its ExecuteQueryResponse.
        RunQueryBiReportTask task = new RunQueryBiReportTask(context, fishbowlConnection);
        task.execute(sqlQuery);
        String result = "";

        try {
            JsonArray jsonArray = new JsonArray();

            // the first row holds the column names
            StringRowData prevStringRowData = null;
            // The first row supplies the column names. Each later row becomes an object keyed by
            // lowercased column name, e.g. header ID, Name with row 7, Bolt gives
            // {"id":7.0,"name":"Bolt"}.
            for (String row : ((ExecuteQueryResponse) task.get().getResult()).getRowList()) {
                StringRowData stringRowData = new StringRowData(row);
                if (prevStringRowData == null) {
                    prevStringRowData = stringRowData;
                } else {
                    stringRowData.setColumnNames(prevStringRowData);
                    JsonObject rowJson = new JsonObject();
                    for (int i = 0; i < stringRowData.getStrings().size(); i++) {
                        try {
                            // Cells that parse as a number are stored as JSON numbers, and any
                            // other cell as a string.
                            rowJson.addProperty(prevStringRowData.get(i).toLowerCase(), Double.valueOf(stringRowData.get(i)));
                        } catch (NumberFormatException e) {
                            rowJson.addProperty(prevStringRowData.get(i).toLowerCase(), stringRowData.get(i));
                        }
                    }
                    jsonArray.add(rowJson);
                }
            }

            // When only the header row arrives, this is "[]".
            result = jsonArray.toString();
        } catch (ExecutionException | InterruptedException e) {
            // On failure the result stays "" and is still cached, so repeating the same query
            // returns "".
            e.printStackTrace();
        }

        // cache this result to dataMap
        dataMap.put(RUN_QUERY + sqlQuery, result);

        return result;
    }
}
