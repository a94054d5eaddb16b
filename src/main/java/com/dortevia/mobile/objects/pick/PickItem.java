/*
 * Holds one pick line: a part, unit, quantity and tracking tied to an order and its line ids, with
 * source and destination data, and the Gson adapters that read and write it. The nested PickItems
 * wrapper reads the "PickItem" key whether it holds an array or a single object. It registers a
 * fresh PickItem as the adapter, so every element passes through PickItem.deserialize, which
 * unwraps DestinationTag's nested Tag; serialize wraps it again. split divides one item's quantity
 * across two items, using the private duplicate copy and resetting the new item's tracking by its
 * kind and the original's status.
 */
package com.dortevia.mobile.objects.pick;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.general.Tag;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.tracking.SerialBox;
import com.dortevia.mobile.objects.tracking.SerialNumber;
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
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as its own Gson adapter: an instance registered through registerTypeAdapter converts
 * PickItem JSON, and none of that instance's field values take part in the conversion.
 */
public class PickItem extends FishbowlObject implements JsonDeserializer<PickItem>, JsonSerializer<PickItem> {
    /**
     * Status codes matching statusId; unlike PickItemStatusConst it has NONE (0), which both
     * lookups return instead of null for an unknown id or name.
     */
    public enum Status {
        NONE(0, "None"),
        SHORT(5, "Short"),
        HOLD(6, "Hold"),
        ENTERED(10, "Entered"),
        ENTERED_NEW(11, "Entered New"),
        STARTED(20, "Started"),
        COMMITTED(30, "Committed"),
        FINISHED(40, "Finished");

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
            for (final Status isc : values()) {
                if (isc.getId() == id) {
                    return isc;
                }
            }
            return NONE;
        }

        /**
         * Matching ignores case, so "committed" and "COMMITTED" both give COMMITTED; a null name
         * matches nothing, because equalsIgnoreCase returns false for null, and the result is
         * NONE.
         */
        public static Status getConst(String name) {
            for (final Status isc : values()) {
                if (isc.getName().equalsIgnoreCase(name)) {
                    return isc;
                }
            }
            return Status.NONE;
        }

        /**
         * An id with no constant gives false; a known id defers to the instance isPickable().
         */
        public static boolean isPickable(int id) {
            for (final Status isc : values()) {
                if (isc.getId() == id) {
                    return isc.isPickable();
                }
            }
            return false;
        }

        /**
         * Only NONE, HOLD and FINISHED are excluded, so SHORT (5) still counts as pickable.
         */
        public boolean isPickable() {
            return this == ENTERED || this == ENTERED_NEW || this == STARTED || this == COMMITTED || this == SHORT;
        }

        /**
         * Overloads rather than overrides Object.equals, comparing the numeric id, e.g.
         * COMMITTED.equals(30) is true.
         */
        public boolean equals(int id) {
            return getId() == id;
        }

        public boolean equals(String name) {
            return getName().equalsIgnoreCase(name);
        }
    }

    /**
     * Gson fills these by their SerializedName keys; since PickItem has a no-argument constructor,
     * a key missing from the JSON leaves the field at the initial value written here, such as -1
     * for the order-line ids or Quantity.ZERO.
     */
    @SerializedName("PickItemID") private int id;
    @SerializedName("OrderType") private String orderType = "";
    @SerializedName("OrderTypeID") private int orderTypeId = -1;
    @SerializedName("OrderID") private int orderId = -1;
    @SerializedName("SoItemId") private int soItemId = -1;
    @SerializedName("PoItemId") private int poItemId = -1;
    @SerializedName("XoItemId") private int xoItemId = -1;
    @SerializedName("WoItemId") private int woItemId = -1;
    @SerializedName("Part") private Part part;
    @SerializedName("UOM") private Uom uom;
    @SerializedName("Note") private String note = "";
    @SerializedName("Tracking") private Tracking tracking;
    @SerializedName("Quantity") private Quantity quantity = Quantity.ZERO;
    @SerializedName("DestinationTag") private Tag destTag;
    @SerializedName("SlotNumber") private String slotNum = "";
    @SerializedName("Status") private int statusId;
    @SerializedName("OrderNum") private String orderNum = "";
    @SerializedName("Tag") private Tag tag;
    @SerializedName("SourceTagID") private int sourceTagId;
    @SerializedName("Location") private Location sourceLocation;
    /**
     * Read from the JSON key "LocationID"; starts as an empty list, is not copied by duplicate,
     * and counts in equals and hashCode.
     */
    @SerializedName("LocationID") private List<Integer> availableLocationIdList = new ArrayList<>();
    @SerializedName("PickItemType") private int typeId;
    /**
     * Has no SerializedName; PickItems.deserialize sets it to the element's position in the
     * incoming array, and equals and hashCode leave it out.
     */
    private int sortOrder;

    public PickItem() {
        super();
        setJsonObjectName("PickItem");
    }

    public Integer getId() {
        return this.id;
    }

    /**
     * The Integer argument is unboxed into the int field, so passing null throws
     * NullPointerException.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getOrderTypeId() {
        return this.orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public int getOrderId() {
        return this.orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getSoItemId() {
        return this.soItemId;
    }

    public void setSoItemId(int soItemId) {
        this.soItemId = soItemId;
    }

    public int getPoItemId() {
        return this.poItemId;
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

    public int getWoItemId() {
        return woItemId;
    }

    public void setWoItemId(int woItemId) {
        this.woItemId = woItemId;
    }

    public Part getPart() {
        return this.part;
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

    public String getNote() {
        return this.note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Tracking getTracking() {
        return this.tracking;
    }

    public void setTracking(Tracking tracking) {
        this.tracking = tracking;
    }

    /**
     * Takes the answer from the part, not from the tracking field, so an item that has Tracking
     * data but no part reports false.
     */
    public boolean hasTracking() {
        return part != null && part.hasTracking();
    }

    public Quantity getQuantity() {
        return this.quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public Tag getDestTag() {
        return this.destTag;
    }

    public void setDestTag(Tag destTag) {
        this.destTag = destTag;
    }

    public String getSlotNum() {
        return this.slotNum;
    }

    public void setSlotNum(String slotNum) {
        this.slotNum = slotNum;
    }

    public int getStatusId() {
        return this.statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Tag getTag() {
        return this.tag;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public int getSourceTagId() {
        return this.sourceTagId;
    }

    public void setSourceTagId(int sourceTagId) {
        this.sourceTagId = sourceTagId;
    }

    public Location getSourceLocation() {
        return this.sourceLocation;
    }

    public void setSourceLocation(Location sourceLocation) {
        this.sourceLocation = sourceLocation;
    }

    public List<Integer> getAvailableLocationIdList() {
        return availableLocationIdList;
    }

    public void setAvailableLocationIdList(List<Integer> availableLocationIdList) {
        this.availableLocationIdList = availableLocationIdList;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Flattens the serial numbers of every serial box, in box order, into a new list; it is empty
     * when there is no tracking or no serial tracking, and boxes whose serial-number list is null
     * are skipped.
     */
    public List<String> getSerialStringList() {
        if (getTracking() == null) {
            return new ArrayList<>();
        }
        if (getTracking().getSerialTracking() == null) {
            return new ArrayList<>();
        }
        final List<String> snList = new ArrayList<>();
        for (SerialBox sb : getTracking().getSerialTracking().getSerialBoxList()) {
            if (sb.getSerialNumberList() == null) {
                continue;
            }
            for (SerialNumber sn : sb.getSerialNumberList().getSerialNumber()) {
                snList.add(sn.getNumber());
            }
        }
        return snList;
    }

    /**
     * Sets pickItem to newQty and returns a new item holding the remaining quantity,
     * or null when nothing remains.
     */
    public static PickItem split(PickItem pickItem, Quantity newQty, Tracking newRootTracking, Location newSourceLocation) {
        // The comparisons and the subtraction below run on the clone() results rather than on the
        // Quantity objects held by the items.
        final Quantity oldQty = pickItem.getQuantity().clone();
        final Quantity splitQty = newQty.clone();
        // Equal quantities leave pickItem untouched; a larger newQty only raises pickItem to it,
        // e.g. 5 with newQty 8 ends at 8, and neither case creates a new item.
        if (oldQty.equals(splitQty)) {
            return null;
        } else if (oldQty.lessThan(splitQty)) {
            // Stores the caller's newQty object itself, not splitQty.
            pickItem.setQuantity(newQty);
            return null;
        } else {
            // Reached when oldQty exceeds newQty: with 10 and 4, pickItem keeps 4 and the new item
            // gets 10 minus 4, which is 6.
            final PickItem pickItemNew = duplicate(pickItem);
            pickItem.setQuantity(newQty);
            pickItemNew.setQuantity(oldQty.subtract(splitQty));
            if (pickItem.getId() > 0) {
                pickItemNew.setId(0 - pickItemNew.getId());
            } else {
                pickItemNew.setId(pickItemNew.getId() - 10);
            }
            // With no tracking copied there is nothing to adjust. Serial tracking is tested before
            // the general case, so a serially tracked item never reaches the status check below.
            if (pickItemNew.getTracking() == null) {
                return pickItemNew;
            } else if (pickItemNew.getTracking().isTrackingSerial()) {
                // The new item takes newRootTracking itself, so the serial box list set next is
                // written into the caller's object; when newRootTracking is null the new item ends
                // up with no tracking.
                pickItemNew.setTracking(newRootTracking);
                if (newRootTracking != null) {
                    pickItemNew.getTracking().getSerialTracking()
                            .setSerialBoxList(Tracking.limitSN(pickItem.getTracking(), newRootTracking));
                }
            } else if (pickItemNew.getTracking().isTrackingAny()) {
                // Only a COMMITTED (30) original hands the new item newRootTracking and
                // newSourceLocation; in any other status its tracking is cleared and it keeps the
                // source location copied from pickItem.
                if (PickItemStatusConst.COMMITTED.equals(pickItem.getStatusId())) {
                    pickItemNew.setTracking(newRootTracking);
                    pickItemNew.setSourceLocation(newSourceLocation);
                } else {
                    pickItemNew.setTracking(null);
                }
            }
            // Also reached when the copied tracking passes neither test, in which case it keeps
            // the clone made by duplicate.
            return pickItemNew;
        }
    }

    /** Does not copy availableLocationIdList. */
    private static PickItem duplicate(PickItem p) {
        // Part, tags, UOM and source location are shared references with p. The id is not copied,
        // and split assigns one afterwards.
        final PickItem item = new PickItem();
        item.setDestTag(p.getDestTag());
        item.setTag(p.getTag());
        item.setPart(p.getPart());
        item.setStatusId(p.getStatusId());
        item.setSlotNum(p.getSlotNum());
        // Shares p's Quantity object for now; split replaces it right after the copy is made.
        item.setQuantity(p.getQuantity());
        item.setOrderType(p.getOrderType());
        item.setOrderNum(p.getOrderNum());
        item.setOrderId(p.getOrderId());
        item.setSoItemId(p.getSoItemId());
        item.setPoItemId(p.getPoItemId());
        item.setXoItemId(p.getXoItemId());
        item.setWoItemId(p.getWoItemId());
        item.setOrderTypeId(p.getOrderTypeId());
        item.setUom(p.getUom());
        item.setNote(p.getNote());
        item.setSourceTagId(p.getSourceTagId());
        if (p.getTracking() != null) {
            // Tracking is the one field copied through clone(), so split can swap or edit the new
            // item's tracking without reaching p's reference.
            item.setTracking(p.getTracking().clone());
        }
        item.setSourceLocation(p.getSourceLocation());
        item.setTypeId(p.getTypeId());
        item.setSortOrder(p.getSortOrder());
        return item;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        // Uses a plain Gson with no registered adapters, so DestinationTag comes out as a bare Tag
        // rather than the wrapper that serialize builds.
        return new Gson().toJson(this);
    }

    /**
     * Lists items under the JSON key "PickItem"; itemList stays null until it is set or until add
     * or remove creates an empty list, so getItemList can return null.
     */
    public static class PickItems extends FishbowlObject implements JsonDeserializer<PickItems> {
        @SerializedName("PickItem") private List<PickItem> itemList;

        public PickItems() {
            super();
            setJsonObjectName("PickItems");
        }

        public List<PickItem> getItemList() {
            return itemList;
        }

        public void setItemList(List<PickItem> itemList) {
            this.itemList = itemList;
        }

        public void add(PickItem item) {
            checkList();
            itemList.add(item);
        }

        public void remove(PickItem item) {
            checkList();
            // List.remove drops the first element equal under PickItem.equals, which ignores
            // sortOrder.
            itemList.remove(item);
        }

        private void checkList() {
            if (itemList == null) {
                itemList = new ArrayList<>();
            }
        }

        @Override
        public String getJson() {
            return GsonParser.getJson(this);
        }

        @Override
        public String toString() {
            return GsonParser.getJson(this);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PickItems pickItems = (PickItems) o;
            return Objects.equals(itemList, pickItems.itemList);
        }

        @Override
        public int hashCode() {
            return Objects.hash(itemList);
        }

        @Override
        public PickItems deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            // Registering a fresh PickItem as the adapter sends each element through
            // PickItem.deserialize, which unwraps DestinationTag.
            final Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(PickItem.class, new PickItem()).create();
            final PickItems pickItems = new PickItems();
            final JsonObject jsonObject = json.getAsJsonObject();
            try {
                // getAsJsonArray casts the value, so a single object under "PickItem" throws
                // ClassCastException here before any item is added, and the catch parses it as one
                // item.
                final JsonArray jsonArray = jsonObject.getAsJsonArray("PickItem");
                int order = 0;
                for (final JsonElement jsonElement : jsonArray) {
                    final PickItem pickItem = gson.fromJson(jsonElement, PickItem.class);
                    // Array elements get sortOrder 0, 1, 2 and so on by position; the lone item
                    // parsed in the catch keeps the default 0.
                    pickItem.setSortOrder(order);
                    pickItems.add(pickItem);
                    order++;
                }
            } catch (ClassCastException e) {
                // Single
                pickItems.add(gson.fromJson(jsonObject.get("PickItem"), PickItem.class));
            }
            return pickItems;
        }
    }

    @Override
    public PickItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Registers Tracking, Location and Part adapters so those nested objects are read by their
        // own deserializers.
        final Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(Tracking.class, new Tracking())
                .registerTypeAdapter(Location.class, new Location())
                .registerTypeAdapter(Part.class, new Part())
                .create();
        final JsonObject jsonObject = json.getAsJsonObject();
        JsonElement destinationTagJe = null;
        // The JSON nests the destination as DestinationTag holding a Tag object. The wrapper is
        // removed from the input object itself, which changes the caller's JsonElement, so the
        // field parse below does not meet it; the inner Tag is parsed on its own. A wrapper
        // without a Tag key leaves destTag unset, and a non-object wrapper makes getAsJsonObject
        // throw IllegalStateException.
        if (jsonObject.get("DestinationTag") != null) {
            destinationTagJe = jsonObject.remove("DestinationTag").getAsJsonObject().get("Tag");
        }
        final PickItem item = gson.fromJson(json, PickItem.class);
        if (destinationTagJe != null) {
            item.setDestTag(gson.fromJson(destinationTagJe, Tag.class));
        }
        return item;
    }

    @Override
    public JsonElement serialize(PickItem src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes src with the same three adapters, reparses the text into a JsonObject and
        // rebuilds DestinationTag as an object holding the value under "Tag", the shape
        // deserialize expects; when the output has no DestinationTag key, none is added.
        final Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(Tracking.class, new Tracking())
                .registerTypeAdapter(Location.class, new Location())
                .registerTypeAdapter(Part.class, new Part())
                .create();
        final JsonObject jsonObject = new JsonParser().parse(gson.toJson(src)).getAsJsonObject();
        final JsonElement destinationTagJe = jsonObject.remove("DestinationTag");
        if (destinationTagJe != null) {
            JsonObject object = new JsonObject();
            object.add("Tag", destinationTagJe);
            jsonObject.add("DestinationTag", object);
        }
        return jsonObject;
    }

    /**
     * Compares every field except sortOrder, matching hashCode, so two items that differ only in
     * list position are equal; Part, Tracking and the other objects compare through their own
     * equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PickItem pickItem = (PickItem) o;
        return id == pickItem.id
                && orderTypeId == pickItem.orderTypeId
                && orderId == pickItem.orderId
                && soItemId == pickItem.soItemId
                && poItemId == pickItem.poItemId
                && xoItemId == pickItem.xoItemId
                && woItemId == pickItem.woItemId
                && statusId == pickItem.statusId
                && sourceTagId == pickItem.sourceTagId
                && typeId == pickItem.typeId
                && Objects.equals(orderType, pickItem.orderType)
                && Objects.equals(part, pickItem.part)
                && Objects.equals(uom, pickItem.uom)
                && Objects.equals(note, pickItem.note)
                && Objects.equals(tracking, pickItem.tracking)
                && Objects.equals(quantity, pickItem.quantity)
                && Objects.equals(destTag, pickItem.destTag)
                && Objects.equals(slotNum, pickItem.slotNum)
                && Objects.equals(orderNum, pickItem.orderNum)
                && Objects.equals(tag, pickItem.tag)
                && Objects.equals(sourceLocation, pickItem.sourceLocation)
                && Objects.equals(availableLocationIdList, pickItem.availableLocationIdList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, orderType, orderTypeId, orderId, soItemId, poItemId, xoItemId, woItemId, part, uom, note, tracking,
                quantity, destTag, slotNum, statusId, orderNum, tag, sourceTagId, sourceLocation, availableLocationIdList, typeId);
    }
}
