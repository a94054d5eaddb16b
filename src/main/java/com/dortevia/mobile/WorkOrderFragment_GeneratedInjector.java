/*
 * Declares the hook that fills a WorkOrderFragment's injected fields.
 */
package com.dortevia.mobile;

public interface WorkOrderFragment_GeneratedInjector {
  void injectWorkOrderFragment(WorkOrderFragment workOrderFragment);
}
