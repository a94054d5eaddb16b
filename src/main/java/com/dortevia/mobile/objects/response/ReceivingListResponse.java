/*
 * Holds ReceiveTicket entries from a reply whose tickets may be an array or one object. The
 * constructor starts with an empty list, so a reply without tickets gives an empty list rather
 * than null. deserialize copies the status and tries the key as an array. On ClassCastException it
 * reparses the key as a single object, appending each ticket through addTicket.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.receive.ReceiveTicket;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReceivingListResponse extends BaseResponse implements JsonDeserializer<ReceivingListResponse> {
    @SerializedName("ReceiveTicket")
    private List<ReceiveTicket> ticketList;

    public ReceivingListResponse(){
        super();

        // Every instance, including the one deserialize builds, begins with an empty list.
        this.ticketList = new ArrayList<>();
        this.setJsonObjectName("ReceivingListRs");
    }

    public List<ReceiveTicket> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<ReceiveTicket> ticketList) {
        this.ticketList = ticketList;
    }

    /**
     * The null check still matters because setTicketList can store null.
     */
    public void addTicket(ReceiveTicket ticket){
        if(this.ticketList == null)
            this.ticketList = new ArrayList<>();

        this.ticketList.add(ticket);
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return this.getJson();
    }

    @Override
    public ReceivingListResponse deserialize(JsonElement jsonElement, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        ReceivingListResponse response = new ReceivingListResponse();

        response.setStatusCode(jsonObject.get("statusCode").getAsInt());
        if(jsonObject.get("statusMessage") != null)
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());

        // Checked first, because for a missing key getAsJsonArray returns null and the loop would
        // throw NullPointerException, which the catch does not cover.
        JsonElement check = jsonObject.get("ReceiveTicket");
        if(check == null)
            return response;

        Gson customGson = GsonParser.getGsonBuilder().create();

        // getAsJsonArray casts the member to JsonArray, so a single ticket object throws
        // ClassCastException and the catch parses it as one object instead; e.g.
        // "ReceiveTicket":{...} yields a one-item list.
        try{
            //we're working with an array here
            JsonArray jsonHeaderArray = jsonObject.getAsJsonArray("ReceiveTicket");

            for(JsonElement element : jsonHeaderArray) {
                ReceiveTicket ticket = customGson.fromJson(element, ReceiveTicket.class);
                response.addTicket(ticket);
            }
        }
        catch (ClassCastException ccEx){
            //fall-thru and treat as a singular instance
            ReceiveTicket ticket = customGson.fromJson(jsonObject.getAsJsonObject("ReceiveTicket"),
                    ReceiveTicket.class);
            response.addTicket(ticket);
        }

        return response;
    }
}
