/*
 * Holds a state or province row for Room, linked to a country through countryId. Gson reads it
 * from capitalized or lowercase keys. equals and hashCode use all four fields, and toString yields
 * the JSON from GsonParser.
 */
package com.dortevia.mobile.objects.general;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Entity
public class State extends FishbowlObject {

    @PrimaryKey
    @SerializedName(value = "ID", alternate = {"id"})
    private int id;

    @SerializedName(value = "Name", alternate = {"name"})
    private String name;

    @SerializedName(value = "Code", alternate = {"code", "abbreviation"})
    private String code;

    /**
     * This is a plain int, so JSON without CountryID leaves it at 0.
     */
    @SerializedName(value = "CountryID", alternate = {"countryId"})
    private int countryId;

    public State() {
        setJsonObjectName("State");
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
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
        State state = (State) o;
        // countryId takes part in equality, so the same id, name and code under two different
        // countries are unequal.
        return id == state.id && countryId == state.countryId && Objects.equals(name, state.name)
                && Objects.equals(code, state.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, code, countryId);
    }
}
