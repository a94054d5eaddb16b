/*
 * Models a purchase order that is read from and written to JSON through Gson, with custom fields
 * inherited from CustomField. Several fields accept two JSON names on input. A constructor builds
 * a new order in the bid-request state for a given user. clone, getJson and toString all go
 * through Gson JSON. The nested Status enum maps display names and numeric ids in both directions,
 * while the order itself holds its status as a plain string.
 */
package com.dortevia.mobile.objects.purchase;

import com.dortevia.mobile.objects.general.Carrier;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.sales.CustomField;
import com.dortevia.mobile.objects.sales.OrderAddress;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.objects.setup.PaymentTerms;
import com.dortevia.mobile.objects.setup.QbClass;
import com.dortevia.mobile.objects.setup.User;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * A purchase order in the shape of the Fishbowl REST API (purchase-orders routes).
 */
public class PurchaseOrder extends CustomField {

    private int id;
    /**
     * Gson writes this field as number and also accepts num when reading. The class, remitTo and
     * shipTo fields below follow the same pattern.
     */
    @SerializedName(value = "number", alternate = "num")
    private String num;
    private String status;
    private PoTypeConst type;
    private Vendor vendor;
    private String vendorContact;
    private Buyer buyer;
    private Carrier carrier;
    private Currency currency;
    private String customerSoNumber;
    private Date dateCreated;
    private Date dateIssued;
    private Date dateScheduled;
    private String email;
    private String phone;
    private String fobPointName;
    private LocationGroup locationGroup;
    private String note;
    private PaymentTerms paymentTerms;
    private String shipTerms;
    @SerializedName(value = "class", alternate = "qbClass")
    private QbClass qbClass;
    @SerializedName(value = "remitTo", alternate = "remitToAddress")
    private OrderAddress remitToAddress;
    @SerializedName(value = "shipTo", alternate = "shipToAddress")
    private OrderAddress shipToAddress;
    private TaxRate taxRate;
    private Money totalCost;
    private Money totalTax;
    /**
     * The mc totals are kept apart from totalCost and totalTax and take no part in equals or
     * hashCode.
     */
    private Money mcTotalCost;
    private Money mcTotalTax;
    private boolean totalIncludesTax;
    /**
     * Starts empty so that a freshly built order can take items at once; the JSON name is poItems.
     */
    @SerializedName("poItems")
    private List<PurchaseOrderItem> poItemList = new ArrayList<>();
    /**
     * The JSON name is customFields, and the getter below also replaces a null list.
     */
    @SerializedName("customFields")
    private List<CustomFieldImpl> customFieldList = new ArrayList<>();

    /**
     * Used by Gson. Every field stays at its default except the two lists, which start empty.
     */
    public PurchaseOrder() {
    }

    /**
     * A new purchase order (a bid request) with the given number, bought by the given user.
     */
    public PurchaseOrder(User user, String num) {
        // Status is stored as the enum's display name, so a new order starts with the string Bid
        // Request, type STANDARD, and a schedule date of the current time.
        this.num = num;
        this.status = Status.BID_REQUEST.getName();
        this.type = PoTypeConst.STANDARD;
        this.dateScheduled = new Date();
        // A null user leaves buyer null; otherwise the buyer takes the user's id and username.
        if (user != null) {
            this.buyer = new Buyer(user.getId(), user.getUsername());
            // The user's location group id may be null; in that case the buyer keeps 0.
            if (user.getLocationGroupId() != null) {
                this.buyer.setLocationGroupId(user.getLocationGroupId());
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * This is free text, not a Status; Status.getConstant(String) turns it back into a constant,
     * ignoring case.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PoTypeConst getType() {
        return type;
    }

    public void setType(PoTypeConst type) {
        this.type = type;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    public String getVendorContact() {
        return vendorContact;
    }

    public void setVendorContact(String vendorContact) {
        this.vendorContact = vendorContact;
    }

    public Buyer getBuyer() {
        return buyer;
    }

    public void setBuyer(Buyer buyer) {
        this.buyer = buyer;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier carrier) {
        this.carrier = carrier;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getCustomerSoNumber() {
        return customerSoNumber;
    }

    public void setCustomerSoNumber(String customerSoNumber) {
        this.customerSoNumber = customerSoNumber;
    }

    public Date getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Date getDateIssued() {
        return dateIssued;
    }

    public void setDateIssued(Date dateIssued) {
        this.dateIssued = dateIssued;
    }

    public Date getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(Date dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFobPointName() {
        return fobPointName;
    }

    public void setFobPointName(String fobPointName) {
        this.fobPointName = fobPointName;
    }

    public LocationGroup getLocationGroup() {
        return locationGroup;
    }

    public void setLocationGroup(LocationGroup locationGroup) {
        this.locationGroup = locationGroup;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public PaymentTerms getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(PaymentTerms paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public String getShipTerms() {
        return shipTerms;
    }

    public void setShipTerms(String shipTerms) {
        this.shipTerms = shipTerms;
    }

    public QbClass getQbClass() {
        return qbClass;
    }

    public void setQbClass(QbClass qbClass) {
        this.qbClass = qbClass;
    }

    public OrderAddress getRemitToAddress() {
        return remitToAddress;
    }

    public void setRemitToAddress(OrderAddress remitToAddress) {
        this.remitToAddress = remitToAddress;
    }

    public OrderAddress getShipToAddress() {
        return shipToAddress;
    }

    public void setShipToAddress(OrderAddress shipToAddress) {
        this.shipToAddress = shipToAddress;
    }

    public TaxRate getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(TaxRate taxRate) {
        this.taxRate = taxRate;
    }

    public Money getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Money totalCost) {
        this.totalCost = totalCost;
    }

    public Money getTotalTax() {
        return totalTax;
    }

    public void setTotalTax(Money totalTax) {
        this.totalTax = totalTax;
    }

    public Money getMcTotalCost() {
        return mcTotalCost;
    }

    public void setMcTotalCost(Money mcTotalCost) {
        this.mcTotalCost = mcTotalCost;
    }

    public Money getMcTotalTax() {
        return mcTotalTax;
    }

    public void setMcTotalTax(Money mcTotalTax) {
        this.mcTotalTax = mcTotalTax;
    }

    public boolean isTotalIncludesTax() {
        return totalIncludesTax;
    }

    public void setTotalIncludesTax(boolean totalIncludesTax) {
        this.totalIncludesTax = totalIncludesTax;
    }

    public List<PurchaseOrderItem> getPoItemList() {
        // A null list, for instance after setPoItemList(null), is replaced with a new empty list
        // that is stored. Callers can therefore add to the returned list and the items stay on the
        // order.
        if (poItemList == null) {
            poItemList = new ArrayList<>();
        }
        return poItemList;
    }

    public void setPoItemList(List<PurchaseOrderItem> poItemList) {
        this.poItemList = poItemList;
    }

    @Override
    public List<CustomFieldImpl> getCustomFieldList() {
        // Uses the same null guard as getPoItemList, so the returned list is never null.
        if (customFieldList == null) {
            customFieldList = new ArrayList<>();
        }
        return customFieldList;
    }

    @Override
    public void setCustomFieldList(List<CustomFieldImpl> customFieldList) {
        this.customFieldList = customFieldList;
    }

    @Override
    public CustomFieldTypeConst getCustomFieldType() {
        // Fixed at PO for every purchase order.
        return CustomFieldTypeConst.PO;
    }

    /**
     * A deep copy (for editing), made by a JSON round trip.
     */
    @Override
    public PurchaseOrder clone() {
        // Copies the order by writing it to JSON and reading it back with the shared builder, so
        // the copy shares no lists or nested objects with this order. Anything the builder does
        // not write is lost in the copy.
        Gson gson = GsonParser.getGsonBuilder().create();
        return gson.fromJson(gson.toJson(this), PurchaseOrder.class);
    }

    @Override
    public String getJson() {
        // Builds a fresh Gson on every call, from the shared builder plus a serializer for
        // PoItemTypeConst, so any PoItemTypeConst value is written by that serializer.
        return GsonParser.getGsonBuilder().registerTypeAdapter(PoItemTypeConst.class,
                FbRestApiGsonParser.getPoItemTypeSerialize()).create()
                .toJson(this);
    }

    @Override
    public String toString() {
        // Returns the full JSON, which grows with the number of items and custom fields.
        return getJson();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PurchaseOrder that = (PurchaseOrder) o;
        // dateCreated, dateIssued, vendorContact, mcTotalCost and mcTotalTax take no part here or
        // in hashCode. The two lists are compared element by element through List.equals, so item
        // order matters.
        return id == that.id &&
                totalIncludesTax == that.totalIncludesTax &&
                Objects.equals(num, that.num) &&
                Objects.equals(status, that.status) &&
                type == that.type &&
                Objects.equals(vendor, that.vendor) &&
                Objects.equals(buyer, that.buyer) &&
                Objects.equals(carrier, that.carrier) &&
                Objects.equals(currency, that.currency) &&
                Objects.equals(customerSoNumber, that.customerSoNumber) &&
                Objects.equals(dateScheduled, that.dateScheduled) &&
                Objects.equals(email, that.email) &&
                Objects.equals(phone, that.phone) &&
                Objects.equals(fobPointName, that.fobPointName) &&
                Objects.equals(locationGroup, that.locationGroup) &&
                Objects.equals(note, that.note) &&
                Objects.equals(paymentTerms, that.paymentTerms) &&
                Objects.equals(shipTerms, that.shipTerms) &&
                Objects.equals(qbClass, that.qbClass) &&
                Objects.equals(remitToAddress, that.remitToAddress) &&
                Objects.equals(shipToAddress, that.shipToAddress) &&
                Objects.equals(taxRate, that.taxRate) &&
                Objects.equals(totalCost, that.totalCost) &&
                Objects.equals(totalTax, that.totalTax) &&
                Objects.equals(poItemList, that.poItemList) &&
                Objects.equals(customFieldList, that.customFieldList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, num, status, type, vendor, buyer, carrier, currency, customerSoNumber, dateScheduled,
                email, phone, fobPointName, locationGroup, note, paymentTerms, shipTerms, qbClass, remitToAddress,
                shipToAddress, taxRate, totalCost, totalTax, poItemList, customFieldList);
    }

    public enum Status {
        @SerializedName("All Open")
        COMBO_ALL_OPEN(5, "All Open"),
        @SerializedName("Bid Request")
        BID_REQUEST(10, "Bid Request"),
        @SerializedName("Pending Approval")
        PENDING_APPROVAL(15, "Pending Approval"),
        @SerializedName("Issued")
        ISSUED(20, "Issued"),
        @SerializedName("Picking")
        PICKING(30, "Picking"),
        @SerializedName("Partial")
        PARTIAL(40, "Partial"),
        @SerializedName("Picked")
        PICKED(50, "Picked"),
        @SerializedName("Shipped")
        SHIPPED(55, "Shipped"),
        @SerializedName("Fulfilled")
        FULFILLED(60, "Fulfilled"),
        @SerializedName("Closed Short")
        CLOSED_SHORT(70, "Closed Short"),
        @SerializedName("Void")
        VOID(80, "Void"),
        @SerializedName("Historical")
        HISTORICAL(95, "Historical");

        private final int id;
        private final String name;

        Status(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Searches all constants in order by id. getConstant(20) gives ISSUED, and an id with no
         * match, such as 0, gives null.
         */
        public static Status getConstant(int id) {
            for (Status status : values()) {
                if (status.getId() == id)
                    return status;
            }
            return null;
        }

        /**
         * Matches the display name ignoring case, so issued or ISSUED both give ISSUED. Only
         * Closed Short matches CLOSED_SHORT, not the constant name. A null or unknown name gives
         * null, because equalsIgnoreCase(null) is false.
         */
        public static Status getConstant(String name) {
            for (Status status : values()) {
                if (status.name.equalsIgnoreCase(name))
                    return status;
            }
            return null;
        }

        @Override
        public String toString() {
            // Prints the display name, such as Closed Short, so string concatenation with a Status
            // shows that rather than the constant name.
            return getName();
        }
    }
}
