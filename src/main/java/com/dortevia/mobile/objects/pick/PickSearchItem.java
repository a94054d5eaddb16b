/*
 * Holds one row of a pick search result, filled by Gson from keys such as PickID, Number and
 * DateScheduled. It supplies three display columns, order number, priority and scheduled date,
 * each paired with its label resource. The date column goes through getDateScheduledSort, so a
 * date that formats to null still shows as an empty string. JSON output and toString both come
 * from GsonParser, and equals and hashCode cover all six mapped fields.
 */
package com.dortevia.mobile.objects.pick;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.Column;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Util;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.Objects;

public class PickSearchItem extends FishbowlObject {
    @SerializedName("PickID") private int id;
    @SerializedName("Number") private String num;
    @SerializedName("OrderTypeNumber") private String orderTypeNum;
    @SerializedName("Priority") private String priority;
    @SerializedName("DateScheduled") private Date dateScheduled;
    @SerializedName("OrderValue") private String orderValue;

    public PickSearchItem() {
        super();
        setJsonObjectName("PickSearchItem");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderTypeNum() {
        return orderTypeNum;
    }

    public void setOrderTypeNum(String orderTypeNum) {
        this.orderTypeNum = orderTypeNum;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Date getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(Date dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    /**
     * Formats the date with Util.formatDate and maps a null result to "", so the third column
     * never receives null text.
     */
    public String getDateScheduledSort() {
        final String dateString = Util.formatDate(dateScheduled);
        return dateString == null ? "" : dateString;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    /**
     * Pairs the sort_order label with the pick number; this is the only column that passes true as
     * the last argument.
     */
    @Override
    public Column getColumn1(Context context) {
        return new Column(context, R.string.sort_order, getNum(), true);
    }

    @Override
    public Column getColumn2(Context context) {
        return new Column(context, R.string.sort_priority, getPriority(), false);
    }

    @Override
    public Column getColumn3(Context context) {
        return new Column(context, R.string.sort_date, getDateScheduledSort(), false);
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        // Returns the same JSON string as getJson.
        return getJson();
    }

    /**
     * Compares the same six fields that hashCode combines; the scheduled dates compare by their
     * millisecond values through Date.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PickSearchItem that = (PickSearchItem) o;
        return id == that.id
                && Objects.equals(num, that.num)
                && Objects.equals(orderTypeNum, that.orderTypeNum)
                && Objects.equals(priority, that.priority)
                && Objects.equals(dateScheduled, that.dateScheduled)
                && Objects.equals(orderValue, that.orderValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, num, orderTypeNum, priority, dateScheduled, orderValue);
    }
}
