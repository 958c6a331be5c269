package com.mivorio.dev73655.app150000;

/**
 * Single-method interface answering whether sharing is currently possible.
 */
public interface ShareCondition {
    boolean canShare();
}
