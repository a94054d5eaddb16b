/*
 * Fills the two @Inject repository fields of a ProductEditText from Dagger providers. The
 * providers are stored once when the injector is built. Each injectMembers call asks both
 * providers for a value and hands it to the matching static inject method. Whether the same
 * repository instance comes back each time depends on how the provider is bound.
 */
package com.dortevia.mobile.ui;

import com.dortevia.mobile.database.repository.ProductRepository;
import com.dortevia.mobile.database.repository.SystemRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductEditText_MembersInjector implements MembersInjector<ProductEditText> {
  private final Provider<SystemRepository> systemRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductEditText_MembersInjector(Provider<SystemRepository> systemRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.systemRepositoryProvider = systemRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  public static MembersInjector<ProductEditText> create(
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductEditText_MembersInjector(systemRepositoryProvider, productRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductEditText instance) {
    // The two assignments are independent of each other, so their order only sets which field is
    // written first.
    injectSystemRepository(instance, systemRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  // The annotation records the fully qualified name of the field being set. The direct assignment
  // works because the field is package-private and this class is in the same package.
  @InjectedFieldSignature("com.dortevia.mobile.ui.ProductEditText.systemRepository")
  public static void injectSystemRepository(ProductEditText instance,
      SystemRepository systemRepository) {
    instance.systemRepository = systemRepository;
  }

  @InjectedFieldSignature("com.dortevia.mobile.ui.ProductEditText.productRepository")
  public static void injectProductRepository(ProductEditText instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }
}
