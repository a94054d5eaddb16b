/*
 * Holds a country record that Room stores as a table row. Gson reads it from JSON under either
 * capitalized or lowercase keys. Equality and hashing use all three fields, and both toString and
 * getJson render the object through GsonParser.
 */
package com.dortevia.mobile.objects.general;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Entity
public class Country extends FishbowlObject {

    @PrimaryKey
    @SerializedName(value = "ID", alternate = {"id"})
    private int id;

    @SerializedName(value = "Name", alternate = {"name"})
    private String name;

    /**
     * Code also accepts an "abbreviation" key, so a payload that names the field that way fills
     * the same value.
     */
    @SerializedName(value = "Code", alternate = {"code", "abbreviation"})
    private String code;

    public Country() {
        // Each instance passes "Country" to the inherited setJsonObjectName.
        setJsonObjectName("Country");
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
        Country country = (Country) o;
        // Two countries match only when id, name and code all match, and two null names or codes
        // count as equal.
        return id == country.id && Objects.equals(name, country.name) && Objects.equals(code, country.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, code);
    }
}
