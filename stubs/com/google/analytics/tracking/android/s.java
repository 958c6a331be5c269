// Stand-in for the Google Analytics v3 SDK's crash reporter, which no registry serves. See README.
package com.google.analytics.tracking.android;

/** Reports an uncaught exception to the tracker, then hands it on to the handler before it. */
public final class s implements Thread.UncaughtExceptionHandler {
    private final bn tracker;
    private final Thread.UncaughtExceptionHandler previous;

    public s(bn tracker, v dispatcher, Thread.UncaughtExceptionHandler previous) {
        this.tracker = tracker;
        this.previous = previous;
    }

    public void uncaughtException(Thread thread, Throwable throwable) {
        tracker.a(throwable.getClass().getName() + " in " + thread.getName(), true);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
