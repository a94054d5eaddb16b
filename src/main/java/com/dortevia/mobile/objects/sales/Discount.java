/*
 * Models one discount that Gson reads from either capitalized or lower-case keys, with a money
 * amount, a percentage, a type id and a taxable flag. The class is its own JsonDeserializer, which
 * rejects non-object JSON and otherwise parses with a Gson built from GsonParser. It is also a
 * SpinnerItem labelled by its name. The amount and percentage getters substitute zero for missing
 * values, while equals and hashCode use the stored fields. The nested Type enum pairs numeric ids
 * with names.
 */
package com.dortevia.mobile.objects.sales;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A Fishbowl discount (DiscountGetRs, and the discount of a kit item).
 */
public class Discount extends FishbowlObject implements JsonDeserializer<Discount>, SpinnerItem {

    /**
     * As for each field below, Gson writes the first name and, when reading, accepts either that
     * name or an alternate.
     */
    @SerializedName(value = "ID", alternate = "id")
    private int id;

    @SerializedName(value = "Name", alternate = "name")
    private String name;

    @SerializedName(value = "Description", alternate = "description")
    private String description;

    @SerializedName(value = "TypeID", alternate = "typeId")
    private int typeId;

    @SerializedName(value = "Amount", alternate = "amount")
    private Money amount;

    @SerializedName(value = "Percentage", alternate = "percentage")
    private Quantity percentage;

    /**
     * Read from "TaxableFlag", "Taxable" or "taxable". Being a boolean, it is false when none of
     * these keys is present.
     */
    @SerializedName(value = "TaxableFlag", alternate = {"Taxable", "taxable"})
    private boolean taxable;

    public Discount() {
        setJsonObjectName("Discount");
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

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * Never returns null: a missing amount reads as Money.ZERO. equals still compares the raw
     * field, so a discount with a null amount does not equal one holding Money.ZERO, even though
     * both getters return the same value.
     */
    public Money getAmount() {
        return amount == null ? Money.ZERO : amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    /**
     * Falls back to Quantity.ZERO in the same way as getAmount.
     */
    public Quantity getPercentage() {
        return percentage == null ? Quantity.ZERO : percentage;
    }

    public void setPercentage(Quantity percentage) {
        this.percentage = percentage;
    }

    public boolean getTaxable() {
        return taxable;
    }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    @Override
    public String getSpinnerItemName() {
        return name;
    }

    @Override
    public Discount deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A JSON null, primitive or array yields null instead of an exception.
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        // Ignores typeOfT and the context, and parses with a new Gson made from GsonParser's
        // builder.
        return GsonParser.getGsonBuilder().create().fromJson(json, Discount.class);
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
        // Compares exact classes, so an instance of a subclass never equals a plain Discount.
        if (o == null || getClass() != o.getClass()) return false;
        Discount discount = (Discount) o;
        return id == discount.id && typeId == discount.typeId && taxable == discount.taxable
                && Objects.equals(name, discount.name) && Objects.equals(description, discount.description)
                && Objects.equals(amount, discount.amount) && Objects.equals(percentage, discount.percentage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, description, typeId, amount, percentage, taxable);
    }

    /**
     * Pairs the ids 10 and 20 with display names. typeId is a plain int, so it is compared against
     * getId(): for example, a typeId of 20 matches AMOUNT.
     */
    public enum Type {
        PERCENTAGE(10, "Percentage"),
        AMOUNT(20, "Amount");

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
    }
}
