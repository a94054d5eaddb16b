/*
 * Models a transfer order read from JSON with capitalized keys and serves as its own Gson
 * deserializer and serializer. On the way in, the CustomFields member is cut out, the rest is
 * parsed by reflection and the custom fields are parsed separately. On the way out, the list is
 * wrapped in a CustomField object. getJson and toString both produce the JSON through GsonParser.
 */
package com.dortevia.mobile.objects.transfer_order;

import com.dortevia.mobile.objects.sales.CustomField;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.SocketApiUtil;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A transfer order (LoadTransferOrderRs), as the shipping labels read it.
 */
public class TransferOrder extends CustomField implements JsonDeserializer<TransferOrder>, JsonSerializer<TransferOrder> {

    @SerializedName("ID")
    private int id;
    @SerializedName("Number")
    private String orderNum;
    @SerializedName("DateCreated")
    private Date dateCreated;
    @SerializedName("DateIssued")
    private Date dateIssued;
    @SerializedName("DateScheduled")
    private Date dateScheduled;
    @SerializedName("DateCompleted")
    private Date dateCompleted;
    @SerializedName("Note")
    private String note;
    @SerializedName("CustomFields")
    private List<CustomFieldImpl> customFieldList = new ArrayList<>();

    public TransferOrder() {
        // Sets the JSON object name used by the inherited custom-field code; Gson's reflective
        // parse also runs this no-arg constructor, so parsed orders get the name too.
        setJsonObjectName("TransferOrder");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Date getDateIssued() {
        return dateIssued;
    }

    public void setDateIssued(Date dateIssued) {
        this.dateIssued = dateIssued;
    }

    public Date getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(Date dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    public Date getDateCompleted() {
        return dateCompleted;
    }

    public void setDateCompleted(Date dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public List<CustomFieldImpl> getCustomFieldList() {
        if (customFieldList == null) {
            customFieldList = new ArrayList<>();
        }
        return customFieldList;
    }

    @Override
    public void setCustomFieldList(List<CustomFieldImpl> customFieldList) {
        this.customFieldList = customFieldList;
    }

    /**
     * The app caches no custom field definitions for transfer orders.
     */
    @Override
    public CustomFieldTypeConst getCustomFieldType() {
        return null;
    }

    @Override
    public TransferOrder deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A fresh Gson that parses each CustomFieldImpl through CustomFieldImpl's own adapter. As
        // long as the builder registers no adapter for TransferOrder, fromJson below maps fields
        // by reflection and does not call back into this method.
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(CustomFieldImpl.class, new CustomFieldImpl())
                .create();
        JsonObject jsonObj = json.getAsJsonObject();
        // Taking CustomFields out first keeps the reflective parse away from that member's wrapped
        // form. remove also changes the JSON object that was passed in, and it yields null when
        // the member is absent.
        JsonElement jsonCustomFields = jsonObj.remove("CustomFields");
        TransferOrder transferOrder = gson.fromJson(jsonObj, TransferOrder.class);
        // The removed element, possibly null, is parsed on its own and its result replaces the
        // list.
        transferOrder.setCustomFieldList(SocketApiUtil.parseCustomFields(gson, jsonCustomFields));
        return transferOrder;
    }

    @Override
    public JsonElement serialize(TransferOrder src, Type typeOfSrc, JsonSerializationContext context) {
        // Serialized by reflection with a plain builder, so the list comes out as a JSON array.
        Gson gson = GsonParser.getGsonBuilder().create();
        JsonObject json = gson.toJsonTree(src).getAsJsonObject();
        // Only when the list produced a member, which Gson omits for a null list unless the
        // builder serializes nulls. Example: "CustomFields": [a, b] becomes "CustomFields":
        // {"CustomField": [a, b]}.
        if (json.get("CustomFields") != null) {
            JsonElement jsonCustomFields = json.remove("CustomFields");
            JsonObject jsonCustomFieldItems = new JsonObject();
            jsonCustomFieldItems.add("CustomField", jsonCustomFields);
            json.add("CustomFields", jsonCustomFieldItems);
        }
        return json;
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransferOrder that = (TransferOrder) o;
        // Compares the list field directly, not through the getter, so an order with a null list
        // differs from one with an empty list.
        return id == that.id && Objects.equals(orderNum, that.orderNum) && Objects.equals(dateCreated, that.dateCreated)
                && Objects.equals(dateIssued, that.dateIssued) && Objects.equals(dateScheduled, that.dateScheduled)
                && Objects.equals(dateCompleted, that.dateCompleted) && Objects.equals(note, that.note)
                && Objects.equals(customFieldList, that.customFieldList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, orderNum, dateCreated, dateIssued, dateScheduled, dateCompleted, note, customFieldList);
    }
}
