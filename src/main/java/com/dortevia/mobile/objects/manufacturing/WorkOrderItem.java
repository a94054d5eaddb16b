/*
 * Holds one work-order line as exchanged in JSON: its quantities, cost, schedule date, part, unit
 * of measure, tracking, destination location and consumed items, each mapped to a wire key by
 * SerializedName. The custom serialize and deserialize methods each build a Gson with adapters for
 * the nested types. They then reshape DestLocation so that on the wire the location sits one level
 * down, under a "Location" key. The consume-item helpers create the ConsumeItems container on
 * demand. The nested Type enum and the WorkOrderItems list wrapper support type lookups and lists
 * of items.
 */
package com.dortevia.mobile.objects.manufacturing;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.pick.PickItem;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.tracking.Tracking;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrderItem extends FishbowlObject implements JsonSerializer<WorkOrderItem>,
        JsonDeserializer<WorkOrderItem>
{
    @SerializedName("ID")
    private int id;
    @SerializedName("MOItemID")
    private int moItemId;
    @SerializedName("TypeID")
    private int typeId;
    @SerializedName("SortID")
    private int sortId;
    @SerializedName("Description")
    private String description;
    @SerializedName("InstructionNote")
    private String instructionNote;
    @SerializedName("InstructionURL")
    private String instructionUrl;
    @SerializedName("InstructionImage")
    private String instructionImage;
    @SerializedName("QtyUsed")
    private Quantity quantityUsed;
    @SerializedName("QtyScrapped")
    private Quantity quantityScrapped;
    @SerializedName("QtyToFulfill")
    private Quantity quantityToFulfill;
    @SerializedName("DateScheduled")
    private Date dateScheduled;
    @SerializedName("Cost")
    private Money cost;
    @SerializedName("Part")
    private Part part;
    @SerializedName("UOM")
    private Uom uom;
    @SerializedName("Tracking")
    private Tracking tracking;
    @SerializedName("DestLocation")
    private Location destinationLocation;
    /**
     * Stays null until a JSON payload supplies it or one of the consume-item list helpers creates
     * it. So getConsumeItems can still return null, while getConsumeItemList never works on a null
     * container.
     */
    @SerializedName("ConsumeItems")
    private ConsumeItem.ConsumeItems consumeItems;

    public WorkOrderItem()
    {
        // The name set here matches the element key "WOItem" that WorkOrderItems uses for its
        // list.
        setJsonObjectName("WOItem");
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getMoItemId()
    {
        return moItemId;
    }

    public void setMoItemId(int moItemId)
    {
        this.moItemId = moItemId;
    }

    public int getTypeId()
    {
        return typeId;
    }

    public void setTypeId(int typeId)
    {
        this.typeId = typeId;
    }

    public int getSortId()
    {
        return sortId;
    }

    public void setSortId(int sortId)
    {
        this.sortId = sortId;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getInstructionNote()
    {
        return instructionNote;
    }

    public void setInstructionNote(String instructionNote)
    {
        this.instructionNote = instructionNote;
    }

    public String getInstructionUrl()
    {
        return instructionUrl;
    }

    public void setInstructionUrl(String instructionUrl)
    {
        this.instructionUrl = instructionUrl;
    }

    public String getInstructionImage()
    {
        return instructionImage;
    }

    public void setInstructionImage(String instructionImage)
    {
        this.instructionImage = instructionImage;
    }

    public Quantity getQuantityUsed()
    {
        return quantityUsed;
    }

    public void setQuantityUsed(Quantity quantityUsed)
    {
        this.quantityUsed = quantityUsed;
    }

    public Quantity getQuantityScrapped()
    {
        return quantityScrapped;
    }

    public void setQuantityScrapped(Quantity quantityScrapped)
    {
        this.quantityScrapped = quantityScrapped;
    }

    public Quantity getQuantityToFulfill()
    {
        return quantityToFulfill;
    }

    public void setQuantityToFulfill(Quantity quantityToFulfill)
    {
        this.quantityToFulfill = quantityToFulfill;
    }

    public Date getDateScheduled()
    {
        return dateScheduled;
    }

    public void setDateScheduled(Date dateScheduled)
    {
        this.dateScheduled = dateScheduled;
    }

    public Money getCost()
    {
        return cost;
    }

    public void setCost(Money cost)
    {
        this.cost = cost;
    }

    public Part getPart()
    {
        return part;
    }

    public void setPart(Part part)
    {
        this.part = part;
    }

    public Uom getUom()
    {
        return uom;
    }

    public void setUom(Uom uom)
    {
        this.uom = uom;
    }

    public Tracking getTracking()
    {
        return tracking;
    }

    public void setTracking(Tracking tracking)
    {
        this.tracking = tracking;
    }

    public Location getDestinationLocation()
    {
        return destinationLocation;
    }

    public void setDestinationLocation(Location destinationLocation)
    {
        this.destinationLocation = destinationLocation;
    }

    public ConsumeItem.ConsumeItems getConsumeItems()
    {
        return consumeItems;
    }

    public void setConsumeItems(ConsumeItem.ConsumeItems consumeItems)
    {
        this.consumeItems = consumeItems;
    }

    /**
     * Runs checkConsumeItems first, so an item that was built by the constructor, or parsed from
     * JSON without ConsumeItems, gets an empty container instead of failing; the list returned is
     * whatever that container holds.
     */
    public List<ConsumeItem> getConsumeItemList()
    {
        checkConsumeItems();
        return consumeItems.getItemList();
    }

    /**
     * The container is created first so that assigning a list works even when no ConsumeItems came
     * with the item.
     */
    public void setConsumeItemList(List<ConsumeItem> consumeItemList)
    {
        checkConsumeItems();
        consumeItems.setItemList(consumeItemList);
    }

    public void addItem(ConsumeItem consumeItem)
    {
        checkConsumeItems();
        consumeItems.add(consumeItem);
    }

    /**
     * Shared guard for the three list helpers above; each must call it before touching
     * consumeItems, because the constructor leaves the field null.
     */
    private void checkConsumeItems()
    {
        if (this.consumeItems == null)
            this.consumeItems = new ConsumeItem.ConsumeItems();
    }

    @Override
    public String getJson()
    {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString()
    {
        return getJson();
    }

    /**
     * Serializes the item's own fields through a Gson built on each call with adapters for
     * Tracking, Location, PickItem and Part, then edits the resulting object; unlike deserialize,
     * no ConsumeItems adapter is registered here.
     */
    @Override
    public JsonElement serialize(WorkOrderItem src, java.lang.reflect.Type type, JsonSerializationContext context)
    {
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(Tracking.class, new Tracking())
                .registerTypeAdapter(Location.class, new Location())
                .registerTypeAdapter(PickItem.class, new PickItem())
                .registerTypeAdapter(Part.class, new Part())
                .create();

        JsonParser parser = new JsonParser();
        // The Gson output is rendered as text and parsed back so that top-level keys can be
        // removed and re-added on a JsonObject.
        JsonObject jsonObject = parser.parse(gson.toJson(src)).getAsJsonObject();

        // The destination location is wrapped in a nested "Location" object
        JsonElement location = jsonObject.remove("DestLocation");
        // With no DestLocation key, remove returns null and nothing is added back, so the key
        // stays absent. Otherwise {"DestLocation":X} becomes {"DestLocation":{"Location":X}}, and
        // the key now sits last in the object.
        if(location != null)
        {
            JsonObject dest = new JsonObject();
            dest.add("Location", location);
            jsonObject.add("DestLocation", dest);
        }
        return jsonObject;
    }

    /**
     * Parses in two passes. First the whole element is read with a Gson that also registers the
     * ConsumeItems adapter. Then the wrapped destination location is read and replaces whatever
     * the first pass put in destinationLocation, reversing the wrapping done by serialize.
     */
    @Override
    public WorkOrderItem deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException
    {
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(Tracking.class, new Tracking())
                .registerTypeAdapter(Location.class, new Location())
                .registerTypeAdapter(PickItem.class, new PickItem())
                .registerTypeAdapter(Part.class, new Part())
                .registerTypeAdapter(ConsumeItem.ConsumeItems.class, new ConsumeItem.ConsumeItems())
                .create();
        WorkOrderItem item = gson.fromJson(json, WorkOrderItem.class);

        JsonObject jsonObject = json.getAsJsonObject();
        // The location is replaced only when DestLocation and its inner Location are both JSON
        // objects; a JSON null or any other value at either level leaves the first pass's result
        // in place.
        if(jsonObject.get("DestLocation").isJsonObject())
        {
            JsonObject dest = jsonObject.get("DestLocation").getAsJsonObject();
            if(dest.get("Location").isJsonObject())
                item.setDestinationLocation(gson.fromJson(dest.get("Location"), Location.class));
        }

        return item;
    }

    /**
     * Work-item type codes, each pairing a numeric id with a display name; the two getConst
     * lookups and the equals overloads match against these pairs.
     */
    public enum Type
    {
        ALL(0, "All"),
        FINISHED_GOOD(10, "Finished Good"),
        RAW_GOOD(20, "Raw Good"),
        REPAIR(30, "Repair"),
        REPAIR_FG(31, "Repair Finished Good"),
        NOTE(40, "Note"),
        BOM(50, "BOM");

        private int id;
        /**
         * Display text, separate from the built-in Enum.name(): RAW_GOOD.getName() gives "Raw
         * Good" while RAW_GOOD.name() gives "RAW_GOOD".
         */
        private String name;

        Type(int id, String name)
        {
            this.id = id;
            this.name = name;
        }

        public int getId()
        {
            return id;
        }

        public String getName()
        {
            return name;
        }

        /**
         * Linear scan over the constants; an id with no constant, such as 25, returns null rather
         * than throwing, so callers must check the result.
         */
        public static Type getConst(int id)
        {
            for (Type status : Type.values())
                if (status.getId() == id)
                    return status;

            return null;
        }

        /**
         * Matches the display name ignoring case, so "raw good" finds RAW_GOOD. The constant name
         * "RAW_GOOD" does not match, and a null argument also returns null.
         */
        public static Type getConst(String name)
        {
            for (Type status : Type.values())
                if (status.getName().equalsIgnoreCase(name))
                    return status;

            return null;
        }

        /**
         * REPAIR (id 30) counts as a raw good here; a null type returns false because only
         * identity comparisons are made.
         */
        public static boolean isRawGood(Type type)
        {
            return type == RAW_GOOD || type == REPAIR;
        }

        /**
         * REPAIR_FG (id 31) counts as a finished good alongside FINISHED_GOOD, and null returns
         * false.
         */
        public static boolean isFinishedGood(Type type)
        {
            return type == FINISHED_GOOD || type == REPAIR_FG;
        }

        /**
         * Overloads, not overrides, of Object.equals: RAW_GOOD.equals(20) is true, and the String
         * form ignores case just as getConst does.
         */
        public boolean equals(int id)
        {
            return getId() == id;
        }

        public boolean equals(String name)
        {
            return getName().equalsIgnoreCase(name);
        }
    }

    /**
     * Wraps a list of items whose elements are written under the "WOItem" key. The list is created
     * on first read or add. setItemList may store null, which the next getItemList or add replaces
     * with an empty list.
     */
    public static class WorkOrderItems extends FishbowlObject
    {
        @SerializedName("WOItem")
        private List<WorkOrderItem> itemList;

        public WorkOrderItems()
        {
            setJsonObjectName("WOItems");
        }

        public List<WorkOrderItem> getItemList()
        {
            checkItemList();
            return itemList;
        }

        public void setItemList(List<WorkOrderItem> itemList)
        {
            this.itemList = itemList;
        }

        public void add(WorkOrderItem item)
        {
            checkItemList();
            itemList.add(item);
        }

        private void checkItemList()
        {
            if (this.itemList == null)
                this.itemList = new ArrayList<WorkOrderItem>();
        }

        @Override
        public String getJson()
        {
            return GsonParser.getJson(this);
        }

        @Override
        public String toString()
        {
            return getJson();
        }
    }
}
