/*
 * Declares one method that fills a LoginFragment's injected fields.
 */
package com.dortevia.mobile;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
