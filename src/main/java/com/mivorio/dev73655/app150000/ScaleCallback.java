/*
 * Receives one pinch step as a scale factor and a focus point; in MultiTouchDetector a true result
 * makes the current event the new baseline.
 */
package com.mivorio.dev73655.app150000;

public interface ScaleCallback {
    boolean onScale(float scaleFactor, float focusX, float focusY);
}
