package com.dortevia.mobile;

/**
 * Base of the search screens of the order modules (Pick, ...).
 */
public abstract class BaseFragment extends FbModuleFragment {
}
