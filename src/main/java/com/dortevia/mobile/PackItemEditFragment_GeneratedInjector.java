/*
 * Declares the hook that injects dependencies into PackItemEditFragment.
 */
package com.dortevia.mobile;

public interface PackItemEditFragment_GeneratedInjector {
	void injectPackItemEditFragment(PackItemEditFragment fragment);
}
