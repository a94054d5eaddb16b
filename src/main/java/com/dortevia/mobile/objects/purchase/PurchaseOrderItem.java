/*
 * Models one purchase order line as a mutable bean that carries custom fields, converts itself to
 * and from JSON, and defines the line status enum. getJson and deserialize each build a fresh Gson
 * from GsonParser's builder plus a PoItemTypeConst adapter from FbRestApiGsonParser, so the item
 * type goes through that adapter while the other fields use the builder's mapping. deserialize
 * parses the whole object first and then overwrites type with the value looked up from the nested
 * type id. equals and hashCode cover every field declared here, including both tax totals and the
 * custom field list.
 */
package com.dortevia.mobile.objects.purchase;

import com.dortevia.mobile.R;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.sales.CustomField;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.objects.setup.QbClass;
import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Acting as its own JsonDeserializer means an instance must be registered as the adapter for
 * PurchaseOrderItem for deserialize to run; deserialize never reads the adapter instance's fields
 * and always returns a new object.
 */
public class PurchaseOrderItem extends CustomField implements JsonDeserializer<PurchaseOrderItem> {

    private int id;
    private Part part;
    private Part outsourcedPart;
    @Expose(deserialize = false)
    @SerializedName("type")
    private PoItemTypeConst type;
    private Status status;
    private Uom uom;
    private int lineNumber;
    private String vendorPartNumber;
    private Quantity quantity;
    private Quantity quantityFulfilled;
    private Quantity quantityPicked;
    private Money unitCost;
    private Money totalCost;
    private Money mcTotalCost;
    private TaxRate taxRate;
    private Date dateLastFulfilled;
    private Date dateScheduled;
    private String revision;
    /**
     * Mapped to the JSON key class, which cannot be a Java field name.
     */
    @SerializedName("class")
    private QbClass qbClass;
    private String note;
    /**
     * Starts as an empty list so a new item has no custom fields rather than null;
     * setCustomFieldList can still replace it with any list, including null.
     */
    @SerializedName("customFields")
    private List<CustomFieldImpl> customFieldList = new ArrayList<>();

    private Money mcTotalTax;
    private Money totalTax;

    /**
     * Leaves status and every other reference field null; only customFieldList starts non-null.
     */
    public PurchaseOrderItem() {
    }

    /**
     * Sets every field except the two tax totals and the custom field list, which keep null and
     * the empty list.
     */
    public PurchaseOrderItem(int id, Part part, Part outsourcedPart, PoItemTypeConst type, Status status, Uom uom,
                             int lineNumber, String vendorPartNumber, Quantity quantity, Quantity quantityFulfilled,
                             Quantity quantityPicked, Money unitCost, Money totalCost, Money mcTotalCost,
                             TaxRate taxRate, Date dateLastFulfilled, Date dateScheduled, String revision,
                             QbClass qbClass, String note) {
        this.id = id;
        this.part = part;
        this.outsourcedPart = outsourcedPart;
        this.type = type;
        this.status = status;
        this.uom = uom;
        this.lineNumber = lineNumber;
        this.vendorPartNumber = vendorPartNumber;
        this.quantity = quantity;
        this.quantityFulfilled = quantityFulfilled;
        this.quantityPicked = quantityPicked;
        this.unitCost = unitCost;
        this.totalCost = totalCost;
        this.mcTotalCost = mcTotalCost;
        this.taxRate = taxRate;
        this.dateLastFulfilled = dateLastFulfilled;
        this.dateScheduled = dateScheduled;
        this.revision = revision;
        this.qbClass = qbClass;
        this.note = note;
    }

    /**
     * Starts a new line of the given type in ENTERED status, with all other fields at their
     * defaults.
     */
    public PurchaseOrderItem(PoItemTypeConst type) {
        this.type = type;
        this.status = Status.ENTERED;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Part getPart() {
        return part;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    public Part getOutsourcedPart() {
        return outsourcedPart;
    }

    public void setOutsourcedPart(Part outsourcedPart) {
        this.outsourcedPart = outsourcedPart;
    }

    public PoItemTypeConst getType() {
        return type;
    }

    public void setType(PoItemTypeConst type) {
        this.type = type;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Uom getUom() {
        return uom;
    }

    public void setUom(Uom uom) {
        this.uom = uom;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getVendorPartNumber() {
        return vendorPartNumber;
    }

    public void setVendorPartNumber(String vendorPartNumber) {
        this.vendorPartNumber = vendorPartNumber;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public Quantity getQuantityFulfilled() {
        return quantityFulfilled;
    }

    public void setQuantityFulfilled(Quantity quantityFulfilled) {
        this.quantityFulfilled = quantityFulfilled;
    }

    public Quantity getQuantityPicked() {
        return quantityPicked;
    }

    public void setQuantityPicked(Quantity quantityPicked) {
        this.quantityPicked = quantityPicked;
    }

    public Money getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(Money unitCost) {
        this.unitCost = unitCost;
    }

    public Money getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Money totalCost) {
        this.totalCost = totalCost;
    }

    public Money getMcTotalCost() {
        return mcTotalCost;
    }

    public void setMcTotalCost(Money mcTotalCost) {
        this.mcTotalCost = mcTotalCost;
    }

    public TaxRate getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(TaxRate taxRate) {
        this.taxRate = taxRate;
    }

    public Date getDateLastFulfilled() {
        return dateLastFulfilled;
    }

    public void setDateLastFulfilled(Date dateLastFulfilled) {
        this.dateLastFulfilled = dateLastFulfilled;
    }

    public Date getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(Date dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public QbClass getQbClass() {
        return qbClass;
    }

    public void setQbClass(QbClass qbClass) {
        this.qbClass = qbClass;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public List<CustomFieldImpl> getCustomFieldList() {
        return customFieldList;
    }

    @Override
    public CustomFieldTypeConst getCustomFieldType() {
        // Always reports the PO_ITEM kind, whatever the custom field list holds.
        return CustomFieldTypeConst.PO_ITEM;
    }

    @Override
    public void setCustomFieldList(List<CustomFieldImpl> list) {
        // Stores the caller's list reference, so later changes to that list show up in this item
        // and in equals and hashCode.
        this.customFieldList = list;
    }

    public Money getMcTotalTax() {
        return this.mcTotalTax;
    }

    public void setMcTotalTax(Money mcTotalTax) {
        this.mcTotalTax = mcTotalTax;
    }

    public Money getTotalTax() {
        return this.totalTax;
    }

    public void setTotalTax(Money totalTax) {
        this.totalTax = totalTax;
    }

    @Override
    public String toString() {
        // Returns the full JSON, so logging or string concatenation serializes the item with all
        // nested objects and builds a new Gson each time.
        return getJson();
    }

    @Override
    public String getJson() {
        // A new Gson is built per call; toJson(this) walks this class's fields, so a field added
        // to the class is written unless the builder's settings exclude it.
        return GsonParser.getGsonBuilder().registerTypeAdapter(PoItemTypeConst.class,
                FbRestApiGsonParser.getPoItemTypeSerialize()).create()
                .toJson(this);
    }

    @Override
    public PurchaseOrderItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // Reads type.id straight from the raw JSON, e.g. {"type":{"id":20}} calls getConst(20); a
        // missing type or id member, or a type that is not an object, throws here before any
        // parsing.
        PoItemTypeConst poItemType = PoItemTypeConst.getConst(jsonObject.get("type").getAsJsonObject().get("id")
                .getAsInt());
        // Parses into a new instance with a Gson that has the item type deserializer registered.
        PurchaseOrderItem poItem = GsonParser.getGsonBuilder()
                .registerTypeAdapter(PoItemTypeConst.class,
                        FbRestApiGsonParser.getPoItemTypeDeserialize()).create()
                .fromJson(json, PurchaseOrderItem.class);
        // Overwrites whatever the parse put in type, so the id lookup above is the value callers
        // see.
        poItem.setType(poItemType);
        return poItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain
        // PurchaseOrderItem.
        if (o == null || getClass() != o.getClass()) return false;
        PurchaseOrderItem that = (PurchaseOrderItem) o;
        // The enums type and status compare by identity; every other reference goes through
        // Objects.equals, so two nulls match.
        return id == that.id &&
                lineNumber == that.lineNumber &&
                Objects.equals(part, that.part) &&
                Objects.equals(outsourcedPart, that.outsourcedPart) &&
                type == that.type &&
                status == that.status &&
                Objects.equals(uom, that.uom) &&
                Objects.equals(vendorPartNumber, that.vendorPartNumber) &&
                Objects.equals(quantity, that.quantity) &&
                Objects.equals(quantityFulfilled, that.quantityFulfilled) &&
                Objects.equals(quantityPicked, that.quantityPicked) &&
                Objects.equals(unitCost, that.unitCost) &&
                Objects.equals(totalCost, that.totalCost) &&
                Objects.equals(totalTax, that.totalTax) &&
                Objects.equals(mcTotalCost, that.mcTotalCost) &&
                Objects.equals(mcTotalTax, that.mcTotalTax) &&
                Objects.equals(taxRate, that.taxRate) &&
                Objects.equals(dateLastFulfilled, that.dateLastFulfilled) &&
                Objects.equals(dateScheduled, that.dateScheduled) &&
                Objects.equals(revision, that.revision) &&
                Objects.equals(qbClass, that.qbClass) &&
                Objects.equals(note, that.note) &&
                Objects.equals(customFieldList, that.customFieldList);
    }

    @Override
    public int hashCode() {

        // Uses the same fields as equals; since all of them are mutable, changing one after the
        // item is put in a hash-based collection leaves it under the old hash.
        return Objects.hash(id, part, outsourcedPart, type, status, uom, lineNumber, vendorPartNumber, quantity,
                quantityFulfilled, quantityPicked, unitCost, totalCost, totalTax, mcTotalCost, mcTotalTax, taxRate,
                dateLastFulfilled, dateScheduled, revision, qbClass, note, customFieldList);
    }

    public enum Status {
        @SerializedName("All")
        ALL(0, "All", R.color.color_entered),
        @SerializedName("All Open")
        ALL_OPEN(5, "All Open", R.color.color_entered),
        @SerializedName("Entered")
        ENTERED(10, "Entered", R.color.color_entered),
        @SerializedName("Picking")
        PICKING(20, "Picking", R.color.color_entered),
        @SerializedName("Partial")
        PARTIAL(30, "Partial", R.color.color_partial),
        @SerializedName("Picked")
        PICKED(40, "Picked", R.color.color_entered),
        @SerializedName("Shipped")
        SHIPPED(45, "Shipped", R.color.color_fulfilled),
        @SerializedName("Fulfilled")
        FULFILLED(50, "Fulfilled", R.color.color_fulfilled),
        @SerializedName("Closed Short")
        CLOSED_SHORT(60, "Closed Short", R.color.color_void),
        @SerializedName("Void")
        VOID(70, "Void", R.color.color_void),
        @SerializedName("Historical")
        HISTORICAL(95, "Historical", R.color.color_entered);

        /**
         * Looked up by getConstant(int); the ids rise in declaration order from 0 to 95.
         */
        private final int id;
        private final String name;
        /**
         * An Android color resource id; several statuses share the same color.
         */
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
         * Returns every status except ALL, in declaration order, so ALL_OPEN is still included; a
         * new list is built on each call.
         */
        public static List<Status> getValues() {
            List<Status> list = new ArrayList<>();
            for (Status status : Status.values()) {
                if (status != ALL)
                    list.add(status);
            }
            return list;
        }

        /**
         * Linear search by id; an id no status has, such as 15, returns null, so callers must
         * handle null.
         */
        public static Status getConstant(int id) {
            for (Status status : Status.values()) {
                if (status.getId() == id)
                    return status;
            }
            return null;
        }

        /**
         * Matches the display name ignoring case, so "closed short" gives CLOSED_SHORT while
         * "CLOSED_SHORT" with its underscore gives null; a null name also gives null because
         * equalsIgnoreCase(null) is false.
         */
        public static Status getConstant(String name) {
            for (Status status : Status.values()) {
                if (status.name.equalsIgnoreCase(name))
                    return status;
            }
            return null;
        }

        /**
         * PICKED, VOID, CLOSED_SHORT, FULFILLED and PARTIAL return false; every other status,
         * including SHIPPED and the filter values ALL and ALL_OPEN, returns true.
         */
        public boolean isDeletable() {
            switch (this) {
                case PICKED:
                case VOID:
                case CLOSED_SHORT:
                case FULFILLED:
                case PARTIAL:
                    return false;
                default:
                    return true;
            }
        }

        public boolean canApplyVendorCostRules() {
            // Tied to isDeletable, so changing which statuses are deletable also changes where
            // vendor cost rules apply.
            return isDeletable();
        }

        @Override
        public String toString() {
            // Returns the display name, e.g. "All Open", while name() still returns the constant
            // name ALL_OPEN.
            return getName();
        }
    }
}
