/*
 * Holds one saved BI report as read from the server: the script id, saved data and params, name,
 * description and the widget flag, plus the show flag and sort order. equals and hashCode compare
 * only the server fields, so two reports that differ only in show or sortOrder are equal.
 */
package com.dortevia.mobile.objects.bireport;

import com.dortevia.mobile.objects.FishbowlObject;

import java.util.Objects;

/**
 * A saved BI report (table bireport): a BI script with its saved parameters. Whether it shows on the
 * dashboard and in which order is kept locally (BiReportHelper).
 */
public class BiReport extends FishbowlObject {
    private int id;
    private int biScriptId;
    private String data;
    private String params;
    private String name;
    private String description;
    private boolean widget;
    private boolean show;
    private int sortOrder;

    public int getId() {
        return id;
    }

    /**
     * Takes an Integer so that a missing id becomes 0 instead of failing on unboxing.
     */
    public void setId(Integer id) {
        this.id = id == null ? 0 : id;
    }

    public int getBiScriptId() {
        return biScriptId;
    }

    /**
     * Same null-to-0 mapping as setId, e.g. a null script id reads back as 0.
     */
    public void setBiScriptId(Integer biScriptId) {
        this.biScriptId = biScriptId == null ? 0 : biScriptId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isWidget() {
        return widget;
    }

    public void setWidget(boolean widget) {
        this.widget = widget;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BiReport biReport = (BiReport) o;
        // show and sortOrder are left out, so moving or hiding a report on the dashboard does not
        // make it unequal to the same report as it was before.
        return id == biReport.id && biScriptId == biReport.biScriptId && widget == biReport.widget
                && Objects.equals(data, biReport.data) && Objects.equals(params, biReport.params)
                && Objects.equals(name, biReport.name) && Objects.equals(description, biReport.description);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the seven fields that equals compares, so equal reports always give the
        // same hash.
        return Objects.hash(id, biScriptId, data, params, name, description, widget);
    }
}
