/*
 * Type the Hilt component is cast to so it can inject an ImageActivity.
 */
package com.dortevia.mobile.ui;

public interface ImageActivity_GeneratedInjector {
  void injectImageActivity(ImageActivity imageActivity);
}
