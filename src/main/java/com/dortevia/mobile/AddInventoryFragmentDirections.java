/*
 * Gives the navigation action from the add-inventory screen to the part search screen as a
 * NavDirections object, carrying its action id and an optional reload flag. getArguments supplies
 * false for reload when setReload was never called. equals and hashCode combine whether the flag
 * is set, its value and the action id.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class AddInventoryFragmentDirections {
  private AddInventoryFragmentDirections() {
  }

  @NonNull
  public static ActionAddInventoryFragmentToPartSearchFragment actionAddInventoryFragmentToPartSearchFragment(
      ) {
    // Each call returns a new action with no arguments set.
    return new ActionAddInventoryFragmentToPartSearchFragment();
  }

  public static class ActionAddInventoryFragmentToPartSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAddInventoryFragmentToPartSearchFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionAddInventoryFragmentToPartSearchFragment setReload(boolean reload) {
      // The boolean is boxed into the map, and setReload returns this so calls can be chained.
      this.arguments.put("reload", reload);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When reload was never set, the bundle still carries it as false, so the destination always
      // finds the key.
      if (arguments.containsKey("reload")) {
        boolean reload = (boolean) arguments.get("reload");
        __result.putBoolean("reload", reload);
      } else {
        __result.putBoolean("reload", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation resource id this action follows.
      return R.id.action_addInventoryFragment_to_partSearchFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getReload() {
      // Returns the value given to setReload, unboxed from the map.
      return (boolean) arguments.get("reload");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddInventoryFragmentToPartSearchFragment that = (ActionAddInventoryFragmentToPartSearchFragment) object;
      if (arguments.containsKey("reload") != that.arguments.containsKey("reload")) {
        return false;
      }
      // Compared after the key-presence check, followed by the action id.
      if (getReload() != that.getReload()) {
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
      // Example: reload true gives 31 * 1 + 1 = 32, and the final result is then 31 * 32 plus the
      // action id.
      result = 31 * result + (getReload() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddInventoryFragmentToPartSearchFragment(actionId=" + getActionId() + "){"
          + "reload=" + getReload()
          + "}";
    }
  }
}
