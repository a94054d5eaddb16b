/*
 * Lists the three license levels: trial, partial and full.
 */
package com.dortevia.mobile.objects.general;

public enum LicenseType {

	TRIAL,

	PARTIAL,

	FULL

}
