/*
 * Base edit text that requests member injection for a QuantityEditText, calling inject from every
 * constructor once the FbEditText superclass is built.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_QuantityEditText extends FbEditText {
  private boolean injected = false;

  Hilt_QuantityEditText(Context context) {
    super(context);
    inject();
  }

  Hilt_QuantityEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_QuantityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  /**
   * Casts this to a component holder and to QuantityEditText, so the object must be both; once the
   * flag is set, further calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((QuantityEditText_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectQuantityEditText(UnsafeCasts.<QuantityEditText>unsafeCast(this));
    }
  }
}
