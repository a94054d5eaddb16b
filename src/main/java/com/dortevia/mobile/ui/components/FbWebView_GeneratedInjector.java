/*
 * Hilt entry point in the view component whose single method sets the injected fields of
 * FbWebView.
 */
package com.dortevia.mobile.ui.components;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FbWebView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface FbWebView_GeneratedInjector {
  void injectFbWebView(FbWebView fbWebView);
}
