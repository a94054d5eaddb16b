package com.dortevia.mobile;

/**
 * Base of the Hilt-injected module screens that are reached both from their own activity and from a navigation
 * graph (Move from a location's inventory, ...).
 */
public abstract class HiltFbFragment extends FbModuleFragment {
}
