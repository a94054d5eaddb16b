/*
 * Checked exception for label errors that keeps its own copy of the message and an optional
 * ShippoMessageConst, which stays null when only a message is given.
 */
package com.dortevia.mobile.objects.ship_labels.shippo.error;

import com.dortevia.mobile.objects.ship_labels.shippo.constants.ShippoMessageConst;

public class ShippoException extends Exception {

  private String message;

  private ShippoMessageConst shippoMessageConst;

  public ShippoException(String message) {
    super(message);
    this.message = message;
  }

  public ShippoException(ShippoMessageConst shippoMessageConst, String message) {
    super(message);
    this.message = message;
    this.shippoMessageConst = shippoMessageConst;
  }

  /**
   * Overrides Throwable's getMessage with the local field, so after setMessage this returns the
   * new text while the detail message handed to super keeps the original.
   */
  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public ShippoMessageConst getShippoMessageConst() {
    return shippoMessageConst;
  }

  public void setShippoMessageConst(ShippoMessageConst shippoMessageConst) {
    this.shippoMessageConst = shippoMessageConst;
  }

}
