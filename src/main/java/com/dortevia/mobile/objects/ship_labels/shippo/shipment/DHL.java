/*
 * Groups two enums of carrier options: dangerous-goods categories, each keyed by a two-character
 * code string, and an ancillary endorsement choice that carries no extra data.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.shipment;

public class DHL {
  public enum DangerCodeConst {

    PRIMARY_CONTAINED_EQUIPMENT("01"),
    PRIMARY_PACKED_EQUIPMENT("02"),
    PRIMARY_STAND_ALONE("03"),
    SECONDARY_CONTAINED_EQUIPMENT("04"),
    SECONDARY_PACKED_EQUIPMENT("05"),
    SECONDARY_STAND_ALONE("06"),
    ORMD("08"),
    SMALL_QUANTITY_PROVISION("09");

    private final String code;

    DangerCodeConst(String code) {
      this.code = code;
    }

    /**
     * Linear scan with an exact string match: "05" gives SECONDARY_PACKED_EQUIPMENT, while an
     * unlisted code, a code without its leading zero such as "5", or null gives null.
     */
    public static DangerCodeConst getConstByCode(String code) {
      for (DangerCodeConst dangerCodeConst : DangerCodeConst.values()) {
        if (dangerCodeConst.code.equals(code)) {
          return dangerCodeConst;
        }
      }
      return null;
    }

    public String getCode() {
      return code;
    }

  }

  public enum AncillaryEndorsementConst {

    FORWARDING_SERVICE_REQUESTED,
    RETURN_SERVICE_REQUESTED

  }
}
