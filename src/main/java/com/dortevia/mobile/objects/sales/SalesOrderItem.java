/*
 * Holds one sales order line as a Gson-mapped data object, with each field bound to a JSON key by
 * @SerializedName and written back out through GsonParser in getJson. Item type and status are
 * kept as plain int codes. The nested Type and Status enums turn those codes, or display names,
 * into constants carrying a label and a drawable or color resource, and fall back to SALE or
 * ENTERED when nothing matches. Tax fields can be set one at a time or copied together from a
 * TaxRate. equals and hashCode leave out productId, the custom field list, both Mc prices, taxName
 * and tracking.
 */
package com.dortevia.mobile.objects.sales;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public class SalesOrderItem extends CustomField {
    @SerializedName("ID")
    private int id;
    @SerializedName("TotalPrice")
    private Money totalPrice = new Money(0L);
    @SerializedName("QuickBooksClassName")
    private String qbClassName;
    @SerializedName("ProductPrice")
    private Money unitPrice = new Money(0L);
    @SerializedName("Taxable")
    private boolean taxable;
    @SerializedName("SOID")
    private int soId;
    @SerializedName("ProductNumber")
    private String productNumber;
    @SerializedName("ProductID")
    private int productId;
    @SerializedName("KitItemFlag")
    private boolean kitItemFlag;
    @SerializedName("RevisionLevel")
    private String revLevel;
    @SerializedName("AdjustPercentage")
    private Quantity adjustPercentage;
    @SerializedName("Description")
    private String description;
    @SerializedName("AdjustmentAmount")
    private Money adjustment;
    @SerializedName("ShowItemFlag")
    private boolean showItemFlag;
    @SerializedName("QtyFulfilled")
    private Quantity qtyFulfilled;
    @SerializedName("ItemType")
    private int itemTypeId;
    @SerializedName("Status")
    private int statusId;
    @SerializedName("ItemAdjustID")
    private int itemAdjustId;
    @SerializedName("QtyPicked")
    private Quantity qtyPicked;
    @SerializedName("CustomerPartNum")
    private String customerPartNum;
    @SerializedName("Quantity")
    private Quantity quantity = Quantity.ONE;
    @SerializedName("LineNumber")
    private int lineNumber;
    @SerializedName("CustomFields")
    private List<CustomFieldImpl> customFieldList;
    @SerializedName("UOMCode")
    private String uomCode;
    @SerializedName("McTotalPrice")
    private Money mcTotalPrice = new Money(0L);
    @SerializedName("DateLastFulfillment")
    private Date dateLastFulfillment;
    @SerializedName("DateScheduledFulfillment")
    private Date dateScheduledFulfillment;
    @SerializedName("Note")
    private String note;
    @SerializedName("TotalCost")
    private Money totalCost;
    @SerializedName("TaxCode")
    private String taxCode;
    @SerializedName("TaxID")
    private int taxId;
    @SerializedName("TaxName")
    private String taxName;
    @SerializedName("DateLastModified")
    private Date dateLastModified;
    @SerializedName("McUnitPrice")
    private Money mcUnitPrice = new Money(0L);
    @SerializedName("ExchangeSOLineItem")
    private int exchangeSoLineItem;
    @SerializedName("Tracking")
    private boolean tracking;
    @SerializedName("TaxRate")
    private double taxRate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public int getSoId() {
        return soId;
    }

    public void setSoId(int soId) {
        this.soId = soId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCustomerPartNum() {
        return customerPartNum;
    }

    public void setCustomerPartNum(String customerPartNum) {
        this.customerPartNum = customerPartNum;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public int getItemTypeId() {
        return itemTypeId;
    }

    public void setItemTypeId(int itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Money getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Money unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Money getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Money totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Money getMcUnitPrice() {
        return mcUnitPrice;
    }

    public void setMcUnitPrice(Money mcUnitPrice) {
        this.mcUnitPrice = mcUnitPrice;
    }

    public Money getMcTotalPrice() {
        return mcTotalPrice;
    }

    public void setMcTotalPrice(Money mcTotalPrice) {
        this.mcTotalPrice = mcTotalPrice;
    }

    public String getUomCode() {
        return uomCode;
    }

    public void setUomCode(String uomCode) {
        this.uomCode = uomCode;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getQbClassName() {
        return qbClassName;
    }

    public void setQbClassName(String qbClassName) {
        this.qbClassName = qbClassName;
    }

    public boolean isShowItemFlag() {
        return showItemFlag;
    }

    public void setShowItemFlag(boolean showItemFlag) {
        this.showItemFlag = showItemFlag;
    }

    public boolean isKitItemFlag() {
        return kitItemFlag;
    }

    public void setKitItemFlag(boolean kitItemFlag) {
        this.kitItemFlag = kitItemFlag;
    }

    public Quantity getAdjustPercentage() {
        return adjustPercentage;
    }

    public void setAdjustPercentage(Quantity adjustPercentage) {
        this.adjustPercentage = adjustPercentage;
    }

    public Money getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(Money adjustment) {
        this.adjustment = adjustment;
    }

    public Date getDateLastFulfillment() {
        return dateLastFulfillment;
    }

    public void setDateLastFulfillment(Date dateLastFulfillment) {
        this.dateLastFulfillment = dateLastFulfillment;
    }

    public Date getDateLastModified() {
        return dateLastModified;
    }

    public void setDateLastModified(Date dateLastModified) {
        this.dateLastModified = dateLastModified;
    }

    public Date getDateScheduledFulfillment() {
        return dateScheduledFulfillment;
    }

    public void setDateScheduledFulfillment(Date dateScheduledFulfillment) {
        this.dateScheduledFulfillment = dateScheduledFulfillment;
    }

    public int getExchangeSoLineItem() {
        return exchangeSoLineItem;
    }

    public void setExchangeSoLineItem(int exchangeSoLineItem) {
        this.exchangeSoLineItem = exchangeSoLineItem;
    }

    public int getItemAdjustId() {
        return itemAdjustId;
    }

    public void setItemAdjustId(int itemAdjustId) {
        this.itemAdjustId = itemAdjustId;
    }

    public Quantity getQtyFulfilled() {
        return qtyFulfilled;
    }

    public void setQtyFulfilled(Quantity qtyFulfilled) {
        this.qtyFulfilled = qtyFulfilled;
    }

    public Quantity getQtyPicked() {
        return qtyPicked;
    }

    public void setQtyPicked(Quantity qtyPicked) {
        this.qtyPicked = qtyPicked;
    }

    public String getRevLevel() {
        return revLevel;
    }

    public void setRevLevel(String revLevel) {
        this.revLevel = revLevel;
    }

    public Money getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Money totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Copies id, code, name and rate from one TaxRate in a single call, so the four tax fields
     * describe the same rate. The double overload further down changes only the rate and leaves
     * id, code and name as they were. A null argument throws NullPointerException on the first
     * getter.
     */
    public void setTaxRate(TaxRate taxRateObject) {
        this.taxId = taxRateObject.getId();
        this.taxCode = taxRateObject.getTaxCode();
        this.taxName = taxRateObject.getName();
        this.taxRate = taxRateObject.getRate();
    }

    public int getTaxId() {
        return taxId;
    }

    public void setTaxId(int taxId) {
        this.taxId = taxId;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    /**
     * Reads the tracking field; setTracking is its setter, and the flag plays no part in equality.
     */
    public boolean hasTracking() {
        return tracking;
    }

    public void setTracking(boolean tracking) {
        this.tracking = tracking;
    }

    @Override
    public void setCustomFieldList(List<CustomFieldImpl> customFieldList) {
        this.customFieldList = customFieldList;
    }

    @Override
    public List<CustomFieldImpl> getCustomFieldList() {
        return customFieldList;
    }

    /**
     * Always reports SO_ITEM, whatever the item's state, so its custom fields are treated as
     * sales-order-item fields.
     */
    @Override
    public CustomFieldTypeConst getCustomFieldType() {
        return CustomFieldTypeConst.SO_ITEM;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    /**
     * Matching uses getClass, so a subclass instance is never equal to a plain SalesOrderItem.
     * Primitive fields are compared with ==, objects with Objects.equals so two nulls match, and
     * taxRate with Double.compare.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SalesOrderItem that = (SalesOrderItem) o;
        return id == that.id && soId == that.soId && taxable == that.taxable && itemTypeId == that.itemTypeId && statusId == that.statusId && lineNumber == that.lineNumber && showItemFlag == that.showItemFlag && kitItemFlag == that.kitItemFlag && exchangeSoLineItem == that.exchangeSoLineItem && itemAdjustId == that.itemAdjustId && taxId == that.taxId && Double.compare(that.taxRate, taxRate) == 0 && Objects.equals(productNumber, that.productNumber) && Objects.equals(description, that.description) && Objects.equals(customerPartNum, that.customerPartNum) && Objects.equals(quantity, that.quantity) && Objects.equals(note, that.note) && Objects.equals(unitPrice, that.unitPrice) && Objects.equals(totalPrice, that.totalPrice) && Objects.equals(uomCode, that.uomCode) && Objects.equals(qbClassName, that.qbClassName) && Objects.equals(adjustment, that.adjustment) && Objects.equals(adjustPercentage, that.adjustPercentage) && Objects.equals(dateLastFulfillment, that.dateLastFulfillment) && Objects.equals(dateLastModified, that.dateLastModified) && Objects.equals(dateScheduledFulfillment, that.dateScheduledFulfillment) && Objects.equals(qtyFulfilled, that.qtyFulfilled) && Objects.equals(qtyPicked, that.qtyPicked) && Objects.equals(revLevel, that.revLevel) && Objects.equals(totalCost, that.totalCost) && Objects.equals(taxCode, that.taxCode);
    }

    /**
     * Hashes exactly the fields that equals compares; adding a field to one without the other
     * would let equal items hash differently.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, productNumber, soId, description, customerPartNum, taxable, quantity, itemTypeId, statusId, note, unitPrice, totalPrice, uomCode, lineNumber, qbClassName, showItemFlag, kitItemFlag, adjustment, adjustPercentage, dateLastFulfillment, dateLastModified, dateScheduledFulfillment, exchangeSoLineItem, itemAdjustId, qtyFulfilled, qtyPicked, revLevel, totalCost, taxId, taxRate, taxCode);
    }

    /**
     * Each constant pairs the numeric code stored in itemTypeId with a display name and an icon
     * resource. Codes come in groups of ten: sales in the 10s, credits in the 20s, discounts in
     * the 30s.
     */
    public enum Type {
        ALL(0, "All", R.drawable.ic_currency_usd),
        SALE(10, "Sale", R.drawable.ic_currency_usd),
        MISC_SALE(11, "Misc. Sale", R.drawable.ic_currency_usd),
        DROP_SHIP(12, "Drop Ship", R.drawable.ic_type_drop_ship),
        CREDIT_RETURN(20, "Credit Return", R.drawable.ic_type_credit),
        MISC_CREDIT(21, "Misc. Credit", R.drawable.ic_type_credit),
        DISCOUNT_PERCENTAGE(30, "Discount Percentage", R.drawable.ic_type_discount),
        DISCOUNT_AMOUNT(31, "Discount Amount", R.drawable.ic_type_discount),
        SUBTOTAL(40, "Subtotal", R.drawable.ic_type_subtotal),
        ASSOC_PRICE(50, "Assoc. Price", R.drawable.ic_type_assoc_price),
        SHIPPING(60, "Shipping", R.drawable.ic_type_shipping),
        TAX(70, "Tax", R.drawable.ic_type_tax),
        KIT(80, "Kit", R.drawable.ic_type_kit),
        NOTE(90, "Note", R.drawable.ic_type_note);

        private final int id;
        private final String name;
        private final int imageId;

        Type(int id, String name, int imageId) {
            this.id = id;
            this.name = name;
            this.imageId = imageId;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getImageId() {
            return imageId;
        }

        /**
         * Scans the constants in order and returns the first whose code matches. 0 gives ALL, and
         * an unknown code gives SALE instead of null, so callers cannot tell an unknown code from
         * a real sale.
         */
        public static Type getConst(int id) {
            for (Type type : values()) {
                if (type.getId() == id) return type;
            }
            return SALE;
        }

        /**
         * Matches the display name without regard to case: "misc. sale" gives MISC_SALE, while
         * "MISC_SALE" matches no name and falls back to SALE. A null name also gives SALE, because
         * equalsIgnoreCase(null) is false.
         */
        public static Type getConst(String name) {
            for (Type type : values()) {
                if (type.getName().equalsIgnoreCase(name)) return type;
            }
            return SALE;
        }

        /**
         * True only for 30 and 31, the two discount codes; 0 (ALL) and every other code give
         * false.
         */
        public static boolean isDiscount(int id) {
            return id == DISCOUNT_AMOUNT.getId() || id == DISCOUNT_PERCENTAGE.getId();
        }

        /**
         * An overload taking an int, not an override of Object.equals, so collections and
         * Objects.equals never call it.
         */
        public boolean equals(int id) {
            return this.getId() == id;
        }

        /**
         * Case-insensitive name check on the same terms as getConst(String); a null name gives
         * false.
         */
        public boolean equals(String name) {
            return this.getName().equalsIgnoreCase(name);
        }
    }

    /**
     * Each constant pairs a status code with a display name and a color resource. Most share the
     * entered color; PARTIAL, FULFILLED, CLOSED_SHORT and VOID have their own.
     */
    public enum Status {
        ENTERED(10, "Entered", R.color.color_entered),
        AWAITING_BUILD(11, "Awaiting Build", R.color.color_entered),
        BUILDING(12, "Building", R.color.color_entered),
        BUILT(14, "Built", R.color.color_entered),
        PICKING(20, "Picking", R.color.color_entered),
        PARTIAL(30, "Partial", R.color.color_partial),
        PICKED(40, "Picked", R.color.color_entered),
        FULFILLED(50, "Fulfilled", R.color.color_fulfilled),
        CLOSED_SHORT(60, "Closed Short", R.color.color_void),
        VOID(70, "Voided", R.color.color_void);

        private final int id;
        private final String name;
        private final int colorId;

        Status(int id, String name, int colorId) {
            this.id = id;
            this.name = name;
            this.colorId = colorId;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getColorId() {
            return colorId;
        }

        /**
         * An unknown code such as 99 gives ENTERED instead of null.
         */
        public static Status getConst(int id) {
            for (Status status : values()) {
                if (status.getId() == id) return status;
            }
            return ENTERED;
        }

        /**
         * Compares against display names, so "voided" gives VOID, but "void" matches nothing and
         * falls back to ENTERED.
         */
        public static Status getConst(String name) {
            for (Status status : values()) {
                if (status.getName().equalsIgnoreCase(name)) return status;
            }
            return ENTERED;
        }

        /**
         * Overloads like those in Type; they are never used by collections in place of
         * Object.equals.
         */
        public boolean equals(int id) {
            return this.getId() == id;
        }

        public boolean equals(String name) {
            return this.getName().equalsIgnoreCase(name);
        }
    }
}
