package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the REST login (POST login). The password is sent as typed; it is also kept
 * unencrypted so that the session can log in again on its own.
 */
public class LoginRequest extends FishbowlObject {

    @SerializedName("appName")
    private String appName = "Fishbowl GO";

    @SerializedName("appDescription")
    private String appDescription = "Fishbowl GO integration - Android edition";

    // Integration id registered with the server
    @SerializedName("appId")
    private int appId = 0;

    @SerializedName("username")
    private String userName;

    @SerializedName("password")
    private String password;

    private transient String unEncryptedPassword;

    public LoginRequest() {
        super();
        setJsonObjectName("LoginRq");
    }

    public LoginRequest(String userName, String password) {
        this();
        this.userName = userName;
        this.password = password;
        this.unEncryptedPassword = password;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public int getAppId() {
        return appId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getUnEncryptedPassword() {
        return unEncryptedPassword;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }
}
