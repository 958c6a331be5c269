/*
 * Static helpers. The three ad callbacks each send one "Ads"/"AdMob" event with a value of 0 to
 * AnalyticsTracker. The ads switch is a single boolean kept in the private "ads" preferences file.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;

/**
 * Reports how the banner requests went as usage-statistics events, and keeps whether ads are on.
 */
final class AdHelper
{
  static void onAdReceived()
  {
    AnalyticsTracker.getInstance().trackEvent("Ads", "AdMob", "received", Long.valueOf(0L));
  }

  static void onAdFailed()
  {
    AnalyticsTracker.getInstance().trackEvent("Ads", "AdMob", "failed", Long.valueOf(0L));
  }

  static void onAdOpened()
  {
    AnalyticsTracker.getInstance().trackEvent("Ads", "AdMob", "opened", Long.valueOf(0L));
  }

  /** A null context changes nothing. */
  static void setAdsEnabled(Context paramContext, boolean paramBoolean)
  {
    if (paramContext != null)
      paramContext.getSharedPreferences("ads", Context.MODE_PRIVATE).edit().putBoolean("adsEnabled", paramBoolean).commit();
  }

  static boolean isAdsEnabled(Context paramContext)
  {
    // With nothing stored yet, ads count as on. Unlike setAdsEnabled, this needs a non-null
    // context.
    return paramContext.getSharedPreferences("ads", Context.MODE_PRIVATE).getBoolean("adsEnabled", true);
  }
}
