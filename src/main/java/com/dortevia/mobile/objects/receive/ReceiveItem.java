/*
 * Holds the data for one line of a receiving transaction. Each field is mapped to a JSON key
 * through @SerializedName, and the getJson, serialize and deserialize methods convert an item to
 * and from text with Gson. Received quantities are kept in a lazily created
 * ReceivedReceipt.ReceivedReceipts wrapper, which getQuantityNeeded, getTracking and
 * getNoneReceipt read to work out what remains to receive and which receipt carries tracking. The
 * lock checks combine the order type, order item type, ship item id and line number with the
 * part's id and type. Nested enums decode the numeric item type and status codes, and ReceiptItems
 * groups several items under one JSON name.
 */
package com.dortevia.mobile.objects.receive;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.general.OrderTypeConst;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.part.PartTypeConst;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.dortevia.mobile.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Serves both as the data object and as its own Gson deserializer. An instance registered as a
 * type adapter handles parsing through the deserialize override at the end of the class.
 */
public class ReceiveItem extends FishbowlObject implements JsonDeserializer<ReceiveItem> {

    @SerializedName("ID")
    private int id;
    @SerializedName("ItemNum")
    private String itemNum;
    @SerializedName("Description")
    private String description;
    @SerializedName("LineNum")
    private int lineNum;
    @SerializedName("ItemStatus")
    private int statusId;
    @SerializedName("ItemType")
    private int typeId;
    @SerializedName("OrderType")
    private int orderType;
    @SerializedName("SoItemId")
    private int soItemId;
    @SerializedName("PoItemId")
    private int poItemId;
    @SerializedName("XoItemId")
    private int xoItemId;
    @SerializedName("OrderItemType")
    private int orderItemType;
    @SerializedName("ReceiptID")
    private int receiptId;
    @SerializedName("Quantity")
    private Quantity quantity;
    @SerializedName("UOMName")
    private String uomName;
    @SerializedName("UOMID")
    private int uomId;
    @SerializedName("SuggestedLocationID")
    private int suggestedLocationId;
    @SerializedName("ShipItemID")
    private int shipItemId;
    @SerializedName("LandedUnitCost")
    private Money landedUnitCost;
    @SerializedName("BilledUnitCost")
    private Money billedUnitCost;
    @SerializedName("OriginalUnitCost")
    private Money originalUnitCost;
    @SerializedName("DateLastModified")
    private Date dateLastModified;
    @SerializedName("Part")
    private Part part;
    @SerializedName("CarrierID")
    private int carrierId;
    @SerializedName("PartTypeID")
    private int partTypeId;
    @SerializedName("TrackingNum")
    private String trackingNum;
    @SerializedName("PackageCount")
    private int packageCount;
    @SerializedName("ReferenceNum")
    private String referenceNum;
    @SerializedName("CustomerJobId")
    private int customerJobId;
    /**
     * Stays null until JSON supplies it or until checkReceipts creates it, so only the methods
     * that call checkReceipts are guaranteed a wrapper.
     */
    @SerializedName("ReceivedReceipts")
    private ReceivedReceipt.ReceivedReceipts receivedReceipts;

    public ReceiveItem() {
        // Every instance gets the object name "ReceiveItem", including instances Gson creates
        // through this no-arg constructor.
        setJsonObjectName("ReceiveItem");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getLineNum() {
        return lineNum;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(int soItemId) {
        this.soItemId = soItemId;
    }

    public int getPoItemId() {
        return poItemId;
    }

    public void setPoItemId(int poItemId) {
        this.poItemId = poItemId;
    }

    public int getXoItemId() {
        return xoItemId;
    }

    public void setXoItemId(int xoItemId) {
        this.xoItemId = xoItemId;
    }

    public int getOrderItemType() {
        return orderItemType;
    }

    public void setOrderItemType(int orderItemType) {
        this.orderItemType = orderItemType;
    }

    public int getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(int receiptId) {
        this.receiptId = receiptId;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public String getUomName() {
        return uomName;
    }

    public void setUomName(String uomName) {
        this.uomName = uomName;
    }

    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
    }

    public int getSuggestedLocationId() {
        return suggestedLocationId;
    }

    public void setSuggestedLocationId(int suggestedLocationId) {
        this.suggestedLocationId = suggestedLocationId;
    }

    public int getShipItemId() {
        return shipItemId;
    }

    public void setShipItemId(int shipItemId) {
        this.shipItemId = shipItemId;
    }

    public Money getLandedUnitCost() {
        return landedUnitCost;
    }

    public void setLandedUnitCost(Money landedUnitCost) {
        this.landedUnitCost = landedUnitCost;
    }

    public Money getBilledUnitCost() {
        return billedUnitCost;
    }

    public void setBilledUnitCost(Money billedUnitCost) {
        this.billedUnitCost = billedUnitCost;
    }

    public Money getOriginalUnitCost() {
        return originalUnitCost;
    }

    public void setOriginalUnitCost(Money originalUnitCost) {
        this.originalUnitCost = originalUnitCost;
    }

    public Date getDateLastModified() {
        return dateLastModified;
    }

    public void setDateLastModified(Date dateLastModified) {
        this.dateLastModified = dateLastModified;
    }

    public Part getPart() {
        return part;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    public boolean hasTracking() {
        // Returns false when no part is set and otherwise defers to the part, so callers need no
        // null check of their own.
        return (part != null && part.hasTracking());
    }

    public int getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(int carrierId) {
        this.carrierId = carrierId;
    }

    public int getPartTypeId() {
        return partTypeId;
    }

    public void setPartTypeId(int partTypeId) {
        this.partTypeId = partTypeId;
    }

    public String getTrackingNum() {
        return trackingNum;
    }

    public void setTrackingNum(String trackingNum) {
        this.trackingNum = trackingNum;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public String getReferenceNum() {
        return referenceNum;
    }

    public void setReferenceNum(String num) {
        // Through this setter a null is stored as an empty string. A value filled in by Gson does
        // not pass through here and can still be null.
        this.referenceNum = (num == null ? "" : num);
    }

    public int getCustomerJobId() {
        return customerJobId;
    }

    public void setCustomerJobId(int jobId) {
        this.customerJobId = jobId;
    }

    public ReceivedReceipt.ReceivedReceipts getReceivedReceipts() {
        return receivedReceipts;
    }

    public void setReceivedReceipts(ReceivedReceipt.ReceivedReceipts receivedReceipts) {
        this.receivedReceipts = receivedReceipts;
    }

    public List<ReceivedReceipt> getReceiptList() {
        // Creates the wrapper first if it is missing, so this getter works on a freshly
        // constructed item.
        checkReceipts();
        return receivedReceipts.getReceiptList();
    }

    /**
     * Lazily creates the wrapper with an empty list, so the callers can use it right away. An
     * existing wrapper and its list are left as they are.
     */
    private void checkReceipts() {
        if (receivedReceipts == null) {
            receivedReceipts = new ReceivedReceipt.ReceivedReceipts();
            receivedReceipts.setReceiptList(new ArrayList<ReceivedReceipt>());
        }
    }

    public void setReceiptList(List<ReceivedReceipt> list) {
        // A null argument is replaced by an empty list, so this path never stores a null list in
        // the wrapper.
        if (list == null) list = new ArrayList<>();
        checkReceipts();
        receivedReceipts.setReceiptList(list);
    }

    public void addReceivedReceipt(ReceivedReceipt receivedReceipt) {
        checkReceipts();
        receivedReceipts.add(receivedReceipt);
    }

    /**
     * Starts from quantity.clone() and subtracts each receipt whose item type id matches STOCK or
     * SCRAP. NONE and REJECT receipts are skipped. For example, an ordered quantity of 10 with
     * receipts of Stock 4, Scrap 1 and Reject 2 yields 10 - 4 - 1 = 5, because the Reject receipt
     * does not reduce what is still needed.
     */
    public Quantity getQuantityNeeded() {
        Quantity quantityNeeded = quantity.clone();
        for (ReceivedReceipt receivedReceipt : receivedReceipts.getReceiptList()) {
            if (Type.STOCK.equals(receivedReceipt.getItemTypeId())
                    || Type.SCRAP.equals(receivedReceipt.getItemTypeId())) {
                quantityNeeded = quantityNeeded.subtract(receivedReceipt.getQuantity());
            }
        }
        return quantityNeeded;
    }

    public Tracking getTracking() {
        // Only the first receipt in the list is consulted. The method returns null when
        // Util.isEmpty reports that the list is empty.
        if (!Util.isEmpty(receivedReceipts.getReceiptList())) {
            return receivedReceipts.getReceiptList().get(0).getTracking();
        }
        return null;
    }

    public ReceivedReceipt getNoneReceipt() {
        // Returns the first receipt whose item type id matches Type.NONE, or null when none
        // matches.
        for (ReceivedReceipt receivedReceipt : receivedReceipts.getReceiptList()) {
            if (Type.NONE.equals(receivedReceipt.getItemTypeId()))
                return receivedReceipt;
        }
        return null;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isOutSourcedLocked() {
        // True only when all of these hold: the order type is PO, the order item type equals
        // PO_ITEM_TYPE_OUT_SOURCED, shipItemId is below 1, the part id is positive, and the part
        // type is INVENTORY or NON_INVENTORY. For example, a PO line with order item type 30,
        // shipItemId 0 and an inventory part with id 12 is locked, while the same line with
        // shipItemId 5 is not.
        return (OrderTypeConst.PO.equals(orderType) && orderItemType == PO_ITEM_TYPE_OUT_SOURCED && shipItemId < 1
            && part.getId() > 0 && (PartTypeConst.INVENTORY.equals(part.getTypeId())
            || PartTypeConst.NON_INVENTORY.equals(part.getTypeId())));
    }

    public boolean isOutSourced() {
        // This is a looser form of isOutSourcedLocked. It checks only the PO order type and the
        // out-sourced order item type, ignoring the ship item and the part.
        return (OrderTypeConst.PO.equals(orderType) && orderItemType == PO_ITEM_TYPE_OUT_SOURCED);
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isToItemLocked() {
        // True only for a TO order type where shipItemId is below 1, the part id is positive,
        // lineNum is positive, and the part type is INVENTORY or NON_INVENTORY. A placeholder part
        // with id -1 from deserialize therefore never locks.
        return (OrderTypeConst.TO.equals(orderType) && shipItemId < 1
            && part.getId() > 0 && lineNum > 0 && (PartTypeConst.INVENTORY.equals(part.getTypeId())
            || PartTypeConst.NON_INVENTORY.equals(part.getTypeId())));
    }

    /**
     * This value is compared against orderItemType in both out-sourced checks.
     */
    private final static int PO_ITEM_TYPE_OUT_SOURCED = 30;

    public static String serialize(final ReceiveItem o) {
        // Delegates to getJson, so static and instance serialization give identical text.
        return o.getJson();
    }

    public static ReceiveItem deserialize(final String Json) {
        // Builds a Gson from GsonParser's builder as returned, without registering the
        // ReceivedReceipts and Part adapters that the deserialize override adds.
        return GsonParser.getGsonBuilder().create().fromJson(Json, ReceiveItem.class);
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
        // Compares every field, and hashCode hashes the same set of fields, so equal items always
        // share a hash. This matters because ReceiptItems.remove and list lookups rely on this
        // equality.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReceiveItem that = (ReceiveItem) o;
        return id == that.id &&
            lineNum == that.lineNum &&
            statusId == that.statusId &&
            typeId == that.typeId &&
            orderType == that.orderType &&
            soItemId == that.soItemId &&
            poItemId == that.poItemId &&
            xoItemId == that.xoItemId &&
            orderItemType == that.orderItemType &&
            receiptId == that.receiptId &&
            uomId == that.uomId &&
            suggestedLocationId == that.suggestedLocationId &&
            shipItemId == that.shipItemId &&
            carrierId == that.carrierId &&
            partTypeId == that.partTypeId &&
            packageCount == that.packageCount &&
            customerJobId == that.customerJobId &&
            Objects.equals(itemNum, that.itemNum) &&
            Objects.equals(description, that.description) &&
            Objects.equals(quantity, that.quantity) &&
            Objects.equals(uomName, that.uomName) &&
            Objects.equals(landedUnitCost, that.landedUnitCost) &&
            Objects.equals(billedUnitCost, that.billedUnitCost) &&
            Objects.equals(originalUnitCost, that.originalUnitCost) &&
            Objects.equals(dateLastModified, that.dateLastModified) &&
            Objects.equals(part, that.part) &&
            Objects.equals(trackingNum, that.trackingNum) &&
            Objects.equals(referenceNum, that.referenceNum) &&
            Objects.equals(receivedReceipts, that.receivedReceipts);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, itemNum, description, lineNum, statusId, typeId, orderType, soItemId, poItemId,
            xoItemId, orderItemType, receiptId, quantity, uomName, uomId, suggestedLocationId, shipItemId,
            landedUnitCost, billedUnitCost, originalUnitCost, dateLastModified, part, carrierId, partTypeId,
            trackingNum, packageCount, referenceNum, customerJobId, receivedReceipts);
    }

    /**
     * Each constant pairs a numeric id with a display name. The id values are compared against
     * receipt item type ids in this class.
     */
    public enum Type {
        NONE(1, "None"),
        STOCK(10, "Stock"),
        REJECT(20, "Reject"),
        SCRAP(30, "Scrap");

        private int id;
        private String name;

        Type(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns null for an unknown id, unlike Status.getConst, which falls back to NONE.
         */
        public static Type getConst(int id) {
            for(Type t : Type.values()) {
                if(t.getId() == id) return t;
            }
            return null;
        }

        /**
         * Matches names case-insensitively, so "stock" resolves to STOCK. Returns null when
         * nothing matches.
         */
        public static Type getConst(String name) {
            for(Type t : Type.values()) {
                if(t.getName().equalsIgnoreCase(name)) return t;
            }
            return null;
        }

        /**
         * These are overloads rather than overrides of Object.equals. They compare the id, or the
         * name case-insensitively.
         */
        public boolean equals(int id) {
            return this.getId() == id;
        }

        public boolean equals(String name) {
            return this.getName().equalsIgnoreCase(name);
        }
    }

    /**
     * Status codes for an item. An unknown id or name resolves to NONE rather than null.
     */
    public enum Status {
        NONE(1, "None"),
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
            return id;
        }

        public String getName() {
            return name;
        }

        public static Status getConst(int id) {
            for(Status s : Status.values()) {
                if(s.getId() == id) return s;
            }
            return NONE;
        }

        public static Status getConst(String name) {
            for(Status s : Status.values()) {
                if(s.getName().equalsIgnoreCase(name)) return s;
            }
            return NONE;
        }

        /**
         * Only ENTERED and RECONCILED count as receivable. NONE, RECEIVED, FULFILLED and a null
         * argument all return false.
         */
        public static boolean isReceivable(Status s) {
            return s == ENTERED || s == RECONCILED;
        }

        public boolean equals(int id) {
            return this.getId() == id;
        }

        public boolean equals(String name) {
            return this.getName().equalsIgnoreCase(name);
        }
    }

    /**
     * Wraps a list of items under the JSON name "ReceiptItems". The list is created lazily by add
     * and remove.
     */
    public static class ReceiptItems extends FishbowlObject {

        @SerializedName("ReceiveItem")
        private List<ReceiveItem> itemList;

        public ReceiptItems() {
            setJsonObjectName("ReceiptItems");
        }

        public List<ReceiveItem> getItemList() {
            return itemList;
        }

        public void setItemList(List<ReceiveItem> itemList) {
            this.itemList = itemList;
        }

        public void add(ReceiveItem item) {
            checkList();
            itemList.add(item);
        }

        /**
         * Creates an empty list first if needed, so removing from an empty wrapper is a no-op.
         * Matching uses ReceiveItem.equals, which compares all fields.
         */
        public void remove(ReceiveItem item) {
            checkList();
            itemList.remove(item);
        }

        private void checkList() {
            if (itemList == null) itemList = new ArrayList<>();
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
            ReceiptItems that = (ReceiptItems) o;
            return Objects.equals(itemList, that.itemList);
        }

        @Override
        public int hashCode() {
            return Objects.hash(itemList);
        }
    }

    @Override
    public ReceiveItem deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context)
        throws JsonParseException {
        JsonObject jo = json.getAsJsonObject();
        // A fresh builder is used on each call, with adapters for ReceivedReceipts and Part
        // registered so those nested objects go through their own deserializers.
        Gson gson = GsonParser.getGsonBuilder().
            registerTypeAdapter(ReceivedReceipt.ReceivedReceipts.class, new ReceivedReceipt.ReceivedReceipts()).
            registerTypeAdapter(Part.class, new Part()).
            create();
        // Items of part type 80 carry no part of their own; build a placeholder from the item data
        if (jo.get("PartTypeID").getAsInt() == 80) {
            // The "Part" key is stripped before binding, so the item is built without a part. A
            // placeholder is then made from the item's number and description. Its id of -1 keeps
            // both lock checks false, because they require a positive part id.
            jo.remove("Part");
            ReceiveItem item = gson.fromJson(jo, ReceiveItem.class);
            Part part = new Part();
            part.setId(-1);
            part.setNum(item.getItemNum());
            part.setDescription(item.getDescription());
            item.setPart(part);
            return item;
        }
        // Every other part type is parsed from the original element unchanged.
        return gson.fromJson(json, ReceiveItem.class);
    }
}
