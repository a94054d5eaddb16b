/*
 * Builds a compatibility check request that sends a fixed edition string and a version supplied by
 * the caller, under Edition and Version.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class CompatibleRequest extends FishbowlObject {
    @SerializedName("Edition")
    private String edition;
    @SerializedName("Version")
    private String version;

    public CompatibleRequest() {
        setJsonObjectName("CompatibleRq");
        // The edition has no setter and is fixed here for every instance.
        edition = "amw";
    }

    public CompatibleRequest(String appVersion) {
        // Chains to this() so the object name and edition are set before the version is stored.
        this();
        this.version = appVersion;
    }

    public void setVersion(String appVersion) {
        this.version = appVersion;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }
}
