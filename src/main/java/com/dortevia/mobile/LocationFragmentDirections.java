/*
 * Builds the navigation actions leaving the location list: one to the location detail screen
 * carrying an int locationId, and one argument-free action to the edit screen. The detail action
 * keeps its argument in a map, turns it into a Bundle when navigating, and compares, hashes and
 * prints itself by locationId and action id.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class LocationFragmentDirections {
  private LocationFragmentDirections() {
  }

  @NonNull
  public static ActionLocationListToLocationItemView actionLocationListToLocationItemView() {
    return new ActionLocationListToLocationItemView();
  }

  @NonNull
  public static NavDirections actionLocationFragmentToLocationItemEditFragment() {
    return new ActionOnlyNavDirections(R.id.action_LocationFragment_to_locationItemEditFragment);
  }

  public static class ActionLocationListToLocationItemView implements NavDirections {
    /**
     * Holds the locationId entry only after setLocationId has been called.
     */
    private final HashMap arguments = new HashMap();

    private ActionLocationListToLocationItemView() {
    }

    @NonNull
    public ActionLocationListToLocationItemView setLocationId(int locationId) {
      this.arguments.put("locationId", locationId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset locationId goes into the Bundle as -1; after setLocationId(12) it goes in as 12.
      if (arguments.containsKey("locationId")) {
        int locationId = (int) arguments.get("locationId");
        __result.putInt("locationId", locationId);
      } else {
        __result.putInt("locationId", -1);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getLocationId() {
      // Requires setLocationId first: unboxing the missing entry throws NullPointerException, and
      // equals, hashCode and toString call this method too.
      return (int) arguments.get("locationId");
    }

    @Override
    public int getActionId() {
      return R.id.action_LocationList_to_LocationItemView;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationListToLocationItemView that = (ActionLocationListToLocationItemView) object;
      if (arguments.containsKey("locationId") != that.arguments.containsKey("locationId")) {
        return false;
      }
      if (getLocationId() != that.getLocationId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For locationId 5 this gives 31*1+5 = 36, and the next step makes it 36*31 plus the action
      // id.
      result = 31 * result + getLocationId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLocationListToLocationItemView(actionId=" + getActionId() + "){"
          + "locationId=" + getLocationId()
          + "}";
    }
  }
}
