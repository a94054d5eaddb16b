/*
 * Holds the custom fields from a custom-fields reply. Its deserializer takes the CustomFields
 * element out of the incoming object, lets Gson fill the remaining fields by reflection, and then
 * rebuilds the list from CustomFields.CustomField, which may be one object or an array. The list
 * is set on every path and is empty when nothing usable was found.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.setup.CustomFieldImpl;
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

public class CustomFieldsGetResponse extends BaseResponse implements JsonDeserializer<CustomFieldsGetResponse> {
	@SerializedName("CustomFields")
	private List<CustomFieldImpl> customFieldList;
	
	public CustomFieldsGetResponse() {
		setJsonObjectName("CustomFieldsGetRs");
	}
	
	/**
	 * @return the customFieldList
	 */
	public List<CustomFieldImpl> getCustomFieldList() {
		return customFieldList;
	}
	/**
	 * @param customFieldList the customFieldList to set
	 */
	public void setCustomFieldList(List<CustomFieldImpl> customFieldList) {
		this.customFieldList = customFieldList;
	}
	
	@Override
	public CustomFieldsGetResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Registering the CustomFieldImpl adapter makes each field entry decode through it.
		Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(CustomFieldImpl.class, new CustomFieldImpl()).create();
		JsonObject jo = json.getAsJsonObject();
		
		// remove changes the caller's JSON tree. It pulls out the wrapper object before the
		// reflective pass, so that pass never sees an object where the field expects a list.
		JsonElement je = jo.remove("CustomFields");	//remove custom fields for later
		CustomFieldsGetResponse resp = gson.fromJson(jo, CustomFieldsGetResponse.class);
		List<CustomFieldImpl> cfs = new ArrayList<CustomFieldImpl>();
		
		// If CustomFields is missing, is not an object, or lacks a CustomField key, the list stays
		// empty.
		if(je != null && je.isJsonObject()) {
			jo = je.getAsJsonObject();
			if(jo.has("CustomField")) {
				je = jo.get("CustomField");
				if(je.isJsonArray()) {
					for(JsonElement jaje : je.getAsJsonArray()) {
						cfs.add(gson.fromJson(jaje, CustomFieldImpl.class));
					}
				} else {
					cfs.add(gson.fromJson(je, CustomFieldImpl.class));
				}
			}
		}
		
		resp.setCustomFieldList(cfs);
		
		return resp;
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
