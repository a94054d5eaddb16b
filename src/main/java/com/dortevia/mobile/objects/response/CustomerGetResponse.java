/*
 * Wraps the single customer from a customer-get reply and serializes it through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.customer.Customer;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class CustomerGetResponse extends BaseResponse {
	@SerializedName("Customer")
	private Customer customer;
	
	public CustomerGetResponse() {
		setJsonObjectName("CustomerGetRs");
	}
	
	/**
	 * @return the customer
	 */
	public Customer getCustomer() {
		return customer;
	}
	/**
	 * @param customer the customer to set
	 */
	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	/**
	 * Equality ignores every inherited field, so two responses with different status values but
	 * equal customers compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CustomerGetResponse that = (CustomerGetResponse) o;
		return Objects.equals(customer, that.customer);
	}

	@Override
	public int hashCode() {
		// Consistent with equals: a null customer hashes to 0, and equal customers give equal
		// hashes.
		return (customer != null ? customer.hashCode() : 0);
	}

	@Override
	public String getJson() {
		return GsonParser.getJson(this);
	}
	
	@Override
	public String toString() {
		return getJson();
	}
	
	

	
}
