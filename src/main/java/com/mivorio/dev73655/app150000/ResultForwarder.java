package com.mivorio.dev73655.app150000;

/**
 * Adapts the analytics callback to ResultCallback. callback must be non-null, or a() throws
 * NullPointerException.
 */
final class ResultForwarder
  implements com.google.analytics.tracking.android.as
{
  final AnalyticsTracker owner;
  final ResultCallback callback;

  ResultForwarder(AnalyticsTracker paramAnalyticsTracker, ResultCallback paramResultCallback)
  {
    this.owner = paramAnalyticsTracker;
    this.callback = paramResultCallback;
  }

  @Override
  public final void a(boolean paramBoolean)
  {
    this.callback.onOptOutChanged(paramBoolean);
  }
}
