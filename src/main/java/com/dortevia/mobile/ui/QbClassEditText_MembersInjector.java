/*
 * Sets the single @Inject QbClass repository field of a QbClassEditText from a Dagger provider.
 * The provider is stored when the injector is built, and each injectMembers call asks it for a
 * value and assigns it through the static method.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.QbClassRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QbClassEditText_MembersInjector implements MembersInjector<QbClassEditText> {
  private final Provider<QbClassRepository> qbClassRepositoryProvider;

  public QbClassEditText_MembersInjector(
      Provider<QbClassRepository> qbClassRepositoryProvider) {
    this.qbClassRepositoryProvider = qbClassRepositoryProvider;
  }

  public static MembersInjector<QbClassEditText> create(
      Provider<QbClassRepository> qbClassRepositoryProvider) {
    return new QbClassEditText_MembersInjector(qbClassRepositoryProvider);
  }

  @Override
  public void injectMembers(QbClassEditText instance) {
    injectQbClassRepository(instance, qbClassRepositoryProvider.get());
  }

  // The field is package-private, so this same-package class can assign it directly.
  @InjectedFieldSignature("com.dortevia.mobile.ui.QbClassEditText.qbClassRepository")
  public static void injectQbClassRepository(QbClassEditText instance,
      QbClassRepository qbClassRepository) {
    instance.qbClassRepository = qbClassRepository;
  }
}
