/*
 * Holds an id, a channel id, a record id and a table name, plus a payload of caller-chosen type T
 * in info. It is a plain bean whose equality and hashing cover all five fields, including the
 * payload.
 */
package com.dortevia.mobile.objects.plugin_info;

import java.util.Objects;

/**
 * A plugin's record attached to a Fishbowl record (REST integrations/plugin-info), with the plugin's own info.
 *
 * @param <T> the shape of the plugin's info
 */
public class PluginInfo<T> {

    private int id;
    private String channelId;
    private int recordId;
    private String table;
    private T info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public T getInfo() {
        return info;
    }

    public void setInfo(T info) {
        this.info = info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PluginInfo<?> that = (PluginInfo<?>) o;
        // The payload is compared with Objects.equals, so equality depends on T's own equals. If T
        // does not override it, two records whose payloads are separate but equal in content
        // compare unequal.
        return id == that.id && recordId == that.recordId && Objects.equals(channelId, that.channelId)
                && Objects.equals(table, that.table) && Objects.equals(info, that.info);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, channelId, recordId, table, info);
    }
}
