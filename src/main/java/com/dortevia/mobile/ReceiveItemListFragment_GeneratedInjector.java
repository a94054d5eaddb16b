/*
 * Declares the single entry point through which a ReceiveItemListFragment receives its injected
 * fields.
 */
package com.dortevia.mobile;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public interface ReceiveItemListFragment_GeneratedInjector {
  void injectReceiveItemListFragment(ReceiveItemListFragment receiveItemListFragment);
}
