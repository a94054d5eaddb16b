/*
 * Plain data holder with four fields: id, biReportId, a show flag and a sort order. Each field is
 * read and written through a getter and setter that store values as given, with no checks or
 * defaults beyond Java's zero and false.
 */
package com.dortevia.mobile.objects.bireport;

public class BiReportHelper {
    private int id;
    private int biReportId;
    private boolean show;
    private int sortOrder;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBiReportId() {
        return biReportId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setBiReportId(int biReportId) {
        this.biReportId = biReportId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
