/*
 * Dependency-free factory for GroupTrackingSelectorViewModel: create hands out one shared factory
 * instance, and each get call builds a new view model.
 */
package com.dortevia.mobile.ui.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupTrackingSelectorViewModel_Factory implements Factory<GroupTrackingSelectorViewModel> {
  @Override
  public GroupTrackingSelectorViewModel get() {
    return newInstance();
  }

  public static GroupTrackingSelectorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupTrackingSelectorViewModel newInstance() {
    return new GroupTrackingSelectorViewModel();
  }

  // Holder class defers creating the shared factory until create is first called.
  private static final class InstanceHolder {
    private static final GroupTrackingSelectorViewModel_Factory INSTANCE = new GroupTrackingSelectorViewModel_Factory();
  }
}
