/*
 * Reacts to ad events for a view tree it holds only weakly. Received, failed and opened events are
 * passed to AdHelper's static hooks. A failed load also hides the adView child first. A click
 * opens a fixed web address through LinkOpener, or shows a short toast when no activity can handle
 * it.
 */
package com.mivorio.dev73655.app150000;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.ads.AdListener;

import java.lang.ref.WeakReference;

public final class AdBannerListener
  implements View.OnClickListener, AdListener
{
  final int adContainerId;
  final int adViewId;
  /**
   * Weak so this listener does not keep the views, and their activity, alive; get() can return
   * null once they are collected.
   */
  final WeakReference viewRef;

  public AdBannerListener(View paramView)
  {
    this.viewRef = new WeakReference(paramView);
    this.adContainerId = R.id.mivorio_ad;
    this.adViewId = R.id.adView;
  }

  @Override
  public final void onReceiveAd()
  {
    AdHelper.onAdReceived();
  }

  /**
   * Hides the ad view and then calls AdHelper.onAdFailed. If the view has already
   * been collected, only AdHelper is told.
   */
  @Override
  public final void onFailedToReceiveAd()
  {
    if (this.viewRef != null)
    {
      View localView1 = (View)this.viewRef.get();
      if (localView1 != null)
      {
        View localView2 = localView1.findViewById(this.adViewId);
        if (localView2 != null)
          localView2.setVisibility(View.GONE);
      }
    }
    AdHelper.onAdFailed();
  }

  @Override
  public final void onPresentScreen()
  {
    AdHelper.onAdOpened();
  }

  @Override
  public final void onDismissScreen()
  {
  }

  @Override
  public final void onLeaveApplication()
  {
  }

  @Override
  public final void onClick(View paramView)
  {
    // Uses the clicked view's own context, so a click works even if the weakly held root is gone.
    Context localContext = paramView.getContext();
    if (localContext != null)
    {
      // The exception means no app can handle the link.
      try
      {
        LinkOpener.openUrl(localContext, "http://www.appbuilder.example");
      }
      catch (ActivityNotFoundException localActivityNotFoundException)
      {
        Toast.makeText(localContext, "Error loading URL", Toast.LENGTH_SHORT).show();
      }
    }
  }
}
