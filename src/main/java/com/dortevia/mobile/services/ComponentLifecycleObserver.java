/*
 * Forwards a Lifecycle's ON_DESTROY event to registered LifecycleListener objects.
 * registerLifecycle attaches this observer; onStateChanged ignores every other event, calls
 * onDestroy on each listener in registration order, then drops the list, so listeners have to be
 * registered again after a destroy.
 */
package com.dortevia.mobile.services;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class ComponentLifecycleObserver implements LifecycleEventObserver {

    public List<LifecycleListener> lifecycleListenerList;

    /**
     * The list is created on first registration; a listener added twice gets onDestroy twice.
     */
    public void registerLifeCycleListener(LifecycleListener listener) {
        if (lifecycleListenerList == null) {
            lifecycleListenerList = new ArrayList<>();
        }
        lifecycleListenerList.add(listener);
    }


    public void registerLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void unRegisterLifecycle(Lifecycle lifecycle) {
        lifecycle.removeObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

        if (!Lifecycle.Event.ON_DESTROY.equals(event)) return;

        if (lifecycleListenerList != null) {
            for (LifecycleListener lifecycleListener : lifecycleListenerList) {
                lifecycleListener.onDestroy();
            }
        }

        lifecycleListenerList = null;
    }
}
