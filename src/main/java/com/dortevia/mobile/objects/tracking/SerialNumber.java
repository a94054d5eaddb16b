/*
 * Holds a single serial number with its ids and the tracking field it belongs to. A nested list
 * type is filled by Gson from a SerialNum key that holds either one object or an array. The list
 * renders its numbers as a length-capped, comma-separated string for display. Both types clone
 * deeply: the list copies each number, and each number copies its PartTracking. The number and the
 * list both produce JSON through GsonParser, in getJson and toString alike.
 */
package com.dortevia.mobile.objects.tracking;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Util;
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

public class SerialNumber extends FishbowlObject
{

    /**
     * Both ids start at -1 and keep that value when the JSON omits them, since Gson builds
     * instances through the no-arg constructor.
     */
    @SerializedName("SerialID")
    private int serialId = -1;
    @SerializedName("SerialNumID")
    private int serialNumId = -1;
    @SerializedName("Number")
    private String number;
    @SerializedName("PartTracking")
    private PartTracking partTracking;

    public SerialNumber()
    {
        setJsonObjectName("SerialNum");
    }

    /**
     * Sets only the number text; both ids stay -1 and partTracking stays null.
     */
    public SerialNumber(final String number)
    {
        this();
        this.number = number;
    }

    public int getSerialId()
    {
        return serialId;
    }

    public void setSerialId(final int serialId)
    {
        this.serialId = serialId;
    }

    public int getSerialNumId()
    {
        return serialNumId;
    }

    public void setSerialNumId(final int serialNumId)
    {
        this.serialNumId = serialNumId;
    }

    public String getNumber()
    {
        return number;
    }

    public void setNumber(final String number)
    {
        this.number = number;
    }

    public PartTracking getPartTracking()
    {
        return partTracking;
    }

    public void setPartTracking(final PartTracking partTracking)
    {
        this.partTracking = partTracking;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        SerialNumber that = (SerialNumber) o;
        return number == null || number.equals(that.getNumber());
    }

    @Override
    public int hashCode()
    {
        int hash = serialId;
        hash = 31 * hash + serialNumId;
        hash = 31 * hash + (this.number != null ? this.number.hashCode() : 0);
        hash = 31 * hash + (this.partTracking != null ? this.partTracking.hashCode() : 0);
        return hash;
    }

    /**
     * Copies partTracking through its own clone, so the copy's tracking object can change without
     * touching the original's. A null partTracking stays null.
     */
    @Override
    protected SerialNumber clone()
    {
        try
        {
            SerialNumber clone = (SerialNumber) super.clone();
            if (partTracking != null)
            {
                clone.setPartTracking(partTracking.clone());
            }
            return clone;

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

    @Override
    public String toString()
    {
        return getJson();
    }

    /**
     * Wraps the list under the JSON key SerialNum and also serves as its own Gson deserializer.
     */
    public static class SerialNumberList extends FishbowlObject implements JsonDeserializer<SerialNumberList>
    {

        @SerializedName("SerialNum")
        private List<SerialNumber> serialNumber;

        public SerialNumberList()
        {
            setJsonObjectName("SerialNumberList");
        }

        public List<SerialNumber> getSerialNumber()
        {
            return serialNumber;
        }

        public void setSerialNumber(final List<SerialNumber> serialNumber)
        {
            this.serialNumber = serialNumber;
        }

        /**
         * Joins numbers with ", " but checks the length only before adding each one, so the result
         * can run past max. For example, A1, B2, C3 with max 3 gives "A1, B2..." because the check
         * sees lengths 2 and then 6. When Util.isEmpty holds for the list, the result is "".
         */
        public String getValues(int max)
        {
            if (Util.isEmpty(serialNumber))
            {
                return "";
            }
            final StringBuilder sb = new StringBuilder();
            // Becomes true after the first number is written; from then on, each further number
            // gets a leading separator.
            boolean first = false;
            for (SerialNumber sn : serialNumber)
            {
                if (sb.length() > max)
                {
                    return sb.append("...").toString();
                }
                if (first)
                {
                    sb.append(", ");
                }
                else
                {
                    first = true;
                }
                sb.append(sn.getNumber());
            }
            return sb.toString();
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
         * When the list is not empty, each SerialNumber is cloned into a new list. When
         * Util.isEmpty holds, the clone keeps the field value it received from super.clone.
         */
        @Override
        protected SerialNumberList clone()
        {
            try
            {
                SerialNumberList clone = (SerialNumberList) super.clone();
                if (!Util.isEmpty(serialNumber))
                {
                    final List<SerialNumber> serialNumberList = new ArrayList<>();
                    for (SerialNumber serialNumber : serialNumber)
                    {
                        serialNumberList.add(serialNumber.clone());
                    }
                    clone.setSerialNumber(serialNumberList);
                }
                return clone;
            }
            catch (CloneNotSupportedException ignored)
            {
                // Cloning error, shouldn't get here
                return null;
            }
        }

        /**
         * Ignores the passed context and builds a fresh Gson from GsonParser's builder. The result
         * is a new SerialNumberList, not this adapter instance.
         */
        @Override
        public SerialNumberList deserialize(final JsonElement json, final Type typeOfT,
                                            final JsonDeserializationContext context) throws JsonParseException
        {

            final Gson gson = GsonParser.getGsonBuilder().create();
            JsonObject jObject = json.getAsJsonObject();
            final List<SerialNumber> serialNumberList = new ArrayList<>();
            // The SerialNum value may be a single object rather than an array; the else branch
            // turns that case into a one-element list.
            if (jObject.get("SerialNum").isJsonArray())
            {
                JsonArray jSerialNumArray = jObject.get("SerialNum").getAsJsonArray();
                for (JsonElement jSerialNum : jSerialNumArray)
                {
                    serialNumberList.add(gson.fromJson(jSerialNum, SerialNumber.class));
                }
            }
            else
            {
                serialNumberList.add(gson.fromJson(jObject.get("SerialNum"), SerialNumber.class));
            }
            final SerialNumberList serialNumberListObj = new SerialNumberList();
            serialNumberListObj.setSerialNumber(serialNumberList);
            return serialNumberListObj;
        }

        // Overrides Methods

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }
            if (o == null || getClass() != o.getClass())
            {
                return false;
            }
            SerialNumberList that = (SerialNumberList) o;
            return Objects.equals(serialNumber, that.serialNumber);
        }

        @Override
        public int hashCode()
        {
            return Objects.hash(serialNumber);
        }

    }
}
