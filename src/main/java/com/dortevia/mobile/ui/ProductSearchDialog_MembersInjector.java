/*
 * Sets the single @Inject product repository field of a ProductSearchDialog from a Dagger
 * provider. The provider is stored when the injector is built, and each injectMembers call asks it
 * for a value and assigns it through the static method.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.ProductRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductSearchDialog_MembersInjector implements MembersInjector<ProductSearchDialog> {
  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductSearchDialog_MembersInjector(
      Provider<ProductRepository> productRepositoryProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public static MembersInjector<ProductSearchDialog> create(
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductSearchDialog_MembersInjector(productRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductSearchDialog instance) {
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  // The assignment works because the field is package-private and this class is in the same
  // package.
  @InjectedFieldSignature("com.dortevia.mobile.ui.ProductSearchDialog.productRepository")
  public static void injectProductRepository(ProductSearchDialog instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
