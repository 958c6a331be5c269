/*
 * Holds a view tree weakly. When a() runs, it hides the adView child, shows the mivorio_ad
 * container and sets itself as the container's click listener. A click opens a fixed web address
 * through LinkOpener, or shows a short toast when no activity can handle it.
 */
package com.mivorio.dev73655.app150000;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class MobclixAdListener
  implements View.OnClickListener, com.mobclix.android.sdk.z
{
  final int adContainerId;
  final int adViewId;
  /**
   * Weak so the listener does not keep the views alive; a collected tree makes a() do nothing.
   */
  final WeakReference viewRef;

  public MobclixAdListener(View paramView)
  {
    this.viewRef = new WeakReference(paramView);
    this.adContainerId = R.id.mivorio_ad;
    this.adViewId = R.id.adView;
  }

  /**
   * Hides the ad view and shows the container. It then makes the container the click target.
   */
  @Override
  public final void a()
  {
    if (this.viewRef != null)
    {
      View localView1 = (View)this.viewRef.get();
      if (localView1 != null)
      {
        View localView2 = localView1.findViewById(this.adViewId);
        if (localView2 != null)
          localView2.setVisibility(View.GONE);
        View localView3 = localView1.findViewById(this.adContainerId);
        if (localView3 != null)
        {
          localView3.setVisibility(View.VISIBLE);
          localView3.setOnClickListener(this);
        }
      }
    }
  }

  @Override
  public final void onClick(View paramView)
  {
    // Uses the clicked view's context, which does not depend on the weak reference.
    Context localContext = paramView.getContext();
    if (localContext != null)
    {
      // Shows a toast when no app can open the link.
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
