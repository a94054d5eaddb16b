/*
 * Models a unit of measure sent by the server, together with the conversions from it to other
 * units. Gson accepts either the capitalised keys or the lowercase alternates for id, name and
 * code. Instances also pass between Android components as Parcelables and appear in spinners under
 * their full name. A conversion is found only directly, by matching its target id. convertTo
 * returns Quantity.ZERO when nothing matches, so callers can test hasConversionTo first.
 */
package com.dortevia.mobile.objects.uom;

import android.os.Parcel;
import android.os.Parcelable;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Uom extends FishbowlObject implements Parcelable, SpinnerItem {

    @SerializedName(value = "UOMID", alternate = {"id"})
    private int id;
    @SerializedName(value = "Name", alternate = {"name"})
    private String name;
    @SerializedName(value = "Code", alternate = {"abbreviation"})
    private String code;
    @SerializedName("Integral")
    private boolean integral;
    @SerializedName("Active")
    private boolean active;
    @SerializedName("Type")
    private String type;
    /**
     * This field is not written to or read from a Parcel, so a Uom rebuilt from a Parcel has it
     * null and sees an empty conversion list.
     */
    @SerializedName("UOMConversions")
    private UomConversion.UomConversions uomConversions;

    public Uom() {
        setJsonObjectName("UOM");
    }

    public Uom(String name) {
        this();
        this.name = name;
    }

    public Uom(int id, String name, String code, boolean integral, boolean active, String type) {
        this();
        this.id = id;
        this.name = name;
        this.code = code;
        this.integral = integral;
        this.active = active;
        this.type = type;
    }
    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other mixes up the values.
     */
    protected Uom(Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readString();
        integral = in.readByte() != 0;
        active = in.readByte() != 0;
        type = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Name "Each" and code "ea" give "Each (ea)"; string concatenation turns a null part into
     * "null".
     */
    public String getFullName() {
        return getName() + " (" + getCode() + ")";
    }

    public boolean isIntegral() {
        return integral;
    }

    public void setIntegral(boolean integral) {
        this.integral = integral;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UomConversion.UomConversions getUomConversions() {
        return uomConversions;
    }

    public void setUomConversions(UomConversion.UomConversions uomConversions) {
        this.uomConversions = uomConversions;
    }

    /**
     * Returns the conversion list within this UOM
     */
    public List<UomConversion> getConversionList() {
        // Creates an empty wrapper when none is set, and the wrapper makes its own list on demand,
        // so this never returns null.
        checkConversions();
        return uomConversions.getConversionList();
    }

    public void setConversionList(List<UomConversion> conversionList) {
        checkConversions();
        // A null list is replaced by an empty one so getConversionList keeps returning a usable
        // list.
        if (conversionList == null) {
            uomConversions.setConversionList(new ArrayList<UomConversion>());
        } else {
            uomConversions.setConversionList(conversionList);
        }
    }

    /**
     * Returns true if this UOM has a UomConversion to uom or it is the same UOM by id
     */
    public boolean hasConversionTo(int uomId) {
        if (getId() == uomId) {
            return true;        // same uom
        }

        // Only each conversion's target id is checked; fromUomId is not compared with this unit's
        // id.
        for (UomConversion uc : getConversionList()) {
            if (uc.getToUomId() == uomId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the uom conversion for uomId
     */
    private UomConversion getUomConversion(int uomId) {
        for (UomConversion uc : getConversionList()) {
            if (uc.getToUomId() == uomId) {
                return uc;
            }
        }
        return null;
    }

    public Quantity convertTo(Quantity qty, int uomId) {
        // Same id returns the given quantity object itself. Otherwise the first conversion
        // targeting uomId is applied as qty * multiply / factor, so 2 with multiply 12 and factor
        // 1 gives 24.
        if (getId() == uomId) {
            return qty;             // same uom
        }

        UomConversion conv = getUomConversion(uomId);
        if (conv == null) {
            // Without a direct conversion the result is zero rather than null, and it looks the
            // same as a real zero result.
            return Quantity.ZERO;
        }
        return conv.convertTo(qty);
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

        Uom uom = (Uom) o;

        // Compares the scalar fields only; both equals and hashCode ignore the conversions.
        if (id != uom.id) return false;
        if (integral != uom.integral) return false;
        if (active != uom.active) return false;
        if (name != null ? !name.equals(uom.name) : uom.name != null) return false;
        if (code != null ? !code.equals(uom.code) : uom.code != null) return false;
        return !(type != null ? !type.equals(uom.type) : uom.type != null);

    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (integral ? 1 : 0);
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeByte((byte) (integral ? 1 : 0));
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeString(type);
    }

    /**
     * Parcelable needs this public static CREATOR field to rebuild instances and arrays of them.
     */
    public static final Creator<Uom> CREATOR = new Creator<Uom>() {
        @Override
        public Uom createFromParcel(Parcel in) {
            return new Uom(in);
        }

        @Override
        public Uom[] newArray(int size) {
            return new Uom[size];
        }
    };

    @Override
    public String getSpinnerItemName() {
        return getFullName();
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled contents hold no file descriptors.
        return 0;
    }


    /*
    ********************************************************************************
    * Private Methods
    ********************************************************************************
    */

    /**
     * Make sure uom conversion is set
     */
    private void checkConversions() {
        if (uomConversions == null) {
            uomConversions = new UomConversion.UomConversions();
        }
    }

}
