package com.mivorio.dev73655.app150000;

/**
 * Five constants naming touch modes: Center, Move, Zoom, Layout and Reset.
 */
public enum TouchMode {
    Center,
    Move,
    Zoom,
    Layout,
    Reset
}
