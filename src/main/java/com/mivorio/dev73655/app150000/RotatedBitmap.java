/*
 * Pairs a Bitmap with a rotation in degrees and computes the size of its bounding box after
 * rotating, by mapping the bitmap's rectangle through a Matrix. Sizes are refreshed only when a
 * non-null bitmap is set.
 */
package com.mivorio.dev73655.app150000;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {
    Bitmap bitmap;
    int height;
    int rotatedHeight;
    int rotatedWidth;
    int rotation;
    int width;

    public RotatedBitmap(Bitmap bitmap, int rotation) {
        // Java's % keeps the sign: 450 becomes 90, but -90 stays -90.
        this.rotation = rotation % 360;
        setBitmap(bitmap);
    }

    public final int getRotation() {
        return this.rotation % 360;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (this.bitmap != null) {
            this.width = bitmap.getWidth();
            this.height = this.bitmap.getHeight();
            computeRotatedSize();
        }
    }

    final void computeRotatedSize() {
        Matrix matrix = new Matrix();
        matrix.preTranslate(-(this.width / 2), -(this.height / 2));
        matrix.postRotate(this.rotation);
        matrix.postTranslate(this.width / 2, this.width / 2);
        RectF rectF = new RectF(0.0f, 0.0f, (float) this.width, (float) this.height);
        matrix.mapRect(rectF);
        // Only the width and height of the mapped rectangle are kept, so the translations do not
        // affect them; a 400×300 bitmap at 90 degrees, for example, gives 300×400.
        this.rotatedWidth = (int) rectF.width();
        this.rotatedHeight = (int) rectF.height();
    }
}
