/*
 * Enum with three constants, NONE, LEFT and RIGHT, naming a horizontal side or no side.
 */
package com.mivorio.dev73655.app150000;

enum EdgeSide {
    NONE,
    LEFT,
    RIGHT
}
