/*
 * Stores one main-menu module entry as a Room row, with a unique index on moduleName so a module
 * name can occur at most once in the table. Room generates the id on insert. accessRight lives
 * only in memory and is left out of the table, equality and hashing.
 */
package com.dortevia.mobile.objects.setup;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.dortevia.mobile.fishbowl.AccessRight;

import java.util.Objects;

@Entity(indices = {@Index(value = {"moduleName"}, unique = true)})
public class MainMenuItem {

    // The four-argument constructor leaves this at 0, which tells Room to assign a key on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String moduleName;

    private int sortOrder;

    private boolean active;

    // Not a column. Room loads through the no-argument constructor, so this stays null after a
    // load until setAccessRight is called.
    @Ignore
    private AccessRight accessRight;

    public MainMenuItem() {
    }

    // @Ignore keeps Room on the no-argument constructor.
    @Ignore
    public MainMenuItem(String moduleName, int sortOrder, boolean active, AccessRight accessRight) {
        this.moduleName = moduleName;
        this.sortOrder = sortOrder;
        this.active = active;
        this.accessRight = accessRight;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public AccessRight getAccessRight() {
        return accessRight;
    }

    public void setAccessRight(AccessRight accessRight) {
        this.accessRight = accessRight;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MainMenuItem that = (MainMenuItem) o;
        // accessRight is not compared, so two items that differ only in access right are equal.
        return id == that.id && sortOrder == that.sortOrder && active == that.active
                && Objects.equals(moduleName, that.moduleName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, moduleName, sortOrder, active);
    }
}
