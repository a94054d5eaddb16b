/*
 * Supplies PaymentMethodComponent with its Hilt-injected fields while the view is being
 * constructed. Each constructor calls the LinearLayout super constructor and then inject().
 * inject() fetches the view's component through a lazily created ViewComponentManager, casts it to
 * PaymentMethodComponent_GeneratedInjector and hands it this view. Because this runs inside the
 * super constructor, the injected fields are already set when PaymentMethodComponent's own
 * constructor body runs init().
 */
package com.dortevia.mobile.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PaymentMethodComponent extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_PaymentMethodComponent(Context context) {
    super(context);
    inject();
  }

  Hilt_PaymentMethodComponent(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_PaymentMethodComponent(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  Hilt_PaymentMethodComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Runs at most once per instance: the flag is set before injecting, so any later call does
   * nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PaymentMethodComponent_GeneratedInjector) this.generatedComponent()).injectPaymentMethodComponent(UnsafeCasts.<PaymentMethodComponent>unsafeCast(this));
    }
  }
}
