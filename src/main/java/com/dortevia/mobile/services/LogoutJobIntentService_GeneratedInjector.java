/*
 * Declares one method that takes a LogoutJobIntentService to inject.
 */
package com.dortevia.mobile.services;

public interface LogoutJobIntentService_GeneratedInjector {
  void injectLogoutJobIntentService(LogoutJobIntentService logoutJobIntentService);
}
