/*
 * Holds two enums of parcel options; the @SerializedName value on each constant sets its JSON form
 * through Gson, and Attribute also keeps the same string for lookup.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

import com.google.gson.annotations.SerializedName;

public class LaserShip {

  /**
   * List of codes of special shipping attributes required in a parcel
   */
  public enum Attribute {
    /**
     * Each constant repeats its JSON name as a constructor argument; the two must stay equal,
     * because findByAttribute searches the argument while Gson uses the annotation.
     */
    @SerializedName("TwoPersonDelivery") TWO_PERSON_DELIVERY("TwoPersonDelivery"),
    @SerializedName("Explosive") EXPLOSIVE("Explosive"),
    @SerializedName("Alcohol") ALCOHOL("Alcohol"),
    @SerializedName("Hazmat") HAZMAT("Hazmat"),
    @SerializedName("ControlledSubstance") CONTROLLER_SUBSTANCE("ControlledSubstance"),
    @SerializedName("Refrigerated") REFRIGERATED("Refrigerated"),
    @SerializedName("DryIce") DRY_ICE("DryIce"),
    @SerializedName("Perishable") PERISHABLE("Perishable");

    Attribute(String attribute) {
      this.attribute = attribute;
    }

    private final String attribute;

    /**
     * Exact, case-sensitive match: "DryIce" gives DRY_ICE, while "dryice", an unknown name or null
     * gives null.
     */
    public static Attribute findByAttribute(String attributeName) {
      for (Attribute attribute : values()) {
        if (attribute.attribute.equals(attributeName)) {
          return attribute;
        }
      }
      return null;
    }
  }

  /**
   * Required parcel container type
   */
  public enum ContainerType {
    /**
     * No lookup method here; Gson maps "Pak" to PAK and back through the annotations alone.
     */
    @SerializedName("Box") BOX, @SerializedName("Tube") TUBE, @SerializedName("Pak") PAK, @SerializedName("Envelope") ENVELOPE, @SerializedName("CustomPackaging") CUSTOM_PACKAGING
  }

}
