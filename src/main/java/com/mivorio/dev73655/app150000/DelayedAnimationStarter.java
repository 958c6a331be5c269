package com.mivorio.dev73655.app150000;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Meant to be posted for later. It skips starting the animation if the view has been collected or
 * is GONE by then.
 */
final class DelayedAnimationStarter
  implements Runnable
{
  private final Animation animation;
  private final WeakReference viewRef;

  public DelayedAnimationStarter(View paramView, Animation paramAnimation)
  {
    this.viewRef = new WeakReference(paramView);
    this.animation = paramAnimation;
  }

  @Override
  public final void run()
  {
    View localView = (View)this.viewRef.get();
    Animation localAnimation = this.animation;
    if (localView != null)
      if (localAnimation != null)
        if (localView.getVisibility() != View.GONE)
          localView.startAnimation(localAnimation);
  }
}
