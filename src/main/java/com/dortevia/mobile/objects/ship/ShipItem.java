/*
 * Models one shipped line and its Gson mapping: each annotated field binds to a key of a shipping
 * item JSON object, and getJson, toString, serialize and deserialize all go through GsonParser.
 * Copying comes in two forms: the copy constructor, which shares every referenced value, and
 * clone, which also marks the copy as new. Equality is split so callers can compare items with or
 * without their tracking. The nested ShipItems wraps a list of items and parses it whether the
 * items arrive as an array or as one object, and UomWeight wraps the unit of measure used for
 * weights. On Android the item crosses a Parcel as one Serializable and is rebuilt through the
 * copy constructor.
 */
package com.dortevia.mobile.objects.ship;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortevia.mobile.helper.ListItem;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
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

public class ShipItem extends ListItem {

    /**
     * Defaults to -1; Gson builds items through the no-argument constructor, so an item parsed
     * without a ShipItemID key keeps -1.
     */
    @SerializedName("ShipItemID")
    private int id = -1;
    @SerializedName("ProductNumber")
    private String productNum;
    @SerializedName("ProductDescription")
    private String productDesc;
    @SerializedName("UPC")
    private String upc;
    @SerializedName("SKU")
    private String sku;
    @SerializedName("QtyShipped")
    private Quantity quantityShipped;
    @SerializedName("Weight")
    private Quantity weight;
    @SerializedName("Cost")
    private Money cost;
    @SerializedName("TagNum")
    private String tagNum;
    /**
     * The three order item ids default to 0 when absent from the JSON, and all three take part in
     * equalsNoTracking.
     */
    @SerializedName("SoItemId")
    private int soItemId;
    @SerializedName("PoItemId")
    private int poItemId;
    @SerializedName("XoItemId")
    private int xoItemId;
    @SerializedName("Tracking")
    private Tracking tracking;
    @SerializedName("UOM")
    private Uom uom;
    /**
     * Both weightUom and displayWeightUom use the nested UomWeight wrapper rather than a bare Uom.
     */
    @SerializedName("WeightUOM")
    private UomWeight weightUom;
    @SerializedName("IsNew")
    private boolean isNew;
    @SerializedName("DisplayWeight")
    private Quantity displayWeight;
    @SerializedName("DisplayWeightUOM")
    private UomWeight displayWeightUom;
    /**
     * Carries no SerializedName, so Gson binds it under the key its naming policy derives from the
     * field name.
     */
    private String note;

    /**
     * Records "ShippingItem" as the JSON object name; the three-argument constructor reaches this
     * through this().
     */
    public ShipItem() {
        super();
        setJsonObjectName("ShippingItem");
    }

    /**
     * Copies each field by reference through the getters, so objects such as the quantities, cost,
     * UOMs and tracking are shared with the source. Because getTracking creates a Tracking when
     * none exists, both the source and the copy end up with a non-null tracking.
     */
    public ShipItem(ShipItem shipItem) {
        super();
        id = shipItem.getId();
        productNum = shipItem.getProductNum();
        productDesc = shipItem.getProductDesc();
        upc = shipItem.getUpc();
        sku = shipItem.getSku();
        quantityShipped = shipItem.getQuantityShipped();
        weight = shipItem.getWeight();
        cost = shipItem.getCost();
        tagNum = shipItem.getTagNum();
        soItemId = shipItem.getSoItemId();
        poItemId = shipItem.getPoItemId();
        xoItemId = shipItem.getXoItemId();
        tracking = shipItem.getTracking();
        uom = shipItem.getUom();
        weightUom = shipItem.getWeightUom();
        isNew = shipItem.isNew();
        displayWeight = shipItem.getDisplayWeight();
        displayWeightUom = shipItem.getDisplayWeightUom();
        note = shipItem.getNote();
    }

    /**
     * Chains to the no-argument constructor first so the JSON object name is set, then applies the
     * id, product number and quantity; every other field keeps its default.
     */
    public ShipItem(int itemID, String productNum, Quantity quantity) {
        this();
        this.id = itemID;
        this.productNum = productNum;
        this.quantityShipped = quantity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public Quantity getQuantityShipped() {
        return quantityShipped;
    }

    public void setQuantityShipped(Quantity quantityShipped) {
        this.quantityShipped = quantityShipped;
    }

    public Quantity getWeight() {
        return weight;
    }

    public void setWeight(Quantity weight) {
        this.weight = weight;
    }

    public Money getCost() {
        return cost;
    }

    public void setCost(Money cost) {
        this.cost = cost;
    }

    public String getTagNum() {
        return tagNum;
    }

    public void setTagNum(String tagNum) {
        this.tagNum = tagNum;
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

    /**
     * Creates and stores an empty Tracking on first access, so the result is never null; calling
     * it makes the field non-null, and hashCode, which reads the field directly, then sees that
     * object.
     */
    public Tracking getTracking() {
        if (tracking == null) {
            tracking = new Tracking();
        }
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    /**
     * Reads the field directly instead of calling getTracking so that checking never creates a
     * Tracking; true only when one exists and its isTrackingAny reports true.
     */
    public boolean hasTracking() {
        return this.tracking != null && this.tracking.isTrackingAny();
    }

    public Uom getUom() {
        return uom;
    }

    public void setUom(Uom uom) {
        this.uom = uom;
    }

    public UomWeight getWeightUom() {
        return weightUom;
    }

    public void setWeightUom(UomWeight weightUom) {
        this.weightUom = weightUom;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public Quantity getDisplayWeight() {
        return displayWeight;
    }

    public void setDisplayWeight(Quantity displayWeight) {
        this.displayWeight = displayWeight;
    }

    public UomWeight getDisplayWeightUom() {
        return displayWeightUom;
    }

    public void setDisplayWeightUom(UomWeight displayWeightUom) {
        this.displayWeightUom = displayWeightUom;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    /**
     * Returns the full JSON text, so logging an item prints every serialized field.
     */
    @Override
    public String toString() {
        return getJson();
    }

    /**
     * Delegates the field checks to equalsNoTracking, then adds isNew and tracking. Tracking is
     * compared through getTracking, so comparing stores an empty Tracking on any side that had
     * none.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShipItem shipItem = (ShipItem) o;

        if (!equalsNoTracking(o))
            return false;

        return isNew == shipItem.isNew && Objects.equals(getTracking(), shipItem.getTracking());
    }

    /**
     * Compares ids, product text, weights, cost, tag number, UOMs, display weight and note one by
     * one, stopping at the first difference; tracking and isNew are left to equals. Reference
     * fields go through Objects.equals, so two nulls count as equal.
     */
    public boolean equalsNoTracking(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ShipItem shipItem = (ShipItem) o;

        if (id != shipItem.id) return false;
        if (soItemId != shipItem.soItemId) return false;
        if (poItemId != shipItem.poItemId) return false;
        if (xoItemId != shipItem.xoItemId) return false;
        if (!Objects.equals(productNum, shipItem.productNum))
            return false;
        if (!Objects.equals(productDesc, shipItem.productDesc))
            return false;
        if (!Objects.equals(upc, shipItem.upc)) return false;
        if (!Objects.equals(sku, shipItem.sku)) return false;
        if (!Objects.equals(weight, shipItem.weight)) return false;
        if (!Objects.equals(cost, shipItem.cost)) return false;
        if (!Objects.equals(tagNum, shipItem.tagNum)) return false;
        if (!Objects.equals(uom, shipItem.uom)) return false;
        if (!Objects.equals(weightUom, shipItem.weightUom))
            return false;
        if (!Objects.equals(displayWeight, shipItem.displayWeight))
            return false;
        if (!Objects.equals(displayWeightUom, shipItem.displayWeightUom))
            return false;
        return Objects.equals(note, shipItem.note);
    }

    /**
     * Hashes every field through Objects.hash, reading the tracking field directly rather than
     * through getTracking.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, productNum, productDesc, upc, sku, quantityShipped, weight, cost, tagNum, soItemId, poItemId, xoItemId, tracking, uom, weightUom, isNew, displayWeight, displayWeightUom, note);
    }

    /**
     * super.clone makes a shallow copy, so the clone shares all referenced objects with this item,
     * and the copy is then flagged as new. A CloneNotSupportedException from the superclass chain
     * is swallowed and null is returned, so callers must handle null.
     */
    @Override
    public ShipItem clone() {
        try {
            ShipItem c = (ShipItem) super.clone();
            c.setIsNew(true);
            return c;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Builds a fresh Gson from GsonParser's builder on each call; unlike ShipItems.deserialize it
     * registers no Tracking adapter.
     */
    public static String serialize(ShipItem item) {
        return GsonParser.getGsonBuilder().create().toJson(item);
    }

    /**
     * Parses with a freshly built Gson as well; per Gson's fromJson, a null or empty string yields
     * null rather than an item.
     */
    public static ShipItem deserialize(String json) {
        return GsonParser.getGsonBuilder().create().fromJson(json, ShipItem.class);
    }

    /**
     * Wraps the item list under the "ShippingItem" key and implements Gson's JsonDeserializer for
     * its own type, so an instance can be registered as the adapter that parses ShipItems.
     */
    public static class ShipItems extends FishbowlObject implements JsonDeserializer<ShipItems> {
        @SerializedName("ShippingItem")
        private List<ShipItem> itemList;

        public ShipItems() {
            super();
            setJsonObjectName("ShippingItems");
        }

        /**
         * Copies the given list into a new ArrayList, so later changes to the caller's list do not
         * reach this wrapper; a null argument throws NullPointerException.
         */
        public ShipItems(List<ShipItem> shipItems) {
            super();
            this.itemList = new ArrayList<>(shipItems);
        }

        /**
         * Replaces a null list with an empty one first, so the result is never null and is the
         * wrapper's own list, not a copy.
         */
        public List<ShipItem> getItemList() {
            checkList();
            return itemList;
        }

        /**
         * Stores the caller's list as is, so later changes to it show through; null is accepted
         * because getItemList, add and remove recreate an empty list.
         */
        public void setItemList(List<ShipItem> tmpList) {
            this.itemList = tmpList;
        }

        public void add(ShipItem shipItem) {
            checkList();
            this.itemList.add(shipItem);
        }

        /**
         * List.remove(Object) drops only the first element equal under ShipItem.equals, so
         * tracking and isNew must match as well.
         */
        public void remove(ShipItem shipItem) {
            checkList();
            this.itemList.remove(shipItem);
        }

        private void checkList() {
            if (itemList == null)
                itemList = new ArrayList<>();
        }

        @Override
        public String getJson() {
            return GsonParser.getJson(this);
        }

        @Override
        public String toString() {
            return getJson();
        }

        /**
         * Compares through getItemList, so a null list on either side is first replaced with an
         * empty one and a null list equals an empty list.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ShipItems shipItems = (ShipItems) o;

            return Objects.equals(getItemList(), shipItems.getItemList());
        }

        @Override
        public int hashCode() {
            return Objects.hash(itemList);
        }

        /**
         * Builds a Gson with a Tracking instance registered as the adapter for Tracking, so nested
         * tracking is parsed by that adapter, unlike in ShipItem.deserialize.
         */
        @Override
        public ShipItems deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(Tracking.class, new Tracking()).create();
            ShipItems shipItems = new ShipItems();
            JsonObject jsonObject;
            // An element that is not a JSON object, such as an array or a primitive, makes
            // getAsJsonObject throw IllegalStateException, and an empty wrapper is returned.
            try {
                jsonObject = json.getAsJsonObject();
            } catch (IllegalStateException e) {
                return shipItems;
            }

            // getAsJsonArray casts the member to JsonArray, which throws ClassCastException when
            // it is an object; otherwise each array element is parsed into a ShipItem and added in
            // order.
            try {
                JsonArray jsonArray = jsonObject.getAsJsonArray("ShippingItem");
                for (JsonElement jsonElement : jsonArray) {
                    shipItems.add(gson.fromJson(jsonElement, ShipItem.class));
                }
            } catch (ClassCastException e) {
                // a single item is sent as an object instead of an array
                JsonElement jsonSingleObject = jsonObject.get("ShippingItem");
                shipItems.add(gson.fromJson(jsonSingleObject, ShipItem.class));
            }

            return shipItems;
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeSerializable takes a Serializable, so ShipItem is Serializable through its supertypes;
     * the whole item goes in as one object and the flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    /**
     * Reads back the serialized item and copies its fields into this new instance through the copy
     * constructor.
     */
    protected ShipItem(Parcel in) {
        this((ShipItem) in.readSerializable());
    }

    /**
     * Lets Android rebuild items and item arrays from a Parcel; newArray only allocates, leaving
     * every slot null.
     */
    public static final Parcelable.Creator<ShipItem> CREATOR = new Parcelable.Creator<ShipItem>() {
        @Override
        public ShipItem createFromParcel(Parcel source) {
            return new ShipItem(source);
        }

        @Override
        public ShipItem[] newArray(int size) {
            return new ShipItem[size];
        }
    };

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Wraps a single Uom and records "WeightUOM" as its JSON object name.
     */
    public static class UomWeight extends FishbowlObject {
        @SerializedName("UOM")
        private Uom uom;

        public UomWeight() {
            super();
            setJsonObjectName("WeightUOM");
        }

        public Uom getUom() {
            return uom;
        }

        public void setUom(Uom uom) {
            this.uom = uom;
        }

        @Override
        public String getJson() {
            return GsonParser.getJson(this);
        }

        @Override
        public String toString() {
            return getJson();
        }

        /**
         * Two wrappers are equal when their Uom values are equal or both null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UomWeight uomWeight = (UomWeight) o;
            return Objects.equals(uom, uomWeight.uom);
        }

        @Override
        public int hashCode() {
            return Objects.hash(uom);
        }
    }

}
