/*
 * Wraps one Product under the key Product, named ProductGetRs, with equality based only on that
 * product. setPart stores the product field.
 */
package com.dortevia.mobile.objects.response;

import com.dortevia.mobile.objects.sales.Product;
import com.dortevia.mobile.util.GsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ProductGetResponse extends BaseResponse  {
    @SerializedName("Product")
    private Product product;

    public ProductGetResponse(){
        super();

        this.setJsonObjectName("ProductGetRs");
    }

    public Product getProduct() {
        return product;
    }

    public void setPart(Product product) {
        this.product = product;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals this one, and the
        // inherited status fields take no part in the comparison.
        if (o == null || getClass() != o.getClass()) return false;
        ProductGetResponse that = (ProductGetResponse) o;
        return Objects.equals(product, that.product);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null product, which matches equals, where two null products compare
        // equal.
        return product != null ? product.hashCode() : 0;
    }

    public String getJson(){
        return GsonParser.getJson(this);
    }

    @Override
    public String toString() {
        return this.getJson();
    }
}
