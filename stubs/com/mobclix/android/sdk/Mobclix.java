// Stand-in for the Mobclix SDK, which no registry serves. Ad services are not rebuilt: there is no
// ad network here, so every request answers "no ad". See README.
package com.mobclix.android.sdk;

import android.os.Handler;
import android.os.Looper;

public final class Mobclix {
    private Mobclix() {
    }

    /** Asks for an ad; the answer, "no ad", comes later on the main thread. */
    public static void requestAd(final z listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.a();
            }
        });
    }
}
