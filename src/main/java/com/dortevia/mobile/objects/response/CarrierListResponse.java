/*
 * Holds the carriers from a carrier-list reply and supplies its own Gson deserializer. The
 * deserializer copies the status fields by hand, then unwraps the carriers nested under
 * Carriers.CarrierList, which may be one object or an array. Each carrier is decoded by a separate
 * Gson that registers the Carrier type adapter, so entries go through that adapter instead of
 * plain reflection.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.general.Carrier;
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

public class CarrierListResponse extends BaseResponse implements JsonDeserializer<CarrierListResponse> {
	@SerializedName("Carriers")
	private List<Carrier> carrierList;
	
	public CarrierListResponse() {
		setJsonObjectName("GetCarrierListRs");
	}
	
	/**
	 * @return the carrierList
	 */
	public List<Carrier> getCarrierList() {
		return carrierList;
	}
	/**
	 * @param carrierList the carrierList to set
	 */
	public void setCarrierList(List<Carrier> carrierList) {
		this.carrierList = carrierList;
	}
	
	/**
	 * The list is created on the first add, so a reply with no carriers leaves it null.
	 */
	public void addCarrier(Carrier carrier) {
		if(carrierList == null) {
			carrierList = new ArrayList<Carrier>();
		}
		
		carrierList.add(carrier);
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
	public CarrierListResponse deserialize(JsonElement json, Type type,
			JsonDeserializationContext context) throws JsonParseException {
		JsonObject jo = json.getAsJsonObject();
		
		CarrierListResponse resp = new CarrierListResponse();
		// statusCode is required: when the key is absent, get returns null and getAsInt throws a
		// NullPointerException.
		resp.setStatusCode(jo.get("statusCode").getAsInt());
		if(jo.get("statusMessage")!=null)
			resp.setStatusMessage(jo.get("statusMessage").getAsString());
		
		if(jo.get("Carriers")== null)
			return resp;
		
		// Carriers must be a JSON object; a missing CarrierList inside it returns the response
		// with only its status set.
		JsonElement je = jo.getAsJsonObject("Carriers").get("CarrierList");
		if(je == null)
			return resp;
		
		Gson g = GsonParser.getGsonBuilder().registerTypeAdapter(Carrier.class, new Carrier()).create();
		// A single carrier arrives as a bare object rather than a one-element array, so both
		// shapes end up in the same list.
		if(je.isJsonArray()) {
			for(JsonElement e : je.getAsJsonArray() ) {
				resp.addCarrier(g.fromJson(e, Carrier.class));
			}
		} else {
			resp.addCarrier(g.fromJson(je.getAsJsonObject(), Carrier.class));	
		}
					
		return resp;
	}
	
	

	
}
