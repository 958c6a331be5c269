// Stand-in for the Google Analytics SDK for Android (v2)'s entry point, which no registry serves.
// It does a client's work short of the network: it keeps the hits and logs them, and keeps the
// opt-out choice across starts. See README.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** One per process: the trackers, the hits they were given and the user's opt-out choice. */
public final class GoogleAnalytics {
    /** Answered with the stored opt-out choice: true when the user opted out. */
    public interface AppOptOutCallback {
        void reportAppOptOut(boolean optedOut);
    }

    private static GoogleAnalytics instance;
    private final SharedPreferences preferences;
    private final HashMap<String, Tracker> trackers = new HashMap<String, Tracker>();
    /** The hits kept so far, oldest first; none are kept while the user has opted out. */
    public final List<String> hits = new ArrayList<String>();

    private GoogleAnalytics(Context context) {
        this.preferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /** The tracker for a tracking id. */
    public synchronized Tracker getTracker(String trackingId) {
        Tracker tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new Tracker(this, trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    /** Answers the callback with the stored choice. */
    public void requestAppOptOut(AppOptOutCallback callback) {
        callback.reportAppOptOut(isOptedOut());
    }

    /** Stores the choice; while opted out, no hit is kept. */
    public void setAppOptOut(boolean optOut) {
        preferences.edit().putBoolean("optOut", optOut).commit();
    }

    boolean isOptedOut() {
        return preferences.getBoolean("optOut", false);
    }
}
