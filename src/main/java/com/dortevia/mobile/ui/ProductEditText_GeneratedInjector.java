/*
 * Declares the Hilt entry point, installed in the view component, through which a ProductEditText
 * gets its two repository fields filled.
 */
package com.dortevia.mobile.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductEditText.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface ProductEditText_GeneratedInjector {
  void injectProductEditText(ProductEditText productEditText);
}
