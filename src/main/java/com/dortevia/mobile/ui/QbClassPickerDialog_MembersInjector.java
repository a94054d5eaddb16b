/*
 * Sets the single @Inject QbClass repository field of a QbClassPickerDialog from a Dagger
 * provider. The provider is stored when the injector is built, and each injectMembers call asks it
 * for a value and assigns it.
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
public final class QbClassPickerDialog_MembersInjector implements MembersInjector<QbClassPickerDialog> {
  private final Provider<QbClassRepository> qbClassRepositoryProvider;

  public QbClassPickerDialog_MembersInjector(
      Provider<QbClassRepository> qbClassRepositoryProvider) {
    this.qbClassRepositoryProvider = qbClassRepositoryProvider;
  }

  public static MembersInjector<QbClassPickerDialog> create(
      Provider<QbClassRepository> qbClassRepositoryProvider) {
    return new QbClassPickerDialog_MembersInjector(qbClassRepositoryProvider);
  }

  @Override
  public void injectMembers(QbClassPickerDialog instance) {
    injectQbClassRepository(instance, qbClassRepositoryProvider.get());
  }

  // The annotation names the target field. The assignment works because the field is
  // package-private and this class is in the same package.
  @InjectedFieldSignature("com.dortevia.mobile.ui.QbClassPickerDialog.qbClassRepository")
  public static void injectQbClassRepository(QbClassPickerDialog instance,
      QbClassRepository qbClassRepository) {
    instance.qbClassRepository = qbClassRepository;
  }
}
