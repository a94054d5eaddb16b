/*
 * Describes one unit-of-measure conversion read from the server: the source and target unit ids,
 * the target's code and integral flag, and a ratio stored as a multiplier and a divisor. The
 * convertTo and convertFrom methods apply the ratio in opposite directions to Quantity and Money
 * values. The nested UomConversions class wraps the list of conversions for one unit. It
 * deserializes the "UOMConversion" key whether the server sends one object or an array.
 */
package com.dortevia.mobile.objects.uom;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UomConversion extends FishbowlObject {

    @SerializedName("MainUOMID")
    private int fromUomId = -1;
    @SerializedName("ToUOMID")
    private int toUomId = -1;
    @SerializedName("ToUOMCode")
    private String toUomCode;
    /**
     * The ratio is kept as two numbers so it can be applied as multiply/factor going forward and
     * factor/multiply going back.
     */
    @SerializedName("ConversionMultiply")
    private double multiply;
    @SerializedName("ConversionFactor")
    private double factor;
    @SerializedName("ToUOMIsIntegral")
    private boolean toIsIntegral;

    public UomConversion() {
        setJsonObjectName("UOMConversion");
    }

    public UomConversion(int fromUomId, int toUomId, String toUomCode, double multiply, double factor, boolean toIsIntegral) {
        this();
        this.fromUomId = fromUomId;
        this.toUomId = toUomId;
        this.toUomCode = toUomCode;
        this.multiply = multiply;
        this.factor = factor;
        this.toIsIntegral = toIsIntegral;
    }

    public int getFromUomId() {
        return fromUomId;
    }

    public void setFromUomId(int fromUomId) {
        this.fromUomId = fromUomId;
    }

    public int getToUomId() {
        return toUomId;
    }

    public void setToUomId(int toUomId) {
        this.toUomId = toUomId;
    }

    public String getToUomCode() {
        return toUomCode;
    }

    public void setToUomCode(String toUomCode) {
        this.toUomCode = toUomCode;
    }

    public double getMultiply() {
        return multiply;
    }

    public void setMultiply(double multiply) {
        this.multiply = multiply;
    }

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public boolean isToIsIntegral() {
        return toIsIntegral;
    }

    public void setToIsIntegral(boolean toIsIntegral) {
        this.toIsIntegral = toIsIntegral;
    }

    /**
     * Convert a quantity from the fromUomId to the toUomId
     */
    public Quantity convertTo(Quantity qty) {
        // Multiplies first and then divides by factor, so 24 with multiply 1 and factor 12 gives
        // 24 * 1 / 12 = 2.
        return qty.multiply(multiply).divide(factor);
    }

    /**
     * Convert a monetary amount from the fromUomId to the toUomId
     */
    public Money convertTo(Money amount) {
        // Same arithmetic as the Quantity overload, applied to a Money amount.
        return amount.multiply(multiply).divide(factor);
    }

    /**
     * Convert a quantity from the toUomId back to the fromUomId
     */
    public Quantity convertFrom(Quantity qty) {
        // Reverses convertTo by dividing by multiply: 2 with multiply 1 and factor 12 gives 2 * 12
        // / 1 = 24.
        return qty.multiply(factor).divide(multiply);
    }

    /**
     * Convert a monetary amount from the toUomId back to the fromUomId
     */
    public Money convertFrom(Money amount) {
        return amount.multiply(factor).divide(multiply);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UomConversion that = (UomConversion) o;

        if (fromUomId != that.fromUomId) return false;
        if (toUomId != that.toUomId) return false;
        // Unlike ==, Double.compare treats NaN as equal to itself and 0.0 and -0.0 as different,
        // which matches the doubleToLongBits values hashed below.
        if (Double.compare(that.multiply, multiply) != 0) return false;
        if (Double.compare(that.factor, factor) != 0) return false;
        if (toIsIntegral != that.toIsIntegral) return false;
        return !(toUomCode != null ? !toUomCode.equals(that.toUomCode) : that.toUomCode != null);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = fromUomId;
        result = 31 * result + toUomId;
        result = 31 * result + (toUomCode != null ? toUomCode.hashCode() : 0);
        // Each double is folded in by XOR of the high and low 32 bits of its bit pattern, the same
        // way Double.hashCode does.
        temp = Double.doubleToLongBits(multiply);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(factor);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (toIsIntegral ? 1 : 0);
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

    /*
     ********************************************************************************
     * UomConversions class
     ********************************************************************************
     */
    public static class UomConversions extends FishbowlObject implements JsonDeserializer<UomConversions> {

        @SerializedName("UOMConversion")
        private List<UomConversion> conversionList;

        public UomConversions() {
            setJsonObjectName("UomConversions");
        }

        public UomConversions(List<UomConversion> conversionList) {
            this();
            this.conversionList = conversionList;
        }

        public List<UomConversion> getConversionList() {
            // Never returns null; the stored list itself is returned, so changes made through it
            // change this wrapper.
            checkConversionList();
            return conversionList;
        }

        public void setConversionList(List<UomConversion> conversionList) {
            this.conversionList = conversionList;
        }

        public void add(UomConversion conv) {
            checkConversionList();
            conversionList.add(conv);
        }

        /*
        ********************************************************************************
        * Private Methods
        ********************************************************************************
        */

        /**
         * Make sure conversionList is initialised
         */
        private void checkConversionList() {
            if (conversionList == null) {
                conversionList = new ArrayList<>();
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

        // Deserialize used by GSON
        @Override
        public UomConversions deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A plain Gson is enough because UomConversion has only primitive and String fields,
            // read through their @SerializedName keys.
            Gson gson = new Gson();
            UomConversions results = new UomConversions();
            JsonObject jsonObject = json.getAsJsonObject();

            JsonElement uomList = jsonObject.get("UOMConversion");
            // A missing "UOMConversion" key yields a wrapper with no conversions. A single object
            // becomes a one-element list, and an array keeps its order.
            if (uomList == null) {
                return results;
            }

            if (uomList.isJsonArray()) {
                for (JsonElement resultElement : uomList.getAsJsonArray()) {
                    results.add(gson.fromJson(resultElement, UomConversion.class));
                }
            } else {
                results.add(gson.fromJson(uomList, UomConversion.class));
            }

            return results;
        }

    }
}
