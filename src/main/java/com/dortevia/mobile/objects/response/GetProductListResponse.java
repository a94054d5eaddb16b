/*
 * Holds the product list from a "GetProductListRs" reply and builds it from the server's JSON.
 * deserialize reads the status fields, then accepts the "LightProduct" value as an array, a single
 * object or a primitive, and passes each parsed item to addLightProduct. getJson and toString both
 * render the object through GsonParser.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.sales.LightProduct;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetProductListResponse extends BaseResponse implements JsonDeserializer<GetProductListResponse> {

    @SerializedName("LightProduct")
    private List<LightProduct> productList;

    public List<LightProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<LightProduct> productList) {
        this.productList = productList;
    }

    public GetProductListResponse() {
        setJsonObjectName("GetProductListRs");
    }

    /**
     * Creates the list on the first add, so a reply without products keeps productList null and
     * getProductList can return null.
     */
    public void addLightProduct(LightProduct lightProduct) {
        if (productList == null) {
            productList = new ArrayList<>();
        }

        productList.add(lightProduct);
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
    public GetProductListResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {

        JsonObject jsonObject = jsonElement.getAsJsonObject();

        GetProductListResponse response = new GetProductListResponse();
        // statusCode is required: if the key is absent, get returns null and getAsInt throws
        // NullPointerException.
        response.setStatusCode(jsonObject.get("statusCode").getAsInt());

        if (jsonObject.get("statusMessage") != null) {
            response.setStatusMessage(jsonObject.get("statusMessage").getAsString());
        }

        // Without a LightProduct key the reply is returned with a null list rather than an empty
        // one.
        if (jsonObject.get("LightProduct") == null) {
            return response;
        }


        JsonElement jsonLightProduct = jsonObject.get("LightProduct");

        if (jsonLightProduct.isJsonArray()) {
            JsonArray productArray = jsonLightProduct.getAsJsonArray();
            for (JsonElement product : productArray) {
                // Each item is parsed with a default Gson built here, not with the GsonParser
                // builder, so any adapters registered there do not apply to LightProduct.
                response.addLightProduct(new Gson().fromJson(product, LightProduct.class));
            }
        } else if (jsonLightProduct.isJsonObject()) {
            response.addLightProduct(new Gson().fromJson(jsonLightProduct, LightProduct.class));
        } else {
            response.addLightProduct(new Gson().fromJson(jsonLightProduct.getAsJsonPrimitive(), LightProduct.class));
        }

        return response;
    }
}
