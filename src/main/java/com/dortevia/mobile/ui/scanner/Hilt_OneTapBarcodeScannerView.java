/*
 * Gives OneTapBarcodeScannerView, a ConstraintLayout, its Hilt-injected fields as soon as it is
 * constructed. Every constructor calls the matching super constructor and then inject().
 * generatedComponent() goes through componentManager(), which builds the ViewComponentManager on
 * first use and then keeps it. inject() casts the resulting component to
 * OneTapBarcodeScannerView_GeneratedInjector so that it fills in the subclass's fields.
 */
package com.dortevia.mobile.ui.scanner;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_OneTapBarcodeScannerView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  /**
   * Guards inject() so injection happens only once per view; its initializer runs before the
   * constructor bodies that call inject().
   */
  private boolean injected = false;

  Hilt_OneTapBarcodeScannerView(Context context) {
    super(context);
    inject();
  }

  Hilt_OneTapBarcodeScannerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_OneTapBarcodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  Hilt_OneTapBarcodeScannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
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
    // Created on the first request, so every later call returns the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((OneTapBarcodeScannerView_GeneratedInjector) this.generatedComponent()).injectOneTapBarcodeScannerView(UnsafeCasts.<OneTapBarcodeScannerView>unsafeCast(this));
    }
  }
}
