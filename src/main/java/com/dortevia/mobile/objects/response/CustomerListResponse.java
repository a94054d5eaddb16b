/*
 * Holds the customers from a customer-list reply. Its getter creates the list on first use. Its
 * deserializer handles the server sending one customer as a bare object instead of an array.
 * Equality and hashing depend only on the list.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.customer.Customer;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CustomerListResponse extends BaseResponse implements JsonDeserializer<CustomerListResponse> {
	@SerializedName("Customer")
	private List<Customer> customerList;
	
	public CustomerListResponse() {
		setJsonObjectName("CustomerListRs");
	}
	
	/**
	 * @return the customerList
	 */
	public List<Customer> getCustomerList() {
		// Lazy creation lets the deserializer and other callers add to the list without a null
		// check, even after a null was passed to setCustomerList.
		if(this.customerList == null) {
			this.customerList = new ArrayList<Customer>();
		}
		return customerList;
	}
	/**
	 * @param customerList the customerList to set
	 */
	public void setCustomerList(List<Customer> customerList) {
		this.customerList = customerList;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CustomerListResponse that = (CustomerListResponse) o;
		return Objects.equals(customerList, that.customerList);
	}

	@Override
	public int hashCode() {
		return Objects.hash(customerList);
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
	public CustomerListResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// No Customer adapter is registered, so customers are mapped by plain reflection.
		Gson gson = GsonParser.getGsonBuilder().create();
		
		
		JsonElement je = json.getAsJsonObject().get("Customer");
		JsonObject jo;
		CustomerListResponse resp;
		// Only a lone object under Customer takes this path. An array or a missing key goes to the
		// reflective parse of the whole reply.
		if(je != null && je.isJsonObject()) {
			jo = json.getAsJsonObject();
			// The result is this object itself, not a new instance, so the customer is appended to
			// this object's own list.
			resp = this;
			// A missing statusCode makes getAsInt throw here.
			resp.setStatusCode(jo.get("statusCode").getAsInt());
			if(jo.get("statusMessage")!=null)
				resp.setStatusMessage(jo.get("statusMessage").getAsString());
			resp.getCustomerList().add(gson.fromJson(jo.get("Customer"), Customer.class));
		} else {
			resp = gson.fromJson(json, CustomerListResponse.class);
		}
		
		return resp;
	}

	
}
