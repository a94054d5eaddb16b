/*
 * Holds a pick record with its orders, items and custom fields, and converts it to and from the
 * JSON shape used on the wire through Gson adapters. On read, the Pick adapter builds a Gson that
 * has adapters for custom fields, the order container and the item container. It takes the
 * "CustomFields" member out, maps the rest by reflection, then parses the custom fields
 * separately. On write, the flat custom-field list is wrapped back under a "CustomFields" object.
 * Convenience accessors create the order and item containers when they are first needed, so
 * callers can add entries without null checks.
 */
package com.dortevia.mobile.objects.pick;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.SocketApiUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Pick extends FishbowlObject implements JsonDeserializer<Pick>, JsonSerializer<Pick> {
    @SerializedName("PickID")
    private Integer id = -1;

    @SerializedName("Number")
    private String num;

    @SerializedName("LocationGroupID")
    private Integer locationGroupId = -1;

    @SerializedName("Priority")
    private String priority;

    @SerializedName("PriorityID")
    private Integer priorityId = -1;

    @SerializedName("Type")
    private String type;

    @SerializedName("TypeID")
    private Integer typeId = -1;

    @SerializedName("Status")
    private String status;

    @SerializedName("StatusID")
    private Integer statusId = -1;

    @SerializedName("DateCreated")
    private Date dateCreated;

    @SerializedName("DateLastModified")
    private Date dateLastModified;

    @SerializedName("DateScheduled")
    private Date dateScheduled;

    @SerializedName("DateStarted")
    private Date dateStarted;

    @SerializedName("DateFinished")
    private Date dateFinished;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("PickOrders")
    private PickOrders pickOrders;

    @SerializedName("PickItems")
    private PickItem.PickItems pickItems;

    @SerializedName("CustomFields")
    private List<CustomFieldImpl> customFieldList = new ArrayList<>();

    /**
     * Wraps the order list under a "PickOrder" key, so the JSON shape is {"PickOrders":
     * {"PickOrder": ...}} instead of a bare array.
     */
    public static class PickOrders extends FishbowlObject implements JsonDeserializer<PickOrders> {
        @SerializedName("PickOrder")
        private List<PickOrder> orderList = new ArrayList<>();

        public PickOrders() {
            setJsonObjectName("PickOrders");
        }

        public List<PickOrder> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<PickOrder> pickList) {
            orderList = pickList;
        }

        public void add(PickOrder order) {
            checkList();
            orderList.add(order);
        }

        public void remove(PickItem order) {
            checkList();
            orderList.remove(order);
        }

        /**
         * Restores an empty list when setOrderList was given null, so add can always append.
         */
        private void checkList() {
            if (orderList == null) {
                orderList = new ArrayList<>();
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
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PickOrders pickOrders = (PickOrders) o;
            return Objects.equals(orderList, pickOrders.orderList);
        }

        @Override
        public int hashCode() {
            return Objects.hash(orderList);
        }

        @Override
        public PickOrders deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // This Gson has no PickOrders adapter registered here, so each element is mapped by
            // reflection instead of coming back into this method.
            Gson gson = GsonParser.getGsonBuilder().create();
            PickOrders pickOrders = new PickOrders();
            JsonObject object = json.getAsJsonObject();

            // The server may send several orders as an array or a single order as a plain object
            // under the same key; casting a plain object to JsonArray throws ClassCastException,
            // which selects the single-object branch.
            try {
                //objects are in an array
                JsonArray array = object
                        .getAsJsonArray("PickOrder");

                // With an array of two orders, two PickOrder instances are added in array order.
                for (JsonElement e : array) {
                    pickOrders.add(gson.fromJson(e, PickOrder.class));
                }
            } catch (ClassCastException e) {
                //only 1 object
                pickOrders.add(gson.fromJson(object.get("PickOrder"), PickOrder.class));
            }
            return pickOrders;
        }
    }

    /**
     * Inner rather than static, so each order instance is tied to an enclosing Pick.
     */
    public class PickOrder implements Serializable {
        @SerializedName("OrderType")
        private String orderType;

        @SerializedName("OrderTypeID")
        private int orderTypeId = -1;

        @SerializedName("OrderNum")
        private String orderNum;

        @SerializedName("OrderID")
        private int orderId = -1;

        @SerializedName("OrderTo")
        private String orderTo;

        private int orderToId;

        @SerializedName("Note")
        private String note;

        public PickOrder() {
            Pick.this.setJsonObjectName("PickOrder");
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public int getOrderTypeId() {
            return orderTypeId;
        }

        public void setOrderTypeId(int orderTypeId) {
            this.orderTypeId = orderTypeId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderTo() {
            return orderTo;
        }

        public void setOrderTo(String orderTo) {
            this.orderTo = orderTo;
        }

        public int getOrderToId() {
            return orderToId;
        }

        public void setOrderToId(int orderToId) {
            this.orderToId = orderToId;
        }

        public String getNote() {
            // Stores "" in place of null, so after this call the field itself is non-null. That
            // affects later equals and hashCode results.
            if (note == null) note = "";
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PickOrder pickOrder = (PickOrder) o;
            // Compares every field, including orderToId, so two orders that differ only in a value
            // absent from the JSON still count as unequal.
            return orderTypeId == pickOrder.orderTypeId &&
                    orderId == pickOrder.orderId &&
                    orderToId == pickOrder.orderToId &&
                    Objects.equals(orderType, pickOrder.orderType) &&
                    Objects.equals(orderNum, pickOrder.orderNum) &&
                    Objects.equals(orderTo, pickOrder.orderTo) &&
                    Objects.equals(note, pickOrder.note);
        }

        @Override
        public int hashCode() {
            return Objects.hash(orderType, orderTypeId, orderNum, orderId, orderTo, orderToId, note);
        }
    }

    public Pick() {
        setJsonObjectName("Pick");
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public Integer getLocationGroupId() {
        return locationGroupId;
    }

    public void setLocationGroupId(Integer locationGroupId) {
        this.locationGroupId = locationGroupId;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public Integer getPriorityId() {
        return priorityId;
    }

    public void setPriorityId(Integer priorityId) {
        this.priorityId = priorityId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Date getDateLastModified() {
        return dateLastModified;
    }

    public void setDateLastModified(Date dateLastModified) {
        this.dateLastModified = dateLastModified;
    }

    public Date getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(Date dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    public Date getDateStarted() {
        return dateStarted;
    }

    public void setDateStarted(Date dateStarted) {
        this.dateStarted = dateStarted;
    }

    public Date getDateFinished() {
        return dateFinished;
    }

    public void setDateFinished(Date dateFinished) {
        this.dateFinished = dateFinished;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public PickOrders getPickOrders() {
        return pickOrders;
    }

    public void setPickOrders(PickOrders pickOrders) {
        this.pickOrders = pickOrders;
    }

    /**
     * Goes through checkPickOrders, so this never fails because the container is missing, even on
     * a freshly built Pick.
     */
    public List<PickOrder> getOrderList() {
        checkPickOrders();
        return pickOrders.getOrderList();
    }

    public void setOrderList(List<PickOrder> pickList) {
        checkPickOrders();
        pickOrders.setOrderList(pickList);
    }

    /**
     * Creates the container only when it is absent; an existing container and its list are left
     * untouched.
     */
    private void checkPickOrders() {
        if (pickOrders == null) {
            pickOrders = new PickOrders();
            pickOrders.setOrderList(new ArrayList<>());
        }
    }

    /**
     * Appends to the live list that the container returns, so the order appears in later JSON
     * output and in equals.
     */
    public void addPickOrder(PickOrder order) {
        checkPickOrders();
        pickOrders.getOrderList().add(order);
    }

    public PickItem.PickItems getPickItems() {
        return pickItems;
    }

    public void setPickItems(PickItem.PickItems pickItems) {
        this.pickItems = pickItems;
    }

    public List<PickItem> getItemList() {
        checkPickItems();
        return pickItems.getItemList();
    }

    public void setItemList(List<PickItem> pickList) {
        checkPickItems();
        pickItems.setItemList(pickList);
    }

    /**
     * Mirrors checkPickOrders for items, giving a container with an empty list when none was
     * parsed or set.
     */
    private void checkPickItems() {
        if (pickItems == null) {
            pickItems = new PickItem.PickItems();
            pickItems.setItemList(new ArrayList<>());
        }
    }

    /**
     * Returns the first item whose id matches, or null when none matches or the list is empty.
     */
    public PickItem getPickItemById(int id) {
        checkPickItems();
        for (PickItem item : pickItems.getItemList()) {
            if (item.getId() == id) return item;
        }

        return null;
    }

    public void addPickItem(PickItem item) {
        checkPickItems();
        pickItems.getItemList().add(item);
    }

    /**
     * Replaces every entry with a matching id, not just the first. If no id matches, nothing is
     * added and the list is unchanged.
     */
    public void setPickItem(int id, PickItem item) {
        checkPickItems();
        for (int x = 0; x < pickItems.getItemList().size(); x++) {
            if (pickItems.getItemList().get(x).getId() == id) {
                pickItems.getItemList().set(x, item);
            }
        }
    }

    public List<CustomFieldImpl> getCustomFieldList() {
        return customFieldList;
    }

    public void setCustomFieldList(List<CustomFieldImpl> customFieldList) {
        this.customFieldList = customFieldList;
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
     * Makes a deep copy by writing this object through Java serialization and reading it back.
     * Every reachable object must be Serializable. Any IOException or ClassNotFoundException
     * produces null instead of an exception, so callers must check the result.
     */
    @Override
    public Pick clone() {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(this);
            // Reads from the bytes just written, so the copy shares no mutable objects with the
            // original.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            return (Pick) objectInputStream.readObject();
        } catch (IOException e) {
            return null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Pick pick = (Pick) o;
        // Includes the nested order and item containers and the custom-field list, so two picks
        // are equal only when their whole object graphs are equal; hashCode uses the same fields
        // to stay consistent.
        return Objects.equals(id, pick.id)
                && Objects.equals(num, pick.num)
                && Objects.equals(locationGroupId, pick.locationGroupId)
                && Objects.equals(priority, pick.priority)
                && Objects.equals(priorityId, pick.priorityId)
                && Objects.equals(type, pick.type)
                && Objects.equals(typeId, pick.typeId)
                && Objects.equals(status, pick.status)
                && Objects.equals(statusId, pick.statusId)
                && Objects.equals(dateCreated, pick.dateCreated)
                && Objects.equals(dateLastModified, pick.dateLastModified)
                && Objects.equals(dateScheduled, pick.dateScheduled)
                && Objects.equals(dateStarted, pick.dateStarted)
                && Objects.equals(dateFinished, pick.dateFinished)
                && Objects.equals(userName, pick.userName)
                && Objects.equals(pickOrders, pick.pickOrders)
                && Objects.equals(pickItems, pick.pickItems)
                && Objects.equals(customFieldList, pick.customFieldList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, num, locationGroupId, priority, priorityId, type, typeId, status, statusId, dateCreated, dateLastModified, dateScheduled, dateStarted, dateFinished, userName, pickOrders, pickItems, customFieldList);
    }

    /**
     * Maps numeric status ids to display names; UNKNOWN (-1) is the fallback that both lookups
     * return instead of null.
     */
    public enum Status {
        ALL(0, "All"),
        ALL_OPEN(5, "All Open"),
        IN_PROGRESS(7, "In Progress"),
        ENTERED(10, "Entered"),
        STARTED(20, "Started"),
        COMMITTED(30, "Committed"),
        FINISHED(40, "Finished"),
        UNKNOWN(-1, "Unknown");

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

        /**
         * Linear scan over the constants; for example 30 gives COMMITTED, while an unlisted id
         * such as 99 gives UNKNOWN.
         */
        public static Status getConst(int constId) {
            for (Status constant : Status.values()) {
                if (constant.getId() == constId)
                    return constant;
            }
            return Status.UNKNOWN;
        }

        /**
         * Matches display names case-insensitively, so "all open" gives ALL_OPEN. A null name
         * matches nothing because equalsIgnoreCase(null) is false, so it gives UNKNOWN.
         */
        public static Status getConst(String name) {
            for (Status constant : Status.values()) {
                if (constant.getName().equalsIgnoreCase(name))
                    return constant;
            }
            return Status.UNKNOWN;
        }

        /**
         * These are overloads, not overrides of Object.equals, so they are only called when the
         * argument's static type is int or String.
         */
        public boolean equals(int id) {
            return getId() == id;
        }

        public boolean equals(String name) {
            return getName().equalsIgnoreCase(name);
        }
    }

    /**
     * Uses the request Gson, not the adapter methods below; which adapters take part depends on
     * how that Gson is configured.
     */
    public static String serialize(Pick object) {
        return GsonParser.getGsonRequest().toJson(object);
    }

    public static Pick deserialize(String json) {
        return GsonParser.getGsonRequest().fromJson(json, Pick.class);
    }

    @Override
    public Pick deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Registers adapters for custom fields and both containers, so that orders and items
        // arriving as either an array or a single object are parsed by their own deserializers.
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(CustomFieldImpl.class, new CustomFieldImpl())
                .registerTypeAdapter(PickOrders.class, new PickOrders())
                .registerTypeAdapter(PickItem.PickItems.class, new PickItem.PickItems())
                .create();

        JsonObject jsonObject = json.getAsJsonObject();
        // Removing the member before reflection keeps Gson from mapping the wrapped
        // {"CustomField": ...} object onto the List field. JsonObject.remove returns null when the
        // key is absent. It also changes the JsonObject passed in, so callers should not expect
        // CustomFields to remain there.
        JsonElement customFieldsElement = jsonObject.remove("CustomFields");

        Pick pick = gson.fromJson(jsonObject, Pick.class);
        // Replaces whatever list the reflective parse produced with the separately parsed custom
        // fields.
        pick.setCustomFieldList(SocketApiUtil.parseCustomFields(gson, customFieldsElement));

        return pick;
    }

    @Override
    public JsonElement serialize(Pick src, Type typeOfSrc, JsonSerializationContext context) {
        // Only a PickItem adapter is added for writing; orders and custom fields are written by
        // reflection and then reshaped below.
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(PickItem.class, new PickItem())
                .create();
        JsonElement jsonElement = gson.toJsonTree(src);
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // Skipped when the tree has no CustomFields member, so the output then has no wrapper
        // object.
        if (jsonObject.get("CustomFields") != null) {
            //need to wrap the customfields in their parent object
            JsonElement customFieldsElement = jsonObject.remove("CustomFields");
            JsonObject jsonCustomFields = new JsonObject();
            jsonCustomFields.add("CustomField", customFieldsElement);
            jsonObject.add("CustomFields", jsonCustomFields);
        }
        return jsonObject;
    }
}
