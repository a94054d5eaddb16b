/*
 * Hilt-generated injector through which the component sets FbGoWidgetIntentService's @Inject
 * fields.
 */
package com.dortevia.mobile.services;

public interface FbGoWidgetIntentService_GeneratedInjector {
  void injectFbGoWidgetIntentService(FbGoWidgetIntentService fbGoWidgetIntentService);
}
