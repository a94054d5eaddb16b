/*
 * Holds one tracking entry for a part: its tracking definition, its raw value and, for
 * serial-number tracking, a list of serial boxes. setTrackString turns user or server input into
 * two things, a raw stored value and a display string made of the tracking abbreviation, a colon
 * and the value. toString(boolean, boolean, int) renders the entry for lists, including joined
 * serial numbers. The PartTracking type chooses the branch in each of these methods, so
 * partTracking must be set before calling them; the exception is setTrackString, which clears the
 * display string when it is missing. The class is also its own Gson deserializer and builds a
 * fresh instance from the "PartTracking", "TrackingValue" and "SerialBoxList" keys.
 */
package com.dortevia.mobile.objects.tracking;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class TrackingItem extends FishbowlObject implements Comparable<TrackingItem>, JsonDeserializer<TrackingItem> {

    @SerializedName("PartTracking")
    private PartTracking partTracking;
    @SerializedName("TrackingValue")
    private String trackValue = "";
    @SerializedName("SerialBoxList")
    private SerialBox.SerialBoxList serialBoxList;
    /**
     * Transient, so Gson neither writes nor reads it; after deserialization it stays empty until
     * setTrackString is called.
     */
    private transient String trackString = "";          // a user viewable string based on the tracking

    public TrackingItem() {
        setJsonObjectName("TrackingItem");
    }

    public TrackingItem(String trackValue) {
        this();
        this.trackValue = trackValue;
    }

    public PartTracking getPartTracking() {
        return partTracking;
    }

    /**
     * Needs partTracking to be set; there is no null check here.
     */
    public PartTrackingTypeConst getPartTrackingType() {
        return partTracking.getTrackingType();
    }

    public void setPartTracking(PartTracking partTracking) {
        this.partTracking = partTracking;
    }

    /**
     * @return a user viewable string based on the tracking
     */
    public String getTrackString() {
        return trackString;
    }

    /**
     * Writes both fields from one input. value must be non-null unless partTracking is null or the
     * type is SERIAL_NUM; with a null partTracking only the display string is cleared and
     * trackValue keeps its old value.
     */
    public void setTrackString(Object value) {
        if (partTracking == null) {
            trackString = "";
            return;
        }

        switch (partTracking.getTrackingType()) {
            case COUNT:
                String numStr;
                // Any non-Long input is reparsed as a long, so "007" is stored as "7", and
                // non-integer text such as "1.5" throws NumberFormatException from Long.valueOf.
                if (value instanceof Long) {
                    numStr = ((Long)value).toString();
                } else {
                    numStr = Long.valueOf(value.toString()).toString();
                }
                trackString = partTracking.getAbbreviation() + ": " + numStr;
                trackValue = numStr;                                           // store non-formatted value
                break;
            case DATE:
            case DATE_EXPIRE:
                Date date;
                // trackValue keeps the date in Util.formatDate form while the display string uses
                // the short form; getFormattedTrackValue and toString parse the stored form back.
                if (value instanceof Date) {
                    date = (Date)value;
                } else {
                    date = Util.parseDate(value.toString());
                }

                trackString = partTracking.getAbbreviation() + ": " + Util.formatShortDate(date);
                trackValue = Util.formatDate(date);
                break;
            // There is no break, so MONEY continues into the QUANTITY/TEXT branch, which stores
            // value.toString() unformatted and builds the display string.
            case MONEY:
                String strVal = value.toString();
                if (Util.isMoney(strVal)) {
                    trackValue = strVal;
                }
            case QUANTITY:
            case TEXT:
                trackValue = value.toString();                          // don't format
                trackString = partTracking.getAbbreviation() + ": " + trackValue;
                break;
            // Serial-number items keep their data in the serial box list, so neither field changes
            // here.
            case SERIAL_NUM:
                break;
            default:
                // Every other tracking type is treated as a flag. Boolean.valueOf is true only for
                // "true" in any letter case, so "TRUE" is stored as "true" and "yes" as "false".
                value = (value instanceof Boolean) ? value : Boolean.valueOf(value.toString());
                trackValue = value.toString();
                trackString = partTracking.getAbbreviation() + ": " + trackValue;
        }
    }

    public String getTrackValue() {
        return trackValue;
    }

    /**
     * For date types the stored value is parsed and reformatted in short form; other types return
     * trackValue unchanged. partTracking must be non-null.
     */
    public String getFormattedTrackValue() {
        if (partTracking.getTrackingType().isDate()) {
            return Util.formatShortDate(Util.parseDate(trackValue));
        }

        return trackValue;
    }

    public void setTrackValue(String trackValue) {
        this.trackValue = trackValue;
    }

    /**
     * Creates an empty list wrapper first if none was set, so callers do not have to test
     * serialBoxList for null.
     */
    public List<SerialBox> getSerialBoxList() {
        checkSerialList();
        return serialBoxList.getSerialBoxList();
    }

    public void addSerialBox(SerialBox serialBox) {
        checkSerialList();
        serialBoxList.add(serialBox);
    }

    public void removeSerialBox(SerialBox serialBox) {
        checkSerialList();
        serialBoxList.remove(serialBox);
    }

    public void setSerialBoxList(SerialBox.SerialBoxList serialBoxList) {
        this.serialBoxList = serialBoxList;
    }

    /**
     * Unlike the overload above, which replaces the wrapper, this keeps the current wrapper,
     * creating one if needed, and hands the list to it.
     */
    public void setSerialBoxList(List<SerialBox> serialBoxList) {
        checkSerialList();
        this.serialBoxList.setSerialBoxList(serialBoxList);
    }

    /**
     * Make sure list is initialised
     */
    private void checkSerialList() {
        if (serialBoxList == null) {
            serialBoxList = new SerialBox.SerialBoxList();
        }
    }

    /**
     * Shows no serial header, includes committed boxes and cuts off once the text passes 100
     * characters.
     */
    public String toFormattedString() {
        return toString(false, false, 100);
    }

    /**
     * Return the serial numbers as a string
     * @param showSerialHeader Show the serial header above the serial number
     * @param uncommittedOnly Only show serials that aren't committed fully
     * @param maxLength Length after which the output is cut off with "..."
     */
    public String toString(boolean showSerialHeader, boolean uncommittedOnly, int maxLength) {
        StringBuilder sb = new StringBuilder();

        // A leading "*" marks entries whose tracking is the primary one.
        if (partTracking.isPrimary()) {
            sb.append("*");
        }

        switch (partTracking.getTrackingType()) {
            case SERIAL_NUM:
                // With an empty serial list the result is just the "*" marker or an empty string.
                if (getSerialBoxList().isEmpty()) {
                    return sb.toString();
                }

                // The header lists the tracking abbreviations of the first box's serial numbers,
                // so two numbers with abbreviations "SN" and "MAC" give "SN, MAC: ". A null first
                // box stops here and only the trimmed prefix is returned.
                if (showSerialHeader) {
                    SerialBox sb1 = getSerialBoxList().get(0);
                    if (sb1 == null) {
                        break;
                    }
                    boolean first = false;
                    for (SerialNumber sn : sb1.getSerialNumberList().getSerialNumber()) {
                        if (!first) {
                            first = true;
                        } else {
                            sb.append(", ");
                        }
                        sb.append(sn.getPartTracking().getAbbreviation());
                    }
                    sb.append(": ");
                }

                // Within a box, numbers are joined with ", "; boxes are separated by "; ". For
                // example, boxes [A1, A2] and [B1] give "A1, A2; B1; ", which the final trim turns
                // into "A1, A2; B1;".
                for (SerialBox serialBoxList : getSerialBoxList()) {
                    if (uncommittedOnly && serialBoxList.isCommitted()) {
                        continue;
                    }
                    boolean first = false;
                    for (SerialNumber sn : serialBoxList.getSerialNumberList().getSerialNumber()) {
                        // The length is checked before each number is appended, so the result can
                        // exceed maxLength by one number plus "..."; this early return skips the
                        // final trim.
                        if (sb.length() > maxLength) {
                            sb.append("...");
                            return sb.toString();
                        }
                        if (!first) {
                            first = true;
                        } else {
                            sb.append(", ");
                        }
                        sb.append(sn.getNumber());
                    }
                    sb.append("; ");
                }
                break;
            case DATE:
            case DATE_EXPIRE:
                // Date values are re-parsed from the stored form and shown in short form.
                Date date = Util.parseDate(trackValue);
                sb.append(partTracking.getAbbreviation()).append(": ").append(Util.formatShortDate(date));
                break;
            default:
                sb.append(partTracking.getAbbreviation()).append(": ").append(trackValue);
        }

        return sb.toString().trim();
    }

    @Override
    public int compareTo(TrackingItem another) {
        // Orders items by their PartTracking ordering only; both items need a non-null
        // partTracking.
        return partTracking.compareTo(another.getPartTracking());
    }

    @Override
    public boolean equals(Object o) {
        // Compares the tracking definition, skipped when this item's is null, and then the serial
        // boxes position by position; trackValue and trackString play no part. getSerialBoxList
        // creates empty wrappers on both items when they are missing, so a missing list and an
        // empty one compare equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrackingItem that = (TrackingItem) o;

        if (partTracking != null && !partTracking.equals(that.getPartTracking())) return false;

        if (getSerialBoxList().size() != that.getSerialBoxList().size()) return false;

        for (int i = 0; i < getSerialBoxList().size(); i++) {
            if (!serialBoxList.get(i).equals(that.getSerialBoxList().get(i))) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into the running result with the multiplier 31, counting null fields as
        // 0.
        int result = partTracking != null ? partTracking.hashCode() : 0;
        result = 31 * result + (trackString != null ? trackString.hashCode() : 0);
        result = 31 * result + (trackValue != null ? trackValue.hashCode() : 0);
        result = 31 * result + (serialBoxList != null ? serialBoxList.hashCode() : 0);
        return result;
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
    public TrackingItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Returns a new instance rather than filling this one. Absent keys leave the defaults (no
        // tracking, empty trackValue, no serial list), and trackString stays empty.
        JsonObject jsonObject = json.getAsJsonObject();

        // Each call extends a GsonParser builder with the SerialBoxList adapter, so nested serial
        // boxes go through that class's own deserializer.
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(SerialBox.SerialBoxList.class, new SerialBox.SerialBoxList())
                .create();
        TrackingItem ti = new TrackingItem();

        if (jsonObject.get("PartTracking") != null) {
            ti.setPartTracking(gson.fromJson(jsonObject.get("PartTracking"), PartTracking.class));
        }
        if (jsonObject.get("TrackingValue") != null) {
            ti.setTrackValue(jsonObject.get("TrackingValue").getAsString());
        }
        if (jsonObject.get("SerialBoxList") != null) {
            ti.setSerialBoxList(gson.fromJson(jsonObject.get("SerialBoxList"), SerialBox.SerialBoxList.class));
        }

        return ti;
    }
}
