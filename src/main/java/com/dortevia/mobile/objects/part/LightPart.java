/*
 * Represents a part as a flat set of fields that can be shown as a three-column list row, compared
 * by value and turned into JSON. The constructor registers the JSON object name, and the column
 * methods read the number, description and type through the getters. equals and hashCode use the
 * same ten fields, so instances can serve as keys in hash-based collections. toString delegates to
 * getJson, so printing an instance yields its JSON form.
 */
package com.dortevia.mobile.objects.part;

import android.content.Context;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.Column;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.GsonParser;

import java.util.Objects;

public class LightPart extends FishbowlObject {

    private int id;
    private String number;
    private String description;
    private Part.Type type;
    private Uom uom;
    private String upc;
    private boolean active;
    private boolean hasBom;
    private boolean hasTracking;
    private boolean tracksSerialNumbers;

    /**
     * Sets the JSON object name for each new instance; every field starts at its Java default of
     * zero, false or null until a setter runs.
     */
    public LightPart() {
        setJsonObjectName("LightPart");
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Part.Type getType() {
        return type;
    }

    public void setType(Part.Type type) {
        this.type = type;
    }

    public Uom getUom() {
        return uom;
    }

    public void setUom(Uom uom) {
        this.uom = uom;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isHasBom() {
        return hasBom;
    }

    public void setHasBom(boolean hasBom) {
        this.hasBom = hasBom;
    }

    public boolean isHasTracking() {
        return hasTracking;
    }

    public void setHasTracking(boolean hasTracking) {
        this.hasTracking = hasTracking;
    }

    public boolean isTracksSerialNumbers() {
        return tracksSerialNumbers;
    }

    public void setTracksSerialNumbers(boolean tracksSerialNumbers) {
        this.tracksSerialNumbers = tracksSerialNumbers;
    }

    @Override
    public Column getColumn1(Context context) {
        return new Column(context, R.string.col_number, getNumber(), false);
    }

    @Override
    public Column getColumn2(Context context) {
        return new Column(context, R.string.col_description, getDescription(), false);
    }

    @Override
    public Column getColumn3(Context context) {
        // Requires type to be set, because a null type makes getType().getName() throw a
        // NullPointerException. Columns 1 and 2 instead pass a null number or description straight
        // to Column.
        return new Column(context, R.string.col_type, getType().getName(), false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a LightPart
        // even when all fields match.
        if (o == null || getClass() != o.getClass())
            return false;
        LightPart lightPart = (LightPart) o;
        // Compares all ten fields. type is compared with ==, while the other references go through
        // Objects.equals, so two nulls count as equal.
        return id == lightPart.id &&
                active == lightPart.active &&
                hasBom == lightPart.hasBom &&
                hasTracking == lightPart.hasTracking &&
                tracksSerialNumbers == lightPart.tracksSerialNumbers &&
                Objects.equals(number, lightPart.number) &&
                Objects.equals(description, lightPart.description) &&
                type == lightPart.type &&
                Objects.equals(uom, lightPart.uom) &&
                Objects.equals(upc, lightPart.upc);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares. Changing any of them after the instance
        // is stored as a HashSet element or HashMap key changes its hash.
        return Objects.hash(id, number, description, type, uom, upc, active, hasBom, hasTracking,
                tracksSerialNumbers);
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
