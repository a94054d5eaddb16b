/*
 * Base of the JavaScript bridge: once an instance is registered with a WebView, page script can
 * call each @JavascriptInterface method. Every default body shown here either does nothing
 * (openModule) or shows a "not yet supported" message and returns "", false or 0; subclasses such
 * as JsObject override the calls they handle. BiScript rewrites each method name declared in this
 * class to "android." plus that name in report pages. Renaming or adding a method here therefore
 * changes which page calls are routed to the bridge.
 */
package com.dortevia.mobile.objects.bireport;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentManager;

import com.dortevia.mobile.util.Util;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public abstract class JsRequests {
    /**
     * Used for the messages here and by subclasses to build tasks; fragmentManager is likewise
     * kept for subclasses.
     */
    protected Context context;
    protected final FragmentManager fragmentManager;

    public JsRequests(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * No-op; a call from JavaScript gets no result.
     */
    @JavascriptInterface
    public void openModule(String module, int num) {}

    @JavascriptInterface
    public String runApiRequest(String request, String jsonRequest) {
        Util.showMessage(context, "runApiRequest() is not yet supported");
        return "";
    }
    @JavascriptInterface
    public String getUser() {
        Util.showMessage(context, "getUser() is not yet supported");
        return "";
    }

    @JavascriptInterface
    public String runQuery(String query) {
        Util.showMessage(context, "runQuery() is not yet supported");
        return "";
    }
    @JavascriptInterface
    public boolean hasUserAccess(String accessRight) {
        Util.showMessage(context, "hasUserAccess() is not yet supported");
        return false;
    }
    @JavascriptInterface
    public String getImageFile(String filepath) {
        Util.showMessage(context, "getImageFile() is not yet supported");
        return "";
    }
    @JavascriptInterface
    public String getProperty(String name) {
        Util.showMessage(context, "getProperty() is not yet supported");
        return "";
    }
    @JavascriptInterface
    public String getIcon(String orderType, double statusId) {
        Util.showMessage(context, "getIcon() is not yet supported");
        return "";
    }
    /**
     * Returns 0 whatever value is passed in.
     */
    @JavascriptInterface
    public double roundMoney(double value, boolean isTotal) {
        Util.showMessage(context, "roundMoney() is not yet supported");
        return 0;
    }
    @JavascriptInterface
    public String getCompanyAddress(double locationGroupId, boolean showCountry) {
        Util.showMessage(context, "getCompanyAddress() is not yet supported");
        return "";
    }
    @JavascriptInterface
    public String getHighValueReport(String tableName, int id) {
        Util.showMessage(context, "getHighValueReport() is not yet supported");
        return "";
    }
    @JavascriptInterface
    public String getParentName(int parentId) {
        Util.showMessage(context, "getParentName() is not yet supported");
        return "";
    }
    @JavascriptInterface
    public String getAllTrackingInfo(String tableName, String ids) {
        Util.showMessage(context, "getAllTrackingInfo() is not yet supported");
        return "";
    }
    @JavascriptInterface
    public String getAutoPo(double vendorId, double locationGroupId, double qbClassId, boolean showVendorPartNumber,
                            boolean includeNoRopOul, boolean alwaysManufacture, String startDate, String endDate) {
        Util.showMessage(context, "getAutoPo() is not yet supported");
        return "";
    }
    @JavascriptInterface
    public String runPickStatusHelper(double pickId) {
        Util.showMessage(context, "runPickStatusHelper() is not yet supported");
        return "";
    }
    @JavascriptInterface
    public String formatCurrency(double currencyId, double amount, String decimalFormat) {
        Util.showMessage(context, "formatCurrency() is not yet supported");
        return "";
    }


    /**
     * Nothing is stored; the empty result tells the page no data was saved.
     */
    @JavascriptInterface
    public String saveReportData(String data) {
        Util.showMessage(context, "saveReportData() is not yet supported");
        return "";
    }

    @JavascriptInterface
    public String loadReportData() {
        Util.showMessage(context, "loadReportData() is not yet supported");
        return "";
    }

    /**
     * Expects an object whose every value is itself an object, and collects the inner values as
     * strings in key order. For example, {"req":{"id":"5","all":true}} gives ["5","true"]. An
     * outer value that is not an object makes getAsJsonObject throw.
     */
    protected List<String> parseApiRequest(JsonElement dataJson) {
        List<String> parseApiRequest = new ArrayList<>();
        JsonObject jsonObject = dataJson.getAsJsonObject();
        for (String key : jsonObject.keySet()) {
            for (String key2 : jsonObject.get(key).getAsJsonObject().keySet()) {
                parseApiRequest.add(jsonObject.get(key).getAsJsonObject().get(key2).getAsString());
            }
        }
        return parseApiRequest;
    }


}
