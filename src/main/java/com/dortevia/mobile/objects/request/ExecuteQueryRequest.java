/*
 * Wraps a query string under the JSON key Query in a request tagged ExecuteQueryRq; getJson and
 * toString both give its GsonParser JSON.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class ExecuteQueryRequest extends FishbowlObject {

    @SerializedName("Query")
    private String query;

    public ExecuteQueryRequest() {
        super();
        setJsonObjectName("ExecuteQueryRq");
    }

    public ExecuteQueryRequest(String query) {
        // Chains to the no-arg constructor so that the object name is set for every instance.
        this();
        this.query = query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }
}
