/*
 * Declares how a SalesOrderItemDetailsFragment receives its injected dependencies.
 */
package com.dortevia.mobile;

public interface SalesOrderItemDetailsFragment_GeneratedInjector {
  void injectSalesOrderItemDetailsFragment(SalesOrderItemDetailsFragment salesOrderItemDetailsFragment);
}
