/*
 * Wraps one shared Google Analytics tracker, reached through TrackerHolder. init must run first:
 * until it sets analytics and tracker, the tracking and opt-out calls do nothing and getTracker
 * returns null. The first init that yields a tracker asks for the opt-out state. The answer goes
 * through ResultForwarder and OptOutResultHandler to setAdsEnabled. That init also puts a crash
 * reporter in front of the existing default exception handler.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;

import com.google.analytics.tracking.android.ExceptionReporter;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public final class AnalyticsTracker
{
  private static boolean enabled = true;
  private Context appContext;
  private GoogleAnalytics analytics;
  private Tracker tracker;

  AnalyticsTracker()
  {
  }

  public static AnalyticsTracker getInstance()
  {
    return TrackerHolder.INSTANCE;
  }

  public final void init(Context paramContext)
  {
    // Taken before appContext is set, so a repeated init gets a new tracker but does not add a
    // second callback or reporter; a call with a null context leaves this true.
    boolean firstInit = this.appContext == null;
    if ((paramContext != null) && (enabled))
    {
      // Keeps the application context rather than the caller's, so the singleton does not hold an
      // activity.
      this.appContext = paramContext.getApplicationContext();
      this.analytics = GoogleAnalytics.getInstance(paramContext);
      this.tracker = this.analytics.getTracker("UA-00000000-0");
      this.tracker.setAnonymizeIp(true);
      this.tracker.setAppVersion("3.0.7");
    }
    // Only the first initialisation installs the callback and the crash reporter
    if (firstInit && this.tracker != null)
    {
      setOptOutCallback(new OptOutResultHandler(this));
      GAServiceManager.getInstance().setDispatchPeriod(300);
      Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(this.tracker, GAServiceManager.getInstance(),
          Thread.getDefaultUncaughtExceptionHandler()));
    }
  }

  public final void setOptOutCallback(ResultCallback paramResultCallback)
  {
    if (this.analytics != null)
      this.analytics.requestAppOptOut(new ResultForwarder(this, paramResultCallback));
  }

  public final void trackPage(String paramString)
  {
    if (this.tracker != null)
      if (enabled)
        this.tracker.sendView(paramString);
  }

  public final void trackHeartbeat()
  {
    trackEvent("", "", "", Long.valueOf(0L));
  }

  public final void trackEvent(String paramString1, String paramString2, String paramString3, Long paramLong)
  {
    if (this.tracker != null)
      if (enabled)
        this.tracker.sendEvent(paramString1, paramString2, paramString3, paramLong);
  }

  public final void setTrackingOptOut(boolean paramBoolean)
  {
    if (this.analytics != null)
      this.analytics.setAppOptOut(paramBoolean);
  }

  public final Tracker getTracker()
  {
    return this.tracker;
  }

  public final void setAdsEnabled(boolean paramBoolean)
  {
    AdHelper.setAdsEnabled(this.appContext, paramBoolean);
  }
}
