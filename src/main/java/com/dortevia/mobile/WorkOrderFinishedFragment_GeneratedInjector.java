/*
 * Declares one method through which a component fills the injected fields of a
 * WorkOrderFinishedFragment.
 */
package com.dortevia.mobile;

public interface WorkOrderFinishedFragment_GeneratedInjector {
  void injectWorkOrderFinishedFragment(WorkOrderFinishedFragment workOrderFinishedFragment);
}
