/*
 * Applies each pinch step to an ImageViewTouch. It multiplies currentScale by the factor, clamps
 * the result between 0.9 and the maximum zoom, zooms at the focus point, stores the clamped scale
 * and marks the view as scaling.
 */
package com.mivorio.dev73655.app150000;

final class TouchScaleHandler implements ScaleCallback {
    final ImageViewTouch touch;

    TouchScaleHandler(ImageViewTouch owner) {
        this.touch = owner;
    }

    public final boolean onScale(float scaleFactor, float focusX, float focusY) {
        this.touch.scaling = true;
        float scale = this.touch.currentScale * scaleFactor;
        // For example, a currentScale of 1.0 times a factor of 0.8 gives 0.8, which is raised to
        // 0.9; storing it back makes the factors compound across steps.
        float valueToAnimate = Math.min(this.touch.getMaxZoom(), Math.max(scale, 1.0f - 0.1f));
        this.touch.zoomTo(valueToAnimate, focusX, focusY);
        this.touch.currentScale = Math.min(this.touch.getMaxZoom(), Math.max(valueToAnimate, 1.0f - 0.1f));
        this.touch.scaleState = 1;
        this.touch.invalidate();
        return true;
    }
}
