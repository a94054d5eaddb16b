/*
 * Models one tracking field that a part can carry, read from and written to JSON under the Gson
 * field names shown. Each instance holds an id, display text, a sort position, a type id that
 * PartTrackingTypeConst turns into an enum, and several flags and counts. The two constructors set
 * the JSON object name and can also preset the type. Instances sort by sortOrder and compare equal
 * on every field except gs1Code. Both getJson and toString render them as JSON.
 */
package com.dortevia.mobile.objects.tracking;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PartTracking extends FishbowlObject implements Comparable<PartTracking>
{

    /**
     * Defaults to -1, which stays when the JSON lacks the key. gs1Code and partId default to 0
     * instead.
     */
    @SerializedName("PartTrackingID")
    private int id = -1;
    @SerializedName("Name")
    private String name;
    @SerializedName("Abbr")
    private String abbreviation;
    @SerializedName("Description")
    private String description = "";
    @SerializedName("SortOrder")
    private int sortOrder = -1;
    @SerializedName("TrackingTypeID")
    private int trackingTypeId = -1;
    @SerializedName("Active")
    private boolean active;
    @SerializedName("UsageCount")
    private int usageCount = -1;
    @SerializedName("Primary")
    private boolean primary;
    @SerializedName("Gs1Code")
    private int gs1Code;
    /**
     * Carries no SerializedName annotation, unlike the fields above.
     */
    private int partId;

    /**
     * Gson can build instances through this no-arg constructor, which is how the field defaults
     * above survive deserialization.
     */
    public PartTracking()
    {
        setJsonObjectName("PartTracking");
    }


    /**
     * Presets only the type id from the enum, and every other field keeps its default. For
     * example, PartTrackingTypeConst.DATE gives trackingTypeId 20 and id -1.
     */
    public PartTracking(final PartTrackingTypeConst partTrackingTypeConst)
    {
        this();
        this.trackingTypeId = partTrackingTypeConst.getId();
    }

    public int getId()
    {
        return id;
    }

    public void setId(final int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public String getAbbreviation()
    {
        return abbreviation;
    }

    public void setAbbreviation(final String abbreviation)
    {
        this.abbreviation = abbreviation;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(final String description)
    {
        this.description = description;
    }

    public int getSortOrder()
    {
        return sortOrder;
    }

    public void setSortOrder(final int sortOrder)
    {
        this.sortOrder = sortOrder;
    }

    public int getTrackingTypeId()
    {
        return trackingTypeId;
    }

    /**
     * Maps the stored id back to the enum. An id with no matching entry yields INVALID, and the
     * default -1 matches INVALID's own id.
     */
    public PartTrackingTypeConst getTrackingType()
    {
        return PartTrackingTypeConst.getType(trackingTypeId);
    }

    public void setTrackingTypeId(final int trackingTypeId)
    {
        this.trackingTypeId = trackingTypeId;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(final boolean active)
    {
        this.active = active;
    }

    public int getUsageCount()
    {
        return usageCount;
    }

    public void setUsageCount(final int usageCount)
    {
        this.usageCount = usageCount;
    }

    public boolean isPrimary()
    {
        return primary;
    }

    public void setPrimary(final boolean primary)
    {
        this.primary = primary;
    }

    public int getGs1Code()
    {
        return gs1Code;
    }

    public void setGs1Code(final int gs1Code)
    {
        this.gs1Code = gs1Code;
    }

    public int getPartId()
    {
        return partId;
    }

    public void setPartId(final int partId)
    {
        this.partId = partId;
    }

    /**
     * Orders only by sortOrder, ascending, so sortOrder 1 comes before 5. Two entries with equal
     * sortOrder compare as 0 whatever their other fields hold.
     */
    @Override
    public int compareTo(final PartTracking o)
    {
        return Integer.compare(this.getSortOrder(), o.getSortOrder());
    }

    /**
     * Requires the same class, then compares every field except gs1Code. Strings go through
     * Objects.equals, so two null names match.
     */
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
        PartTracking that = (PartTracking) o;
        if (id != that.id)
        {
            return false;
        }
        if (sortOrder != that.sortOrder)
        {
            return false;
        }
        if (trackingTypeId != that.trackingTypeId)
        {
            return false;
        }
        if (active != that.active)
        {
            return false;
        }
        if (usageCount != that.usageCount)
        {
            return false;
        }
        if (primary != that.primary)
        {
            return false;
        }
        if (partId != that.partId)
        {
            return false;
        }
        if (!Objects.equals(name, that.name))
        {
            return false;
        }
        if (!Objects.equals(abbreviation, that.abbreviation))
        {
            return false;
        }
        return Objects.equals(description, that.description);
    }

    /**
     * Folds in the same fields that equals uses, with gs1Code left out, using the 31-multiplier
     * pattern so that equal objects hash alike.
     */
    @Override
    public int hashCode()
    {
        int hash = id;
        hash = 31 * hash + (name != null ? name.hashCode() : 0);
        hash = 31 * hash + (abbreviation != null ? abbreviation.hashCode() : 0);
        hash = 31 * hash + (description != null ? description.hashCode() : 0);
        hash = 31 * hash + sortOrder;
        hash = 31 * hash + trackingTypeId;
        hash = 31 * hash + (active ? 1 : 0);
        hash = 31 * hash + usageCount;
        hash = 31 * hash + (primary ? 1 : 0);
        hash = 31 * hash + partId;
        return hash;
    }

    /**
     * A field-by-field copy is enough here, since every field is a primitive or an immutable
     * String.
     */
    @Override
    protected PartTracking clone()
    {
        try
        {
            return (PartTracking) super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
            // Cloning error, shouldn't get here
            return null;
        }
    }

    @Override
    public String getJson()
    {
        return GsonParser.getJson(this);
    }

    /**
     * Returns the JSON text, so logging or string concatenation prints the whole object.
     */
    @Override
    public String toString()
    {
        return getJson();
    }

}
