/*
 * Carries the system properties from a "GetSystemPropertyRs" reply. They sit under "PropertyList"
 * inside a SystemProperty.SystemProperties wrapper and have no custom deserializer.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.setup.SystemProperty;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetSystemPropertyResponse extends BaseResponse {

    @SerializedName("PropertyList")
    private SystemProperty.SystemProperties systemProperties;

    public GetSystemPropertyResponse() {
        setJsonObjectName("GetSystemPropertyRs");
    }

    public SystemProperty.SystemProperties getSystemProperties() {
        return systemProperties;
    }

    public void setSystemProperties(SystemProperty.SystemProperties systemProperties) {
        this.systemProperties = systemProperties;
    }

    /**
     * When the wrapper is absent, each call returns a new empty list, so changes made to that list
     * are not stored.
     */
    public List<SystemProperty> getSystemPropertyList() {
        if (systemProperties == null) {
            return new ArrayList<SystemProperty>();
        } else {
            return systemProperties.getSysPropertyList();
        }
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    public String toString() {
        return getJson();
    }
}
