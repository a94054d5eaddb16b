/*
 * Holds one sales order as a mutable record and converts it to and from the server's JSON shape.
 * On the way in, deserialize strips "Items" and "CustomFields" before Gson fills the scalar
 * fields. It then rebuilds the lists from wrapper objects whose "SalesOrderItem" entry may be a
 * single object or an array; serialize adds those wrappers back. Several getters replace a null
 * field with a default when read, so a field set to null later reads back as zero, empty text or a
 * new blank address. Status maps numeric ids and display names to constants and falls back to
 * ESTIMATE when nothing matches.
 */
package com.dortevia.mobile.objects.sales;

import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.CustomFieldTypeConst;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.SocketApiUtil;
import com.dortevia.mobile.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Serves as its own Gson adapter in both directions; deserialize and serialize work only on the
 * JSON and source object passed in, not on the instance they are called on.
 */
public class SalesOrder extends CustomField implements JsonDeserializer<SalesOrder>, JsonSerializer<SalesOrder> {

    @SerializedName("ID")
    private int id;
    @SerializedName("Number")
    private String number;
    @SerializedName("CustomerName")
    private String customerName;
    /**
     * Has no SerializedName, so its JSON key comes from Gson's field naming setup rather than a
     * fixed server name; equals and hashCode also ignore it.
     */
    private boolean newCustomer;
    @SerializedName("CustomerPO")
    private String customerPo;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Email")
    private String email;
    @SerializedName("Carrier")
    private String carrier;
    @SerializedName("CarrierService")
    private String carrierService;
    /**
     * Each date defaults to the moment of construction, so an order built locally and never given
     * dates sends the current time; Gson keeps these defaults for keys missing from incoming JSON
     * because it calls the no-argument constructor.
     */
    @SerializedName("FirstShipDate")
    private Date dateScheduled = new Date();
    @SerializedName("ExpiredDate")
    private Date dateExpired = new Date();
    @SerializedName("DateCompleted")
    private Date dateCompleted = new Date();
    @SerializedName("CreatedDate")
    private Date dateCreated = new Date();
    @SerializedName("DateIssued")
    private Date dateIssued = new Date();
    @SerializedName("CustomerContact")
    private String customerContact;
    @SerializedName("VendorPO")
    private String vendorPO;
    /**
     * Money totals start at Money.ZERO; an explicit JSON null or a null setter call can still
     * clear them, which the getters undo on the next read.
     */
    @SerializedName("TotalPrice")
    private Money totalPrice = Money.ZERO;
    @SerializedName("TotalTax")
    private Money totalTax = Money.ZERO;
    @SerializedName("McTotalTax")
    private Money mcTotalTax = Money.ZERO;
    @SerializedName("PaymentTotal")
    private Money paymentTotal = Money.ZERO;
    /**
     * New orders start as ESTIMATE (id 10); getStatus also falls back to ESTIMATE for ids that
     * match no constant.
     */
    @SerializedName("Status")
    private int statusId = Status.ESTIMATE.getId();
    @SerializedName("PaymentTerms")
    private String paymentTerms;
    @SerializedName("ShippingTerms")
    private String shippingTerms;
    @SerializedName("Salesman")
    private String salesman;
    @SerializedName("LocationGroup")
    private String locationGroup;
    @SerializedName("TaxRateName")
    private String taxRateName;
    @SerializedName("TaxRatePercentage")
    private double taxRatePercentage;
    @SerializedName("TotalIncludesTax")
    private boolean totalIncludesTax;
    @SerializedName("Note")
    private String note;
    @SerializedName("BillTo")
    private OrderAddress billToAddress;
    @SerializedName("Ship")
    private OrderAddress shipToAddress;
    @SerializedName("QuickBooksClassName")
    private String qbClassName;
    /**
     * The currency fields are serialized but take no part in equals or hashCode.
     */
    @SerializedName("CurrencyRate")
    private double currencyRate;
    @SerializedName("CurrencyName")
    private String currencyName;
    @SerializedName("CurrencyCode")
    private String currencyCode;
    @SerializedName("PriceIsHomeCurrency")
    private boolean priceInHomeCurrency;
    /**
     * Replaced wholesale by deserialize with the list parsed from the "SalesOrderItem" wrapper.
     */
    @SerializedName("Items")
    private List<SalesOrderItem> itemList = new ArrayList<>();
    @SerializedName("CustomFields")
    private List<CustomFieldImpl> customFieldList = new ArrayList<>();

    public SalesOrder() {}

    public int getId() {
        return id;
    }

    public void setId(int orderId) {
        this.id = orderId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public boolean isNewCustomer() {
        return newCustomer;
    }

    public void setNewCustomer(boolean newCustomer) {
        this.newCustomer = newCustomer;
    }

    public String getCustomerPo() {
        return customerPo;
    }

    public void setCustomerPo(String customerPo) {
        this.customerPo = customerPo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     * Writes "" back into the field instead of only returning it, so a null service becomes a
     * stored empty string and equals treats null and "" alike.
     */
    public String getCarrierService() {
        if (carrierService == null) carrierService = "";
        return carrierService;
    }

    public void setCarrierService(String carrierService) {
        this.carrierService = carrierService;
    }

    public Date getDateScheduled() {
        return dateScheduled;
    }

    public void setDateScheduled(Date dateScheduled) {
        this.dateScheduled = dateScheduled;
    }

    public Date getDateExpired() {
        return dateExpired;
    }

    public void setDateExpired(Date dateExpired) {
        this.dateExpired = dateExpired;
    }

    public Date getDateCompleted() {
        return dateCompleted;
    }

    public void setDateCompleted(Date dateCompleted) {
        this.dateCompleted = dateCompleted;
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

    public String getCustomerContact() {
        return customerContact;
    }

    public void setCustomerContact(String customerContact) {
        this.customerContact = customerContact;
    }

    public String getVendorPO() {
        return vendorPO;
    }

    public void setVendorPO(String vendorPO) {
        this.vendorPO = vendorPO;
    }

    /**
     * Restores ZERO on read so callers can do arithmetic on the result without a null check; the
     * three Money getters below follow the same pattern.
     */
    public Money getTotalPrice() {
        if (totalPrice == null) totalPrice = Money.ZERO;
        return totalPrice;
    }

    public void setTotalPrice(Money totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Money getTotalTax() {
        if (totalTax == null) totalTax = Money.ZERO;
        return totalTax;
    }

    public void setTotalTax(Money totalTax) {
        this.totalTax = totalTax;
    }

    public Money getMcTotalTax() {
        if (mcTotalTax == null) mcTotalTax = Money.ZERO;
        return mcTotalTax;
    }

    public void setMcTotalTax(Money mcTotalTax) {
        this.mcTotalTax = mcTotalTax;
    }

    public Money getPaymentTotal() {
        if (paymentTotal == null) paymentTotal = Money.ZERO;
        return paymentTotal;
    }

    public void setPaymentTotal(Money paymentTotal) {
        this.paymentTotal = paymentTotal;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    /**
     * Maps the stored id to a constant, e.g. 60 gives FULFILLED while an unknown id such as 30
     * gives ESTIMATE.
     */
    public Status getStatus() {
        return Status.getConst(getStatusId());
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public String getShippingTerms() {
        return shippingTerms;
    }

    public void setShippingTerms(String shippingTerms) {
        this.shippingTerms = shippingTerms;
    }

    public String getSalesman() {
        return salesman;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getLocationGroup() {
        return locationGroup;
    }

    public void setLocationGroup(String locationGroup) {
        this.locationGroup = locationGroup;
    }

    /**
     * Returns "" for null without storing it, so the field itself stays null and equals still
     * compares the raw value.
     */
    public String getTaxRateName() {
        return (taxRateName == null) ? "" : taxRateName;
    }

    public void setTaxRateName(String taxRateName) {
        this.taxRateName = taxRateName;
    }

    public double getTaxRatePercentage() {
        return taxRatePercentage;
    }

    public void setTaxRatePercentage(double taxRatePercentage) {
        this.taxRatePercentage = taxRatePercentage;
    }

    /**
     * Copies the name and rate out of taxRate, which must not be null; later changes to that
     * TaxRate do not reach this order.
     */
    public void setTaxRate(TaxRate taxRate) {
        this.taxRateName = taxRate.getName();
        this.taxRatePercentage = taxRate.getRate();
    }

    public boolean isTotalIncludesTax() {
        return totalIncludesTax;
    }

    public void setTotalIncludesTax(boolean totalIncludesTax) {
        this.totalIncludesTax = totalIncludesTax;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Creates and keeps a blank address on first read, so callers can fill it in place; equals
     * calls this getter, so comparing orders can create addresses on both sides.
     */
    public OrderAddress getBillToAddress() {
        if (billToAddress == null) billToAddress = new OrderAddress();
        return billToAddress;
    }

    public void setBillToAddress(OrderAddress billToAddress) {
        this.billToAddress = billToAddress;
    }

    public OrderAddress getShipToAddress() {
        if (shipToAddress == null) shipToAddress = new OrderAddress();
        return shipToAddress;
    }

    public void setShipToAddress(OrderAddress shipToAddress) {
        this.shipToAddress = shipToAddress;
    }

    public String getQbClassName() {
        return qbClassName;
    }

    public void setQbClassName(String qbClassName) {
        this.qbClassName = qbClassName;
    }

    public double getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(double currencyRate) {
        this.currencyRate = currencyRate;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public boolean isPriceInHomeCurrency() {
        return priceInHomeCurrency;
    }

    public void setPriceInHomeCurrency(boolean priceInHomeCurrency) {
        this.priceInHomeCurrency = priceInHomeCurrency;
    }

    /**
     * Returns the live list, so adding or removing entries through it changes the order directly.
     */
    public List<SalesOrderItem> getItemList() {
        checkItemList();
        return itemList;
    }

    /**
     * Needed because setItemList accepts null; every list accessor except hasTracking calls this
     * first.
     */
    private void checkItemList() {
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
    }

    public void setItemList(List<SalesOrderItem> itemList) {
        this.itemList = itemList;
    }

    public void addItem(SalesOrderItem item) {
        checkItemList();
        itemList.add(item);
    }

    /**
     * Line numbers are 1-based: with three items, lineNum 3 returns index 2, while 0 or 4 returns
     * null instead of throwing.
     */
    public SalesOrderItem getSoItem(int lineNum) {
        checkItemList();
        if (lineNum <= itemList.size() && lineNum > 0) {
            return itemList.get(lineNum - 1);
        } else {
            return null;
        }
    }

    public void updateSoItemRef(SalesOrderItem soItem) {
        checkItemList();
        if (soItem.getLineNumber() <= itemList.size() && soItem.getLineNumber() > 0) {
            itemList.remove(soItem.getLineNumber() - 1);
            itemList.add(soItem.getLineNumber() - 1, soItem);
        }
    }

    /**
     * Stops at the first item that reports tracking; an empty list yields false.
     */
    public boolean hasTracking() {
        for (SalesOrderItem item : itemList) {
            if (item.hasTracking()) return true;
        }
        return false;
    }

    @Override
    public void setCustomFieldList(List<CustomFieldImpl> customFieldList) {
        this.customFieldList = customFieldList;
    }

    @Override
    public List<CustomFieldImpl> getCustomFieldList() {
        return customFieldList;
    }

    @Override
    public CustomFieldTypeConst getCustomFieldType() {
        return CustomFieldTypeConst.SO;
    }

    /**
     * Delegates to the shared GsonParser.
     */
    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public SalesOrder deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Registers CustomFieldImpl as its own adapter so each custom field element goes through
        // that class's parsing.
        Gson gson = GsonParser.getGsonBuilder()
                .registerTypeAdapter(CustomFieldImpl.class, new CustomFieldImpl())
                .create();
        JsonObject jsonObj = json.getAsJsonObject();

        // The list fields arrive as wrapper objects rather than arrays, so they are removed before
        // fromJson to keep Gson from mapping them onto the List fields; removing them mutates the
        // caller's JsonObject.
        JsonElement jsonItems = jsonObj.remove("Items");
        JsonElement jsonCustomFields = jsonObj.remove("CustomFields");
        SalesOrder salesOrder = gson.fromJson(jsonObj, SalesOrder.class);
        List<CustomFieldImpl> soCustomFields = SocketApiUtil.parseCustomFields(gson, jsonCustomFields);
        salesOrder.setCustomFieldList(soCustomFields);

        // Starting with an empty list means an order with no "Items" key ends up with an empty
        // item list, not null.
        List<SalesOrderItem> soItems = new ArrayList<SalesOrderItem>();
        if (jsonItems != null) {
            // getAsJsonObject throws IllegalStateException if "Items" is an array or a primitive
            // rather than a wrapper object.
            JsonObject asJsonObject = jsonItems.getAsJsonObject();
            if (asJsonObject.has("SalesOrderItem")) {
                JsonElement jsonSoItem = asJsonObject.get("SalesOrderItem");
                // The wrapper holds either an array or a lone object:
                // {"SalesOrderItem":[{..},{..}]} gives two items, while {"SalesOrderItem":{..}}
                // gives one.
                if (jsonSoItem.isJsonArray()) {
                    JsonArray asJsonArray = jsonSoItem.getAsJsonArray();
                    for (JsonElement item : asJsonArray) {
                        SalesOrderItem soItem = parseSalesOrderItem(item, gson);
                        soItems.add(soItem);
                    }
                } else {
                    SalesOrderItem soItem = parseSalesOrderItem(jsonSoItem, gson);
                    soItems.add(soItem);
                }
            }
        }
        salesOrder.setItemList(soItems);

        return salesOrder;
    }

    /**
     * Parses one item the same way as the order: the nested "CustomFields" wrapper is cut out
     * first, then parsed on its own and attached.
     */
    private SalesOrderItem parseSalesOrderItem(JsonElement element, Gson gson) {
        JsonObject asJsonObject = element.getAsJsonObject();
        // asJsonObject and element are the same object, so the removal is visible to the fromJson
        // call below.
        JsonElement jsonCustomFields = asJsonObject.remove("CustomFields");

        SalesOrderItem soItem = gson.fromJson(element, SalesOrderItem.class);
        List<CustomFieldImpl> soItemCustomFields = SocketApiUtil.parseCustomFields(gson, jsonCustomFields);
        soItem.setCustomFieldList(soItemCustomFields);

        return soItem;
    }

    @Override
    public JsonElement serialize(SalesOrder src, Type typeOfSrc, JsonSerializationContext context) {
        // Builds a Gson from the shared builder without registering this class, producing the flat
        // tree with the SerializedName keys that is then reshaped below.
        Gson gson = GsonParser.getGsonBuilder().create();
        JsonObject json = gson.toJsonTree(src).getAsJsonObject();

        // A missing key returns null from get, since Gson leaves null fields out unless configured
        // to keep them.
        if (json.get("TaxRateName") != null) {
          // an empty tax rate name is left out of the request
          if (Util.isEmpty(json.get("TaxRateName").getAsString())) {
            json.remove("TaxRateName");
          }
        }

        // Reverses the parsing done in deserialize: "Items":[..] becomes
        // "Items":{"SalesOrderItem":[..]}, and inside each item "CustomFields":[..] becomes
        // {"CustomField":[..]}.
        if (json.get("Items") != null) {
            JsonElement jsonItems = json.remove("Items");
            JsonObject jsonItemList = new JsonObject();
            jsonItemList.add("SalesOrderItem", jsonItems);

            // Items always serialize as an array here because the field is a List, so
            // getAsJsonArray is expected to succeed.
            JsonArray asJsonArray = jsonItemList.get("SalesOrderItem").getAsJsonArray();
            for (JsonElement item : asJsonArray) {
                JsonObject asJsonObject = item.getAsJsonObject();
                // An item with no "CustomFields" key still gets a wrapper, because JsonObject.add
                // stores a null value as JSON null.
                JsonElement jsonCustomFields = asJsonObject.remove("CustomFields");
                JsonObject jsonCustomFieldItems = new JsonObject();
                jsonCustomFieldItems.add("CustomField", jsonCustomFields);
                asJsonObject.add("CustomFields", jsonCustomFieldItems);
            }
            json.add("Items", jsonItemList);
        }
        // Wraps the order-level custom fields the same way, giving
        // "CustomFields":{"CustomField":[..]}.
        if (json.get("CustomFields") != null) {
            JsonElement jsonCustomFields = json.remove("CustomFields");
            JsonObject jsonCustomFieldItems = new JsonObject();
            jsonCustomFieldItems.add("CustomField", jsonCustomFields);
            json.add("CustomFields", jsonCustomFieldItems);
        }

        return json;
    }

    /**
     * Makes a deep copy by writing the whole object graph through Java serialization and reading
     * it back, so the copy shares no items or addresses with this order. Every reachable object
     * must be Serializable; any IOException or ClassNotFoundException makes this return null,
     * which callers must handle.
     */
    @Override
    public SalesOrder clone() {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(this);
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream in = new ObjectInputStream(bis);
            return (SalesOrder) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Compares only a subset of fields: newCustomer, the expired, completed, created and issued
     * dates, customerContact, vendorPO, mcTotalTax, shippingTerms, totalIncludesTax and all
     * currency fields are ignored. dateScheduled is compared through Util.formatShortDate, so two
     * times that format to the same short date count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com.dortevia.mobile.objects.sales.SalesOrder that = (com.dortevia.mobile.objects.sales.SalesOrder) o;
        return id == that.id &&
                statusId == that.statusId &&
                Double.compare(that.taxRatePercentage, taxRatePercentage) == 0 &&
                Objects.equals(number, that.number) &&
                Objects.equals(customerName, that.customerName) &&
                Objects.equals(customerPo, that.customerPo) &&
                Objects.equals(phone, that.phone) &&
                Objects.equals(email, that.email) &&
                Objects.equals(carrier, that.carrier) &&
                Objects.equals(getCarrierService(), that.getCarrierService()) &&
                Objects.equals(Util.formatShortDate(dateScheduled), Util.formatShortDate(that.dateScheduled)) &&
                Objects.equals(totalPrice, that.totalPrice) &&
                Objects.equals(totalTax, that.totalTax) &&
                Objects.equals(paymentTotal, that.paymentTotal) &&
                Objects.equals(paymentTerms, that.paymentTerms) &&
                Objects.equals(salesman, that.salesman) &&
                Objects.equals(locationGroup, that.locationGroup) &&
                Objects.equals(taxRateName, that.taxRateName) &&
                Objects.equals(note, that.note) &&
                Objects.equals(getBillToAddress(), that.getBillToAddress()) &&
                Objects.equals(getShipToAddress(), that.getShipToAddress()) &&
                Objects.equals(qbClassName, that.qbClassName) &&
                Objects.equals(itemList, that.itemList) &&
                Objects.equals(customFieldList, that.customFieldList);
    }

    /**
     * Hashes the same group of fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, number, customerName, customerPo, phone,
                email, carrier, carrierService, dateScheduled, totalPrice, totalTax, paymentTotal, statusId,
                paymentTerms, salesman, locationGroup, taxRateName, taxRatePercentage, note, billToAddress,
                shipToAddress, qbClassName, itemList, customFieldList);
    }

    /**
     * Each constant pairs the numeric id stored in statusId with a display name.
     */
    public enum Status {
        ALL(0, "All"),
        ALL_OPEN(1, "All Open"),
        FOR_CALENDAR(2, "For Calendar"),
        ESTIMATE(10, "Estimate"),
        ISSUED(20, "Issued"),
        IN_PROGRESS(25, "In Progress"),
        FULFILLED(60, "Fulfilled"),
        CLOSED_SHORT(70, "Closed Short"),
        VOID(80, "Voided"),
        EXPIRED(90, "Expired");

        private int id;
        private String name;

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
         * Linear search by id; no match gives ESTIMATE, e.g. 20 gives ISSUED but 15 gives
         * ESTIMATE.
         */
        public static Status getConst(int id) {
            for (Status statusConst : Status.values()) {
                if (statusConst.getId() == id)
                    return statusConst;
            }
            return ESTIMATE;
        }

        /**
         * Matches display names case-insensitively, so "voided" gives VOID but "void" gives
         * ESTIMATE; a null name matches nothing and also gives ESTIMATE.
         */
        public static Status getConst(String name) {
            for (Status statusConst : Status.values()) {
                if (statusConst.getName().equalsIgnoreCase(name)) return statusConst;
            }
            return ESTIMATE;
        }

        /**
         * Returns every constant in declaration order except FOR_CALENDAR, nine entries in all.
         */
        public static List<Status> getList() {
            List<Status> statuses = new ArrayList<>();
            for (Status statusConst : Status.values()) {
                if (statusConst != FOR_CALENDAR) statuses.add(statusConst);
            }
            return statuses;
        }

        /**
         * An overload, not an override of Object.equals, so it compares only the id and never
         * takes part in collection lookups.
         */
        public boolean equals(int id) {
            return this.getId() == id;
        }

        /**
         * Case-insensitive name comparison, using the same rule as getConst(String).
         */
        public boolean equals(String name) {
            return this.getName().equalsIgnoreCase(name);
        }
    }

}
