/*
 * Describes a bill of materials that a part appears in, with the part's quantity, unit of measure
 * and item type on it, plus the active and default flags. The fields carry no SerializedName, so
 * Gson maps them by their Java names. Setters that take an Integer turn null into 0. Equality and
 * hashing cover every field, and toString gives the JSON from GsonParser.
 */
package com.dortevia.mobile.objects.part;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;

import java.util.Objects;

/**
 * A bill of materials a part is used in, with the part's line in it (see PartBomHeader).
 */
public class PartBom extends FishbowlObject {

    private int bomId;
    private String num;
    private String description;
    /**
     * May be null; equals compares it through Quantity's own equals.
     */
    private Quantity quantity;
    private String uomCode;
    private int uomId;
    /**
     * active and defaultBom are plain booleans and stay false until set.
     */
    private boolean active;
    private int bomItemTypeId;
    private boolean defaultBom;

    public PartBom() {
        setJsonObjectName("PartBom");
    }

    public int getBomId() {
        return bomId;
    }

    /**
     * The boxed parameter avoids an unboxing NullPointerException: null becomes 0, the same as in
     * setUomId and setBomItemTypeId.
     */
    public void setBomId(Integer bomId) {
        this.bomId = bomId == null ? 0 : bomId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public String getUomCode() {
        return uomCode;
    }

    public void setUomCode(String uomCode) {
        this.uomCode = uomCode;
    }

    public int getUomId() {
        return uomId;
    }

    public void setUomId(Integer uomId) {
        this.uomId = uomId == null ? 0 : uomId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getBomItemTypeId() {
        return bomItemTypeId;
    }

    public void setBomItemTypeId(Integer bomItemTypeId) {
        this.bomItemTypeId = bomItemTypeId == null ? 0 : bomItemTypeId;
    }

    public boolean isDefaultBom() {
        return defaultBom;
    }

    public void setDefaultBom(boolean defaultBom) {
        this.defaultBom = defaultBom;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PartBom partBom = (PartBom) o;
        // Every field takes part, so two entries with the same bomId but different quantities or
        // flags are unequal.
        return bomId == partBom.bomId && uomId == partBom.uomId && active == partBom.active
                && bomItemTypeId == partBom.bomItemTypeId && defaultBom == partBom.defaultBom
                && Objects.equals(num, partBom.num) && Objects.equals(description, partBom.description)
                && Objects.equals(quantity, partBom.quantity) && Objects.equals(uomCode, partBom.uomCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(bomId, num, description, quantity, uomCode, uomId, active, bomItemTypeId, defaultBom);
    }
}
