/*
 * Hilt component hook whose single method fills PackActivity's injected fields.
 */
package com.dortevia.mobile;

public interface PackActivity_GeneratedInjector {
  void injectPackActivity(PackActivity packActivity);
}
