// Stand-in for the Google Analytics v3 SDK's entry point, which no registry serves. It does a
// client's work short of the network: it keeps the hits and logs them, and keeps the opt-out
// choice across starts. See README.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** One per process: the trackers, the hits they were given and the user's opt-out choice. */
public final class ap {
    private static ap instance;
    private final SharedPreferences preferences;
    private final HashMap<String, bn> trackers = new HashMap<String, bn>();
    /** The hits kept so far, oldest first; none are kept while the user has opted out. */
    public final List<String> hits = new ArrayList<String>();

    private ap(Context context) {
        this.preferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
    }

    public static synchronized ap a(Context context) {
        if (instance == null) {
            instance = new ap(context.getApplicationContext());
        }
        return instance;
    }

    /** The tracker for a tracking id. */
    public synchronized bn a(String trackingId) {
        bn tracker = trackers.get(trackingId);
        if (tracker == null) {
            tracker = new bn(this, trackingId);
            trackers.put(trackingId, tracker);
        }
        return tracker;
    }

    /** Answers the callback with the stored choice. */
    public void a(as callback) {
        callback.a(isOptedOut());
    }

    /** Stores the choice; while opted out, no hit is kept. */
    public void b(boolean optOut) {
        preferences.edit().putBoolean("optOut", optOut).commit();
    }

    boolean isOptedOut() {
        return preferences.getBoolean("optOut", false);
    }
}
