/*
 * Models a tax rate that Room stores, Gson reads and spinners show by name. Its deserialize method
 * accepts either a bare string, taken as only the name, or an object. For an object it parses the
 * fields with a fresh Gson, then sets typeId from a type name when no TypeID key is present. The
 * nested Type enum maps between the numeric type id and its display name, falling back to
 * PERCENTAGE for anything it does not recognise. Equality and hashing use only id and name.
 */
package com.dortevia.mobile.objects.general;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Entity
public class TaxRate extends FishbowlObject implements JsonDeserializer<TaxRate>, SpinnerItem {

    @PrimaryKey
    @SerializedName(value = "ID", alternate = {"id"})
    private int id;

    @SerializedName(value = "Name", alternate = {"name"})
    private String name;

    @SerializedName(value = "Description", alternate = {"description"})
    private String description;

    @SerializedName(value = "Rate", alternate = {"rate"})
    private double rate;

    /**
     * Starts at PERCENTAGE's id, 1, and stays there unless JSON or setTypeId replaces it.
     */
    @SerializedName(value = "TypeID", alternate = {"typeId"})
    private int typeId = Type.PERCENTAGE.getId();

    @SerializedName(value = "TaxCode", alternate = {"Code", "code"})
    private String taxCode;

    /**
     * Can stay null; getUnitCost hides that by returning Money.ZERO.
     */
    @SerializedName(value = "UnitCost", alternate = {"Amount", "amount"})
    private Money unitCost;

    @SerializedName(value = "OrderTypeID", alternate = {"orderTypeId"})
    private int orderTypeId;

    /**
     * Starts true, so a new rate, or one built by Gson from JSON that omits the flag, counts as
     * active.
     */
    @SerializedName(value = "ActiveFlag", alternate = {"Active", "activeFlag"})
    private boolean activeFlag = true;

    @SerializedName(value = "DefaultFlag", alternate = {"Default", "defaultFlag"})
    private boolean defaultFlag;

    public TaxRate() {
        setJsonObjectName("TaxRate");
    }

    /**
     * Room ignores this constructor and the next one and builds rows through the no-arg
     * constructor. This one also serves the bare-string case in deserialize.
     */
    @Ignore
    public TaxRate(String name) {
        this();
        this.name = name;
    }

    @Ignore
    public TaxRate(String name, double rate) {
        this(name);
        this.rate = rate;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public Type getType() {
        // An id other than 1 or 2 comes back as PERCENTAGE, not null; for example, typeId 7 reads
        // as PERCENTAGE.
        return Type.getType(typeId);
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public Money getUnitCost() {
        // Never returns null: an unset amount reads as Money.ZERO.
        return unitCost == null ? Money.ZERO : unitCost;
    }

    public void setUnitCost(Money unitCost) {
        this.unitCost = unitCost;
    }

    public int getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(int orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public boolean isActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(boolean activeFlag) {
        this.activeFlag = activeFlag;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    @Override
    public String getSpinnerItemName() {
        return name;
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
    public TaxRate deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A bare value holds only the tax rate name
        if (json.isJsonPrimitive()) {
            return new TaxRate(json.getAsString());
        }
        JsonObject object = json.getAsJsonObject();
        // Parses the object with a Gson built from GsonParser's builder, so the field key names
        // and alternates apply.
        TaxRate taxRate = GsonParser.getGsonBuilder().create().fromJson(object, TaxRate.class);
        // The type may be sent by name ("Percentage", "Flat Rate") instead of by id
        JsonElement typeElement = object.has("Type") ? object.get("Type") : object.get("TypeName");
        // An explicit TypeID takes priority, so the name is used only when that key is missing.
        // For {"Type":"Flat Rate"} the id becomes 2; for an unrecognised name such as "Other" it
        // becomes 1.
        if (typeElement != null && typeElement.isJsonPrimitive() && !object.has("TypeID")) {
            taxRate.setTypeId(Type.getType(typeElement.getAsString()).getId());
        }
        return taxRate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaxRate taxRate = (TaxRate) o;
        // Only id and name count, so rates that differ in rate, code or flags are still equal, and
        // hashCode matches this.
        return id == taxRate.id && Objects.equals(name, taxRate.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    public enum Type {
        PERCENTAGE(1, "Percentage"),
        FLAT_RATE(2, "Flat Rate");

        private final int id;
        private final String name;

        Type(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public static Type getType(int id) {
            for (Type type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return PERCENTAGE;
        }

        public static Type getType(String name) {
            for (Type type : values()) {
                // Matches either the display name or the constant name, ignoring case, so "flat
                // rate" and "FLAT_RATE" both give FLAT_RATE. A null name matches nothing and falls
                // through to PERCENTAGE.
                if (type.name.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return PERCENTAGE;
        }
    }
}
