/*
 * Base edit text, built on LockedEditText, that requests member injection for a VendorEditText
 * from each constructor once the superclass is built.
 */
package com.dortevia.mobile.ui;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_VendorEditText extends LockedEditText {
  private boolean injected = false;

  Hilt_VendorEditText(Context context) {
    super(context);
    inject();
  }

  Hilt_VendorEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_VendorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  /**
   * Casts this to a component holder and to VendorEditText, so the object must be both; once the
   * flag is set, further calls do nothing.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VendorEditText_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectVendorEditText(UnsafeCasts.<VendorEditText>unsafeCast(this));
    }
  }
}
