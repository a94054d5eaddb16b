/*
 * Lets the Hilt component inject the fields of a DeliveryActivity.
 */
package com.dortevia.mobile;

public interface DeliveryActivity_GeneratedInjector {
  void injectDeliveryActivity(DeliveryActivity deliveryActivity);
}
