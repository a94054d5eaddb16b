/*
 * Declares one method through which a component fills the injected fields of a
 * WorkOrderMaterialsFragment.
 */
package com.dortevia.mobile;

public interface WorkOrderMaterialsFragment_GeneratedInjector {
  void injectWorkOrderMaterialsFragment(WorkOrderMaterialsFragment workOrderMaterialsFragment);
}
