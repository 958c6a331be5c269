// Stand-in for the Google Analytics v3 SDK's opt-out callback, which no registry serves. See README.
package com.google.analytics.tracking.android;

/** Answered with the stored opt-out choice: true when the user opted out. */
public interface as {
    void a(boolean optedOut);
}
