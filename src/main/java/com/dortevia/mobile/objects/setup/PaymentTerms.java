/*
 * Represents a payment term as a Room row and as a Gson-mapped JSON object named "PaymentTerms",
 * listed in spinners by its name. Gson reads each field from its primary or alternate JSON names.
 * Equality and hashing combine id and name but skip the defaultTerm flag.
 */
package com.dortevia.mobile.objects.setup;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Entity
public class PaymentTerms extends FishbowlObject implements SpinnerItem {

    @PrimaryKey
    @SerializedName(value = "ID", alternate = {"id"})
    private int id;

    @SerializedName(value = "Name", alternate = {"name"})
    private String name;

    /**
     * Read from DefaultTerm, Default or defaultTerm, and written back as DefaultTerm.
     */
    @SerializedName(value = "DefaultTerm", alternate = {"Default", "defaultTerm"})
    private boolean defaultTerm;

    public PaymentTerms() {
        setJsonObjectName("PaymentTerms");
    }

    @Ignore
    public PaymentTerms(String name) {
        this();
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

    public boolean isDefaultTerm() {
        return defaultTerm;
    }

    public void setDefaultTerm(boolean defaultTerm) {
        this.defaultTerm = defaultTerm;
    }

    @Override
    public String getSpinnerItemName() {
        return name;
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
        PaymentTerms that = (PaymentTerms) o;
        // A term built from a name alone equals a loaded term with that name only when the loaded
        // one also has id 0.
        return id == that.id && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
