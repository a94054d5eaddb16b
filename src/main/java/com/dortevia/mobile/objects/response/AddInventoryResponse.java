/*
 * Response to an add-inventory call that carries only the inherited status fields and serializes
 * itself to JSON through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

/**
 * 
 * Response class for AddInventory Request.
 *
 */
public class AddInventoryResponse extends BaseResponse {
	
	public AddInventoryResponse() {
		setJsonObjectName("AddInventoryRs");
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
