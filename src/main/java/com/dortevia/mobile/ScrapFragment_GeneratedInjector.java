/*
 * Declares the single hook that injects dependencies into a ScrapFragment.
 */
package com.dortevia.mobile;

public interface ScrapFragment_GeneratedInjector {
  void injectScrapFragment(ScrapFragment scrapFragment);
}
