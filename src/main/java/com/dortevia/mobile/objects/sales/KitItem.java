package com.dortevia.mobile.objects.sales;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.general.TaxRate;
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
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Kit item as sent by the server. It also acts as its own deserializer, because the options arrive
 * wrapped in OptionList.
 */
public class KitItem extends FishbowlObject implements JsonDeserializer<KitItem> {
    @SerializedName("ID")
    private int id;

    @SerializedName("Description")
    private String description;

    /**
     * Gson matches enum constants by name, so the JSON must hold "VARIABLE_OPTIONAL", not the id
     * 40 or "Variable-Optional".
     */
    @SerializedName("KitItemType")
    private Type type;

    @SerializedName("ParentProductID")
    private int parentProductId;

    @SerializedName("QtyPriceAdjustment")
    private Money qtyPriceAdjustment;

    @SerializedName("SortOrder")
    private int sortOrder;

    @SerializedName("DefaultQty")
    private Quantity qtyDefault;

    @SerializedName("MinQty")
    private Quantity qtyMin;

    @SerializedName("MaxQty")
    private Quantity qtyMax;

    @SerializedName("Note")
    private String note;

    @SerializedName("SOItemType")
    private String soItemTypeName;

    @SerializedName("Product")
    private Product product;

    @SerializedName("TaxRate")
    private TaxRate taxRate;

    @SerializedName("Discount")
    private Discount discount;

    @SerializedName("UOM")
    private Uom uom;

    /**
     * Filled by deserialize from OptionList.KitOption. It can stay null when no options are
     * present.
     */
    @SerializedName("KitOption")
    private List<KitOption> kitOptionList;

    @SerializedName("CustomerPrice")
    private Money customerPrice;

    //
    // Construct/Destruct
    //

    /**
     * Constructs a default object
     */
    public KitItem() {
        super();

        setJsonObjectName("KitItem");
    }

    //
    // Methods
    //

    /**
     * Returns id.
     *
     * @return id (int)
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the id provided.
     *
     * @param id ID from server (int)
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns description.
     *
     * @return description (String)
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description provided.
     *
     * @param description Description (String)
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns type.
     *
     * @return type (Type)
     */
    public Type getType() {
        return type;
    }

    /**
     * Sets the type provided.
     *
     * @param type Kit item type (Type)
     */
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Returns parent product id.
     *
     * @return parent product id (int)
     */
    public int getParentProductId() {
        return parentProductId;
    }

    /**
     * Sets the parent product id provided.
     *
     * @param parentProductId ID from server (int)
     */
    public void setParentProductId(int parentProductId) {
        this.parentProductId = parentProductId;
    }

    /**
     * Returns quantity price adjustment.
     *
     * @return quantity price adjustment (Money)
     */
    public Money getQtyPriceAdjustment() {
        return qtyPriceAdjustment;
    }

    /**
     * Sets the price adjustment for this kit item provided.
     *
     * @param qtyPriceAdjustment Price adjustment value (Money)
     */
    public void setQtyPriceAdjustment(Money qtyPriceAdjustment) {
        this.qtyPriceAdjustment = qtyPriceAdjustment;
    }

    /**
     * Returns sort order.
     *
     * @return sort order (int)
     */
    public int getSortOrder() {
        return sortOrder;
    }

    /**
     * Sets the sort order provided.
     *
     * @param sortOrder Sort order value (int)
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Returns default quantity.
     *
     * @return default quantity (Quantity)
     */
    public Quantity getQtyDefault() {
        return qtyDefault;
    }

    /**
     * Sets the default quantity provided.
     *
     * @param qtyDefault Default quantity (Quantity)
     */
    public void setQtyDefault(Quantity qtyDefault) {
        this.qtyDefault = qtyDefault;
    }

    /**
     * Returns minimum quantity.
     *
     * @return minimum quantity (Quantity)
     */
    public Quantity getQtyMin() {
        return qtyMin;
    }

    /**
     * Sets the minimum quantity provided.
     *
     * @param qtyMin Minimum quantity (Quantity)
     */
    public void setQtyMin(Quantity qtyMin) {
        this.qtyMin = qtyMin;
    }

    /**
     * Returns maximum quantity.
     *
     * @return maximum quantity (Quantity)
     */
    public Quantity getQtyMax() {
        return qtyMax;
    }

    /**
     * Sets the maximum quantity provided.
     *
     * @param qtyMax Maximum quantity (Quantity)
     */
    public void setQtyMax(Quantity qtyMax) {
        this.qtyMax = qtyMax;
    }

    /**
     * Returns sales order item type name.
     *
     * @return sales order item type (String)
     */
    public String getSoItemTypeName() {
        return soItemTypeName;
    }

    /**
     * Sets the sales order item type name provided.
     *
     * @param soItemTypeName Sales order item type name (String)
     */
    public void setSoItemTypeName(String soItemTypeName) {
        this.soItemTypeName = soItemTypeName;
    }

    /**
     * Returns note.
     *
     * @return note (String)
     */
    public String getNote() {
        return note;
    }

    /**
     * Sets the note provided.
     *
     * @param note Note (String)
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns product.
     *
     * @return product (Product)
     */
    public Product getProduct() {
        return product;
    }

    /**
     * Sets the product provided.
     *
     * @param product Product (Product)
     */
    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Returns tax rate.
     *
     * @return tax rate (TaxRate)
     */
    public TaxRate getTaxRate() {
        return taxRate;
    }

    /**
     * Sets the tax rate provided.
     *
     * @param taxRate Tax Rate (TaxRate)
     */
    public void setTaxRate(TaxRate taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * Returns discount.
     *
     * @return discount (Discount)
     */
    public Discount getDiscount() {
        return discount;
    }

    /**
     * Sets the discount provided.
     *
     * @param discount Discount (Discount)
     */
    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    /**
     * Returns unit of measure.
     *
     * @return unit of measure (Uom)
     */
    public Uom getUom() {
        return uom;
    }

    /**
     * Sets the unit of measure provided.
     *
     * @param uom Unit of measure (Uom)
     */
    public void setUom(Uom uom) {
        this.uom = uom;
    }

    /**
     * Returns customer price.
     *
     * @return customer price (Money)
     */
    public Money getCustomerPrice() {
        return customerPrice;
    }

    /**
     * Sets the customer price provided.
     *
     * @param customerPrice Customer price (Money)
     */
    public void setCustomerPrice(Money customerPrice) {
        this.customerPrice = customerPrice;
    }

    public List<KitOption> getKitOptionList() {
        return kitOptionList;
    }

    public void setKitOptionList(List<KitOption> kitOptionList) {
        this.kitOptionList = kitOptionList;
    }

    /**
     * @return JSON formatted object
     */
    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    /**
     * @return Returns this object as a JSON formatted string
     */
    @Override
    public String toString() {
        return getJson();
    }

    /**
     * Parses every field but OptionList with the plain Gson, then builds kitOptionList from
     * OptionList.KitOption. For example, {"ID":1,"OptionList":{"KitOption":{"ID":5}}} gives a list
     * holding one option with id 5.
     */
    @Override
    public KitItem deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // Removed before the plain parse so Gson does not try to map OptionList onto a field. This
        // changes the JsonObject that was passed in.
        JsonElement optionList = jsonObject.remove("OptionList");

        Gson gson = GsonParser.getGsonBuilder().create();
        KitItem kitItem = gson.fromJson(jsonObject, KitItem.class);
        // An OptionList that is missing, null or not an object is ignored, and the item keeps the
        // plain parse result.
        if (optionList != null && optionList.isJsonObject()) {
            JsonElement kitOption = optionList.getAsJsonObject().get("KitOption");

            // With OptionList but no KitOption inside, the list is left as the plain parse gave
            // it.
            if (kitOption == null) {
                return kitItem;
            }

            List<KitOption> kitOptionList = new ArrayList<>();
            // KitOption may be an array of options or a single object. A single object becomes a
            // one-entry list.
            if (kitOption.isJsonArray()) {
                for (JsonElement jsonElement : kitOption.getAsJsonArray()) {
                    kitOptionList.add(gson.fromJson(jsonElement, KitOption.class));
                }
            } else {
                kitOptionList.add(gson.fromJson(kitOption.getAsJsonObject(), KitOption.class));
            }

            kitItem.setKitOptionList(kitOptionList);
        }

        return kitItem;
    }

    /**
     * Kit item kinds. Ids run from 10 to 60 in steps of 10, and getName returns a display name
     * that differs from the constant name.
     */
    public enum Type {
        STANDARD(10, "Standard", "A Kit Item specifying a product, quantity and unit of measure."),
        OPTIONAL(20, "Optional", "A Kit Item specifying several optional products."),
        VARIABLE(30, "Variable", "A Kit Item specifying one product and a default quantity.  The quantity can vary within the range specified by the minimum and maximum amounts."),
        VARIABLE_OPTIONAL(40, "Variable-Optional", "A Kit Item specifying alternative products and a variable quantity for each one."),
        DISCOUNT(50, "Discount", "A Kit Item specifying a discount."),
        TAX_RATE(60, "Tax Rate", "A Kit Item specifying a tax rate.");

        private int id;
        private String name;
        private String description;

        Type(int id, String name, String description) {
            this.id = id;
            this.name = name;
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }
    }
}
