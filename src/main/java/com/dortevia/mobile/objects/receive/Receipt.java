/*
 * Models a receipt: header ids and flags from the server, plus a container of receive items that
 * is created only when first needed. Output goes through GsonParser.getJson. Input goes through
 * this class's own JsonDeserializer, registered in the static deserialize method. That reader
 * accepts a bare or "Receipt"-wrapped object, reads the header keys by hand, and reads only the
 * order id matching the order type. It then parses "ReceiveItem" entries whether they come as an
 * array or a single object. The nested Status enum maps numeric ids and display names to
 * constants.
 */
package com.dortevia.mobile.objects.receive;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.part.Part;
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
import java.util.Objects;

/**
 * Represents a Receipt object from the Fishbowl Server.
 */
public class Receipt extends FishbowlObject implements JsonDeserializer<Receipt> {

    /**
     * Status constants for Receipts.
     */
    public enum Status {
        /**
         * Each constant pairs a server status id with a display name; both lookups below return
         * null when nothing matches.
         */
        ALL_OPEN(1, "All Open"),
        ALL_RECEIVABLE(2, "All Receivable"),
        ENTERED(10, "Entered"),
        RECONCILED(20, "Reconciled"),
        RECEIVED(30, "Received"),
        FULFILLED(40, "Fulfilled");

        private int id;
        private String name;

        Status(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Linear scan over values(); for example 20 gives RECONCILED, while 5 gives null.
         */
        public static Status getConst(int id) {
            for (Status status : Status.values()) {
                if (status.getId() == id)
                    return status;
            }
            return null;
        }

        /**
         * Matching ignores case, so "received" gives RECEIVED; a null name matches nothing because
         * equalsIgnoreCase(null) is false.
         */
        public static Status getConst(String name) {
            for (Status status : Status.values()) {
                if (status.getName().equalsIgnoreCase(name))
                    return status;
            }
            return null;
        }

        /**
         * Overloads rather than overrides Object.equals, so it only compares the id; passing a
         * Status object still uses identity equality.
         */
        public boolean equals(int id) {
            return (this.getId() == id);
        }

        public boolean equals(String name) {
            return (this.getName().equalsIgnoreCase(name));
        }
    }

    /**
     * The same key strings are read by hand in deserialize below, so renaming a key means changing
     * both places.
     */
    @SerializedName("ID")
    private int id;
    @SerializedName("StatusID")
    private int statusId;
    @SerializedName("TypeID")
    private int typeId;
    @SerializedName("OrderTypeID")
    private int orderTypeId;
    @SerializedName("SOID")
    private int soId;
    @SerializedName("POID")
    private int poId;
    @SerializedName("XOID")
    private int xoId;
    @SerializedName("DropShipPOFlag")
    private boolean dropShipPo;
    @SerializedName("UserID")
    private int userId;
    @SerializedName("LocationGroupID")
    private int locationGroupId;
    @SerializedName("OrderNote")
    private String orderNote;
    /**
     * Stays null until checkReceiptItems creates it or a setter assigns it, so read it through
     * getItemList when null must be avoided.
     */
    @SerializedName("ReceiptItems")
    private ReceiveItem.ReceiptItems receiptItems;

    public Receipt() {
        this.setJsonObjectName("Receipt");
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatusId() {
        return this.statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getOrderTypeId() {
        return this.orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public int getSoId() {
        return this.soId;
    }

    public void setSoId(int soId) {
        this.soId = soId;
    }

    public int getPoId() {
        return this.poId;
    }

    public void setPoId(int poId) {
        this.poId = poId;
    }

    public int getXoId() {
        return this.xoId;
    }

    public void setXoId(int xoId) {
        this.xoId = xoId;
    }

    public boolean isDropShipPo() {
        return this.dropShipPo;
    }

    public void setDropShipPo(boolean dropShipPo) {
        this.dropShipPo = dropShipPo;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLocationGroupId() {
        return this.locationGroupId;
    }

    public void setLocationGroupId(int locationGroupId) {
        this.locationGroupId = locationGroupId;
    }

    public String getOrderNote() {
        return this.orderNote;
    }

    public void setOrderNote(String orderNote) {
        this.orderNote = orderNote;
    }

    public ReceiveItem.ReceiptItems getReceiptItems() {
        return this.receiptItems;
    }

    public void setReceiptItems(ReceiveItem.ReceiptItems receiptItems) {
        this.receiptItems = receiptItems;
    }

    /**
     * Ensures the container exists first, so a receipt built without items returns an empty list
     * rather than throwing.
     */
    public List<ReceiveItem> getItemList() {
        this.checkReceiptItems();
        return this.receiptItems.getItemList();
    }

    public void setItemList(List<ReceiveItem> itemList) {
        this.checkReceiptItems();
        this.receiptItems.setItemList(itemList);
    }

    /**
     * Creates the container with an empty ArrayList only when none exists; an already assigned
     * container is left unchanged.
     */
    private void checkReceiptItems() {
        if (this.receiptItems == null) {
            this.receiptItems = new ReceiveItem.ReceiptItems();
            this.receiptItems.setItemList(new ArrayList<ReceiveItem>());
        }
    }

    /**
     * Shares the lazy creation step, so items can be added to a freshly constructed receipt.
     */
    public void addReceiveItem(ReceiveItem receiveItem) {
        this.checkReceiptItems();
        this.receiptItems.add(receiveItem);
    }

    public static String serialize(Receipt object) {
        return object.getJson();
    }

    /**
     * Registers a throwaway Receipt as the type adapter, so Gson sends Receipt parsing through the
     * deserialize(JsonElement, ...) method below.
     */
    public static Receipt deserialize(String string) {
        return GsonParser.getGsonBuilder().registerTypeAdapter(Receipt.class, new Receipt()).create().fromJson(string, Receipt.class);
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return this.getJson();
    }

    /**
     * Compares all twelve fields, using Objects.equals for the nullable note and container; a null
     * container does not equal an empty one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || this.getClass() != o.getClass()) return false;
        Receipt receipt = (Receipt) o;
        return this.id == receipt.id && this.statusId == receipt.statusId && this.typeId ==
            receipt.typeId && this.orderTypeId == receipt.orderTypeId && this.soId == receipt
            .soId && this.poId == receipt.poId && this.xoId == receipt.xoId && this.dropShipPo
            == receipt.dropShipPo && this.userId == receipt.userId && this.locationGroupId ==
            receipt.locationGroupId && Objects.equals(this.orderNote, receipt.orderNote) &&
            Objects.equals(this.receiptItems, receipt.receiptItems);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping equal receipts' hash codes equal.
        return Objects.hash(this.id, this.statusId, this.typeId, this.orderTypeId, this.soId, this.poId,
            this.xoId, this.dropShipPo, this.userId, this.locationGroupId, this.orderNote, this
                .receiptItems);
    }

    @Override
    public Receipt deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
        context) throws JsonParseException {
        // Both {"Receipt":{"ID":5,...}} and {"ID":5,...} produce the same receipt.
        JsonObject jsonObject = json.getAsJsonObject();
        if (jsonObject.has("Receipt"))
            jsonObject = jsonObject.getAsJsonObject("Receipt");

        Receipt receipt = new Receipt();
        // These keys must be present: JsonObject.get returns null for a missing key, so getAsInt
        // would throw NullPointerException.
        receipt.setId(jsonObject.get("ID").getAsInt());
        receipt.setStatusId(jsonObject.get("StatusID").getAsInt());
        receipt.setOrderTypeId(jsonObject.get("OrderTypeID").getAsInt());
        receipt.setUserId(jsonObject.get("UserID").getAsInt());
        receipt.setLocationGroupId(jsonObject.get("LocationGroupID").getAsInt());
        //Catches if OrderNote was even returned
        if (jsonObject.get("OrderNote") != null)
            receipt.setOrderNote(jsonObject.get("OrderNote").getAsString());
        receipt.setTypeId(jsonObject.get("TypeID").getAsInt());
        // Only the id for the receipt's order type is read, so for a PO receipt soId and xoId stay
        // 0; types other than SO, PO or TO read none of them.
        switch (OrderTypeConst.getConst(receipt.getOrderTypeId())) {
            case SO:
                receipt.setSoId(jsonObject.get("SOID").getAsInt());
                break;
            case PO:
                receipt.setPoId(jsonObject.get("POID").getAsInt());
                break;
            case TO:
                receipt.setXoId(jsonObject.get("XOID").getAsInt());
                break;
        }

        // A missing "ReceiptItems" key gives null here; the receipt then has no container until
        // one of the item methods creates it.
        JsonObject receiptItemsObject = jsonObject.getAsJsonObject("ReceiptItems");
        if (receiptItemsObject == null)
            return receipt;
        // A separate Gson with adapters for the nested item, part and received-receipt types, so
        // each nested object is parsed by its own deserializer.
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(ReceivedReceipt.ReceivedReceipts.class, new ReceivedReceipt.ReceivedReceipts())
                .registerTypeAdapter(Part.class, new Part())
                .registerTypeAdapter(ReceiveItem.class, new ReceiveItem())
                .create();
        // A single ReceiveItem comes as an object rather than an array
        try {
            // getAsJsonArray throws ClassCastException before iteration starts when "ReceiveItem"
            // is a single object, so no items are added twice on the fallback path.
            for (JsonElement receiveItem : receiptItemsObject.getAsJsonArray("ReceiveItem")){
                receipt.addReceiveItem(gson.fromJson(receiveItem, ReceiveItem.class));}
        } catch (ClassCastException e1){
            // Single-object case: the lone item is parsed and added as a one-element list.
            receipt.addReceiveItem(gson.fromJson(receiptItemsObject.getAsJsonObject("ReceiveItem"), ReceiveItem.class));
        }
        return receipt;
    }
}
