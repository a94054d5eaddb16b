/*
 * Builds the shared Gson setup for converting objects to and from JSON. getGsonBuilder supplies a
 * base builder that sets the date format and registers adapters for the value types Quantity,
 * Percent, Money, UomConversions and CountryConst. GSON_REQUEST extends that base with adapters
 * for request and domain classes, each registered with an instance of the same class. getJson and
 * getJsonElement serialize through GSON_REQUEST, while getFishbowlResponse parses replies with a
 * separate Gson.
 */
package com.dortevia.mobile.util;

import com.dortevia.mobile.objects.FbiJson;
import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.objects.general.Address;
import com.dortevia.mobile.objects.manufacturing.WorkOrder;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.pick.Pick;
import com.dortevia.mobile.objects.pick.PickItem;
import com.dortevia.mobile.objects.purchase.Vendor;
import com.dortevia.mobile.objects.request.GetSystemPropertyRequest;
import com.dortevia.mobile.objects.request.ImportRequest;
import com.dortevia.mobile.objects.request.MoveRequest;
import com.dortevia.mobile.objects.sales.SalesOrder;
import com.dortevia.mobile.objects.setup.CountryConst;
import com.dortevia.mobile.objects.transfer_order.TransferOrder;
import com.dortevia.mobile.objects.uom.UomConversion;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GsonParser {

    /**
     * Built once when the class loads and then reused by every serializing call.
     */
    private static final Gson GSON_REQUEST = getGsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            .registerTypeAdapter(MoveRequest.class, new MoveRequest())
            .registerTypeAdapter(ImportRequest.class, new ImportRequest())
            .registerTypeAdapter(GetSystemPropertyRequest.class, new GetSystemPropertyRequest())
            .registerTypeAdapter(WorkOrder.class, new WorkOrder())
            .registerTypeAdapter(PickItem.class, new PickItem())
            .registerTypeAdapter(Part.class, new Part())
            .registerTypeAdapter(SalesOrder.class, new SalesOrder())
            .registerTypeAdapter(TransferOrder.class, new TransferOrder())
            .registerTypeAdapter(Vendor.class, new Vendor())
            .registerTypeAdapter(Address.class, new Address())
            .registerTypeAdapter(Pick.class, new Pick())
            .create();

    public static Gson getGsonRequest() {
        return GSON_REQUEST;
    }

    /**
     * A new builder on each call, so callers can add adapters without touching GSON_REQUEST.
     */
    public static GsonBuilder getGsonBuilder() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .registerTypeAdapter(Quantity.class, new QuantityGsonParser())
                .registerTypeAdapter(Percent.class, new PercentGsonParser())
                .registerTypeAdapter(Money.class, new MoneyGsonParser())
                .registerTypeAdapter(UomConversion.UomConversions.class, new UomConversion.UomConversions())
                .registerTypeAdapter(CountryConst.class, new CountryConstGsonParser());
    }

    public static String getJson(FishbowlObject object) {
        JsonElement jsonElement = GSON_REQUEST.toJsonTree(object);
        JsonObject jsonObject = new JsonObject();
        // The object's tree is wrapped under its own name: when getObjectName returns N, the
        // output is {"N": {...fields...}}.
        jsonObject.add(object.getObjectName(), jsonElement);
        return jsonObject.toString();
    }

    public static JsonElement getJsonElement(FishbowlObject object) {
        return GSON_REQUEST.toJsonTree(object);
    }

    public static FbiJson getFishbowlResponse(String fbResponse) {
        // A new Gson is built on every call, and it registers only ResponseDeserializer, not the
        // adapters or date format from getGsonBuilder.
        return new GsonBuilder().registerTypeAdapter(FbiJson.class, new ResponseDeserializer()).create()
                .fromJson(fbResponse, FbiJson.class);
    }
}
