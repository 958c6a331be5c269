// Stand-in for the Mobclix SDK's ad listener, which no registry serves. See README.
package com.mobclix.android.sdk;

/** a(): no ad came for the request. */
public interface z {
    void a();
}
