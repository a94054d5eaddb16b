/*
 * Models a storage location as a Room table row, a Gson-mapped JSON object, a Parcelable for
 * passing between Android components, and a spinner entry. Gson reads each field from its primary
 * JSON name or any alternate, and writes only the primary name. deserialize first strips an outer
 * single-key "Location" wrapper, then maps what remains. writeToParcel and the Parcel constructor
 * move the same fifteen fields in one fixed order, so the two must change together. Identity rests
 * on id alone, and the spinner label joins the group and location names.
 */
package com.dortevia.mobile.objects.setup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Util;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Objects;

@Entity
public class Location extends FishbowlObject implements Parcelable, JsonDeserializer<Location>, SpinnerItem {

    /**
     * Room primary key. On input, LocationID, ID or id all land here; on output Gson always writes
     * LocationID.
     */
    @PrimaryKey
    @SerializedName(value = "LocationID", alternate = {"ID", "id"})
    private int id;

    @SerializedName(value = "TypeID", alternate = {"typeId"})
    private int typeId;

    @SerializedName(value = "ParentID", alternate = {"parentId"})
    private int parentId;

    @SerializedName(value = "Name", alternate = {"LocationName", "name"})
    private String name;

    @SerializedName(value = "Description", alternate = {"description"})
    private String description;

    @SerializedName(value = "CountedAsAvailable", alternate = {"Available", "countedAsAvailable"})
    private boolean available;

    @SerializedName(value = "Default", alternate = {"defaultFlag"})
    private boolean defaultFlag;

    @SerializedName(value = "Active", alternate = {"activeFlag", "active"})
    private boolean active;

    @SerializedName(value = "Pickable", alternate = {"pickable"})
    private boolean pickable;

    @SerializedName(value = "Receivable", alternate = {"receivable"})
    private boolean receivable;

    @SerializedName(value = "LocationGroupID", alternate = {"locationGroupId"})
    private int groupId;

    @SerializedName(value = "LocationGroupName", alternate = {"locationGroupName"})
    private String groupName;

    @SerializedName(value = "TagID", alternate = {"tagId"})
    private int tagId;

    /**
     * Held as a long, unlike the int ids, and read from TagNumber, tagNumber or number.
     */
    @SerializedName(value = "TagNumber", alternate = {"tagNumber", "number"})
    private long tagNum;

    @SerializedName(value = "SortOrder", alternate = {"sortOrder"})
    private int sortOrder;

    /**
     * Room builds rows through this no-argument constructor, which records "Location" as the JSON
     * object name via setJsonObjectName.
     */
    public Location() {
        setJsonObjectName("Location");
    }

    @Ignore
    protected Location(Parcel in) {
        this();
        id = in.readInt();
        typeId = in.readInt();
        parentId = in.readInt();
        name = in.readString();
        description = in.readString();
        available = in.readByte() != 0;
        defaultFlag = in.readByte() != 0;
        active = in.readByte() != 0;
        pickable = in.readByte() != 0;
        receivable = in.readByte() != 0;
        groupId = in.readInt();
        groupName = in.readString();
        tagId = in.readInt();
        tagNum = in.readLong();
        sortOrder = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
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

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isPickable() {
        return pickable;
    }

    public void setPickable(boolean pickable) {
        this.pickable = pickable;
    }

    public boolean isReceivable() {
        return receivable;
    }

    public void setReceivable(boolean receivable) {
        this.receivable = receivable;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public long getTagNum() {
        return tagNum;
    }

    public void setTagNum(long tagNum) {
        this.tagNum = tagNum;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Returns the name the way Fishbowl shows it: "LocationGroup-Location"
     */
    public String getFullName() {
        // Example: groupName "Main" and name "A1" give "Main-A1". When Util.isEmpty reports
        // groupName empty, the bare name is returned with no dash.
        if (Util.isEmpty(groupName)) {
            return name;
        }
        return groupName + "-" + name;
    }

    @Override
    public String getSpinnerItemName() {
        // Spinners show the group-qualified name, not the bare name.
        return getFullName();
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
    public Location deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the element is not an object, such as
        // an array or a bare string.
        JsonObject jsonObject = json.getAsJsonObject();
        // A wrapped location ({"Location":{…}}) is unwrapped first
        if (jsonObject.size() == 1 && jsonObject.has("Location") && jsonObject.get("Location").isJsonObject()) {
            jsonObject = jsonObject.getAsJsonObject("Location");
        }
        // A fresh Gson from the shared builder maps the object, unwrapped or not, onto
        // Location.class, so the alternate names on the fields apply. A wrapper with any second
        // key is not unwrapped. For example, {"Location":{…},"x":1} is mapped as it stands, and
        // its inner fields are not read.
        return GsonParser.getGsonBuilder().create().fromJson(jsonObject, Location.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is a contract with the Parcel constructor. Reordering or adding a field here
        // without the same change there shifts every later read.
        dest.writeInt(id);
        dest.writeInt(typeId);
        dest.writeInt(parentId);
        dest.writeString(name);
        dest.writeString(description);
        // Each boolean goes out as one byte, 1 or 0.
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (defaultFlag ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (pickable ? 1 : 0));
        dest.writeByte((byte) (receivable ? 1 : 0));
        dest.writeInt(groupId);
        dest.writeString(groupName);
        dest.writeInt(tagId);
        dest.writeLong(tagNum);
        dest.writeInt(sortOrder);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Parcelable needs this public static CREATOR, which rebuilds instances through the Parcel
     * constructor.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Location location = (Location) o;
        // The same location may come with more or fewer fields (location list, inventory), so the id decides
        return id == location.id;
    }

    @Override
    public int hashCode() {
        // Hashes id only, to match equals. A sparse copy and a full copy of one location therefore
        // count as the same element in a hash set or map.
        return Objects.hash(id);
    }
}
