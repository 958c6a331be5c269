package com.mivorio.dev73655.app150000;

/**
 * Interface that declares no methods.
 */
public interface ViewMarker {
}
