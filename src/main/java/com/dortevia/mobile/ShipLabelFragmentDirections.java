/*
 * Provides the navigation action from the shipment lookup screen to the label edit screen, which
 * loadShipment uses.
 */
package com.dortevia.mobile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class ShipLabelFragmentDirections {
  private ShipLabelFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionShipLabelFragmentToShipLabelEditFragment() {
    return new ActionOnlyNavDirections(R.id.action_shipLabelFragment_to_shipLabelEditFragment);
  }
}
