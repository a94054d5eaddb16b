/*
 * Holds a user as a Room row and as a Gson-mapped JSON object named "User", shown in spinners by
 * username. Only id, username and locationGroupId are columns. fullName, moduleAccessList and
 * serverVersion are @Ignore fields with getters, and no setter in this class writes them. Equality
 * and hashing use id and username.
 */
package com.dortevia.mobile.objects.setup;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

@Entity
public class User extends FishbowlObject implements SpinnerItem {

    @PrimaryKey
    @SerializedName(value = "ID", alternate = {"id"})
    private int id;

    @SerializedName(value = "UserName", alternate = {"userName", "name"})
    private String username;

    /**
     * A boxed Long, so a missing LocationGroupID stays null rather than becoming 0, unlike the int
     * id.
     */
    @SerializedName(value = "LocationGroupID", alternate = {"locationGroupId"})
    private Long locationGroupId;

    /**
     * Not stored by Room, so it is null on a user loaded from the table.
     */
    @Ignore
    private String fullName;

    /**
     * Kept in memory only. It holds whatever deserialization put there, or null.
     */
    @Ignore
    private List<String> moduleAccessList;

    @Ignore
    private String serverVersion;

    public User() {
        setJsonObjectName("User");
    }

    @Ignore
    public User(String username) {
        // Calls this() so the JSON object name is set. The id stays 0 and locationGroupId stays
        // null.
        this();
        this.username = username;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Long getLocationGroupId() {
        return locationGroupId;
    }

    public void setLocationGroupId(Long locationGroupId) {
        this.locationGroupId = locationGroupId;
    }

    public String getFullName() {
        return fullName;
    }

    public List<String> getModuleAccessList() {
        return moduleAccessList;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    @Override
    public String getSpinnerItemName() {
        return username;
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
        User user = (User) o;
        return id == user.id && Objects.equals(username, user.username);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, username);
    }
}
