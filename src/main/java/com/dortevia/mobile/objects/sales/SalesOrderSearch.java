/*
 * Represents one sales order as a row in search results, with fields mapped from JSON through
 * @SerializedName. The three column getters supply the order number, customer name and scheduled
 * date as Column values for a list display. The class is also a Gson JsonDeserializer for its own
 * type, and toString prints the same JSON as getJson. Unlike a sales order line, status here is
 * stored as a string.
 */
package com.dortevia.mobile.objects.sales;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.Column;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Objects;

public class SalesOrderSearch extends FishbowlObject implements JsonDeserializer<SalesOrderSearch> {
    @SerializedName("ID")
    private int id;
    @SerializedName("Number")
    private String soNum;
    @SerializedName("CustomerId")
    private int customerId;
    @SerializedName("CustomerName")
    private String customerName;
    @SerializedName("Status")
    private String status;
    @SerializedName("CustomerPoNum")
    private String poNum;
    @SerializedName("LocationGroupId")
    private int locationGroupId;
    @SerializedName("TotalPrice")
    private Money totalPrice;
    @SerializedName("ScheduledDate")
    private Date dateScheduled;
    @SerializedName("CurrencyCode")
    private String currencyCode;
    @SerializedName("McTotalPrice")
    private Money mcTotalPrice;

    public SalesOrderSearch() {
        // Every instance is given the object name "SalesOrderSearch" as soon as it is constructed.
        setJsonObjectName("SalesOrderSearch");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSoNum() {
        return soNum;
    }

    public void setSoNum(String soNum) {
        this.soNum = soNum;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPoNum() {
        return poNum;
    }

    public void setPoNum(String poNum) {
        this.poNum = poNum;
    }

    public int getLocationGroupId() {
        return locationGroupId;
    }

    public void setLocationGroupId(int locationGroupId) {
        this.locationGroupId = locationGroupId;
    }

    public Money getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Money totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Date getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(Date dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    /**
     * Gives the date column an empty string in place of null whenever Util.formatDate yields null.
     */
    private String getDateScheduledSort() {
        String date = Util.formatDate(dateScheduled);
        return date == null ? "" : date;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Money getMcTotalPrice() {
        return mcTotalPrice;
    }

    public void setMcTotalPrice(Money mcTotalPrice) {
        this.mcTotalPrice = mcTotalPrice;
    }

    @Override
    public Column getColumn1(Context context) {
        // The order number goes in the first column, the only column built with true as the last
        // Column argument.
        return new Column(context, R.string.sort_order, getSoNum(), true);
    }

    @Override
    public Column getColumn2(Context context) {
        return new Column(context, R.string.sort_customer, getCustomerName(), false);
    }

    @Override
    public Column getColumn3(Context context) {
        // Uses the formatted date string rather than the Date itself, with "" when no formatted
        // date is available.
        return new Column(context, R.string.sort_date, getDateScheduledSort(), false);
    }

    /**
     * @return the JSON string for this object
     * @exclude
     */
    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    /**
     * Logging or string concatenation therefore prints every serialized field as JSON.
     */
    @Override
    public String toString() {
        return getJson();
    }

    /**
     * @param json    json object passed in was deserialized
     * @param typeOfT SalesOrderSearch
     * @return deserialized SalesOrderSearch object
     * @throws JsonParseException error deserializing
     * @exclude
     */
    @Override
    public SalesOrderSearch deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JSON objects are parsed by a Gson built fresh from GsonParser's builder on each call.
        // Arrays, primitives and JSON null all return null.
        if (json.isJsonObject()) return GsonParser.getGsonBuilder().create().fromJson(json, SalesOrderSearch.class);
        return null;
    }

    /**
     * Compares all eleven declared fields with getClass matching; state held by FishbowlObject,
     * such as the object name, is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SalesOrderSearch that = (SalesOrderSearch) o;
        return id == that.id && customerId == that.customerId && locationGroupId == that.locationGroupId && Objects.equals(soNum, that.soNum) && Objects.equals(customerName, that.customerName) && Objects.equals(status, that.status) && Objects.equals(poNum, that.poNum) && Objects.equals(totalPrice, that.totalPrice) && Objects.equals(dateScheduled, that.dateScheduled) && Objects.equals(currencyCode, that.currencyCode) && Objects.equals(mcTotalPrice, that.mcTotalPrice);
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal searches hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, soNum, customerId, customerName, status, poNum, locationGroupId, totalPrice, dateScheduled, currencyCode, mcTotalPrice);
    }
}
