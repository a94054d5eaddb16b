/*
 * Builds the address sent for a shipment from either an app Address or an OrderAddress, and turns
 * one address into another through field maps: each mapping copies the address with the copy
 * constructor, then writes mapped values into the copy. Country and state objects, when set,
 * overwrite the code and name strings. equals and hashCode compare only the place fields, treating
 * null and empty text alike. ValidationResults carries the service's verdict on the address.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.general.Country;
import com.dortevia.mobile.objects.general.State;
import com.dortevia.mobile.objects.sales.OrderAddress;
import com.dortevia.mobile.objects.setup.CountryConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.AddressFieldConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.ShipFromAddressFieldConst;
import com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data.constants.ShippoAddressFieldConst;
import com.dortevia.mobile.objects.ship_labels.shippo.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A Shippo address. The transient fields are the app's own: the Fishbowl values the ShipExpress address
 * mapping reads (customer, sales order contact, address name, country and state names) and the verification state.
 * Note: ShippoRepository sends every String getter and boolean "is" method of this class as a form field.
 */
public class ShippoAddress {

  private String objectId;
  /**
   * A Boolean so that an unset flag (null) stays apart from an explicit false; isValidate returns
   * it as is, so callers must allow null.
   */
  private Boolean validate;
  private String name;
  private String company;
  private String street1;
  private String street2;
  private String street3;
  private String city;
  private String state;
  private String zip;
  private String country;
  private String phone;
  private String email;
  private boolean isResidential;
  private ValidationResults validationResults;

  /**
   * Gson skips transient fields by default, so these never reach the JSON and an address parsed
   * from JSON has them empty; the copy constructor does carry them across.
   */
  private transient String customer;
  private transient String soContact;
  private transient String addressName;
  private transient String countryName;
  private transient String stateName;
  private transient boolean verified;
  private transient boolean verificationAttempted;
  private transient Country countryObject;
  private transient State stateObject;

  public ShippoAddress() {
  }

  /**
   * Field-by-field copy; the ValidationResults, Country and State objects are shared with the
   * source rather than duplicated, so changing one of them affects both addresses.
   */
  public ShippoAddress(ShippoAddress address) {
    this.objectId = address.objectId;
    this.validate = address.validate;
    this.name = address.name;
    this.company = address.company;
    this.street1 = address.street1;
    this.street2 = address.street2;
    this.street3 = address.street3;
    this.city = address.city;
    this.state = address.state;
    this.zip = address.zip;
    this.country = address.country;
    this.phone = address.phone;
    this.email = address.email;
    this.isResidential = address.isResidential;
    this.validationResults = address.validationResults;
    this.customer = address.customer;
    this.soContact = address.soContact;
    this.addressName = address.addressName;
    this.countryName = address.countryName;
    this.stateName = address.stateName;
    this.verified = address.verified;
    this.verificationAttempted = address.verificationAttempted;
    this.countryObject = address.countryObject;
    this.stateObject = address.stateObject;
  }

  /**
   * A Fishbowl address: the attention line is the name, its street lines the street lines.
   */
  public ShippoAddress(Address address) {
    this.addressName = address.getName();
    this.name = address.getAttn();
    // A null street leaves all three street lines null; setStreetLines shows how lines are split.
    setStreetLines(address.getStreet());
    this.city = address.getCity();
    this.zip = address.getZip();
    // Set through the setters so that code and name follow the objects; a null country or state
    // leaves those fields null.
    setCountryObject(address.getCountry());
    setStateObject(address.getState());
    this.isResidential = address.isResidential();
  }

  /**
   * An order address (as the address panel edits it).
   */
  public ShippoAddress(OrderAddress address) {
    this.name = address.getName();
    setStreetLines(address.getAddress());
    this.city = address.getCity();
    this.zip = address.getZip();
    // The order address's country text is looked up as a CountryConst. When a constant is found
    // its code is sent; otherwise the text itself goes out as the code. countryName always keeps
    // the text.
    CountryConst countryConst = address.getCountry() == null ? null : CountryConst.getConstant(address.getCountry());
    this.country = countryConst == null ? address.getCountry() : countryConst.getCode();
    this.countryName = address.getCountry();
    this.state = address.getState();
    // The objects are set last, so a non-null country or state object overrides the code and name
    // set just above.
    setCountryObject(address.getCountryObject());
    setStateObject(address.getStateObject());
    this.isResidential = address.isResidential();
  }

  /**
   * Splits on LF or CRLF: line one goes to street1, line two to street2, and lines three onward
   * are joined with single spaces into street3. Example: "A\nB\nC\nD" gives street1 "A", street2
   * "B", street3 "C D". With two lines or fewer street3 is not touched, split drops trailing empty
   * lines, and an empty string yields street1 "".
   */
  private void setStreetLines(String street) {
    if (street == null) {
      return;
    }
    String[] lines = street.split("\\r?\\n");
    this.street1 = lines.length > 0 ? lines[0] : null;
    this.street2 = lines.length > 1 ? lines[1] : null;
    if (lines.length > 2) {
      StringBuilder sb = new StringBuilder(lines[2]);
      for (int i = 3; i < lines.length; i++) {
        sb.append(" ").append(lines[i]);
      }
      this.street3 = sb.toString();
    }
  }

  /**
   * The ship-to address with the ShipExpress address mapping applied: each mapped Shippo field takes the value
   * of its Fishbowl field.
   */
  public static ShippoAddress getToAddressWithMappedValues(ShippoAddress address, Map<AddressFieldConst, ShippoAddressFieldConst> addressFieldMap) {
    // Returns the same instance, not a copy, when there is nothing to map. Values are read from
    // the untouched original and written into the copy, so one entry's write never feeds another
    // entry's read, whatever the map's order. Entries with a null side or the UNIT target are
    // skipped.
    if (address == null || addressFieldMap == null || addressFieldMap.isEmpty()) {
      return address;
    }
    ShippoAddress mappedAddress = new ShippoAddress(address);
    for (Map.Entry<AddressFieldConst, ShippoAddressFieldConst> entry : addressFieldMap.entrySet()) {
      if (entry.getKey() != null && entry.getValue() != null && entry.getValue() != ShippoAddressFieldConst.UNIT) {
        entry.getValue().setField(mappedAddress, entry.getKey().getField(address));
      }
    }
    return mappedAddress;
  }

  /**
   * The reverse of {@link #getToAddressWithMappedValues}: each mapped Fishbowl field takes the value of its Shippo field.
   */
  public static ShippoAddress getToAddressWithRevertedMappedValues(ShippoAddress address, Map<AddressFieldConst, ShippoAddressFieldConst> addressFieldMap) {
    // The direction is reversed here: the Shippo-side field is read from the original and written
    // into the mapped field of the copy. UNIT entries are not skipped in this direction.
    if (address == null || addressFieldMap == null || addressFieldMap.isEmpty()) {
      return address;
    }
    ShippoAddress revertedAddress = new ShippoAddress(address);
    for (Map.Entry<AddressFieldConst, ShippoAddressFieldConst> entry : addressFieldMap.entrySet()) {
      if (entry.getKey() != null && entry.getValue() != null) {
        entry.getKey().setField(revertedAddress, entry.getValue().getField(address));
      }
    }
    return revertedAddress;
  }

  /**
   * The ship-from address with the ShipExpress ship-from mapping applied.
   */
  public static ShippoAddress applyFromAddressMapping(ShippoAddress address, Map<ShipFromAddressFieldConst, ShippoAddressFieldConst> shipFromMap) {
    // Same steps as getToAddressWithMappedValues, but keyed by ship-from fields; a null address or
    // an empty map returns the input itself.
    if (address == null || shipFromMap == null || shipFromMap.isEmpty()) {
      return address;
    }
    ShippoAddress mappedAddress = new ShippoAddress(address);
    for (Map.Entry<ShipFromAddressFieldConst, ShippoAddressFieldConst> entry : shipFromMap.entrySet()) {
      if (entry.getKey() != null && entry.getValue() != null && entry.getValue() != ShippoAddressFieldConst.UNIT) {
        entry.getValue().setField(mappedAddress, entry.getKey().getField(address));
      }
    }
    return mappedAddress;
  }

  public String getObjectId() {
    return objectId;
  }

  public void setObjectId(String objectId) {
    this.objectId = objectId;
  }

  public Boolean isValidate() {
    return validate;
  }

  public void setValidate(Boolean validate) {
    this.validate = validate;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCompany() {
    return company;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public String getStreet1() {
    return street1;
  }

  public void setStreet1(String street1) {
    this.street1 = street1;
  }

  public String getStreet2() {
    return street2;
  }

  public void setStreet2(String street2) {
    this.street2 = street2;
  }

  public String getStreet3() {
    return street3;
  }

  public void setStreet3(String street3) {
    this.street3 = street3;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public String getZip() {
    return zip;
  }

  public void setZip(String zip) {
    this.zip = zip;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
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

  public boolean isResidential() {
    return isResidential;
  }

  public void setResidential(boolean residential) {
    isResidential = residential;
  }

  /**
   * The result of the last validation; an address Shippo did not validate reads as not valid, without messages.
   */
  public ValidationResults getValidationResults() {
    // When the field is null, a new object is returned on each call and is not stored, so values
    // set on it do not change this address; use setValidationResults to keep them.
    return validationResults != null ? validationResults : new ValidationResults();
  }

  public void setValidationResults(ValidationResults validationResults) {
    this.validationResults = validationResults;
  }

  public String getCustomer() {
    return customer;
  }

  public void setCustomer(String customer) {
    this.customer = customer;
  }

  public String getSoContact() {
    return soContact;
  }

  public void setSoContact(String soContact) {
    this.soContact = soContact;
  }

  public String getAddressName() {
    return addressName;
  }

  public void setAddressName(String addressName) {
    this.addressName = addressName;
  }

  public String getCountryName() {
    return countryName;
  }

  public void setCountryName(String countryName) {
    this.countryName = countryName;
  }

  public String getStateName() {
    return stateName;
  }

  public void setStateName(String stateName) {
    this.stateName = stateName;
  }

  public boolean isVerified() {
    return verified;
  }

  public void setVerified(boolean verified) {
    this.verified = verified;
  }

  public boolean isVerificationAttempted() {
    return verificationAttempted;
  }

  public void setVerificationAttempted(boolean verificationAttempted) {
    this.verificationAttempted = verificationAttempted;
  }

  public Country getCountryObject() {
    return countryObject;
  }

  /**
   * Sets the country, and from it the country code and name.
   */
  public void setCountryObject(Country countryObject) {
    // Passing null clears only the object; the country code and name keep their previous values.
    this.countryObject = countryObject;
    if (countryObject != null) {
      this.country = countryObject.getCode();
      this.countryName = countryObject.getName();
    }
  }

  public State getStateObject() {
    return stateObject;
  }

  /**
   * Sets the state, and from it the state code and name.
   */
  public void setStateObject(State stateObject) {
    // As with the country, null clears the object but leaves the state code and name as they were.
    this.stateObject = stateObject;
    if (stateObject != null) {
      this.state = stateObject.getCode();
      this.stateName = stateObject.getName();
    }
  }

  /**
   * Two addresses are equal when they name the same place (the fields the address panel edits).
   */
  @Override
  public boolean equals(Object o) {
    // Ignores objectId, company, phone, email, the validate flag, the validation results and every
    // transient field. Example: two addresses that differ only in street2 being null versus "" are
    // equal, since same() maps empty text to null first.
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ShippoAddress that = (ShippoAddress) o;
    return isResidential == that.isResidential &&
        same(name, that.name) &&
        same(street1, that.street1) &&
        same(street2, that.street2) &&
        same(street3, that.street3) &&
        same(city, that.city) &&
        same(state, that.state) &&
        same(zip, that.zip) &&
        same(country, that.country);
  }

  private static boolean same(String a, String b) {
    return Objects.equals(norm(a), norm(b));
  }

  private static String norm(String value) {
    // Empty text and null count as one value, both here and in hashCode.
    return value == null || value.isEmpty() ? null : value;
  }

  @Override
  public int hashCode() {
    // Uses a subset of the fields equals compares (street2 and street3 are left out) with the same
    // normalizing, so equal addresses always share a hash.
    return Objects.hash(norm(name), norm(street1), norm(city), norm(state), norm(zip), norm(country), isResidential);
  }

  /**
   * The result of a Shippo address validation.
   */
  public static class ValidationResults {

    /**
     * False by default, which is also what getValidationResults reports for an address that was
     * never validated.
     */
    private boolean isValid;
    private List<Message> messages;

    public boolean isValid() {
      return isValid;
    }

    public void setValid(boolean valid) {
      isValid = valid;
    }

    public List<Message> getMessages() {
      // Created and stored on first read, so callers get a list they can add to and never null.
      if (messages == null) {
        messages = new ArrayList<>();
      }
      return messages;
    }

    public void setMessages(List<Message> messages) {
      this.messages = messages;
    }
  }
}
