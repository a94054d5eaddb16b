/*
 * Exposes the main menu item DAO by taking a GoDatabase from its provider and asking DataModule
 * for the DAO on that database. get() resolves the database again on each call.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.MainMenuItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideMainMenuItemDaoFactory implements Factory<MainMenuItemDao> {
  private final Provider<GoDatabase> dbProvider;

  public DataModule_ProvideMainMenuItemDaoFactory(Provider<GoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MainMenuItemDao get() {
    return provideMainMenuItemDao(dbProvider.get());
  }

  public static DataModule_ProvideMainMenuItemDaoFactory create(Provider<GoDatabase> dbProvider) {
    return new DataModule_ProvideMainMenuItemDaoFactory(dbProvider);
  }

  public static MainMenuItemDao provideMainMenuItemDao(GoDatabase db) {
    // checkNotNullFromProvides turns a null DAO from DataModule into a NullPointerException, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideMainMenuItemDao(db));
  }
}
