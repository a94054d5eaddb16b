/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.dortevia.mobile.application;

public final class FbGoApplication_ComponentTreeDeps {
}
