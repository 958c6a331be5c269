// Stand-in for the Google Analytics v3 SDK's dispatcher, which no registry serves. There is no
// network here: hits stay with their ap. See README.
package com.google.analytics.tracking.android;

/** One per process: how often kept hits would be sent. */
public final class v {
    private static final v instance = new v();
    private int dispatchPeriod = 1800;

    public static v a() {
        return instance;
    }

    /** The dispatch period in seconds. */
    public void a(int seconds) {
        this.dispatchPeriod = seconds;
    }
}
