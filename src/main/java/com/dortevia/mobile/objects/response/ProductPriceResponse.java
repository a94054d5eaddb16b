/*
 * Holds a price reply: BaseResponse's status fields plus one Money read from "Price". Unlike
 * Discount.getAmount, getPrice does not fall back to Money.ZERO, so it returns null when the key
 * was absent. The JSON object name is "ProductPriceRs".
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.google.gson.annotations.SerializedName;

public class ProductPriceResponse extends BaseResponse {

    @SerializedName("Price")
    private Money price;

    public ProductPriceResponse() {
        setJsonObjectName("ProductPriceRs");
    }

    public Money getPrice() {
        return price;
    }

    public void setPrice(Money price) {
        this.price = price;
    }

    @Override
    public String getJson() {
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return getJson();
    }
}
