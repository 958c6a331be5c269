// Stand-in for the Google Analytics v3 SDK's tracker, which no registry serves. See README.
package com.google.analytics.tracking.android;

import android.util.Log;

/** Turns page views, events and exceptions into hits, kept by its ap and written to the log. */
public final class bn {
    private final ap analytics;
    private final String trackingId;
    private boolean anonymizeIp;
    private String appVersion;

    bn(ap analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void a(boolean anonymizeIp) {
        this.anonymizeIp = anonymizeIp;
    }

    public void b(String appVersion) {
        this.appVersion = appVersion;
    }

    /** A page view. */
    public void c(String page) {
        send("pageview " + page);
    }

    /** An event. */
    public void a(String category, String action, String label, Long value) {
        send("event " + category + "/" + action + "/" + label + "/" + value);
    }

    /** An exception, fatal or not. */
    public void a(String description, boolean fatal) {
        send("exception " + description + (fatal ? " (fatal)" : ""));
    }

    private void send(String hit) {
        synchronized (analytics) {
            if (analytics.isOptedOut()) {
                return;
            }
            analytics.hits.add(hit);
        }
        Log.i("Analytics", trackingId + " v" + appVersion + (anonymizeIp ? " aip " : " ") + hit);
    }
}
