/*
 * Wraps the list of per-product setting rows from the plugin JSON.
 */
package com.dortevia.mobile.objects.ship_labels.ship_express.ship_express_plugin_data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductSettings {

    /**
     * Read from the JSON key rows; null, not an empty list, when that key is absent.
     */
    @SerializedName("rows")
    private List<ProductSettingItem> productSettingItemList;

    public List<ProductSettingItem> getProductSettingItemList() {
        return productSettingItemList;
    }

    public void setProductSettingItemList(List<ProductSettingItem> productSettingItemList) {
        this.productSettingItemList = productSettingItemList;
    }
}
