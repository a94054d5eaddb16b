/*
 * Represents one row of a work-order search result: a plain set of JSON-mapped fields, shown in a
 * list through two columns, the work-order number and then the formatted scheduled fulfillment
 * date. Its deserializer reads everything reflectively except "Quantity". That key is taken out of
 * the JSON first and converted separately, because the wire value is a decimal string while the
 * field is an int.
 */
package com.dortevia.mobile.objects.manufacturing;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.Column;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Date;

public class WorkOrderSearch extends FishbowlObject implements JsonDeserializer<WorkOrderSearch>
{
    @SerializedName("ID")
    private int id;
    @SerializedName("WONum")
    private String woNum;
    @SerializedName("MONum")
    private String moNum;
    @SerializedName("MOID")
    private int moId;
    @SerializedName("BOMNum")
    private String bomNum;
    @SerializedName("BOMID")
    private int bomId;
    @SerializedName("StageLevel")
    private int stageLevel;
    /**
     * Filled by deserialize from a decimal string, so any fractional part has already been dropped
     * by the time it is stored here.
     */
    @SerializedName("Quantity")
    private int quantity;
    /**
     * Kept as raw text; nothing in this class maps it to WorkOrderItem.Type.
     */
    @SerializedName("Type")
    private String type;
    @SerializedName("Status")
    private String status;
    @SerializedName("DateScheduledFulfillment")
    private Date dateScheduledFulfillment;

    public WorkOrderSearch()
    {
        setJsonObjectName("WOSearch");
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getWoNum()
    {
        return woNum;
    }

    public void setWoNum(String woNum)
    {
        this.woNum = woNum;
    }

    public String getMoNum()
    {
        return moNum;
    }

    public void setMoNum(String moNum)
    {
        this.moNum = moNum;
    }

    public int getMoId()
    {
        return moId;
    }

    public void setMoId(int moId)
    {
        this.moId = moId;
    }

    public String getBomNum()
    {
        return bomNum;
    }

    public void setBomNum(String bomNum)
    {
        this.bomNum = bomNum;
    }

    public int getBomId()
    {
        return bomId;
    }

    public void setBomId(int bomId)
    {
        this.bomId = bomId;
    }

    public int getStageLevel()
    {
        return stageLevel;
    }

    public void setStageLevel(int stageLevel)
    {
        this.stageLevel = stageLevel;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public Date getDateScheduledFulfillment()
    {
        return dateScheduledFulfillment;
    }

    public void setDateScheduledFulfillment(Date dateScheduledFulfillment)
    {
        this.dateScheduledFulfillment = dateScheduledFulfillment;
    }

    /**
     * Formats through Util.formatDate so that column 2 receives text rather than a Date.
     */
    private String getDateScheduledFulfillmentSortValue()
    {
        return Util.formatDate(dateScheduledFulfillment);
    }

    @Override
    public Column getColumn1(Context context)
    {
        // Pairs the sort_order label with the work-order number.
        return new Column(context, R.string.sort_order, getWoNum(), true);
    }

    @Override
    public Column getColumn2(Context context)
    {
        // Pairs the sort_date label with the formatted fulfillment date.
        return new Column(context, R.string.sort_date, getDateScheduledFulfillmentSortValue(), false);
    }

    @Override
    public String getJson()
    {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString()
    {
        return getJson();
    }

    /**
     * Takes Quantity out, parses the rest with a Gson from the shared builder, then sets quantity
     * from the removed value.
     */
    @Override
    public WorkOrderSearch deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException
    {
        JsonElement qty;

        // Quantity arrives as a decimal string and is parsed separately into an int
        JsonObject jsonObject = json.getAsJsonObject();
        // remove edits the caller's JSON tree itself, since jsonObject is the same object as json,
        // so the element passed in no longer has a Quantity key after this call. Removing it also
        // keeps the reflective pass from reading the decimal string into the int field.
        qty = jsonObject.remove("Quantity");
        Gson gson = GsonParser.getGsonBuilder()
                .create();
        WorkOrderSearch search = gson.fromJson(jsonObject, WorkOrderSearch.class);

        // The text goes through Quantity to a BigDecimal, and intValue drops the fraction toward
        // zero: "12.75" gives 12 and "-0.5" gives 0.
        Quantity quantity = new Quantity(qty.getAsString());
        search.setQuantity(quantity.bigDecimalValue().intValue());
        return search;
    }
}
