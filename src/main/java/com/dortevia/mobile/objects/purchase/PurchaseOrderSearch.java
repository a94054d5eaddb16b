/*
 * Holds one purchase order row from a search result and shows it as three list columns: order
 * number, vendor name and the scheduled date formatted by Util.formatDate. Status is a plain
 * string here rather than the item status enum, and getJson uses a default Gson instead of the
 * GsonParser builder.
 */
package com.dortevia.mobile.objects.purchase;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.Column;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.Util;
import com.google.gson.Gson;

import java.util.Date;

public class PurchaseOrderSearch extends FishbowlObject {

    private int id;
    private String number;
    private String vendorName;
    private Date dateIssued;
    private Date dateScheduled;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public Date getDateIssued() {
        return dateIssued;
    }

    public void setDateIssued(Date dateIssued) {
        this.dateIssued = dateIssued;
    }

    public Date getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(Date dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getJson() {
        // A default Gson applies none of the adapters or settings of GsonParser's builder and
        // writes both dates in its own default format.
        return new Gson().toJson(this);
    }

    private String getDateScheduledSort() {
        return Util.formatDate(dateScheduled);
    }

    @Override
    public String toString() {
        return getJson();
    }

    @Override
    public Column getColumn1(Context context) {
        return new Column(context, R.string.sort_order, getNumber(), true);
    }

    @Override
    public Column getColumn2(Context context) {
        return new Column(context, R.string.sort_vendor, getVendorName(), false);
    }

    @Override
    public Column getColumn3(Context context) {
        // Labeled with the sort_date string but shows dateScheduled, not dateIssued; a null date
        // is handed to Util.formatDate as is.
        return new Column(context, R.string.sort_date, Util.formatDate(getDateScheduled()), false);
    }
}
