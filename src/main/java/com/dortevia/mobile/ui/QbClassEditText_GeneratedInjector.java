/*
 * Declares the Hilt entry point, installed in the view component, through which a QbClassEditText
 * gets its repository field.
 */
package com.dortevia.mobile.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QbClassEditText.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface QbClassEditText_GeneratedInjector {
  void injectQbClassEditText(QbClassEditText qbClassEditText);
}
