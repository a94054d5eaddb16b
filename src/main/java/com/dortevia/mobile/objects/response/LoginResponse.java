/*
 * Holds the result of a login: module access, the user's full name and the server version from a
 * "LoginRs" reply, plus token and user fields. The deserializer reads the status fields, then
 * parses ModuleAccess with a Gson that has a fresh ModuleAccess registered as the adapter for its
 * class. After that it copies UserFullName and ServerVersion as strings. getModuleAccess supplies
 * a default object when none was parsed.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.general.ModuleAccess;
import com.dortevia.mobile.objects.setup.User;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

public class LoginResponse extends BaseResponse implements JsonDeserializer<LoginResponse> {

    @SerializedName("ModuleAccess")
    private ModuleAccess moduleAccess;

    @SerializedName("UserFullName")
    private String userName;

    @SerializedName("ServerVersion")
    private String serverVersion;

    /**
     * token and user have no SerializedName and are not read by deserialize; they change only
     * through their setters.
     */
    private String token;

    private User user;

    public LoginResponse() {
        setJsonObjectName("LoginRs");
    }

    /**
     * Creates and stores a default ModuleAccess on first access, so callers never receive null,
     * even after a reply that sent a primitive.
     */
    public ModuleAccess getModuleAccess() {
        if (moduleAccess == null) {
            moduleAccess = new ModuleAccess();
        }

        return moduleAccess;
    }

    public void setModuleAccess(ModuleAccess moduleAccess) {
        this.moduleAccess = moduleAccess;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    public String toString() {
        return getJson();
    }

    @Override
    public LoginResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        LoginResponse response = new LoginResponse();
        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if (jsonObject.get("statusMessage") != null) {
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());
        }

        ModuleAccess moduleAccess = new ModuleAccess();
        Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(ModuleAccess.class, moduleAccess).create();

        // The ModuleAccess key must exist: if it is absent, get returns null and isJsonPrimitive
        // throws NullPointerException. A primitive value leaves moduleAccess null.
        if (!jsonObject.get("ModuleAccess").isJsonPrimitive()) {
            // Assigns the private field of the new instance directly, which is allowed inside the
            // same class.
            response.moduleAccess = gson.fromJson(jsonObject.getAsJsonObject("ModuleAccess"), ModuleAccess.class);
        }
        // UserFullName and ServerVersion must both be present; a missing key makes getAsString
        // throw NullPointerException.
        response.userName = jsonObject.get("UserFullName").getAsString();
        response.serverVersion = jsonObject.get("ServerVersion").getAsString();
        return response;
    }
}
