/*
 * Asks for data by plugin name, which GsonParser writes under the "Plugin" key.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public class PluginDataGetRequest extends FishbowlObject {

    @SerializedName("Plugin")
    private String plugin;

    public PluginDataGetRequest() {
        super();
        setJsonObjectName("GetPluginDataRq");
    }

    /**
     * Besides setPlugin, this is the only way to set the name. The no-arg constructor leaves it
     * null.
     */
    public PluginDataGetRequest(String plugin) {
        this();
        this.plugin = plugin;
    }

    public String getPlugin() {
        return plugin;
    }

    public void setPlugin(String plugin) {
        this.plugin = plugin;
    }

    @Override
    public @NotNull String getJson() {
        return GsonParser.getJson(this);
    }

    @NotNull
    @Override
    public String toString() {
        return getJson();
    }

}
