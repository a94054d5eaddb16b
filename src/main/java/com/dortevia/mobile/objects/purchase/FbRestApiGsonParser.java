/*
 * Static factories return stateless Gson adapters that turn app model objects into the JSON field
 * names and shapes of a REST API, and two of them read JSON back into models. Most write a flat
 * object of id and name taken from the model's getters; the others rename keys, coerce a value or
 * nest a sub-object. The class holds no state, so the factories can be called in any order, and
 * each call yields a new lambda.
 */
package com.dortevia.mobile.objects.purchase;

import com.dortevia.mobile.objects.general.Carrier;
import com.dortevia.mobile.objects.general.TaxRate;
import com.dortevia.mobile.objects.part.Part;
import com.dortevia.mobile.objects.request.LoginRequest;
import com.dortevia.mobile.objects.sales.OrderAddress;
import com.dortevia.mobile.objects.setup.CustomFieldImpl;
import com.dortevia.mobile.objects.setup.Location;
import com.dortevia.mobile.objects.setup.LocationGroup;
import com.dortevia.mobile.objects.setup.PaymentTerms;
import com.dortevia.mobile.objects.setup.QbClass;
import com.dortevia.mobile.objects.uom.Uom;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

public class FbRestApiGsonParser {

    public static JsonSerializer<LoginRequest> getLoginSerialize() {
        return (loginRequest, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("appName", loginRequest.getAppName());
            json.addProperty("appDescription", loginRequest.getAppDescription());
            json.addProperty("appId", loginRequest.getAppId());
            json.addProperty("username", loginRequest.getUserName());
            json.addProperty("password", loginRequest.getPassword());
            // Tells the receiver that the password is sent as typed, not pre-hashed; the flag is
            // always false, whatever the request holds.
            json.addProperty("passwordHashed", false);
            return json;
        };
    }

    public static JsonSerializer<PoTypeConst> getPoTypeSerialize() {
        // Writes the type as a bare JSON string of its display name, so DROP_SHIP becomes "Drop
        // Ship", rather than as an object with an id.
        return (poTypeConst, type, jsonSerializationContext) -> new JsonPrimitive(poTypeConst.getName());
    }

    public static JsonSerializer<PoItemTypeConst> getPoItemTypeSerialize() {
        return (poItemTypeConst, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", poItemTypeConst.getId());
            json.addProperty("name", poItemTypeConst.getName());
            return json;
        };
    }

    public static JsonDeserializer<PoItemTypeConst> getPoItemTypeDeserialize() {
        // Reads only the id of the incoming object and maps it back through getConst, so
        // {"id":20,...} yields CREDIT_RETURN and an undeclared id yields null; a missing id member
        // or a non-object element throws instead.
        return (jsonElement, type, jsonDeserializationContext) -> PoItemTypeConst.getConst(jsonElement.getAsJsonObject().get("id").getAsInt());
    }

    public static JsonSerializer<QbClass> getQbClassSerialize() {
        return (qbClass, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", qbClass.getId());
            json.addProperty("name", qbClass.getName());
            return json;
        };
    }

    public static JsonDeserializer<QbClass> getQbClassDeserialize() {
        return (jsonElement, type, jsonDeserializationContext) ->
                jsonElement.isJsonObject() ?
                new Gson().fromJson(jsonElement, QbClass.class) : null;
    }

    public static JsonSerializer<CustomFieldImpl> getCustomFieldSerialize() {
        return (customFieldImpl, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", customFieldImpl.getId());
            json.addProperty("name", customFieldImpl.getName());
            // the REST API names list fields "Drop-Down List"
            String strType = customFieldImpl.getType().getName();
            if (CustomFieldImpl.Type.LIST.getName().equals(strType)) {
                strType = "Drop-Down List";
            }
            json.addProperty("type", strType);
            // The checkbox test runs on the possibly renamed string, and the rename never applies
            // to checkboxes; stored info "1" or "true" becomes JSON true, and anything else, null
            // included, becomes false.
            if (CustomFieldImpl.Type.CHECKBOX.getName().equals(strType)) {
                json.addProperty("value", "1".equals(customFieldImpl.getInfo()) || "true".equals(customFieldImpl.getInfo()));
            } else {
                json.addProperty("value", customFieldImpl.getInfo());
            }
            return json;
        };
    }

    public static JsonSerializer<LocationGroup> getLocationGroupSerialize() {
        return (locationGroup, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", locationGroup.getId());
            json.addProperty("name", locationGroup.getName());
            return json;
        };
    }

    public static JsonSerializer<Location> getLocationSerialize() {
        return (location, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", location.getId());
            // Both id and sourceLocation carry the same location id.
            json.addProperty("sourceLocation", location.getId());
            return json;
        };
    }

    public static JsonSerializer<PaymentTerms> getPaymentTermsSerialize() {
        return (paymentTerms, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", paymentTerms.getId());
            // The name is taken from the spinner label, not from a separate name getter.
            json.addProperty("name", paymentTerms.getSpinnerItemName());
            return json;
        };
    }

    public static JsonSerializer<OrderAddress> getOrderAddressSerialize() {
        return (orderAddress, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("city", orderAddress.getCity());
            json.addProperty("country", orderAddress.getCountry());
            json.addProperty("name", orderAddress.getName());
            // The model's field names differ from the JSON keys: zip is written as postalCode and
            // address as street.
            json.addProperty("postalCode", orderAddress.getZip());
            json.addProperty("state", orderAddress.getState());
            json.addProperty("street", orderAddress.getAddress());
            return json;
        };
    }

    public static JsonSerializer<Part> getPartSerialize() {
        return (part, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", part.getId());
            // The JSON name is the part number, not a display name.
            json.addProperty("name", part.getNum());
            json.addProperty("description", part.getDescription());
            return json;
        };
    }

    public static JsonSerializer<Carrier> getCarrierSerialize() {
        return (carrier, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", carrier.getId());
            json.addProperty("name", carrier.getSpinnerItemName());

            // The service object is added only when the carrier has one; otherwise the service key
            // is left out entirely rather than written as null.
            if (carrier.getCarrierService() != null) {
                JsonObject serviceJson = new JsonObject();
                serviceJson.addProperty("id", carrier.getCarrierService().getId());
                serviceJson.addProperty("name", carrier.getCarrierService().getName());
                json.add("service", serviceJson);
            }

            return json;
        };
    }

    public static JsonSerializer<Uom> getUomSerialize() {
        return (uom, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", uom.getId());
            json.addProperty("name", uom.getName());
            // The unit's code is written as its abbreviation.
            json.addProperty("abbreviation", uom.getCode());
            return json;
        };
    }

    public static JsonSerializer<TaxRate> getTaxSerialize() {
        return (taxRate, type, jsonSerializationContext) -> {
            JsonObject json = new JsonObject();
            json.addProperty("id", taxRate.getId());
            json.addProperty("name", taxRate.getName());
            json.addProperty("rate", taxRate.getRate());
            return json;
        };
    }

}
