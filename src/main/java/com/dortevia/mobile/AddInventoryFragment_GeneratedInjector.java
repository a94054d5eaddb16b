/*
 * Single method that takes an AddInventoryFragment so its fields can be injected.
 */
package com.dortevia.mobile;

public interface AddInventoryFragment_GeneratedInjector {
  void injectAddInventoryFragment(AddInventoryFragment addInventoryFragment);
}
