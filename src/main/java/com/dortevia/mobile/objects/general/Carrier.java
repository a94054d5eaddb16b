/*
 * Represents a carrier with its list of services and a selected service, and it appears in
 * spinners by name. Gson fills it through deserialize, which registers the CarrierServices
 * adapter. That adapter turns the "carrierServiceList" value, whether it holds one service or an
 * array, into a list. The list accessors create the wrapper lazily, so callers never see a null
 * list.
 */
package com.dortevia.mobile.objects.general;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

public class Carrier extends FishbowlObject implements JsonDeserializer<Carrier>, SpinnerItem
{
	/**
	 * Accepts both the capitalised and the lower-case key when reading; writing uses the
	 * capitalised one.
	 */
	@SerializedName(value = "Id", alternate = "id")
	private int id;
	@SerializedName(value = "Name", alternate = "name")
	private String name;
	/**
	 * Has no annotation, so it travels under the key serviceId.
	 */
	private int serviceId;
	@SerializedName("carrierServiceList")
	private CarrierService.CarrierServices carrierServices;
	@SerializedName("service")
	private CarrierService carrierService;

	public Carrier()
	{
		setJsonObjectName(Carrier.class.getSimpleName());
	}

	public Carrier(String name)
	{
		this();
		this.name = name;
	}

	public int getId()
	{
		return id;
	}

	public void setId(final int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(final String name)
	{
		this.name = name;
	}

	public int getServiceId()
	{
		return serviceId;
	}

	public void setServiceId(final int serviceId)
	{
		this.serviceId = serviceId;
	}

	public CarrierService getCarrierService()
	{
		return carrierService;
	}

	public void setCarrierService(final CarrierService carrierService)
	{
		this.carrierService = carrierService;
	}

	public CarrierService.CarrierServices getCarrierServices()
	{
		return carrierServices;
	}

	public void setCarrierServices(final CarrierService.CarrierServices carrierServices)
	{
		this.carrierServices = carrierServices;
	}

	/**
	 * Creates an empty wrapper on first use, and the wrapper in turn supplies an empty list, so
	 * the result is never null.
	 */
	public List<CarrierService> getCarrierServiceList()
	{
		if (carrierServices == null)
		{
			carrierServices = new CarrierService.CarrierServices();
		}
		return carrierServices.getCarrierServiceList();
	}

	/**
	 * Passing null stores null in the wrapper, but the next getCarrierServiceList call replaces it
	 * with an empty list.
	 */
	public void setCarrierServiceList(List<CarrierService> serviceList)
	{
		if (carrierServices == null)
		{
			carrierServices = new CarrierService.CarrierServices();
		}
		carrierServices.setCarrierServiceList(serviceList);
	}

	@Override
	public String getSpinnerItemName()
	{
		return name;
	}

	@Override
	public String getJson()
	{
		return GsonParser.getJson(this);
	}

	/**
	 * Only the CarrierServices adapter is added to the shared builder; the selected service under
	 * "service" is mapped field by field.
	 */
	@Override
	public Carrier deserialize(JsonElement element, Type type, JsonDeserializationContext context) throws
			JsonParseException
	{
		Gson gson = GsonParser.getGsonBuilder().registerTypeAdapter(CarrierService.CarrierServices.class, new
				CarrierService.CarrierServices()).create();
		return gson.fromJson(element.getAsJsonObject(), Carrier.class);
	}

	@Override
	public String toString()
	{
		return getJson();
	}

	/**
	 * Equality covers id, name, serviceId, the service list wrapper and the selected service.
	 */
	@Override
	public boolean equals(final Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final Carrier carrier = (Carrier) o;
		return id == carrier.id && serviceId == carrier.serviceId && Objects.equals(name, carrier.name) && Objects
				.equals(carrierServices, carrier.carrierServices) && Objects.equals(carrierService, carrier
				.carrierService);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(id, name, serviceId, carrierServices, carrierService);
	}
}
