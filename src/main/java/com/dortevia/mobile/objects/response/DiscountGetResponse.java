/*
 * Holds the discounts from a discount-get reply. Its deserializer copies the status fields by
 * hand. It then decodes the Discount element with a Gson that registers the Discount adapter. That
 * element may be an array, one object or a primitive. The list stays null when the reply has no
 * Discount key.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.sales.Discount;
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

public class DiscountGetResponse extends BaseResponse implements JsonDeserializer<DiscountGetResponse> {
	@SerializedName("Discount")
	private List<Discount> discountList;

	public DiscountGetResponse() {
		setJsonObjectName("DiscountGetRs");
	}
	
	/**
	 * Only the deserializer fills the list; the list is created on the first add.
	 */
	private void addDiscount(Discount d) {
		if(discountList == null) {
			discountList = new ArrayList<Discount>();
		}
		
		discountList.add(d);
	}
	
	/**
	 * @return the discountList
	 */
	public List<Discount> getDiscountList() {
		return discountList;
	}

	/**
	 * @param discountList the discountList to set
	 */
	public void setDiscountList(List<Discount> discountList) {
		this.discountList = discountList;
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
	public DiscountGetResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {

		JsonObject jo = json.getAsJsonObject();
		
		DiscountGetResponse resp = new DiscountGetResponse();
		// statusCode is required; without it, get returns null and getAsInt throws.
		resp.setStatusCode(jo.get("statusCode").getAsInt());
		if(jo.get("statusMessage")!=null)
			resp.setStatusMessage(jo.get("statusMessage").getAsString());
		
		if(jo.get("Discount")== null)
			return resp;
		
		JsonElement je = jo.get("Discount");
		if(je == null)
			return resp;

		Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(Discount.class, new Discount()).create();
		// An array adds one discount per element and an object adds one. Anything else goes to the
		// adapter as a primitive, so an explicit JSON null under Discount makes getAsJsonPrimitive
		// throw.
		if(je.isJsonArray()) {
			for(JsonElement e : je.getAsJsonArray() ) {
				resp.addDiscount(gson.fromJson(e, Discount.class));
			}
		} else if (je.isJsonObject() ){
			resp.addDiscount(gson.fromJson(je.getAsJsonObject(), Discount.class));
		} else {
			resp.addDiscount(gson.fromJson(je.getAsJsonPrimitive(), Discount.class));
		}
		
		return resp;
	}
	
	
	
}
