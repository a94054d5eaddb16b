/*
 * Response to a cycle-count call that carries only the inherited status fields and serializes
 * itself with GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;

public class CycleCountResponse extends BaseResponse {
	public CycleCountResponse() {
		setJsonObjectName("CycleCountRs");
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
