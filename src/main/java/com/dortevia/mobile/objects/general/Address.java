/*
 * An address record used by Room, Gson and the server's JSON. Room stores the plain fields as
 * columns, while the country, the state and the contact items exist only in memory and in JSON.
 * The class is its own Gson serializer and deserializer. serialize writes the server's capitalized
 * keys and nests contact items under AddressInformationList. deserialize accepts either key case,
 * works out the address type from a name or an id, and unwraps contact items given singly or as an
 * array. Helpers pick a default phone, email or address of a type, and copy fields to an order
 * address or from a Shippo address.
 */
package com.dortevia.mobile.objects.general;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.sales.OrderAddress;
import com.dortevia.mobile.objects.ship_labels.shippo.shipment.ShippoAddress;
import com.dortevia.mobile.util.GsonParser;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One table row per id; fields marked Ignore are not columns.
 */
@Entity
public class Address extends FishbowlObject implements JsonSerializer<Address>, JsonDeserializer<Address> {

    /**
     * Primary key. serialize leaves ID out when it is 0 or below.
     */
    @PrimaryKey
    @SerializedName(value = "ID", alternate = {"id"})
    private int id;

    @SerializedName(value = "Name", alternate = {"name"})
    private String name;

    @SerializedName(value = "Attn", alternate = {"attn"})
    private String attn;

    @SerializedName(value = "Street", alternate = {"street", "address"})
    private String street;

    @SerializedName(value = "City", alternate = {"city"})
    private String city;

    /**
     * Also read from postalCode, the key other address shapes use for the zip.
     */
    @SerializedName(value = "Zip", alternate = {"zip", "postalCode"})
    private String zip;

    /**
     * Only the capitalized key fills this during parsing, and deserialize then overwrites it from
     * a nested Country object when one is present; the same holds for StateID.
     */
    @SerializedName("CountryID")
    private int countryId;

    @SerializedName("StateID")
    private int stateId;

    /**
     * A long; serialize writes it only when it is above 0.
     */
    @SerializedName(value = "LocationGroupID", alternate = {"locationGroupId"})
    private long locationGroupId;

    @SerializedName(value = "Default", alternate = {"defaultFlag"})
    private boolean defaultFlag;

    @SerializedName(value = "Residential", alternate = {"residential"})
    private boolean residential;

    /**
     * Has no SerializedName: deserialize removes every type key before Gson maps the rest, then
     * sets this field by hand, falling back to MAIN_OFFICE.
     */
    private Type type = Type.MAIN_OFFICE;

    @Ignore
    @SerializedName("Country")
    private Country country;

    @Ignore
    @SerializedName("State")
    private State state;

    /**
     * Created by its getter on first use. The default-phone and default-email helpers read the
     * field directly, so they pass null until something has set it.
     */
    @Ignore
    private List<AddressInformation> addressInformationList;

    public Address() {
        setJsonObjectName("Address");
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

    public String getAttn() {
        return attn;
    }

    public void setAttn(String attn) {
        this.attn = attn;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getStateId() {
        return stateId;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public long getLocationGroupId() {
        return locationGroupId;
    }

    public void setLocationGroupId(long locationGroupId) {
        this.locationGroupId = locationGroupId;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public boolean isResidential() {
        return residential;
    }

    public void setResidential(boolean residential) {
        this.residential = residential;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
        // Keeps countryId in step with the object; a null country leaves the old id in place.
        if (country != null) {
            this.countryId = country.getId();
        }
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // Same for stateId: clearing the state with null keeps the previous id.
        if (state != null) {
            this.stateId = state.getId();
        }
    }

    public List<AddressInformation> getAddressInformationList() {
        // Creates and keeps an empty list on the first call, so items added to the returned list
        // stay on the address.
        if (addressInformationList == null) {
            addressInformationList = new ArrayList<>();
        }
        return addressInformationList;
    }

    public void setAddressInformationList(List<AddressInformation> addressInformationList) {
        this.addressInformationList = addressInformationList;
    }

    /**
     * Returns the default phone number of this address (main, work, mobile or home, in that order)
     */
    public AddressInformation getDefaultPhone() {
        // Order of preference: the first type that has a default item wins, e.g. with no default
        // MAIN but a default WORK it returns the WORK item even if a default MOBILE exists.
        AddressInformation.Type[] phoneTypes = {AddressInformation.Type.MAIN, AddressInformation.Type.WORK,
                AddressInformation.Type.MOBILE, AddressInformation.Type.HOME};
        for (AddressInformation.Type phoneType : phoneTypes) {
            AddressInformation phone = AddressInformation.getDefaultAddressInformationByType(addressInformationList, phoneType);
            if (phone != null) {
                return phone;
            }
        }
        return null;
    }

    /**
     * Returns the default email of this address
     */
    public AddressInformation getDefaultEmail() {
        return AddressInformation.getDefaultAddressInformationByType(addressInformationList, AddressInformation.Type.EMAIL);
    }

    /**
     * Returns this address in the shape of an order address
     */
    public OrderAddress getOrderAddress() {
        // attn becomes the order address's name and street becomes its address. Country and state
        // are copied as name and code, together with the objects, only when they are set.
        OrderAddress orderAddress = new OrderAddress();
        orderAddress.setName(attn);
        orderAddress.setAddress(street);
        orderAddress.setCity(city);
        orderAddress.setZip(zip);
        if (country != null) {
            orderAddress.setCountry(country.getName());
            orderAddress.setCountryObject(country);
        }
        if (state != null) {
            orderAddress.setState(state.getCode());
            orderAddress.setStateObject(state);
        }
        orderAddress.setResidential(residential);
        return orderAddress;
    }

    /**
     * Copies the fields a Shippo address holds into this address
     */
    public void setShippoAddressFields(ShippoAddress shippoAddress) {
        // The Shippo name goes into attn, not name; country and state are not copied.
        attn = shippoAddress.getName();
        // Joins street1 with the non-empty street2 and street3 using newlines, e.g. "12 Main", ""
        // and "Suite 4" give "12 Main\nSuite 4".
        StringBuilder streetBuilder = new StringBuilder(Util.isEmpty(shippoAddress.getStreet1()) ? "" : shippoAddress.getStreet1());
        for (String line : new String[]{shippoAddress.getStreet2(), shippoAddress.getStreet3()}) {
            if (!Util.isEmpty(line)) {
                streetBuilder.append("\n").append(line);
            }
        }
        street = streetBuilder.toString();
        city = shippoAddress.getCity();
        zip = shippoAddress.getZip();
        residential = shippoAddress.isResidential();
    }

    /**
     * Returns the default address of the first type that has one, else the first address of those types
     */
    public static Address getDefaultAddressesByType(List<Address> addressList, Type... types) {
        // Two passes over the types in the order given: first a default address of any listed
        // type, then any address of those types. For types SHIPPING, BILLING with a non-default
        // ship-to and a default bill-to, it returns the bill-to; with neither marked default, it
        // returns the ship-to. A null list or no types gives null.
        if (addressList == null) return null;
        for (Type type : types) {
            for (Address address : addressList) {
                if (address.getType() == type && address.isDefaultFlag()) {
                    return address;
                }
            }
        }
        for (Type type : types) {
            for (Address address : addressList) {
                if (address.getType() == type) {
                    return address;
                }
            }
        }
        return null;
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
    public JsonElement serialize(Address src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        // Ids of 0 or below are left out, and so are location group ids of 0 or below.
        if (src.getId() > 0) {
            jsonObject.addProperty("ID", src.getId());
        }
        jsonObject.addProperty("Name", src.getName());
        jsonObject.addProperty("Attn", src.getAttn());
        jsonObject.addProperty("Street", src.getStreet());
        jsonObject.addProperty("City", src.getCity());
        jsonObject.addProperty("Zip", src.getZip());
        if (src.getLocationGroupId() > 0) {
            jsonObject.addProperty("LocationGroupID", src.getLocationGroupId());
        }
        jsonObject.addProperty("Default", src.isDefaultFlag());
        jsonObject.addProperty("Residential", src.isResidential());
        if (src.getType() != null) {
            // The type is written by its display name, e.g. MAIN_OFFICE as "Main Office", which
            // getTypeConstByName reads back.
            jsonObject.addProperty("Type", src.getType().getName());
        }
        Gson gson = GsonParser.getGsonBuilder().create();
        // Only the nested State and Country are written; countryId and stateId get no keys of
        // their own here.
        if (src.getState() != null) {
            jsonObject.add("State", gson.toJsonTree(src.getState()));
        }
        if (src.getCountry() != null) {
            jsonObject.add("Country", gson.toJsonTree(src.getCountry()));
        }
        // Contact items are written wrapped as AddressInformationList holding an
        // AddressInformation array, the same shape that deserialize unwraps.
        if (!Util.isEmpty(src.addressInformationList)) {
            JsonArray infoArray = new JsonArray();
            for (AddressInformation addressInformation : src.addressInformationList) {
                infoArray.add(gson.toJsonTree(addressInformation));
            }
            JsonObject infoObject = new JsonObject();
            infoObject.add("AddressInformation", infoArray);
            jsonObject.add("AddressInformationList", infoObject);
        }
        return jsonObject;
    }

    @Override
    public Address deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Works on a deep copy, so removing keys below does not change the caller's JSON.
        JsonObject jsonObject = json.getAsJsonObject().deepCopy();
        JsonElement typeElement = null;
        // Removes all four type keys so Gson's field mapping never sees them, and keeps the first
        // one found in this order, e.g. with both Type and typeId present, Type is used.
        for (String typeKey : new String[]{"Type", "type", "TypeID", "typeId"}) {
            JsonElement element = jsonObject.remove(typeKey);
            if (element != null && typeElement == null) {
                typeElement = element;
            }
        }
        // Taken out for the same reason and unwrapped by hand below.
        JsonElement infoElement = jsonObject.remove("AddressInformationList");
        Gson gson = GsonParser.getGsonBuilder().create();
        Address address = gson.fromJson(jsonObject, Address.class);

        // The type comes by name ("Main Office") or by id
        if (typeElement != null && typeElement.isJsonObject() && typeElement.getAsJsonObject().has("id")) {
            // A type given as an object, e.g. {"id": 20}, is reduced to its id.
            typeElement = typeElement.getAsJsonObject().get("id");
        }
        // Numbers are looked up by id and text by name: 20 gives BILLING, "Ship To" or "shipping"
        // gives SHIPPING, and an unknown id or name gives MAIN_OFFICE.
        if (typeElement != null && typeElement.isJsonPrimitive()) {
            if (typeElement.getAsJsonPrimitive().isNumber()) {
                address.setType(Type.getTypeConstById(typeElement.getAsInt()));
            } else {
                address.setType(Type.getTypeConstByName(typeElement.getAsString()));
            }
        }
        // Makes sure the returned address always has a type.
        if (address.getType() == null) {
            address.setType(Type.MAIN_OFFICE);
        }
        // Sets the parsed objects again through their setters so that countryId and stateId follow
        // the nested Country and State, e.g. a State with id 5 sets stateId to 5 even if StateID
        // said something else.
        address.setCountry(address.getCountry());
        address.setState(address.getState());

        // "AddressInformation" holds either a single item or an array of them
        List<AddressInformation> addressInformationList = new ArrayList<>();
        // A missing or wrongly shaped wrapper leaves an empty list rather than null.
        if (infoElement != null && infoElement.isJsonObject() && infoElement.getAsJsonObject().has("AddressInformation")) {
            JsonElement itemElement = infoElement.getAsJsonObject().get("AddressInformation");
            if (itemElement.isJsonArray()) {
                for (JsonElement item : itemElement.getAsJsonArray()) {
                    addressInformationList.add(gson.fromJson(item, AddressInformation.class));
                }
            } else {
                addressInformationList.add(gson.fromJson(itemElement, AddressInformation.class));
            }
        }
        address.setAddressInformationList(addressInformationList);
        return address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Address address = (Address) o;
        // locationGroupId and the nested country, state and contact items are not compared;
        // countryId and stateId stand in for the nested objects.
        return id == address.id && countryId == address.countryId && stateId == address.stateId
                && defaultFlag == address.defaultFlag && residential == address.residential
                && Objects.equals(name, address.name) && Objects.equals(attn, address.attn)
                && Objects.equals(street, address.street) && Objects.equals(city, address.city)
                && Objects.equals(zip, address.zip) && type == address.type;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares.
        return Objects.hash(id, name, attn, street, city, zip, countryId, stateId, defaultFlag, residential, type);
    }

    /**
     * Address types with the server's ids and display names. Both lookups fall back to
     * MAIN_OFFICE, so neither ever returns null.
     */
    public enum Type {
        ALL(0, "All"),
        SHIPPING(10, "Ship To"),
        BILLING(20, "Bill To"),
        REMIT(30, "Remit To"),
        HOME(40, "Home"),
        MAIN_OFFICE(50, "Main Office");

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

        public static Type getTypeConstById(int id) {
            for (Type type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return MAIN_OFFICE;
        }

        public static Type getTypeConstByName(String name) {
            for (Type type : values()) {
                // Matches the display name or the constant name, ignoring case, e.g. "bill to" or
                // "billing" gives BILLING; a null name matches nothing.
                if (type.name.equalsIgnoreCase(name) || type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return MAIN_OFFICE;
        }
    }
}
