/*
 * Models a manufacturing work order and converts it to and from the nested JSON layout used on the
 * wire. serialize first maps the order to a tree, then wraps User, Location and LocationGroup one
 * level deeper and regroups AssignedUsers under a User key. deserialize turns AssignedUsers into a
 * plain array before Gson maps the fields, then unwraps User and Location afterwards. Instructions
 * and items live in the WorkOrderInstructions and WorkOrderItems wrappers, which the accessors
 * create lazily. Status maps numeric and text status values to constants.
 */
package com.dortevia.mobile.objects.manufacturing;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.objects.setup.User;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Util;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrder extends FishbowlObject implements JsonSerializer<WorkOrder>, JsonDeserializer<WorkOrder> {

    @SerializedName("AssignedUsers")
    private List<User> assignedUserList;

    @SerializedName("Cost")
    private Money cost;

    @SerializedName("CustomerID")
    private int customerId;

    @SerializedName("DateCreated")
    private Date dateCreated;

    @SerializedName("DateFinished")
    private Date dateFinished;

    @SerializedName("DateLastModified")
    private Date dateLastModified;

    @SerializedName("DateScheduled")
    private Date dateScheduled;

    @SerializedName("DateScheduledToStart")
    private Date dateScheduledToStart;

    @SerializedName("DateStarted")
    private Date dateStarted;

    @SerializedName("ID")
    private int id;

    @SerializedName("MOItemID")
    private int moItemId;

    @SerializedName("Num")
    private String num;

    @SerializedName("Note")
    private String note;

    @SerializedName("QBClassID")
    private int qbClassId;

    @SerializedName("QBClass")
    private String qbClass;

    @SerializedName("QtyOrdered")
    private int quantityOrdered;

    @SerializedName("QtyScrapped")
    private int quantityScrapped;

    @SerializedName("QtyTarget")
    private int quantityTarget;

    @SerializedName("StatusID")
    private int statusId;

    @SerializedName("Type")
    private String type;

    @SerializedName("TypeID")
    private int typeId;

    @SerializedName("Location")
    private Location location;

    @SerializedName("LocationGroup")
    private LocationGroup locationGroup;

    @SerializedName("User")
    private User user;

    /**
     * The only field here without a SerializedName key; in this class it is read and written only
     * through getCustomerName and setCustomerName.
     */
    private String customerName;

    @SerializedName("WoInstructions")
    private WorkOrderInstruction.WorkOrderInstructions woInstructions;

    @SerializedName("WOItems")
    private WorkOrderItem.WorkOrderItems workOrderItems;

    public WorkOrder() {
        setJsonObjectName("WO");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getMoItemId() {
        return moItemId;
    }

    public void setMoItemId(int moItemId) {
        this.moItemId = moItemId;
    }

    public Money getCost() {
        return cost;
    }

    public void setCost(Money cost) {
        this.cost = cost;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getQbClass() {
        return qbClass;
    }

    public void setQbClass(String qbClass) {
        this.qbClass = qbClass;
    }

    public int getQbClassId() {
        return qbClassId;
    }

    public void setQbClassId(int qbClassId) {
        this.qbClassId = qbClassId;
    }

    public int getQuantityOrdered() {
        return quantityOrdered;
    }

    public void setQuantityOrdered(int quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public int getQuantityScrapped() {
        return quantityScrapped;
    }

    public void setQuantityScrapped(int quantityScrapped) {
        this.quantityScrapped = quantityScrapped;
    }

    public int getQuantityTarget() {
        return quantityTarget;
    }

    public void setQuantityTarget(int quantityTarget) {
        this.quantityTarget = quantityTarget;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Date getDateFinished() {
        return dateFinished;
    }

    public void setDateFinished(Date dateFinished) {
        this.dateFinished = dateFinished;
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

    public Date getDateScheduledToStart() {
        return dateScheduledToStart;
    }

    public void setDateScheduledToStart(Date dateScheduledToStart) {
        this.dateScheduledToStart = dateScheduledToStart;
    }

    public Date getDateStarted() {
        return dateStarted;
    }

    public void setDateStarted(Date dateStarted) {
        this.dateStarted = dateStarted;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public LocationGroup getLocationGroup() {
        return locationGroup;
    }

    public void setLocationGroup(LocationGroup locationGroup) {
        this.locationGroup = locationGroup;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public WorkOrderInstruction.WorkOrderInstructions getWoInstructions() {
        return woInstructions;
    }

    public void setWoInstructions(WorkOrderInstruction.WorkOrderInstructions woInstructions) {
        this.woInstructions = woInstructions;
    }

    /**
     * Creates an empty instruction wrapper when none was parsed, so the result is never null. The
     * result is the wrapper's backing list, so adding to it changes this order.
     */
    public List<WorkOrderInstruction> getWoInstructionList() {
        if (woInstructions == null) {
            woInstructions = new WorkOrderInstruction.WorkOrderInstructions();
        }
        return woInstructions.getInstructionList();
    }

    /**
     * stepNum counts from 1, and the result is the instruction at index stepNum, which is the one
     * after that step. With three instructions, stepNum 1 gives index 1 and 2 gives index 2, while
     * 3 and 0 both give null.
     */
    public WorkOrderInstruction getNextInstruction(int stepNum) {
        int numInstructions = getWoInstructionList().size();
        if (stepNum >= 1 && stepNum <= numInstructions - 1) {
            return getWoInstructionList().get(stepNum);
        } else {
            return null;
        }
    }

    /**
     * Compares only the last instruction's fulfilled quantity with QtyTarget. With a target of 10,
     * a last step at 10 returns true and one at 9 returns false. The list must hold at least one
     * instruction, since get(size - 1) on an empty list throws IndexOutOfBoundsException.
     */
    public boolean isInstructionFinished() {
        List<WorkOrderInstruction> instructionList = getWoInstructionList();
        WorkOrderInstruction finalInstruction = instructionList.get(instructionList.size() - 1);
        if (finalInstruction.getQtyFulfilled() == getQuantityTarget())
            return true;
        return false;
    }

    public WorkOrderItem.WorkOrderItems getWorkOrderItems() {
        return workOrderItems;
    }

    public void setWorkOrderItems(WorkOrderItem.WorkOrderItems workOrderItems) {
        this.workOrderItems = workOrderItems;
    }

    public List<WorkOrderItem> getWorkOrderItemList() {
        checkWoItems();
        return workOrderItems.getItemList();
    }

    public void setWorkOrderItemList(List<WorkOrderItem> workOrderItemList) {
        checkWoItems();
        workOrderItems.setItemList(workOrderItemList);
    }

    public void addItem(WorkOrderItem workOrderItem) {
        checkWoItems();
        workOrderItems.add(workOrderItem);
    }

    /**
     * Lazily creates the item wrapper. getWorkOrderItemList, setWorkOrderItemList and addItem call
     * it first so they never dereference a null wrapper.
     */
    private void checkWoItems() {
        if (workOrderItems == null) {
            workOrderItems = new WorkOrderItem.WorkOrderItems();
        }
    }

    public List<WorkOrderItem> getRawGoods() {
        return getItemList(true);
    }

    public List<WorkOrderItem> getFinishedGoods() {
        return getItemList(false);
    }

    /**
     * Builds a new list on each call, so callers may change it without touching the order. Each
     * item's typeId goes through WorkOrderItem.Type.getConst and is kept only when isRawGood (for
     * true) or isFinishedGood (for false) accepts that type. Items keep the order of the item
     * list.
     */
    private List<WorkOrderItem> getItemList(boolean getRawGoods) {
        List<WorkOrderItem> itemList = new ArrayList<WorkOrderItem>();

        for (WorkOrderItem woItem : getWorkOrderItemList()) {
            WorkOrderItem.Type type = WorkOrderItem.Type.getConst(woItem.getTypeId());

            // && binds tighter than ||, so this reads as (raw and isRawGood) or (not raw and
            // isFinishedGood).
            if (getRawGoods && WorkOrderItem.Type.isRawGood(type) ||
                    !getRawGoods && WorkOrderItem.Type.isFinishedGood(type)) {
                itemList.add(woItem);
            }
        }
        return itemList;
    }

    /**
     * May return null until a list is set or addAssignedUser creates one.
     */
    public List<User> getAssignedUserList() {
        return assignedUserList;
    }

    public void setAssignedUserList(List<User> assignedUserList) {
        this.assignedUserList = assignedUserList;
    }

    /**
     * Creates the list on first use, so the first call works even when no users were parsed.
     */
    public void addAssignedUser(User assignedUser) {
        if (assignedUserList == null) {
            assignedUserList = new ArrayList<User>();
        }
        assignedUserList.add(assignedUser);
    }

    public String getJson() {
        return GsonParser.getJson(this);
    }

    /**
     * Uses a plain Gson rather than GsonParser, so neither GsonParser's settings nor this class's
     * serialize method are applied. The output keeps the unwrapped field layout.
     */
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Produces the wire layout by reshaping the reflective tree. Each wrap step turns "Key": value
     * into "Key": {"Key": value}.
     */
    @Override
    public JsonElement serialize(WorkOrder workOrder, Type type, JsonSerializationContext context) {
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(Tracking.class, new Tracking())
                .registerTypeAdapter(Location.class, new Location())
                .registerTypeAdapter(WorkOrderItem.class, new WorkOrderItem()).create();
        // The Gson above carries adapters for Tracking, Location and WorkOrderItem only. All the
        // restructuring below works on this JsonObject, not on the WorkOrder.
        JsonObject jsonObject = gson.toJsonTree(workOrder).getAsJsonObject();

        // Enclose the User in a separate object variable
        if (jsonObject.get("User") != null) {
            // remove returns the old value, which is then nested under the same key, so "User":
            // {...} becomes "User": {"User": {...}}.
            JsonElement element = jsonObject.remove("User");
            JsonObject userArray = new JsonObject();
            userArray.add("User", element);
            jsonObject.add("User", userArray);
        }

        // Enclose the Location in a separate object variable
        if (jsonObject.get("Location") != null) {
            JsonElement element = jsonObject.remove("Location");
            JsonObject location = new JsonObject();
            location.add("Location", element);
            jsonObject.add("Location", location);
        }

        // Enclose the LocationGroup in a separate object variable
        if (jsonObject.get("LocationGroup") != null) {
            JsonElement element = jsonObject.remove("LocationGroup");
            JsonObject locationGroup = new JsonObject();
            locationGroup.add("LocationGroup", element);
            jsonObject.add("LocationGroup", locationGroup);
        }

        // An empty list is dropped entirely, and a non-empty one is regrouped, so [u1, u2] becomes
        // {"User": [u1, u2]}. The emptiness test reads the list from the WorkOrder, not from the
        // tree.
        if (jsonObject.get("AssignedUsers") != null) {
            if (Util.isEmpty(workOrder.getAssignedUserList())) {
                jsonObject.remove("AssignedUsers");
            } else {
                JsonArray userArray = jsonObject.getAsJsonArray("AssignedUsers");
                jsonObject.remove("AssignedUsers");
                JsonObject users = new JsonObject();
                users.add("User", userArray);
                jsonObject.add("AssignedUsers", users);
            }
        }

        return jsonObject;
    }

    /**
     * Normalizes the wire layout before and after the reflective mapping. The remove and add calls
     * change the incoming JsonObject in place.
     */
    @Override
    public WorkOrder deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        // Registers adapters for the nested types, including the ConsumeItems and
        // WorkOrderInstructions wrappers, whose own deserialize methods accept either a single
        // object or an array.
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(Tracking.class, new Tracking())
                .registerTypeAdapter(Location.class, new Location())
                .registerTypeAdapter(ConsumeItem.ConsumeItems.class, new ConsumeItem.ConsumeItems())
                .registerTypeAdapter(WorkOrderInstruction.WorkOrderInstructions.class, new WorkOrderInstruction.WorkOrderInstructions())
                .registerTypeAdapter(Part.class, new Part())
                .registerTypeAdapter(WorkOrderItem.class, new WorkOrderItem()).create();

        JsonObject jsonObject = json.getAsJsonObject();

        // Convert assigned users array to JsonArray
        if (jsonObject.has("AssignedUsers") && !jsonObject.get("AssignedUsers").isJsonArray()) {
            JsonElement userElement = jsonObject.remove("AssignedUsers");
            if (userElement.isJsonObject() && userElement.getAsJsonObject().get("User").isJsonArray()) {
                jsonObject.add("AssignedUsers", userElement.getAsJsonObject().remove("User"));
            } else { //user element exists as single object and needs to be converted to array
                JsonArray jsonArray = new JsonArray();
                jsonArray.add(userElement.getAsJsonObject().remove("User"));
                jsonObject.add("AssignedUsers", jsonArray);
            }
        }

        // At this point User and Location still hold their wrapping objects, so the values Gson
        // gives those fields here are replaced just below.
        WorkOrder workorder = gson.fromJson(jsonObject, WorkOrder.class);

        // "User" and "Location" are only unwrapped when they arrive as objects.
        if (jsonObject.get("User").isJsonObject()) {
            JsonObject userObject = jsonObject.getAsJsonObject("User");
            // The inner value is parsed on its own and overwrites the user set by the reflective
            // pass; Location is handled the same way below.
            JsonElement userElement = userObject.get("User");
            User user = gson.fromJson(userElement, User.class);
            workorder.setUser(user);
        }

        if (jsonObject.get("Location").isJsonObject()) {
            JsonObject locationObject = jsonObject.getAsJsonObject("Location");
            JsonElement locationElement = locationObject.get("Location");
            Location location = gson.fromJson(locationElement, Location.class);
            workorder.setLocation(location);
        }

        return workorder;
    }

    /**
     * Both getConst lookups fall back to ENTERED when nothing matches, so getConst(99) and
     * getConst("unknown") both return ENTERED.
     */
    public static enum Status {
        ALL(0, "All"),
        ALL_OPEN(5, "All Open"),
        ENTERED(10, "Entered"),
        ISSUED(20, "Issued"),
        STARTED(30, "Started"),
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
            return name;
        }

        /**
         * Scans values() in declaration order; the ids are distinct, so the first match is the
         * only one.
         */
        public static Status getConst(int id) {
            for (Status status : Status.values()) {
                if (status.getId() == id) {
                    return status;
                }
            }
            return ENTERED;
        }

        /**
         * Matches names ignoring case, so "all open" gives ALL_OPEN. A null name matches nothing
         * and yields ENTERED.
         */
        public static Status getConst(String name) {
            for (Status status : Status.values()) {
                if (status.getName().equalsIgnoreCase(name)) {
                    return status;
                }
            }
            return ENTERED;
        }

        /**
         * These overload Object.equals rather than override it, so equals(Object) and collections
         * still compare by identity. STARTED.equals(30) is true.
         */
        public boolean equals(int id) {
            return getId() == id;
        }

        public boolean equals(String name) {
            return getName().equalsIgnoreCase(name);
        }
    }
}
