/*
 * Lists four edge directions, TOP, BOTTOM, LEFT and RIGHT, plus NONE.
 */
package com.dortevia.mobile.application;

public enum DirectionConst {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    NONE
}
