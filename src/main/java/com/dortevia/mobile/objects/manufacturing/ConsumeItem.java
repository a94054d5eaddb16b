/*
 * Holds one consumed work-order item as it is parsed from or written to JSON, plus the
 * ConsumeItems wrapper that collects several of them. Gson fills the fields through their
 * SerializedName keys, and getJson and toString both go through GsonParser. When ConsumeItems is
 * registered as a type adapter, its deserialize method is the entry point. It builds its own Gson
 * with adapters for nested Tracking, Location, PickItem and Part values, then parses each
 * ConsumeItem with it.
 */
package com.dortevia.mobile.objects.manufacturing;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.pick.PickItem;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.objects.uom.Uom;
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

public class ConsumeItem extends FishbowlObject {

    @SerializedName("ID")
    private int id;

    @SerializedName("Part")
    private Part part;

    @SerializedName("Quantity")
    private Quantity quantity;

    @SerializedName("Tracking")
    private Tracking tracking;

    @SerializedName("UOM")
    private Uom uom;

    /**
     * Links this consumption to a work-order item by its ID. The field is a plain int, so an
     * absent key leaves it at 0.
     */
    @SerializedName("WOItemID")
    private int woItemId;

    @SerializedName("PickItem")
    private PickItem pickItem;

    public ConsumeItem() {
        setJsonObjectName("ConsumeItem");
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWoItemId() {
        return woItemId;
    }

    public void setWoItemId(int woItemId) {
        this.woItemId = woItemId;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public Tracking getTracking() {
        return tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    public Part getPart() {
        return part;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    public Uom getUom() {
        return uom;
    }

    public void setUom(Uom uom) {
        this.uom = uom;
    }

    public PickItem getPickItem() {
        return pickItem;
    }

    public void setPickItem(PickItem pickItem) {
        this.pickItem = pickItem;
    }


    public String getJson() {
        return GsonParser.getJson(this);
    }

    public String toString() {
        return getJson();
    }

    /**
     * Keeps the items under the key ConsumeItem and is also its own JsonDeserializer, so one
     * instance is passed to registerTypeAdapter and each deserialize call returns a fresh
     * instance.
     */
    public static class ConsumeItems extends FishbowlObject implements JsonDeserializer<ConsumeItems> {

        @SerializedName("ConsumeItem")
        private List<ConsumeItem> itemList;

        public ConsumeItems() {
            setJsonObjectName("ConsumeItems");
        }

        /**
         * Never returns null, because the list is created empty on first access. The returned list
         * is the backing field itself, so changes to it change this wrapper.
         */
        public List<ConsumeItem> getItemList() {
            checkItemList();
            return itemList;
        }

        /**
         * Accepts null; the next getItemList or add call replaces it with a new empty list.
         */
        public void setItemList(List<ConsumeItem> consumeItemList) {
            this.itemList = consumeItemList;
        }

        public void add(ConsumeItem item) {
            checkItemList();
            itemList.add(item);
        }

        private void checkItemList() {
            if (itemList == null) {
                itemList = new ArrayList<ConsumeItem>();
            }
        }

        public String getJson() {
            return GsonParser.getJson(this);
        }

        public String toString() {
            return getJson();
        }

        /**
         * The ConsumeItem value may arrive as an array or as a single object. getAsJsonArray casts
         * the element, so for {"ConsumeItem": {...}} it throws ClassCastException and the catch
         * parses that one object into a one-item list. {"ConsumeItem": [a, b]} gives two items in
         * array order.
         */
        @Override
        public ConsumeItems deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws JsonParseException {
            // A new Gson is built on each call. No adapter for ConsumeItem is added here, so its
            // fields are mapped reflectively, while nested Tracking, Location, PickItem and Part
            // values go through the registered instances.
            Gson gson = GsonParser.getGsonBuilder()
                    .registerTypeAdapter(Tracking.class, new Tracking())
                    .registerTypeAdapter(Location.class, new Location())
                    .registerTypeAdapter(PickItem.class, new PickItem())
                    .registerTypeAdapter(Part.class, new Part()).create();
            ConsumeItems consumeItems = new ConsumeItems();
            JsonObject jsonObject = element.getAsJsonObject();
            try {
                JsonArray array = jsonObject.getAsJsonArray("ConsumeItem");
                for (JsonElement consumeItemElement : array) {
                    ConsumeItem consumeItem = gson.fromJson(consumeItemElement, ConsumeItem.class);
                    consumeItems.add(consumeItem);
                }
            } catch (ClassCastException e) {
                JsonElement consumeItemElement = jsonObject.get("ConsumeItem");
                ConsumeItem consumeItem = gson.fromJson(consumeItemElement, ConsumeItem.class);
                consumeItems.add(consumeItem);
            }
            return consumeItems;
        }
    }

}
