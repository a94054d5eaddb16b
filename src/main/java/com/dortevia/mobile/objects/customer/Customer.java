/*
 * Models a customer record exchanged as JSON, with Gson annotations mapping most fields to their
 * wire keys. Gson calls deserialize, which pulls the nested "Addresses" block out of the incoming
 * object. It then lets a freshly built Gson with Address and Money adapters fill the flat fields,
 * and parses the block into addressList one address at a time. The ship-to and bill-to lookups,
 * isRestricted and hasCreditLimit read that parsed state, while getJson, toString, equals and
 * hashCode all work over the same fields.
 */
package com.dortevia.mobile.objects.customer;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.Searchable;
import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.MoneyGsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Acts both as the data holder and as its own Gson deserializer; when an instance is registered as
 * an adapter, only its deserialize method is used, and that method returns a separate new
 * Customer.
 */
public class Customer extends FishbowlObject implements JsonDeserializer<Customer>, Searchable
{
	@SerializedName("CustomerID")
	private int id;
	@SerializedName("ParentID")
	private int parentId;
	@SerializedName("Name")
	private String name;
	@SerializedName("FullName")
	private String fullName;
	@SerializedName("Number")
	private String number;
	@SerializedName("AccountID")
	private int accountId;
	@SerializedName("Status")
	private String status;
	@SerializedName("DefPaymentTerms")
	private String defaultPaymentTerms;
	@SerializedName("DefShipTerms")
	private String defaultShipTerms;
	@SerializedName("TaxRate")
	private String taxRate;
	@SerializedName("DateCreated")
	private Date dateCreated;
	@SerializedName("DateLastModified")
	private Date dateModified;
	@SerializedName("TaxExempt")
	private boolean taxExempt;
	@SerializedName("TaxExemptNumber")
	private String taxExemptNumber;
	@SerializedName("Note")
	private String note;
	@SerializedName("DefaultSalesman")
	private String defaultSalesperson;
	@SerializedName("DefaultSalesmanUsername")
	private String defaultSalespersonUsername;
	@SerializedName("ActiveFlag")
	private boolean activeFlag;
	@SerializedName("JobDepth")
	private int jobDepth;
	@SerializedName("DefaultCarrier")
	private String defaultCarrier;
	@SerializedName("CarrierService")
	private String carrierService;
	@SerializedName("URL")
	private String URL;
	@SerializedName("CurrencyName")
	private String currencyName;
	@SerializedName("CurrencyCode")
	private String currencyCode;
	/**
	 * Boxed, so a rate missing from the JSON stays null instead of becoming 0.0 like the primitive
	 * fields would.
	 */
	@SerializedName("CurrencyRate")
	private Double currencyRate;
	@SerializedName("QuickBooksClassName")
	private String quickBooksClassName;
	/**
	 * Read through the MoneyGsonParser adapter registered in deserialize; it takes no part in
	 * equals or hashCode.
	 */
	@SerializedName("CreditLimit")
	private Money creditLimit;

	/**
	 * Has no wire-name annotation because deserialize builds it from the "Addresses" block; after
	 * deserialize it is never null, holding an empty list when that block is missing.
	 */
	private List<Address> addressList;

	/**
	 * Sets the JSON object name to the simple class name, which is "Customer".
	 */
	public Customer()
	{
		setJsonObjectName(Customer.class.getSimpleName());
	}

	public int getId()
	{
		return id;
	}

	public void setId(final int id)
	{
		this.id = id;
	}

	public int getParentId()
	{
		return parentId;
	}

	public void setParentId(final int parentId)
	{
		this.parentId = parentId;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public String getFullName()
	{
		return fullName;
	}

	public void setFullName(final String fullName)
	{
		this.fullName = fullName;
	}

	public String getNumber()
	{
		return number;
	}

	public void setNumber(final String number)
	{
		this.number = number;
	}

	public int getAccountId()
	{
		return accountId;
	}

	public void setAccountId(final int accountId)
	{
		this.accountId = accountId;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(final String status)
	{
		this.status = status;
	}

	public String getDefaultPaymentTerms()
	{
		return defaultPaymentTerms;
	}

	public void setDefaultPaymentTerms(final String defaultPaymentTerms)
	{
		this.defaultPaymentTerms = defaultPaymentTerms;
	}

	public String getDefaultShipTerms()
	{
		return defaultShipTerms;
	}

	public void setDefaultShipTerms(final String defaultShipTerms)
	{
		this.defaultShipTerms = defaultShipTerms;
	}

	public String getTaxRate()
	{
		return taxRate;
	}

	public void setTaxRate(final String taxRate)
	{
		this.taxRate = taxRate;
	}

	public Date getDateCreated()
	{
		return dateCreated;
	}

	public void setDateCreated(final Date dateCreated)
	{
		this.dateCreated = dateCreated;
	}

	public Date getDateModified()
	{
		return dateModified;
	}

	public void setDateModified(final Date dateModified)
	{
		this.dateModified = dateModified;
	}

	public boolean isTaxExempt()
	{
		return taxExempt;
	}

	public void setTaxExempt(final boolean taxExempt)
	{
		this.taxExempt = taxExempt;
	}

	public String getTaxExemptNumber()
	{
		return taxExemptNumber;
	}

	public void setTaxExemptNumber(final String taxExemptNumber)
	{
		this.taxExemptNumber = taxExemptNumber;
	}

	public String getNote()
	{
		return note;
	}

	public void setNote(final String note)
	{
		this.note = note;
	}

	public String getDefaultSalesperson()
	{
		return defaultSalesperson;
	}

	public void setDefaultSalesperson(final String defaultSalesperson)
	{
		this.defaultSalesperson = defaultSalesperson;
	}

	public String getDefaultSalespersonUsername()
	{
		return defaultSalespersonUsername;
	}

	public void setDefaultSalespersonUsername(final String defaultSalespersonUsername)
	{
		this.defaultSalespersonUsername = defaultSalespersonUsername;
	}

	public boolean isActiveFlag()
	{
		return activeFlag;
	}

	public void setActiveFlag(final boolean activeFlag)
	{
		this.activeFlag = activeFlag;
	}

	public int getJobDepth()
	{
		return jobDepth;
	}

	public void setJobDepth(final int jobDepth)
	{
		this.jobDepth = jobDepth;
	}

	public String getDefaultCarrier()
	{
		return defaultCarrier;
	}

	public void setDefaultCarrier(final String defaultCarrier)
	{
		this.defaultCarrier = defaultCarrier;
	}

	public String getCarrierService()
	{
		return carrierService;
	}

	public void setCarrierService(final String carrierService)
	{
		this.carrierService = carrierService;
	}

	public String getURL()
	{
		return URL;
	}

	public void setURL(final String URL)
	{
		this.URL = URL;
	}

	public String getCurrencyName()
	{
		return currencyName;
	}

	public void setCurrencyName(final String currencyName)
	{
		this.currencyName = currencyName;
	}

	public String getCurrencyCode()
	{
		return currencyCode;
	}

	public void setCurrencyCode(final String currencyCode)
	{
		this.currencyCode = currencyCode;
	}

	public Double getCurrencyRate()
	{
		return currencyRate;
	}

	public void setCurrencyRate(final Double currencyRate)
	{
		this.currencyRate = currencyRate;
	}

	public String getQuickBooksClassName()
	{
		return quickBooksClassName;
	}

	public void setQuickBooksClassName(final String quickBooksClassName)
	{
		this.quickBooksClassName = quickBooksClassName;
	}

	public Money getCreditLimit()
	{
		return creditLimit;
	}

	public void setCreditLimit(final Money creditLimit)
	{
		this.creditLimit = creditLimit;
	}

	public List<Address> getAddressList()
	{
		return addressList;
	}

	public void setAddressList(final List<Address> addressList)
	{
		this.addressList = addressList;
	}

	/**
	 * Hands the list and the SHIPPING and MAIN_OFFICE types to Address, which decides which entry
	 * wins; the list may be null on an instance not produced by deserialize.
	 */
	public Address getDefaultShipToAddress()
	{
		return Address.getDefaultAddressesByType(getAddressList(), Address.Type.SHIPPING, Address.Type.MAIN_OFFICE);
	}

	/**
	 * Same lookup as the ship-to address, but passing BILLING together with MAIN_OFFICE.
	 */
	public Address getDefaultBillToAddress()
	{
		return Address.getDefaultAddressesByType(getAddressList(), Address.Type.BILLING, Address.Type.MAIN_OFFICE);
	}

	/**
	 * Any status other than exactly "Normal" or "Preferred" counts as restricted. For example,
	 * "normal" in lower case returns true because equals is case sensitive. status must be set
	 * before calling, since equals is invoked on it.
	 */
	public boolean isRestricted()
	{
		return !status.equals("Normal") && !status.equals("Preferred");
	}

	/**
	 * Requires a non-null credit limit and leaves the comparison against Money.ZERO to
	 * Money.greaterThan.
	 */
	public boolean hasCreditLimit()
	{
		return getCreditLimit().greaterThan(Money.ZERO);
	}

	/**
	 * Serialises through GsonParser; toString returns this same text.
	 */
	@Override
	public String getJson()
	{
		return GsonParser.getJson(this);
	}

	@Override
	public String toString()
	{
		return getJson();
	}

	/**
	 * Receives the raw customer element from Gson and returns a fully built Customer, including
	 * its address list.
	 */
	@Override
	public Customer deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext
			context) throws JsonParseException
	{
		// A new Gson is built on every call. Address instances double as the Address deserializer,
		// and MoneyGsonParser handles the Money credit limit.
		Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(Address.class, new Address())
				.registerTypeAdapter(Money.class, new MoneyGsonParser()).create();

		JsonObject object = jsonElement.getAsJsonObject();

		// Detaching the block keeps addresses out of the generic field pass. remove also changes
		// the caller's JsonObject, which no longer holds "Addresses" afterwards.
		JsonElement addresses = object.remove("Addresses");

		Customer customer = gson.fromJson(object, Customer.class);

		// Starts empty so that a customer without addresses still ends up with a non-null list.
		List<Address> addressList = new ArrayList<Address>();

		// A missing block leaves the list empty; a present block must be a JSON object, because
		// getAsJsonObject is called on it.
		if (addresses != null)
		{
			// "Address" holds either a single address or an array of them
			JsonObject addressObjectList = addresses.getAsJsonObject();
			// An addresses object without an "Address" key also yields an empty list.
			if (addressObjectList.has("Address"))
			{
				JsonElement addressElement = addressObjectList.get("Address");
				// For example, {"Address": [a, b]} gives two entries in their original order,
				// while {"Address": a} gives one.
				if (addressElement.isJsonArray())
				{
					for (JsonElement addressItem : addressElement.getAsJsonArray())
					{
						addressList.add(gson.fromJson(addressItem, Address.class));
					}
				}
				else
				{
					addressList.add(gson.fromJson(addressElement, Address.class));
				}
			}
		}

		// Set after fromJson because the field pass never saw the detached block.
		customer.setAddressList(addressList);

		return customer;
	}

	/**
	 * For Searchable, the full name serves as the title and no subtitle is given.
	 */
	@Override
	public String getTitle()
	{
		return fullName;
	}

	@Override
	public String getSubtitle()
	{
		return null;
	}

	/**
	 * Compares every field except creditLimit, including the address list element by element
	 * through Address.equals.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final Customer customer = (Customer) o;
		return id == customer.id && parentId == customer.parentId && accountId == customer.accountId && taxExempt == customer.taxExempt && activeFlag == customer.activeFlag && jobDepth == customer.jobDepth && Objects.equals (name, customer.name) && Objects.equals(fullName, customer.fullName) && Objects.equals(number, customer.number) && Objects.equals(status, customer.status) && Objects.equals(defaultPaymentTerms, customer.defaultPaymentTerms) && Objects.equals(defaultShipTerms, customer.defaultShipTerms) && Objects.equals(taxRate, customer.taxRate) && Objects.equals(dateCreated, customer.dateCreated) && Objects.equals(dateModified, customer.dateModified) && Objects.equals(taxExemptNumber, customer.taxExemptNumber) && Objects.equals(note, customer.note) && Objects.equals(defaultSalesperson, customer.defaultSalesperson) && Objects.equals(defaultSalespersonUsername, customer.defaultSalespersonUsername) && Objects.equals(defaultCarrier, customer.defaultCarrier) && Objects.equals(carrierService, customer.carrierService) && Objects.equals(URL, customer.URL) && Objects.equals(currencyName, customer.currencyName) && Objects.equals(currencyCode, customer.currencyCode) && Objects.equals(currencyRate, customer.currencyRate) && Objects.equals(quickBooksClassName, customer.quickBooksClassName) && Objects.equals(addressList, customer.addressList);
	}

	/**
	 * Hashes the same field set that equals compares, so creditLimit affects neither.
	 */
	@Override
	public int hashCode()
	{
		return Objects.hash(id, parentId, name, fullName, number, accountId, status, defaultPaymentTerms, defaultShipTerms, taxRate, dateCreated, dateModified, taxExempt, taxExemptNumber, note, defaultSalesperson, defaultSalespersonUsername, activeFlag, jobDepth, defaultCarrier, carrierService, URL, currencyName, currencyCode, currencyRate, quickBooksClassName, addressList);
	}
}
