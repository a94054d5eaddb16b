/*
 * Builds a list of User objects from the user names in a response. The deserializer reads the
 * required status code and the optional status message. It then unwraps UserNames.UserName, which
 * may be an array, an object or a single primitive. It converts each value to a String and wraps
 * it in a User through addUser. The list stays null when no names are present.
 */
package com.dortevia.mobile.objects.response;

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
import java.util.ArrayList;
import java.util.List;

public class UserListResponse extends BaseResponse implements JsonDeserializer<UserListResponse> {

    /**
     * Stays null until setUserList or addUser is called.
     */
    @SerializedName("UserList")
    private List<User> userList;

    public UserListResponse() {
        setJsonObjectName("UserListRq");
    }

    public List<User> getUserList() {
        return userList;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    /**
     * Wraps each plain name in a new User and creates the list on first use.
     */
    public void addUser(String userName) {
        if(userList == null)
            userList = new ArrayList<>();
        userList.add(new User(userName));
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
    public UserListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject response = json.getAsJsonObject();
        UserListResponse userListResponse = new UserListResponse();
        userListResponse.setStatusCode(response.get("statusCode").getAsInt());

        if(response.get("statusMessage") != null) {
            userListResponse.setStatusMessage(response.get("statusMessage").getAsString());
        }
        // With no UserNames, or no UserName inside it, the list stays null.
        if(response.get("UserNames") == null) return userListResponse;
        // UserNames must be a JSON object; getAsJsonObject throws ClassCastException for any other
        // shape.
        JsonObject userNamesList = response.getAsJsonObject("UserNames");
        JsonElement userNames = userNamesList.get("UserName");
        if(userNames == null) return userListResponse;
        Gson gson = GsonParser.getGsonBuilder().create();
        // Example: {"UserNames":{"UserName":["a","b"]}} gives two User objects, in array order.
        if(userNames.isJsonArray()){
            for(JsonElement userNameElement: userNames.getAsJsonArray()){
                String user = gson.fromJson(userNameElement, String.class);
                    userListResponse.addUser(user);
            }
        }else if(userNames.isJsonObject()){
            userListResponse.addUser(gson.fromJson(userNames.getAsJsonObject(), String.class));
        }else {
            // A single name sent as a plain string, such as "UserName":"a", gives one User.
            userListResponse.addUser(gson.fromJson(userNames.getAsJsonPrimitive(), String.class));
        }
        return userListResponse;
    }
}
