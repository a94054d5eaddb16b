/*
 * Describes a sellable product as read from server JSON: its part link, unit of measure, price,
 * tax and kit flags, and an optional Base64 image. Gson fills the annotated fields, and the class
 * also acts as its own JsonDeserializer. deserialize parses the raw object with a Gson built from
 * GsonParser, then derives the display type, unit id and type id, which the JSON carries only
 * indirectly. Identity rests on id, partId and num alone, so products that differ only in price or
 * flags are equal. The nested DisplayType enum maps display-type names and numeric ids, with
 * SHOW_ALL as the fallback.
 */
package com.dortevia.mobile.objects.sales;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.Objects;

public class Product extends CustomField implements JsonDeserializer<Product> {
    @SerializedName("ID")
    private int id;
    @SerializedName("Part")
    private Part part;
    @SerializedName("Num")
    private String num;
    @SerializedName("Description")
    private String description;
    @SerializedName("UPC")
    private String upc;
    @SerializedName("SKU")
    private String sku;
    @SerializedName("TypeID")
    private int typeId;
    /**
     * Set in deserialize from the "DisplayType" string rather than read under an annotated key; it
     * holds a DisplayType id such as 10 or 20.
     */
    private int displayTypeId;
    @SerializedName("Price")
    private Money price;
    @SerializedName("UOM")
    private Uom uom;
    @SerializedName("TaxableFlag")
    private boolean taxableFlag;
    @SerializedName("TaxRateName")
    private String taxRateName;
    private String note;
    @SerializedName("Details")
    private String details;
    @SerializedName("ActiveFlag")
    private boolean active;
    @SerializedName("PartID")
    private int partId;
    @SerializedName("KitFlag")
    private boolean kitFlag;
    @SerializedName("KitGroupedFlag")
    private boolean kitGrouped;
    @SerializedName("UsePriceFlag")
    private boolean specifyKitPrice;
    @SerializedName("DefaultQbClassId")
    private int defaultQbClassId;
    @SerializedName("Image")
    private String image;
    /**
     * Copied from the nested Uom's id by deserialize, so after parsing it mirrors uom.
     */
    private int uomId;

    public Product() {
        setJsonObjectName("Product");
    }

    /**
     * Fills only the listed fields; uom, part, sku and the remaining flags keep their Java
     * defaults.
     */
    public Product(int id, int partId, String num, String description, String upc, int typeId, Money price, int uomId, boolean kitFlag, boolean taxableFlag, String details, boolean active) {
        this.id = id;
        this.partId = partId;
        this.num = num;
        this.description = description;
        this.upc = upc;
        this.typeId = typeId;
        this.uomId = uomId;
        this.kitFlag = kitFlag;
        this.taxableFlag = taxableFlag;
        this.details = details;
        this.active = active;
        this.price = price;
    }

    /**
     * Only the price is defaulted, to Money.ZERO; other fields keep their current values.
     */
    public void setDefaultValues(){
        this.price = Money.ZERO;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getDisplayTypeId() {
        return displayTypeId;
    }

    public void setDisplayTypeId(int displayTypeId) {
        this.displayTypeId = displayTypeId;
    }

    public Money getPrice() {
        return price;
    }

    public void setPrice(Money price) {
        this.price = price;
    }

    public int getUomId() {
        return uomId;
    }

    public void setUomId(int uomId) {
        this.uomId = uomId;
    }

    public Uom getUom() {
        return uom;
    }

    public void setUom(Uom uom) {
        this.uom = uom;
    }

    public Part getPart() {
        return part;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Joins number and description with a hyphen, e.g. num "A100" and description "Widget" give
     * "A100-Widget"; a null part of the name prints as the text "null".
     */
    public String getFullName() {
        return num + "-" + description;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isSpecifyKitPrice() {
        return specifyKitPrice;
    }

    public void setSpecifyKitPrice(boolean specifyKitPrice) {
        this.specifyKitPrice = specifyKitPrice;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public boolean isKitFlag() {
        return kitFlag;
    }

    public void setKitFlag(boolean kitFlag) {
        this.kitFlag = kitFlag;
    }

    public boolean isKitGrouped() {
        return kitGrouped;
    }

    public void setKitGrouped(boolean kitGrouped) {
        this.kitGrouped = kitGrouped;
    }

    public boolean isTaxableFlag() {
        return taxableFlag;
    }

    public void setTaxableFlag(boolean taxableFlag) {
        this.taxableFlag = taxableFlag;
    }

    public String getTaxRateName() {
        return taxRateName;
    }

    public void setTaxRateName(String taxRateName) {
        this.taxRateName = taxRateName;
    }

    public int getDefaultQbClassId() {
        return defaultQbClassId;
    }

    public void setDefaultQbClassId(int defaultQbClassId) {
        this.defaultQbClassId = defaultQbClassId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Decodes the Base64 text on every call, with nothing cached. A null image returns null, and
     * BitmapFactory also returns null when the bytes are not a decodable image.
     */
    public Bitmap getImageBitmap() {
        if(getImage()==null){
            return null;
        }
        byte[] imageAsBytes = Base64.decode(getImage(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }

    @Override
    public String getJson(){
        return GsonParser.getJson(this);
    }

    /**
     * Uses a Gson with default settings instead of GsonParser, so this text can differ from
     * getJson.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Compares only id, partId and num. For example, two products with id 5, partId 12 and num
     * "A100" are equal even if their price, uom or flags differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Product productB = (Product) o;
        return (id == productB.id &&
                partId == productB.partId &&
                Objects.equals(num, productB.num));
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, partId, num);
    }

    /**
     * Parses with a separate Gson that registers a Part instance as the adapter for Part, then
     * post-processes the result. The product returned is that new object, not this one.
     */
    @Override
    public Product deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Product product = GsonParser.getGsonBuilder().registerTypeAdapter(Part.class,  new Part()).create().fromJson(json, Product.class);

        JsonObject jObject = json.getAsJsonObject();
        // When the key is missing, displayTypeId keeps whatever parsing gave it, 0 by default.
        JsonElement displayTypeString = jObject.get("DisplayType");
        if (displayTypeString != null) {
            // Matches the enum constant name case-insensitively, so "show_header" gives
            // SHOW_HEADER and id 20. The label "Only Show Header", or any other unknown text,
            // falls back to SHOW_ALL and id 10.
            Product.DisplayType type = Product.DisplayType.getConst(displayTypeString.getAsString());
            product.setDisplayTypeId(type.getId());
        }

        // Requires a UOM object in the JSON: with none, getUom returns null and this call throws a
        // NullPointerException.
        product.setUomId(product.getUom().getId());
        Part part = product.getPart();
        // When a part is present, its type id replaces any TypeID read from the product JSON.
        if (part != null)
            product.setTypeId(part.getTypeId());

        return product;
    }

    @Override
    public CustomFieldTypeConst getCustomFieldType() {
        return CustomFieldTypeConst.PRODUCT;
    }

    /**
     * The name field holds a display label, while lookups by text use the constant's own name.
     */
    public enum DisplayType {
        SHOW_ALL(10, "Show All"),
        SHOW_HEADER(20, "Only Show Header");

        private String name;
        private int id;

        DisplayType(int id, String name) {
            this.name = name;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear search by id, e.g. 20 gives SHOW_HEADER and 15 gives SHOW_ALL, so an unknown id
         * never yields null.
         */
        public static Product.DisplayType getConst(int id) {
            for (Product.DisplayType val : Product.DisplayType.values())
                if (val.getId() == id) return val;
            return SHOW_ALL;
        }

        /**
         * Compares against the constant's name(), not the label in the name field; a null argument
         * never matches, so it also yields SHOW_ALL.
         */
        public static Product.DisplayType getConst(String name) {
            for (Product.DisplayType val : Product.DisplayType.values())
                if (val.name().equalsIgnoreCase(name)) return val;
            return SHOW_ALL;
        }
    }
}
