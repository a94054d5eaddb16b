/*
 * Declares one method, injectFbGoApplication, which receives the FbGoApplication instance to
 * inject into.
 */
package com.dortevia.mobile.application;

public interface FbGoApplication_GeneratedInjector {
  void injectFbGoApplication(FbGoApplication fbGoApplication);
}
