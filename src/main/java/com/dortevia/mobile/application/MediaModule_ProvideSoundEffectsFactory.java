/*
 * Supplies FbSoundEffects: each get() takes a Context from the injected provider and passes it to
 * MediaModule.INSTANCE.provideSoundEffects, so the module method runs on every call.
 */
package com.dortevia.mobile.application;

import android.content.Context;

import com.dortevia.mobile.util.FbSoundEffects;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideSoundEffectsFactory implements Factory<FbSoundEffects> {
  private final Provider<Context> contextProvider;

  public MediaModule_ProvideSoundEffectsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FbSoundEffects get() {
    return provideSoundEffects(contextProvider.get());
  }

  public static MediaModule_ProvideSoundEffectsFactory create(Provider<Context> contextProvider) {
    return new MediaModule_ProvideSoundEffectsFactory(contextProvider);
  }

  /**
   * Static route for callers that already hold a Context; a null result makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static FbSoundEffects provideSoundEffects(Context context) {
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideSoundEffects(context));
  }
}
