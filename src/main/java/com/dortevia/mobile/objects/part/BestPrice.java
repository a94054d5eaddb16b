/*
 * Holds one price quote for a part as five mutable fields: total cost, unit cost, quantity, unit
 * of measure and vendor part number. Each setter stores its argument as given and each getter
 * returns it, so any link between the values is left to the caller.
 */
package com.dortevia.mobile.objects.part;

import com.dortevia.mobile.objects.uom.Uom;
import com.dortevia.mobile.util.Money;
import com.dortevia.mobile.util.Quantity;

public class BestPrice {

    /**
     * Set separately from unitCost and quantity; nothing here derives one value from the others.
     */
    private Money totalCost;
    private Money unitCost;
    private Quantity quantity;
    private Uom uom;
    private String vendorPartNum;

    public Money getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(Money totalCost) {
        this.totalCost = totalCost;
    }

    public Money getUnitCost() {
        return unitCost;
    }

    public void setUnitCost(Money unitCost) {
        this.unitCost = unitCost;
    }

    public Quantity getQuantity() {
        return quantity;
    }

    public void setQuantity(Quantity quantity) {
        this.quantity = quantity;
    }

    public Uom getUom() {
        return uom;
    }

    public void setUom(Uom uom) {
        this.uom = uom;
    }

    public String getVendorPartNum() {
        return vendorPartNum;
    }

    public void setVendorPartNum(String vendorPartNum) {
        this.vendorPartNum = vendorPartNum;
    }

}
