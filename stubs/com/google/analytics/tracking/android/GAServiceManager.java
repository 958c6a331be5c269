// Stand-in for the Google Analytics SDK for Android (v2)'s dispatcher, which no registry serves.
// There is no network here: hits stay with their GoogleAnalytics. See README.
package com.google.analytics.tracking.android;

/** One per process: how often kept hits would be sent. */
public final class GAServiceManager {
    private static final GAServiceManager instance = new GAServiceManager();
    private int dispatchPeriod = 1800;

    public static GAServiceManager getInstance() {
        return instance;
    }

    /** The dispatch period in seconds. */
    public void setDispatchPeriod(int seconds) {
        // This stub only stores the period, whereas the SDK reschedules its automatic dispatch
        // with it.
        this.dispatchPeriod = seconds;
    }
}
