/*
 * A Room row that stores one object as text, keyed by the pair id and typeId, so the same id can
 * appear once for each type.
 */
package com.dortevia.mobile.objects;

import androidx.room.Entity;

/**
 * Composite key: inserting a second row with the same id and typeId clashes with the first one.
 */
@Entity(primaryKeys = {"id", "typeId"})
public class SerializedObject {

    private int id;

    private int typeId;

    private String object;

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

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }
}
