package com.mivorio.dev73655.app150000;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Sets the view to GONE when the animation ends. Through the weak reference, nothing happens
 * if the view was collected.
 */
final class HideOnAnimationEnd implements Animation.AnimationListener {
    final int hiddenVisibility = View.GONE;
    final WeakReference viewRef;

    public HideOnAnimationEnd(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void onAnimationEnd(Animation animation) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.setVisibility(this.hiddenVisibility);
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
