/*
 * Provides the TicketDao by resolving a GoDatabase from its provider and asking DataModule for the
 * DAO, in the same shape as the main menu item DAO factory.
 */
package com.dortevia.mobile.application;

import com.dortevia.mobile.database.GoDatabase;
import com.dortevia.mobile.database.dao.TicketDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideTicketDaoFactory implements Factory<TicketDao> {
  private final Provider<GoDatabase> dbProvider;

  public DataModule_ProvideTicketDaoFactory(Provider<GoDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TicketDao get() {
    return provideTicketDao(dbProvider.get());
  }

  public static DataModule_ProvideTicketDaoFactory create(Provider<GoDatabase> dbProvider) {
    return new DataModule_ProvideTicketDaoFactory(dbProvider);
  }

  public static TicketDao provideTicketDao(GoDatabase db) {
    // A null DAO from DataModule ends in a NullPointerException rather than a null result.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideTicketDao(db));
  }
}
