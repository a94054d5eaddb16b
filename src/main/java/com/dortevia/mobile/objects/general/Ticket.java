/*
 * Stores a key string with a user id in the Room table tbl_Ticket, where the key is the non-null
 * primary key. Gson maps the fields only from "Key" and "UserID", with no lowercase alternates.
 * Equality and hashing cover both fields, and toString returns the JSON form.
 */
package com.dortevia.mobile.objects.general;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Entity(tableName = "tbl_Ticket")
public class Ticket extends FishbowlObject {

    @NonNull
    @PrimaryKey
    @SerializedName("Key")
    private String key;

    @SerializedName("UserID")
    private int userId;

    public Ticket() {
        setJsonObjectName("Ticket");
    }

    /**
     * Chains to the no-arg constructor first, so the JSON object name is set on this path too. The
     * key must not be null because it is the primary key.
     */
    public Ticket(@NonNull String key, int userId) {
        this();
        this.key = key;
        this.userId = userId;
    }

    @NonNull
    public String getKey() {
        return key;
    }

    public void setKey(@NonNull String key) {
        this.key = key;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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
        Ticket ticket = (Ticket) o;
        // Two tickets are equal only when both the key and the user id match.
        return userId == ticket.userId && Objects.equals(key, ticket.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, userId);
    }
}
