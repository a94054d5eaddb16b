/*
 * Plain holder for a shipment's dry-ice settings: a presence flag, two separate weights in
 * kgWeight and displayWeight, and a unit in uom; nothing here keeps the two weights in step.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.WeightFieldConst;
import com.dortevia.mobile.util.Quantity;
import com.google.gson.annotations.SerializedName;

public class DryIce {

  private boolean containsDryIce;
  private Quantity kgWeight;
  /**
   * Gson reads and writes this field under the key "weight", while kgWeight has no such
   * annotation.
   */
  @SerializedName("weight")
  private Quantity displayWeight;
  private WeightFieldConst uom;

  public boolean isContainsDryIce() {
    return containsDryIce;
  }

  public void setContainsDryIce(boolean containsDryIce) {
    this.containsDryIce = containsDryIce;
  }

  public Quantity getKgWeight() {
    return kgWeight;
  }

  public void setKgWeight(Quantity kgWeight) {
    this.kgWeight = kgWeight;
  }

  public Quantity getDisplayWeight() {
    return displayWeight;
  }

  public void setDisplayWeight(Quantity displayWeight) {
    this.displayWeight = displayWeight;
  }

  public WeightFieldConst getUom() {
    return uom;
  }

  public void setUom(WeightFieldConst uom) {
    this.uom = uom;
  }

}
