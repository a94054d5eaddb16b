/*
 * Declares one method for injecting dependencies into a SalesOrderActivity.
 */
package com.dortevia.mobile;

public interface SalesOrderActivity_GeneratedInjector {
  void injectSalesOrderActivity(SalesOrderActivity salesOrderActivity);
}
