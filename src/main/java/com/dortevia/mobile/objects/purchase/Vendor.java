/*
 * Represents a vendor that can be read from two JSON shapes: each annotated field accepts a
 * lower-camel key or a capitalized alternate such as VendorID or DefPaymentTerms. The custom
 * deserialize pulls the nested Addresses block out before parsing the rest, then turns its Address
 * member, whether one object or an array, into addressList. The custom serialize writes only the
 * capitalized shape and only name, terms, status and addresses. getAddressList creates the list on
 * first use, and Searchable callers see name as title and number as subtitle.
 */
package com.dortevia.mobile.objects.purchase;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.Searchable;
import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.util.GsonParser;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Vendor extends FishbowlObject implements Searchable, JsonDeserializer<Vendor>, JsonSerializer<Vendor> {

    @SerializedName(value = "id", alternate = "VendorID")
    private int id;
    @SerializedName(value = "name", alternate = "Name")
    private String name;
    @SerializedName(value = "number", alternate = "Number")
    private String number;
    @SerializedName(value = "tax", alternate = "TaxRate")
    private TaxRate tax;
    @SerializedName(value = "paymentTerms", alternate = "DefPaymentTerms")
    private String paymentTerms;
    @SerializedName(value = "shipTerms", alternate = "DefShipTerms")
    private String shipTerms;
    /**
     * Accepts only CurrencyName, with no lower-camel key, and reflective Gson writes it under that
     * same name.
     */
    @SerializedName("CurrencyName")
    private String currencyName;
    @SerializedName(value = "status", alternate = "Status")
    private String status;
    /**
     * Has no annotation; deserialize fills it from the nested Addresses block and serialize writes
     * it back there.
     */
    private List<Address> addressList;
    @SerializedName(value = "note", alternate = "Note")
    private String note;
    @SerializedName(value = "active", alternate = "ActiveFlag")
    private boolean active;

    /**
     * Passes Vendor to setJsonObjectName; the two-argument constructor does not.
     */
    public Vendor() {
        setJsonObjectName("Vendor");
    }

    /**
     * Leaves every other field at its default, with addressList null until getAddressList is first
     * called.
     */
    public Vendor(int id, String name) {
        this.id = id;
        this.name = name;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String getTitle() {
        return getName();
    }

    @Override
    public String getSubtitle() {
        return getNumber();
    }

    public List<Address> getAddressList() {
        // Creates and stores an empty list on first use, so this never returns null and items
        // added to the returned list stay on the vendor.
        if (addressList == null)
            addressList = new ArrayList<>();
        return addressList;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public TaxRate getTax() {
        return tax;
    }

    public void setTax(TaxRate tax) {
        this.tax = tax;
    }

    public String getPaymentTerms() {
        return paymentTerms;
    }

    public void setPaymentTerms(String paymentTerms) {
        this.paymentTerms = paymentTerms;
    }

    public String getShipTerms() {
        return shipTerms;
    }

    public void setShipTerms(String shipTerms) {
        this.shipTerms = shipTerms;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Address getDefaultMainOfficeAddress() {
        // Goes through getAddressList so the helper never receives a null list; both REMIT and
        // MAIN_OFFICE are passed as types.
        return Address.getDefaultAddressesByType(getAddressList(), Address.Type.REMIT,
                Address.Type.MAIN_OFFICE);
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
    public Vendor deserialize(JsonElement json, Type typeOfT,
                              JsonDeserializationContext context) throws JsonParseException {
        // A separate Gson with an Address instance registered as adapter parses both the vendor
        // fields and each address.
        Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(Address.class, new Address()).create();
        JsonObject jsonObject = json.getAsJsonObject();
        // Takes Addresses out of the caller's JSON object itself, so the tree passed in no longer
        // has that member after this call.
        JsonElement addresses = jsonObject.remove("Addresses");
        Vendor vendor = gson.fromJson(jsonObject, Vendor.class);
        List<Address> list = new ArrayList<>();
        // An Addresses value that is absent, JSON null or an array is ignored, as is one with no
        // Address member; the vendor then still gets an empty list, never null.
        if (addresses != null && addresses.isJsonObject()) {
            JsonObject addObj = addresses.getAsJsonObject();
            if (addObj.has("Address")) {
                // may have a single address or multiple in an array
                JsonElement add = addObj.get("Address");
                // {"Address":{...}} yields one address and {"Address":[a,b]} yields two, so both
                // shapes end up as a list.
                if (add.isJsonArray()) {
                    // multiple
                    JsonArray jsonArray = add.getAsJsonArray();
                    for (JsonElement jsonElement : jsonArray) {
                        list.add(gson.fromJson(jsonElement, Address.class));
                    }
                } else {
                    // singular
                    list.add(gson.fromJson(add, Address.class));
                }
            }
        }
        // Replaces whatever the parse set, so addressList comes only from the Addresses block.
        vendor.setAddressList(list);
        return vendor;
    }

    @Override
    public JsonElement serialize(Vendor src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Name", src.getName());
        jsonObject.addProperty("DefPaymentTerms", src.getPaymentTerms());
        jsonObject.addProperty("DefShipTerms", src.getShipTerms());
        jsonObject.addProperty("Status", src.getStatus());
        JsonObject addObject = new JsonObject();
        // Addresses are always written as an array under Address, even for zero or one address, a
        // shape deserialize accepts.
        JsonArray addArray = new JsonArray();
        // Using getAddressList means a vendor whose list was never set writes an empty array.
        for (Address address : src.getAddressList()) {
            addArray.add(GsonParser.getJsonElement(address));
        }
        addObject.add("Address", addArray);
        jsonObject.add("Addresses", addObject);
        return jsonObject;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Vendor vendor = (Vendor) o;
        // Compares id, name, tax, both terms, currency, status and the raw addressList field;
        // number, note and active are not compared, so vendors differing only in those are equal.
        return id == vendor.id &&
                Objects.equals(name, vendor.name) &&
                Objects.equals(tax, vendor.tax) &&
                Objects.equals(paymentTerms, vendor.paymentTerms) &&
                Objects.equals(shipTerms, vendor.shipTerms) &&
                Objects.equals(currencyName, vendor.currencyName) &&
                Objects.equals(status, vendor.status) &&
                Objects.equals(addressList, vendor.addressList);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping the two consistent.
        return Objects.hash(id, name, tax, paymentTerms, shipTerms, currencyName, status, addressList);
    }
}
