package com.dortevia.mobile.objects.general;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson deserializer that accepts "Module" either as a JSON array or as a single string.
 */
public class ModuleAccess implements JsonDeserializer<ModuleAccess> {

	@SerializedName("Module")
	private List<String> moduleList;

	public ModuleAccess() {
	}

	/**
	 * Lazily creates an empty list, so callers never get null even when the JSON had no Module.
	 */
	public List<String> getModuleList() {
		if (moduleList == null) {
			moduleList = new ArrayList<>();
		}
		return moduleList;
	}

	public void setModuleList(List<String> moduleList) {
		this.moduleList = moduleList;
	}

	private void addModule(String module) {
		getModuleList().add(module);
	}

	@Override
	public ModuleAccess deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		JsonElement element = json.getAsJsonObject().get("Module");

        /*
			Deserialization: If the json to be converted is a String,
				we can not match it to the ModuleAccess object, thus we put the String
				into the moduleList of this object.

			Serialization: Not possible at the moment
		 */

		if (element.isJsonArray()) {
			// A plain Gson has no adapter registered for ModuleAccess. It parses by fields and
			// does not recurse back into this method.
			return new Gson().fromJson(json, ModuleAccess.class);
		} else {
			// A single string is appended to this instance's list, and this instance is returned.
			addModule(element.getAsString());
		}

		return this;
	}

}
