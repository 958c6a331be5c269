// Stand-in for the AdMob SDK's ad listener, which no registry serves: only the members the app
// calls. See README.
package com.google.ads;

/** Told how a banner request went: a() received, b() failed, c() opened, d() closed, e() left the app. */
public interface c_2 {
    void a();

    void b();

    void c();

    void d();

    void e();
}
