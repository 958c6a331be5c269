package com.mivorio.dev73655.app150000;

import com.google.analytics.tracking.android.GoogleAnalytics;

/**
 * Adapts the analytics callback to ResultCallback. callback must be non-null, or reportAppOptOut
 * throws NullPointerException.
 */
final class ResultForwarder
  implements GoogleAnalytics.AppOptOutCallback
{
  final AnalyticsTracker owner;
  final ResultCallback callback;

  ResultForwarder(AnalyticsTracker paramAnalyticsTracker, ResultCallback paramResultCallback)
  {
    this.owner = paramAnalyticsTracker;
    this.callback = paramResultCallback;
  }

  @Override
  public final void reportAppOptOut(boolean paramBoolean)
  {
    this.callback.onOptOutChanged(paramBoolean);
  }
}
