/*
 * One selectable choice within a kit item: a product, whether it is the default choice, a price
 * adjustment and a customer price. Each is mapped to its JSON key through Gson SerializedName
 * annotations. KitItem's deserializer builds a list of these from its OptionList element, whether
 * the KitOption entry there holds one object or an array.
 */
package com.dortevia.mobile.objects.sales;

import com.dortevia.mobile.objects.FishbowlObject;
import com.dortevia.mobile.util.GsonParser;
import com.dortevia.mobile.util.Money;
import com.google.gson.annotations.SerializedName;

public class KitOption extends FishbowlObject {
    /**
     * Primitive ids read as 0 when the key is absent from the JSON.
     */
    @SerializedName("ID")
    private int id;

    @SerializedName("KitItemID")
    private int kitItemId;

    @SerializedName("Product")
    private Product product;

    /**
     * A primitive, so a missing DefaultFlag key reads as false.
     */
    @SerializedName("DefaultFlag")
    private boolean defaultFlag;

    @SerializedName("PriceAdjustment")
    private Money priceAdjustment;

    @SerializedName("CustomerPrice")
    private Money customerPrice;

    public KitOption() {
        super();

        // Matches the KitOption key that KitItem uses for its option list.
        setJsonObjectName("KitOption");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKitItemId() {
        return kitItemId;
    }

    public void setKitItemId(int kitItemId) {
        this.kitItemId = kitItemId;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(boolean defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public Money getPriceAdjustment() {
        return priceAdjustment;
    }

    public void setPriceAdjustment(Money priceAdjustment) {
        this.priceAdjustment = priceAdjustment;
    }

    public Money getCustomerPrice() {
        return customerPrice;
    }

    public void setCustomerPrice(Money customerPrice) {
        this.customerPrice = customerPrice;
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
