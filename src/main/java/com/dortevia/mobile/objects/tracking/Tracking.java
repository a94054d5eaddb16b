/*
 * Collects the tracking items recorded for a part and answers questions about them: whether a
 * given tracking id, any tracking at all, a primary field or serial tracking is present.
 * checkTrackingList creates the item list lazily, so getTrackingItemList never returns null, even
 * after null has been set. Gson builds instances through deserialize, which accepts TrackingItem
 * as either one object or an array. limitSN subtracts one Tracking's serial boxes from another's.
 */
package com.dortevia.mobile.objects.tracking;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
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
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Tracking extends FishbowlObject implements JsonDeserializer<Tracking>
{

    /**
     * May be set to null through the setter; checkTrackingList restores an empty list before the
     * readers iterate it.
     */
    @SerializedName("TrackingItem")
    private List<TrackingItem> trackingItemList;

    public Tracking()
    {
        setJsonObjectName("Tracking");
        checkTrackingList();
    }

    public List<TrackingItem> getTrackingItemList()
    {
        checkTrackingList();
        return trackingItemList;
    }

    public void setTrackingItemList(final List<TrackingItem> trackingItemList)
    {
        this.trackingItemList = trackingItemList;
    }

    /**
     * Matches on the id of each item's PartTracking and stops at the first hit.
     */
    public boolean isTracking(final int partTrackingId)
    {
        for (TrackingItem item : getTrackingItemList())
        {
            if (item.getPartTracking().getId() == partTrackingId)
            {
                return true;
            }
        }
        return false;
    }

    public boolean isTrackingAny()
    {
        return !this.getTrackingItemList().isEmpty();
    }

    public boolean hasPrimaryTracking()
    {
        for (TrackingItem item : getTrackingItemList())
        {
            if (item.getPartTracking().isPrimary())
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first item whose PartTracking is primary, or null when there is none.
     * hasPrimaryTracking runs the same scan but returns a boolean.
     */
    public TrackingItem getPrimaryTracking()
    {
        for (TrackingItem item : getTrackingItemList())
        {
            if (item.getPartTracking().isPrimary())
            {
                return item;
            }
        }
        return null;
    }

    /**
     * Builds a new list of every item whose type is not SERIAL_NUM, so changing the returned list
     * leaves the stored list alone.
     */
    public List<TrackingItem> getCommonTrackingItems()
    {
        checkTrackingList();
        List<TrackingItem> nonSerialList = new ArrayList<>();
        for (TrackingItem item : trackingItemList)
        {
            if (item.getPartTracking().getTrackingType() != PartTrackingTypeConst.SERIAL_NUM)
            {
                nonSerialList.add(item);
            }
        }
        return nonSerialList;
    }

    public boolean isTrackingSerial()
    {
        return this.getSerialTracking() != null;
    }

    /**
     * Returns only the first serial-number item. isTrackingSerial depends on this method returning
     * null when no such item exists.
     */
    public TrackingItem getSerialTracking()
    {
        checkTrackingList();
        for (TrackingItem item : this.getTrackingItemList())
        {
            if (item.getPartTracking().getTrackingType() == PartTrackingTypeConst.SERIAL_NUM)
            {
                return item;
            }
        }
        return null;
    }

    public TrackingItem getTrackingItem(final int trackingId)
    {
        checkTrackingList();
        for (TrackingItem item : this.getTrackingItemList())
        {
            if (item.getPartTracking().getId() == trackingId)
            {
                return item;
            }
        }
        return null;
    }

    /**
     * <p>Returns all tracking data in string format.</p>
     *
     * @return string format
     */
    public String getTrackingString()
    {
        if (getTrackingItemList().isEmpty())
        {
            return "";
        }

        final StringBuilder sb = new StringBuilder();
        // Sorts the stored list itself in TrackingItem's natural order, so later callers also see
        // the items in sorted order.
        Collections.sort(trackingItemList);
        for (TrackingItem item : trackingItemList)
        {
            sb.append(item.toString(true, false, Integer.MAX_VALUE));
            // Two spaces separate items; trim removes the pair left after the last one.
            sb.append("  ");
        }
        return sb.toString().trim();
    }

    /**
     * <p>Returns serial number list difference.</p>
     *
     * @return original serial number list without used serial number list
     */
    public static List<SerialBox> limitSN(final Tracking used, final Tracking original)
    {
        // Both arguments must track serial numbers, since getSerialTracking returns null
        // otherwise.
        final List<SerialBox> newSerialList = original.getSerialTracking().getSerialBoxList();
        final List<SerialBox> usedSerialList = used.getSerialTracking().getSerialBoxList();
        for (SerialBox usedSN : usedSerialList)
        {
            // List.remove(Object) drops only the first equal box, so each used box removes one
            // copy from the result.
            newSerialList.remove(usedSN);
        }
        return newSerialList;
    }

    /**
     * <p>Creates a new instance of the tracking list if null.</p>
     */
    private void checkTrackingList()
    {
        if (trackingItemList == null)
        {
            trackingItemList = new ArrayList<>();
        }
    }

    /**
     * Relies on super.clone alone and does not copy the item list, unlike SerialNumberList.clone.
     */
    @Override
    public Tracking clone()
    {
        try
        {
            return (Tracking) super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
            // Cloning error, shouldn't get here
            return null;
        }
    }

    // Overrides Methods

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        final Tracking tracking = (Tracking) o;
        return Objects.equals(trackingItemList, tracking.trackingItemList);
    }

    @Override
    public int hashCode()
    {
        return trackingItemList != null ? trackingItemList.hashCode() : 0;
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

    // Implements Methods

    @Override
    public Tracking deserialize(final JsonElement json, final Type typeOfT,
                                          final JsonDeserializationContext context) throws JsonParseException
    {
        // Non-object JSON yields null rather than an exception.
        if (!json.isJsonObject())
        {
            return null;
        }

        final JsonObject jObject = json.getAsJsonObject();
        // Builds a fresh Gson from GsonParser's builder, with a TrackingItem instance registered
        // as the type adapter for TrackingItem.
        final Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(TrackingItem.class, new TrackingItem()).create();
        final List<TrackingItem> trackingItemList = new ArrayList<>();

        // TrackingItem may hold one object or an array; either way it ends up as a list.
        if (jObject.get("TrackingItem").isJsonArray())
        {
            final JsonArray jTrackingItemArray = jObject.get("TrackingItem").getAsJsonArray();
            for (JsonElement jTrackingItem : jTrackingItemArray)
            {
                trackingItemList.add(gson.fromJson(jTrackingItem, TrackingItem.class));
            }
        }
        else
        {
            trackingItemList.add(gson.fromJson(jObject.get("TrackingItem"), TrackingItem.class));
        }
        final Tracking trackingObj = new Tracking();
        trackingObj.setTrackingItemList(trackingItemList);
        return trackingObj;
    }
}
