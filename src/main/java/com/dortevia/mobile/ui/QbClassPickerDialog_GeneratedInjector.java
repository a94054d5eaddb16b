/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * QbClassPickerDialog gets its QbClass repository field filled.
 */
package com.dortevia.mobile.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QbClassPickerDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QbClassPickerDialog_GeneratedInjector {
  void injectQbClassPickerDialog(QbClassPickerDialog qbClassPickerDialog);
}
