/*
 * Turns the reported opt-out state into the ad setting: opting out turns ads off, and opting in
 * turns them on.
 */
package com.mivorio.dev73655.app150000;

final class OptOutResultHandler
  implements ResultCallback
{
  final AnalyticsTracker owner;

  OptOutResultHandler(AnalyticsTracker paramAnalyticsTracker)
  {
    this.owner = paramAnalyticsTracker;
  }

  @Override
  public final void onOptOutChanged(boolean paramBoolean)
  {
    AnalyticsTracker.getInstance().setAdsEnabled(!paramBoolean);
  }
}
