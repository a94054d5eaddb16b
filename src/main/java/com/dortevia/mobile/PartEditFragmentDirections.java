/*
 * Builds the Android Navigation directions for the three actions that leave the part edit screen:
 * one with no arguments, one carrying a part number, and one carrying a reload flag. Each
 * directions object pairs a fixed action id with a Bundle that is built only when getArguments is
 * called. It is built from a private HashMap that records which arguments have been set. equals
 * and hashCode compare the action id and the argument values, so two directions built with the
 * same inputs count as equal.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class PartEditFragmentDirections {
  /**
   * The private constructor keeps this class a holder for static factory methods only.
   */
  private PartEditFragmentDirections() {
  }

  /**
   * Needs no argument class, so the library's ActionOnlyNavDirections carries only the action id
   * and an empty argument Bundle.
   */
  public static NavDirections actionPartEditFragmentToPartViewFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_partEditFragment_to_partViewFragment);
  }

  /**
   * The part number is required here, so it is taken at creation instead of through a setter.
   */
  public static ActionPartEditFragmentToAddInventoryFragment actionPartEditFragmentToAddInventoryFragment(
      String partNum) {
    return new ActionPartEditFragmentToAddInventoryFragment(partNum);
  }

  public static ActionPartEditFragmentToPartSearchFragment actionPartEditFragmentToPartSearchFragment(
      ) {
    return new ActionPartEditFragmentToPartSearchFragment();
  }

  /**
   * Carries the part number to the inventory screen and can change it later through setPartNum.
   */
  public static class ActionPartEditFragmentToAddInventoryFragment implements NavDirections {
    /**
     * Holds the arguments set so far, keyed by their Bundle names; getArguments copies only the
     * keys present here.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores the key even when id is null, so containsKey("partNum") is true for every instance
     * and the Bundle always gets a partNum entry.
     */
    private ActionPartEditFragmentToAddInventoryFragment(String id) {
      this.arguments.put("partNum", id);
    }

    @SuppressWarnings("unchecked")
    public ActionPartEditFragmentToAddInventoryFragment setPartNum(
        String partNum) {
      this.arguments.put("partNum", partNum);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("partNum")) {
        String partNum = (String) arguments.get("partNum");
        __result.putString("partNum", partNum);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.action_partEditFragment_to_addInventoryFragment;
    }

    @SuppressWarnings("unchecked")
    public String getPartNum() {
      return (String) arguments.get("partNum");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPartEditFragmentToAddInventoryFragment that = (ActionPartEditFragmentToAddInventoryFragment) object;
      // Argument presence is compared first, so an unset argument and one set to null are told
      // apart.
      if (arguments.containsKey("partNum") != that.arguments.containsKey("partNum")) {
        return false;
      }
      // Null-safe comparison: two null part numbers match, while a null and a non-null part number
      // do not.
      if (getPartNum() != null ? !getPartNum().equals(that.getPartNum()) : that.getPartNum() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // With part number hash h and action id a, the result is 31 * (31 + h) + a, which is 961 +
      // 31h + a.
      result = 31 * result + (getPartNum() != null ? getPartNum().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPartEditFragmentToAddInventoryFragment(actionId=" + getActionId() + "){"
          + "partNum=" + getPartNum()
          + "}";
    }
  }

  /**
   * The reload flag is optional, so no argument is needed to create this action; setReload adds
   * it.
   */
  public static class ActionPartEditFragmentToPartSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPartEditFragmentToPartSearchFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionPartEditFragmentToPartSearchFragment setReload(boolean reload) {
      this.arguments.put("reload", reload);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // If the flag was never set, false is written, so the target screen always finds a reload
      // value in the Bundle.
      if (arguments.containsKey("reload")) {
        boolean reload = (boolean) arguments.get("reload");
        __result.putBoolean("reload", reload);
      } else {
        __result.putBoolean("reload", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
      return R.id.action_partEditFragment_to_partSearchFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getReload() {
      return (boolean) arguments.get("reload");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPartEditFragmentToPartSearchFragment that = (ActionPartEditFragmentToPartSearchFragment) object;
      if (arguments.containsKey("reload") != that.arguments.containsKey("reload")) {
        return false;
      }
      if (getReload() != that.getReload()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // The flag adds 1 or 0, so true gives 31 * 32 + a = 992 + a and false gives 961 + a for
      // action id a.
      result = 31 * result + (getReload() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPartEditFragmentToPartSearchFragment(actionId=" + getActionId() + "){"
          + "reload=" + getReload()
          + "}";
    }
  }
}
