/*
 * Models one received receipt as a Gson-mapped object, plus a container that parses a list of
 * them. ReceivedReceipt holds int codes for item type and responsibility, which the nested
 * ItemType and Responsible enums map to constants. ReceivedReceipts wraps the list and acts as its
 * own Gson deserializer. That deserializer accepts the ReceivedReceipt member either as an array
 * or as a single object. Both classes build their JSON through GsonParser and return that JSON
 * from toString.
 */
package com.dortevia.mobile.objects.receive;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;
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
import java.util.Objects;

public class ReceivedReceipt extends FishbowlObject {

    /**
     * Raw ItemType code, such as 1, 10, 20 or 30 for the known constants; use ItemType.getConst to
     * turn it into a constant.
     */
    @SerializedName("ItemType")
    private int itemTypeId;
    @SerializedName("Quantity")
    private Quantity quantity;
    @SerializedName("LocationID")
    private int locationId;
    /**
     * Raw Responsible code; it stays 0, the same as Responsible.BLANK, when nothing sets it.
     */
    @SerializedName("Responsible")
    private int responsibility;
    @SerializedName("Reason")
    private String reason;
    @SerializedName("Tracking")
    private Tracking tracking;

    public ReceivedReceipt() {
        setJsonObjectName("ReceivedReceipt");
    }

    /**
     * Builds a stock receipt: the item type is fixed to STOCK's id 10, and a null tracking is
     * replaced with an empty Tracking. getTracking is therefore non-null right after this
     * constructor, though setTracking can still store null.
     */
    public ReceivedReceipt(int locationId, Quantity quantity, Tracking tracking) {
        this.locationId = locationId;
        this.itemTypeId = ItemType.STOCK.getId();
        this.quantity = quantity;
        if (tracking == null) {
            this.tracking = new Tracking();
        } else {
            this.tracking = tracking;
        }
    }

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getResponsibility() {
        return responsibility;
    }

    public void setResponsibility(int responsibility) {
        this.responsibility = responsibility;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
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
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ReceivedReceipt that = (ReceivedReceipt) o;
        // Objects.equals keeps the quantity, reason and tracking comparisons null-safe, so two
        // receipts that both lack a reason can still be equal.
        return itemTypeId == that.itemTypeId &&
                locationId == that.locationId &&
                responsibility == that.responsibility &&
                Objects.equals(quantity, that.quantity) &&
                Objects.equals(reason, that.reason) &&
                Objects.equals(tracking, that.tracking);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal receipts give equal hash
        // codes.
        return Objects.hash(itemTypeId, quantity, locationId, responsibility, reason, tracking);
    }

    /**
     * The codes are not contiguous, so ordinal() cannot stand in for getId().
     */
    public enum ItemType {
        NONE(1), STOCK(10), REJECT(20), SCRAP(30);

        private int id;
        ItemType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Linear search over values(); an id with no constant returns null, so getConst(15) yields
         * null and callers must check before use.
         */
        public static ItemType getConst(int id) {
            for (ItemType t : values()) {
                if (t.getId() == id) {
                    return t;
                }
            }
            return null;
        }

        /**
         * This overloads Object.equals instead of overriding it and compares only the int code:
         * STOCK.equals(10) is true, while STOCK.equals((Object) 10) uses enum identity and is
         * false.
         */
        public boolean equals(int id) {
            return getId() == id;
        }
    }

    public enum Responsible {
        BLANK(0),
        COMPANY(10), CARRIER(20), SUPPLIER(30);
        private int id;
        Responsible(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Same lookup as ItemType.getConst; an unknown code such as 5 returns null.
         */
        public static Responsible getConst(int id) {
            for (Responsible t : values()) {
                if (t.getId() == id) {
                    return t;
                }
            }
            return null;
        }

        public boolean equals(int id) {
            return getId() == id;
        }
    }

    /**
     * Acts as the Gson deserializer for its own type; deserialize returns a new instance and does
     * not fill the one registered as the adapter.
     */
    public static class ReceivedReceipts extends FishbowlObject implements JsonDeserializer<ReceivedReceipts> {
        @SerializedName("ReceivedReceipt")
        private List<ReceivedReceipt> receiptList;

        public ReceivedReceipts() {
            setJsonObjectName("ReceivedReceipts");
        }

        public List<ReceivedReceipt> getReceiptList() {
            return receiptList;
        }

        public void setReceiptList(List<ReceivedReceipt> receiptList) {
            this.receiptList = receiptList;
        }

        /**
         * checkList runs first so that adding to a fresh container creates the ArrayList instead
         * of failing on null.
         */
        public void add(ReceivedReceipt receipt) {
            checkList();
            this.receiptList.add(receipt);
        }

        /**
         * Removes the first element that equals the receipt under ReceivedReceipt.equals, not by
         * identity; the list is unchanged when nothing matches.
         */
        public void remove(ReceivedReceipt receipt) {
            checkList();
            this.receiptList.remove(receipt);
        }

        private void checkList() {
            if (receiptList == null) {
                receiptList = new ArrayList<>();
            }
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
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ReceivedReceipts that = (ReceivedReceipts) o;
            return Objects.equals(receiptList, that.receiptList);
        }

        @Override
        public int hashCode() {
            return Objects.hash(receiptList);
        }

        @Override
        public ReceivedReceipts deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Builds its own Gson on each call from GsonParser's builder, with a Tracking instance
            // as the adapter for Tracking; the context parameter is not used.
            Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(Tracking.class, new Tracking()).create();
            ReceivedReceipts receipts = new ReceivedReceipts();
            JsonObject response = json.getAsJsonObject();
            try {
                // getAsJsonArray casts the member, so an object value throws ClassCastException
                // before any receipt is added and control moves to the catch; an array of two
                // receipts yields a list of two.
                JsonArray responseText = response.getAsJsonArray("ReceivedReceipt");
                for (JsonElement element : responseText) {
                    ReceivedReceipt resp = gson.fromJson(element, ReceivedReceipt.class);
                    receipts.add(resp);
                }
            } catch (ClassCastException cce) {
                // A single receipt arrives as an object instead of an array
                JsonElement element = response.get("ReceivedReceipt");
                // Parses the lone object the same way, giving a list of one.
                ReceivedReceipt receipt = gson.fromJson(element, ReceivedReceipt.class);
                receipts.add(receipt);
            }
            return receipts;
        }
    }
}
