/*
 * Lets the Hilt component inject the fields of an FbModuleActivity.
 */
package com.dortevia.mobile;

public interface FbModuleActivity_GeneratedInjector {
  void injectFbModuleActivity(FbModuleActivity fbModuleActivity);
}
