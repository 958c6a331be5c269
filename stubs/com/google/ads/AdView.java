// Stand-in for the AdMob SDK's banner view, which no registry serves. Ad services are not rebuilt:
// there is no ad network here, so every request answers "no ad". See README.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner's place in the layout. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Asks for a banner; the answer, "no ad", comes later on the main thread. */
    public void loadAd() {
        post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd();
                }
            }
        });
    }
}
