/*
 * Installed in Hilt's FragmentComponent, so that component exposes the method used to fill
 * PoItemPurchaseEditDialog's @Inject fields; OriginatingElement ties this entry point to that
 * dialog.
 */
package com.dortevia.mobile.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of PoItemPurchaseEditDialog
 */
@OriginatingElement(
    topLevelClass = PoItemPurchaseEditDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PoItemPurchaseEditDialog_GeneratedInjector {
  void injectPoItemPurchaseEditDialog(PoItemPurchaseEditDialog poItemPurchaseEditDialog);
}
