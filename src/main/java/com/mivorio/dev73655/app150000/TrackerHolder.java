/*
 * Holds the single AnalyticsTracker, created when this class is initialized.
 */
package com.mivorio.dev73655.app150000;

final class TrackerHolder
{
  public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
}
