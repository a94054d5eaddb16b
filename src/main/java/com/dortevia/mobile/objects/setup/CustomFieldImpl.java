/*
 * A custom field, which is either a definition or a record's value, and how it is read from the
 * several JSON shapes the app receives. deserialize works on a copy of the object: it takes out
 * the type and list-item members, lets Gson fill the remaining fields through their SerializedName
 * names, and then sets the type with Type.getType and the items with parseListItems.
 * getCustomQueryCustomFieldList applies this to a column that is either an array or an object
 * keyed by field id. customFieldMap is one static cache shared by all callers, and equals and
 * hashCode ignore the list items.
 */
package com.dortevia.mobile.objects.setup;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One custom field: its definition (CustomFieldsGetRs) or its value on a record (Info).
 */
public class CustomFieldImpl extends FishbowlObject implements JsonDeserializer<CustomFieldImpl> {

	/**
	 * The custom field definitions of each record type, filled by CustomFieldRepository.
	 */
	private static final Map<CustomFieldTypeConst, List<CustomFieldImpl>> customFieldMap = new HashMap<>();

	@SerializedName(value = "ID", alternate = "id")
	private int id;

	@SerializedName(value = "Name", alternate = "name")
	private String name;

	@SerializedName(value = "Type", alternate = "type")
	private Type type;

	/**
	 * The field's value on a record, read from "Info" or "value".
	 */
	@SerializedName(value = "Info", alternate = "value")
	private String info;

	/**
	 * Any of the three names sets the flag; if it is absent it stays false.
	 */
	@SerializedName(value = "RequiredFlag", alternate = {"Required", "required"})
	private boolean required;

	/**
	 * deserialize removes the list keys before Gson runs, so on that path this is set only by
	 * parseListItems.
	 */
	@SerializedName("CustomListItems")
	private List<CustomListItem> customListItemList;

	public CustomFieldImpl() {
		setJsonObjectName("CustomField");
	}

	/**
	 * A shallow copy: the item list is shared, not copied. A null source gives a field with only
	 * the object name set.
	 */
	public CustomFieldImpl(CustomFieldImpl customField) {
		this();
		if (customField != null) {
			this.id = customField.id;
			this.name = customField.name;
			this.type = customField.type;
			this.info = customField.info;
			this.required = customField.required;
			this.customListItemList = customField.customListItemList;
		}
	}

	/**
	 * Returns the live static map, so a change made through it is seen by every caller.
	 */
	public static Map<CustomFieldTypeConst, List<CustomFieldImpl>> getCustomFieldMap() {
		return customFieldMap;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public List<CustomListItem> getCustomListItemList() {
		return customListItemList;
	}

	public void setCustomListItemList(List<CustomListItem> customListItemList) {
		this.customListItemList = customListItemList;
	}

	@Override
	public CustomFieldImpl deserialize(JsonElement json, java.lang.reflect.Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		// Arrays, primitives and JsonNull give null; the column reader below skips nulls.
		if (json == null || !json.isJsonObject()) {
			return null;
		}
		// Works on a deep copy so that removing members leaves the caller's JSON unchanged.
		JsonObject jo = json.getAsJsonObject().deepCopy();
		// "Type" wins over "type". It is removed so Gson does not map it; Type.getType accepts
		// CFT_ prefixes and unknown names instead.
		JsonElement typeElement = jo.has("Type") ? jo.remove("Type") : jo.remove("type");
		JsonElement listElement = null;
		// Every list key is removed; if several are present, the later one in this order wins.
		for (String key : new String[]{"CustomList", "CustomListItems", "customListItems", "listItems"}) {
			if (jo.has(key)) {
				listElement = jo.remove(key);
			}
		}
		Gson gson = GsonParser.getGsonBuilder().create();
		CustomFieldImpl customField = gson.fromJson(jo, CustomFieldImpl.class);
		// A missing type, or one that is not a primitive, passes null, which gives TEXT.
		customField.setType(Type.getType(typeElement == null || !typeElement.isJsonPrimitive() ? null : typeElement.getAsString()));
		// After this the list is never null; with no list key it is empty.
		customField.setCustomListItemList(parseListItems(gson, listElement));
		return customField;
	}

	/**
	 * A list item list comes as an array, as {"CustomListItem": [..] or {..}}, or inside {"CustomListItems": ..}.
	 */
	private static List<CustomListItem> parseListItems(Gson gson, JsonElement element) {
		List<CustomListItem> itemList = new ArrayList<>();
		// Null or JsonNull gives an empty list, and so do primitives, which reach the return
		// unchanged.
		if (element == null || element.isJsonNull()) {
			return itemList;
		}
		if (element.isJsonArray()) {
			for (JsonElement itemElement : element.getAsJsonArray()) {
				itemList.add(gson.fromJson(itemElement, CustomListItem.class));
			}
		} else if (element.isJsonObject()) {
			JsonObject jo = element.getAsJsonObject();
			// Wrappers are unwrapped by recursion: {"CustomListItems":{"CustomListItem":{...}}}
			// recurses twice and yields one item.
			if (jo.has("CustomListItems")) {
				return parseListItems(gson, jo.get("CustomListItems"));
			} else if (jo.has("CustomListItem")) {
				JsonElement itemElement = jo.get("CustomListItem");
				if (itemElement.isJsonArray()) {
					return parseListItems(gson, itemElement);
				}
				itemList.add(gson.fromJson(itemElement, CustomListItem.class));
			}
		}
		return itemList;
	}

	/**
	 * Reads the customFields column of a record (SQL query): either a list of custom fields or an object
	 * keyed by custom field id, as Fishbowl stores it.
	 */
	public static JsonDeserializer<List<CustomFieldImpl>> getCustomQueryCustomFieldList() {
		// One parser instance serves every element, since deserialize reads no instance fields.
		return (json, typeOfT, context) -> {
			List<CustomFieldImpl> list = new ArrayList<>();
			if (json == null || json.isJsonNull()) {
				return list;
			}
			CustomFieldImpl parser = new CustomFieldImpl();
			if (json.isJsonArray()) {
				for (JsonElement element : json.getAsJsonArray()) {
					CustomFieldImpl customField = parser.deserialize(element, CustomFieldImpl.class, context);
					if (customField != null) {
						list.add(customField);
					}
				}
			} else if (json.isJsonObject()) {
				for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject().entrySet()) {
					// Entries whose values are not objects are skipped.
					if (!entry.getValue().isJsonObject()) {
						continue;
					}
					JsonObject jo = entry.getValue().getAsJsonObject().deepCopy();
					// The key gives the id only when the object has none: {"12":{"Name":"Bin"}}
					// gets id 12; a non-numeric key leaves the id at 0.
					if (!jo.has("id") && !jo.has("ID")) {
						try {
							jo.addProperty("id", Integer.parseInt(entry.getKey()));
						} catch (NumberFormatException e) {
							// the key is no id
						}
					}
					CustomFieldImpl customField = parser.deserialize(jo, CustomFieldImpl.class, context);
					if (customField != null) {
						list.add(customField);
					}
				}
			}
			return list;
		};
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
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		CustomFieldImpl that = (CustomFieldImpl) o;
		// The list items are not part of equality or the hash.
		return id == that.id && required == that.required && Objects.equals(name, that.name) && type == that.type
				&& Objects.equals(info, that.info);
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name, type, info, required);
	}

	/**
	 * The SerializedName values apply when Gson maps a type directly; getName is the label that
	 * getType matches.
	 */
	public enum Type {
		@SerializedName("Text")
		TEXT("Text"),
		@SerializedName("Long Text")
		LONG_TEXT("Long Text"),
		@SerializedName("Date")
		DATE("Date"),
		@SerializedName("Count")
		COUNT("Count"),
		@SerializedName("Quantity")
		QUANTITY("Quantity"),
		@SerializedName("Money")
		MONEY("Money"),
		@SerializedName("Checkbox")
		CHECKBOX("Checkbox"),
		@SerializedName(value = "List", alternate = "Drop-Down List")
		LIST("List"),
		@SerializedName("Radio Group")
		RADIO_GROUP("Radio Group"),
		@SerializedName("URL")
		URL("URL");

		private final String name;

		Type(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		/**
		 * The type for a name; the REST API's "Drop-Down List" is a list. An unknown name reads as text.
		 */
		public static Type getType(String name) {
			// Null reads as TEXT.
			if (name == null) {
				return TEXT;
			}
			String value = name.trim();
			// A CFT_ prefix is dropped in any case, so "CFT_LONG_TEXT" becomes "LONG_TEXT" and
			// matches LONG_TEXT by constant name.
			if (value.toUpperCase().startsWith("CFT_")) {
				value = value.substring(4);
			}
			for (Type type : values()) {
				// Matches the label or the constant name, ignoring case; "Drop-Down List" matches
				// neither and falls to the checks below.
				if (type.getName().equalsIgnoreCase(value) || type.name().equalsIgnoreCase(value)) {
					return type;
				}
			}
			// The list check comes first, so "Radio List" reads as LIST.
			if (value.toLowerCase().contains("list") || value.toLowerCase().contains("drop")) {
				return LIST;
			}
			if (value.toLowerCase().contains("radio")) {
				return RADIO_GROUP;
			}
			return TEXT;
		}
	}
}
