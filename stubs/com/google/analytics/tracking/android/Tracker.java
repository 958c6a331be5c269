// Stand-in for the Google Analytics SDK for Android (v2)'s tracker, which no registry serves.
// See README.
package com.google.analytics.tracking.android;

import android.util.Log;

/**
 * Turns page views, events and exceptions into hits, kept by its GoogleAnalytics and written to
 * the log.
 */
public final class Tracker {
    private final GoogleAnalytics analytics;
    private final String trackingId;
    private boolean anonymizeIp;
    private String appVersion;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void setAnonymizeIp(boolean anonymizeIp) {
        this.anonymizeIp = anonymizeIp;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /** A page view. */
    public void sendView(String page) {
        send("pageview " + page);
    }

    /** An event. */
    public void sendEvent(String category, String action, String label, Long value) {
        send("event " + category + "/" + action + "/" + label + "/" + value);
    }

    /** An exception, fatal or not. */
    public void sendException(String description, boolean fatal) {
        send("exception " + description + (fatal ? " (fatal)" : ""));
    }

    private void send(String hit) {
        synchronized (analytics) {
            if (analytics.isOptedOut()) {
                return;
            }
            analytics.hits.add(hit);
        }
        // anonymizeIp and appVersion only tag this log line in this stub, whereas the SDK sends
        // them as parameters of each hit.
        Log.i("Analytics", trackingId + " v" + appVersion + (anonymizeIp ? " aip " : " ") + hit);
    }
}
