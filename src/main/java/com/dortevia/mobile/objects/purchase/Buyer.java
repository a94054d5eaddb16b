/*
 * Holds a buyer's id, name and location-group id, and also serves as a spinner entry that can be
 * Java-serialized. The spinner label and toString both give the name, and equality ignores the
 * location group.
 */
package com.dortevia.mobile.objects.purchase;

import com.dortevia.mobile.ui.adapter.SpinnerItem;

import java.io.Serializable;
import java.util.Objects;

/**
 * The buyer (a Fishbowl user) of a purchase order, REST shape {id, name}.
 */
public class Buyer implements SpinnerItem, Serializable {

    private int id;
    private String name;
    private long locationGroupId;

    public Buyer() {
    }

    /**
     * Leaves locationGroupId at 0; callers that know the group set it afterwards, as the
     * PurchaseOrder constructor does.
     */
    public Buyer(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getLocationGroupId() {
        return locationGroupId;
    }

    public void setLocationGroupId(long locationGroupId) {
        this.locationGroupId = locationGroupId;
    }

    @Override
    public String getSpinnerItemName() {
        return name;
    }

    @Override
    public String toString() {
        // Returns the name as it is, so this gives null when no name is set.
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Buyer buyer = (Buyer) o;
        // locationGroupId is left out of equals and hashCode, so buyers with the same id and name
        // match across location groups.
        return id == buyer.id && Objects.equals(name, buyer.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
