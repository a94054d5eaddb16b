/*
 * Hilt entry point, installed in the fragment component, through which the dependency graph
 * injects the fields of a PartViewFragment.
 */
package com.dortevia.mobile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PartViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PartViewFragment_GeneratedInjector {
  void injectPartViewFragment(PartViewFragment partViewFragment);
}
