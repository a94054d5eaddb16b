/*
 * Describes one service offered by a carrier, together with a nested CarrierServices wrapper that
 * turns the "CarrierService" JSON value into a list. The wrapper's deserializer accepts either a
 * single service object or an array of them. Both classes build their lists lazily, so getters
 * never return null. Carrier registers the wrapper as the adapter for its service list.
 */
package com.dortevia.mobile.objects.general;

import com.dortevia.mobile.objects.FishbowlObject;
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

public class CarrierService extends FishbowlObject
{
	@SerializedName(value = "Id", alternate = "id")
	private int id;
	/**
	 * Unannotated, so it uses the key carrierId; equals ignores it.
	 */
	private int carrierId;
	@SerializedName(value = "Name", alternate = "name")
	private String name;

	public CarrierService()
	{
		setJsonObjectName(CarrierService.class.getSimpleName());
	}

	public int getId()
	{
		return id;
	}

	public void setId(final int id)
	{
		this.id = id;
	}

	public int getCarrierId()
	{
		return carrierId;
	}

	public void setCarrierId(final int carrierId)
	{
		this.carrierId = carrierId;
	}

	/**
	 * Replaces a null name with "" and stores it, so the field stays non-null from then on,
	 * including in later JSON output.
	 */
	public String getName()
	{
		if (name == null)
			name = "";
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	@Override
	public String getJson()
	{
		return GsonParser.getJson(this);
	}

	/**
	 * Uses a plain Gson rather than GsonParser, so this text may differ from getJson.
	 */
	@Override
	public String toString()
	{
		return new Gson().toJson(this);
	}

	/**
	 * Two services are equal when their id and name match, whatever their carrierId.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final CarrierService that = (CarrierService) o;
		return id == that.id && Objects.equals (name, that.name);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(id, carrierId, name);
	}

	public static class CarrierServices extends FishbowlObject implements JsonDeserializer<CarrierServices>
	{
		/**
		 * Reads and writes the list under the key "CarrierService".
		 */
		@SerializedName("CarrierService")
		private List<CarrierService> carrierServiceList;

		/**
		 * Package-private, so only classes in this package can create a wrapper; the object name
		 * matches the key Carrier uses for this field.
		 */
		CarrierServices()
		{
			setJsonObjectName("carrierServiceList");
		}

		public List<CarrierService> getCarrierServiceList()
		{
			checkItemList();
			return carrierServiceList;
		}

		public void setCarrierServiceList(final List<CarrierService> carrierServiceList)
		{
			this.carrierServiceList = carrierServiceList;
		}

		public void add(CarrierService item)
		{
			checkItemList();
			carrierServiceList.add(item);
		}

		private void checkItemList()
		{
			if (carrierServiceList == null)
			{
				carrierServiceList = new ArrayList<CarrierService>();
			}
		}

		@Override
		public String getJson()
		{
			return GsonParser.getJson(this);
		}

		@Override
		public String toString()
		{
			return getJson();
		}

		/**
		 * A value that is not a JSON object, such as an array or a primitive, yields an empty
		 * wrapper. An object must contain "CarrierService", because isJsonArray is called on its
		 * value. For example, {"CarrierService": {"id": 3}} gives a one-element list, and an array
		 * of two gives two entries in order.
		 */
		@Override
		public CarrierServices deserialize(final JsonElement jsonElement, final Type type, final
		JsonDeserializationContext context) throws JsonParseException
		{
			// A bare builder with no extra adapters is enough, because each service is a flat
			// object.
			Gson gson = GsonParser.getGsonBuilder().create();

			CarrierServices carrierServices = new CarrierServices();
			if (!jsonElement.isJsonObject()) return carrierServices;
			final JsonObject object = jsonElement.getAsJsonObject();
			if (object.get("CarrierService").isJsonArray())
			{
				for (JsonElement element : object.getAsJsonArray("CarrierService"))
				{
					carrierServices.add(gson.fromJson(element, CarrierService.class));
				}
			}
			else
			{
				carrierServices.add(gson.fromJson(object.get("CarrierService"), CarrierService.class));
			}
			return carrierServices;
		}

		@Override
		public boolean equals(final Object o)
		{
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;
			final CarrierServices that = (CarrierServices) o;
			return Objects.equals(carrierServiceList, that.carrierServiceList);
		}

		@Override
		public int hashCode()
		{
			return Objects.hash(carrierServiceList);
		}
	}
}
