/*
 * Gives the edit text Hilt field injection from each constructor: inject takes the component from
 * a ViewComponentManager made on first call and casts it to LocationEditText_GeneratedInjector.
 * The manager is created lazily with no locking, and the injected flag makes repeat inject calls
 * do nothing.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.dortevia.mobile.ui.views.SuperEditText;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LocationEditText extends SuperEditText implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_LocationEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injecting here sets the fields before the body of the LocationEditText constructor runs
    // after its super call.
    inject();
  }

  Hilt_LocationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LocationEditText_GeneratedInjector) this.generatedComponent()).injectLocationEditText(UnsafeCasts.<LocationEditText>unsafeCast(this));
    }
  }
}
