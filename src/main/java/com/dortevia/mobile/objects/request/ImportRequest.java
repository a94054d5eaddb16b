/*
 * Builds an import request that carries an import type name and a list of rows already formatted
 * as text, and serializes itself with Gson. The ImportType constructor fills in the type and
 * starts an empty row list, and addRow appends the string form of each row. When this class acts
 * as its own Gson adapter, serialize takes the default tree's flat "Rows" array and turns it into
 * an object that holds the row strings under "Row".
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.general.ImportType;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.StringRowData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImportRequest extends FishbowlObject implements JsonSerializer<ImportRequest> {

    @SerializedName("Type")
    private String type;
    // Has special format processing during serialization done in adapter method
    @SerializedName("Rows")
    private List<String> rowList;

    public ImportRequest() {
        super();
        setJsonObjectName("ImportRq");
    }

    public ImportRequest(@NotNull ImportType importType) {
        this();
        type = importType.getName();
        rowList = new ArrayList<>();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getRowList() {
        return rowList;
    }

    public void setRowList(List<String> rowList) {
        this.rowList = rowList;
    }

    public void addRow(@NotNull StringRowData stringRowData) {
        if (rowList == null) {
            rowList = new ArrayList<>();
        }
        // Stores the String that toString returns, so later changes to the StringRowData object do
        // not change the stored row.
        rowList.add(stringRowData.toString());
    }

    @Override
    public @NotNull String getJson() {
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        return getJson();
    }

    @Override
    public JsonElement serialize(ImportRequest src, Type typeOfSrc, JsonSerializationContext context) {
        Gson gson = GsonParser.getGsonBuilder().create();
        // Builds the default tree first, so "Type" and every other field keep their normal form
        // and only Rows is reshaped below.
        JsonObject thisObj = gson
                .toJsonTree(src)
                .getAsJsonObject();

        // CUSTOM HANDLING

        // Remove existing "Rows" object
        thisObj.remove("Rows");

        // ------- Rows [] -------
        JsonArray rowArray = new JsonArray();
        // Example: rows "A,1" and "B,2" become "Rows": {"Row": ["A,1", "B,2"]}. If the row list is
        // null, this loop throws NullPointerException.
        for (String row: src.getRowList()) {
            rowArray.add(new JsonPrimitive(row));
        }

        // Wrap
        JsonObject rowObj = new JsonObject();
        rowObj.add("Row",rowArray);

        // Rows was removed just above, so adding it again puts it after the other members, because
        // JsonObject keeps insertion order.
        thisObj.add("Rows",rowObj);
        // -----------------------

        return thisObj;
    }
}
