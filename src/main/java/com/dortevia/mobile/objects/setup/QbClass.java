/*
 * Stores a named QbClass entry (id, name, parent id, active flag) as a Room row, as a JSON object
 * named "QBClass" and as a spinner entry. deserialize accepts either a full JSON object or a bare
 * value. A primitive becomes an entry holding only that name, and anything else is mapped field by
 * field by a Gson from the shared builder. The copy constructor duplicates all four stored fields.
 * Equality uses id and name.
 */
package com.dortevia.mobile.objects.setup;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Objects;

@Entity
public class QbClass extends FishbowlObject implements JsonDeserializer<QbClass>, SpinnerItem {

    @PrimaryKey
    @SerializedName(value = "ID", alternate = {"id"})
    private int id;

    @SerializedName(value = "Name", alternate = {"name"})
    private String name;

    @SerializedName(value = "ParentID", alternate = {"parentId"})
    private int parentId;

    /**
     * Starts true. A JSON object with no ActiveFlag, Active or activeFlag therefore counts as
     * active, as does an entry built from a bare name.
     */
    @SerializedName(value = "ActiveFlag", alternate = {"Active", "activeFlag"})
    private boolean active = true;

    public QbClass() {
        setJsonObjectName("QBClass");
    }

    /**
     * Copies field by field, but calls this() first so the copy also gets the JSON object name.
     */
    @Ignore
    public QbClass(QbClass qbClass) {
        this();
        this.id = qbClass.id;
        this.name = qbClass.name;
        this.parentId = qbClass.parentId;
        this.active = qbClass.active;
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

    public int getParentId() {
        return parentId;
    }

    /**
     * Takes a boxed Integer so that a null parent maps to 0 instead of throwing on unboxing.
     */
    public void setParentId(Integer parentId) {
        this.parentId = parentId == null ? 0 : parentId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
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
    public QbClass deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A bare value holds only the class name
        if (json.isJsonPrimitive()) {
            QbClass qbClass = new QbClass();
            // Example: the bare value "Retail" yields name "Retail", id 0, parentId 0 and active
            // true.
            qbClass.setName(json.getAsString());
            return qbClass;
        }
        // Objects and arrays go to a Gson built from the shared builder; no wrapper is stripped
        // first.
        return GsonParser.getGsonBuilder().create().fromJson(json, QbClass.class);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QbClass qbClass = (QbClass) o;
        return id == qbClass.id && Objects.equals(name, qbClass.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
