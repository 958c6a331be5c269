// Stand-in for the AdMob SDK's ad listener, which no registry serves: only the members the app
// calls. See README.
package com.google.ads;

/** Told how a banner request went. */
public interface AdListener {
    void onReceiveAd();

    void onFailedToReceiveAd();

    void onPresentScreen();

    void onDismissScreen();

    void onLeaveApplication();
}
