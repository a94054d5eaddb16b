/*
 * Alcohol details of a parcel: a flag plus a recipient type whose enum doubles as a spinner item,
 * with one lower-case type string used both for lookup and as the spinner label.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

import com.dortevia.mobile.ui.adapter.SpinnerItem;
import com.google.gson.annotations.SerializedName;

/**
 * Use this object in case the parcel contains alcohol
 */
public class ShippoAlcohol {

  private boolean containsAlcohol;
  /**
   * Gson uses the snake_case key recipient_type for this field.
   */
  @SerializedName("recipient_type")
  private RecipientTypeConst recipientTypeConst;

  public boolean isContainsAlcohol() {
    return containsAlcohol;
  }

  public void setContainsAlcohol(boolean containsAlcohol) {
    this.containsAlcohol = containsAlcohol;
  }

  public RecipientTypeConst getRecipientTypeConst() {
    return recipientTypeConst;
  }

  public void setRecipientTypeConst(RecipientTypeConst recipientTypeConst) {
    this.recipientTypeConst = recipientTypeConst;
  }

  public enum RecipientTypeConst implements SpinnerItem {
    LICENSEE("licensee"),
    CONSUMER("consumer");

    private final String type;

    RecipientTypeConst(String type) {
      this.type = type;
    }

    public String getType() {
      return type;
    }

    /**
     * Exact, case-sensitive comparison against each stored type: "consumer" gives CONSUMER, while
     * "Consumer", an unknown string or null gives null.
     */
    public static RecipientTypeConst findByType(String type) {
      for (RecipientTypeConst recipientTypeConst : RecipientTypeConst.values()) {
        if (recipientTypeConst.getType().equals(type)) {
          return recipientTypeConst;
        }
      }
      return null;
    }

    /**
     * Returns the same string as getType, so a label picked in a spinner can be turned back into
     * its constant with findByType.
     */
    @Override
    public String getSpinnerItemName() {
      return type;
    }
  }
}
