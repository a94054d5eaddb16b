/*
 * Requests system property values by a single Name and a list of property names. It carries its
 * own Gson serializer that nests that list one level deeper than a plain array.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetSystemPropertyRequest extends FishbowlObject implements JsonSerializer<GetSystemPropertyRequest> {

	@SerializedName("Name")
	private String name;

	/**
	 * Starts empty, so addPropertyName works at once. serialize iterates this list and would fail
	 * on null, so it must not be set to null.
	 */
	@SerializedName("PropertyNameList")
	private List<String> propertyNameList = new ArrayList<String>();

	public GetSystemPropertyRequest() {
		super();
		setJsonObjectName("GetSystemPropertyRq");
	}

	public GetSystemPropertyRequest(final String name) {
		this();
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public List<String> getPropertyNameList() {
		return propertyNameList;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list change what is sent.
	 */
	public void setPropertyNameList(final List<String> propertyNameList) {
		this.propertyNameList = propertyNameList;
	}

	public void addPropertyName(final String propertyName) {
		propertyNameList.add(propertyName);
	}

	@Override
	public String getJson() {
		return GsonParser.getJson(this);
	}

	@Override
	public String toString() {
		return getJson();
	}

	// Wraps the property names as {"PropertyNameList": {"PropertyName": [...]}}
	@Override
	public JsonElement serialize(final GetSystemPropertyRequest src, final Type typeOfSrc, final JsonSerializationContext context) {
		// A fresh Gson from GsonParser's builder first writes the fields, with the list as a plain
		// array under PropertyNameList; that array is then dropped so it can be replaced.
		final JsonObject jsonObject = GsonParser.getGsonBuilder().create().toJsonTree(src).getAsJsonObject();
		jsonObject.remove("PropertyNameList");

		final JsonArray array = new JsonArray();
		for (final String name : src.getPropertyNameList()) {
			array.add(new JsonPrimitive(name));
		}

		// For names A and B the inner object is {"PropertyName":["A","B"]}; an empty list gives an
		// empty array.
		final JsonObject objectInner = new JsonObject();
		objectInner.add("PropertyName", array);
		jsonObject.add("PropertyNameList", objectInner);

		return jsonObject;
	}

}
