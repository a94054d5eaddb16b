/*
 * Hilt base of PartActivity. Its constructor registers a listener that injects the activity once a
 * context is available. inject fetches the component from this activity and hands the activity to
 * the component's injectPartActivity.
 */
package com.dortevia.mobile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PartActivity extends FbModuleActivity {
  private boolean injected = false;

  Hilt_PartActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns later calls into no-ops, so the fields are injected only once even if inject
    // runs again.
    if (!injected) {
      injected = true;
      ((PartActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPartActivity(UnsafeCasts.<PartActivity>unsafeCast(this));
    }
  }
}
