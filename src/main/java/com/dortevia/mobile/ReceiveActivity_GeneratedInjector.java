/*
 * Declares one method that injects dependencies into a ReceiveActivity.
 */
package com.dortevia.mobile;

public interface ReceiveActivity_GeneratedInjector {
  void injectReceiveActivity(ReceiveActivity receiveActivity);
}
