/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * ProductSearchDialog gets its product repository field filled.
 */
package com.dortevia.mobile.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductSearchDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductSearchDialog_GeneratedInjector {
  void injectProductSearchDialog(ProductSearchDialog productSearchDialog);
}
