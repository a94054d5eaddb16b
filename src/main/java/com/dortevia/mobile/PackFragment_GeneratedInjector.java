/*
 * Hilt injection entry point that fills a PackFragment's injected fields.
 */
package com.dortevia.mobile;

public interface PackFragment_GeneratedInjector {
  void injectPackFragment(PackFragment packFragment);
}
