/*
 * Holds a request tagged ProductPriceRq that carries a customer name, a product number and a
 * Quantity under the keys CustomerName, ProductNumber and Quantity. GsonParser writes the Quantity
 * as nested JSON using whatever fields or adapter it has, and toString returns the same JSON.
 */
package com.dortevia.mobile.objects.request;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.SerializedName;

public class ProductPriceRequest extends FishbowlObject {

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("ProductNumber")
    private String productNumber;

    @SerializedName("Quantity")
    private Quantity quantity;

    public ProductPriceRequest() {
        setJsonObjectName("ProductPriceRq");
    }

    public ProductPriceRequest(String customerName, String productNumber, Quantity quantity) {
        // Calls this() first so that the object name is set before the three values.
        this();
        this.customerName = customerName;
        this.productNumber = productNumber;
        this.quantity = quantity;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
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
