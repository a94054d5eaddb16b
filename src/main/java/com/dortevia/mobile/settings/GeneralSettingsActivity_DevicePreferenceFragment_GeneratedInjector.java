/*
 * Declares the injection method that fills a DevicePreferenceFragment's members.
 */
package com.dortevia.mobile.settings;

public interface GeneralSettingsActivity_DevicePreferenceFragment_GeneratedInjector {
  void injectGeneralSettingsActivity_DevicePreferenceFragment(
      GeneralSettingsActivity.DevicePreferenceFragment devicePreferenceFragment);
}
