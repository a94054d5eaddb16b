package com.dortevia.mobile.services;

/**
 * Listens to lifecycle events.
 */
public interface LifecycleListener {
    /**
     * This is the only event the interface carries; no other lifecycle callback is declared.
     */
    void onDestroy();
}
