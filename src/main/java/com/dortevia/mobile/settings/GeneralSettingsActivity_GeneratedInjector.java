/*
 * Declares the injection method for a GeneralSettingsActivity instance.
 */
package com.dortevia.mobile.settings;

public interface GeneralSettingsActivity_GeneratedInjector {
  void injectGeneralSettingsActivity(GeneralSettingsActivity generalSettingsActivity);
}
