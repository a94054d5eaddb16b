/*
 * Dagger Factory that builds SystemRepositoryKt through its no-argument constructor; create()
 * returns one shared factory held in a lazily loaded holder class.
 */
package com.dortevia.mobile.database.repository;

import dagger.internal.Factory;

public final class SystemRepositoryKt_Factory implements Factory<SystemRepositoryKt> {
  @Override
  public SystemRepositoryKt get() {
    return newInstance();
  }

  public static SystemRepositoryKt_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemRepositoryKt newInstance() {
    return new SystemRepositoryKt();
  }

  private static final class InstanceHolder {
    private static final SystemRepositoryKt_Factory INSTANCE = new SystemRepositoryKt_Factory();
  }
}
