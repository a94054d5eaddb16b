/*
 * Declares the title and subtitle text that implementing objects expose.
 */
package com.dortevia.mobile.objects;

public interface Searchable {

	public String getTitle();
	public String getSubtitle();
}
