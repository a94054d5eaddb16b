/*
 * Declares one method that receives a ZoomInWebViewComponent for dependency injection.
 */
package com.dortevia.mobile.ui.components;

public interface ZoomInWebViewComponent_GeneratedInjector {
  void injectZoomInWebViewComponent(ZoomInWebViewComponent zoomInWebViewComponent);
}
