// Stand-in for the Google Analytics SDK for Android (v2)'s crash reporter, which no registry
// serves. See README.
package com.google.analytics.tracking.android;

/** Reports an uncaught exception to the tracker, then hands it on to the handler before it. */
public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Tracker tracker;
    private final Thread.UncaughtExceptionHandler previous;

    /**
     * serviceManager goes unused in this stub; the SDK's reporter dispatches through it before
     * passing the exception on.
     */
    public ExceptionReporter(Tracker tracker, GAServiceManager serviceManager,
            Thread.UncaughtExceptionHandler previous) {
        this.tracker = tracker;
        this.previous = previous;
    }

    public void uncaughtException(Thread thread, Throwable throwable) {
        tracker.sendException(throwable.getClass().getName() + " in " + thread.getName(), true);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
