/*
 * Wraps a single Pick under the JSON key Pick, tagged with the object name GetPickRs, and prints
 * itself as JSON via GsonParser. It defines no deserialize method of its own.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.pick.Pick;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

public class PickLoadResponse extends BaseResponse {
    @SerializedName("Pick")
    private Pick pick;

    public PickLoadResponse(){
        super();

        this.setJsonObjectName("GetPickRs");
    }

    public Pick getPick() {
        return pick;
    }

    public void setPick(Pick pick) {
        this.pick = pick;
    }

    public String getJson(){
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return this.getJson();
    }
}
