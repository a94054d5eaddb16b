/*
 * Holds the part search screen's navigation arguments: a single boolean, reload, that defaults to
 * false when absent. It is read from and written to either a Bundle or a SavedStateHandle. Builder
 * creates instances from scratch or from a copy of an existing one's entries.
 */
package com.dortevia.mobile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PartSearchFragmentArgs implements NavArgs {
  /**
   * An untyped map keyed by argument name, in which reload, stored as a boxed Boolean, is the only
   * key.
   */
  private final HashMap arguments = new HashMap();

  private PartSearchFragmentArgs() {
  }

  private PartSearchFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later builder changes leave the built instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PartSearchFragmentArgs fromBundle(Bundle bundle) {
    PartSearchFragmentArgs __result = new PartSearchFragmentArgs();
    // Sets the class loader before the bundle is read, so stored values are unparcelled with this
    // app's classes.
    bundle.setClassLoader(PartSearchFragmentArgs.class.getClassLoader());
    // A missing key becomes false, so an empty bundle yields reload=false and getReload can always
    // unbox it.
    if (bundle.containsKey("reload")) {
      boolean reload;
      reload = bundle.getBoolean("reload");
      __result.arguments.put("reload", reload);
    } else {
      __result.arguments.put("reload", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PartSearchFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PartSearchFragmentArgs __result = new PartSearchFragmentArgs();
    // Uses the same default as fromBundle: without a reload entry the value is false.
    if (savedStateHandle.contains("reload")) {
      boolean reload;
      reload = savedStateHandle.get("reload");
      __result.arguments.put("reload", reload);
    } else {
      __result.arguments.put("reload", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getReload() {
    // Unboxes the stored value. An instance built from an empty Builder has no reload entry, so
    // setReload must be called before build or this throws NullPointerException.
    return (boolean) arguments.get("reload");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An absent key is written as false, matching the default used when reading.
    if (arguments.containsKey("reload")) {
      boolean reload = (boolean) arguments.get("reload");
      __result.putBoolean("reload", reload);
    } else {
      __result.putBoolean("reload", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("reload")) {
      boolean reload = (boolean) arguments.get("reload");
      __result.set("reload", reload);
    } else {
      __result.set("reload", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PartSearchFragmentArgs that = (PartSearchFragmentArgs) object;
    // Two instances match only when both have, or both lack, the reload entry and their values
    // agree.
    if (arguments.containsKey("reload") != that.arguments.containsKey("reload")) {
      return false;
    }
    if (getReload() != that.getReload()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: reload=true gives 31*1+1 = 32, and reload=false gives 31.
    result = 31 * result + (getReload() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PartSearchFragmentArgs{"
        + "reload=" + getReload()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(PartSearchFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public PartSearchFragmentArgs build() {
      PartSearchFragmentArgs result = new PartSearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReload(boolean reload) {
      // Returns the builder so calls can be chained.
      this.arguments.put("reload", reload);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getReload() {
      // Has the same precondition as the outer getReload: on an empty builder it throws
      // NullPointerException until setReload is called.
      return (boolean) arguments.get("reload");
    }
  }
}
