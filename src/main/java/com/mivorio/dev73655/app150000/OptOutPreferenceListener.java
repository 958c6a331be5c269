/*
 * Handles a boolean preference change: true turns analytics tracking on, false opts out, and
 * returning true accepts the new value.
 */
package com.mivorio.dev73655.app150000;

import android.preference.Preference;

final class OptOutPreferenceListener
  implements Preference.OnPreferenceChangeListener
{
  @Override
  public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
  {
    AnalyticsTracker.getInstance().setTrackingOptOut(!((Boolean)paramObject).booleanValue());
    return true;
  }
}
