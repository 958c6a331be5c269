/*
 * Tests ads and usage statistics across app starts: the house banner taking the place of a failed
 * ad, the usage_statistics opt-out, crash reporting, and calls with no context or with a collected
 * view. Each test starts with newProcess, which clears the analytics singletons by reflection and
 * returns the hit list of a fresh GoogleAnalytics instance. Assertions therefore see only the hits
 * of the current test, recorded as short strings such as "pageview Gallery7000".
 */
package com.mivorio.dev73655.app150000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.view.View;

import com.google.analytics.tracking.android.GoogleAnalytics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsTest
{
  /** The analytics singletons live per process: a new start of the app begins without them. */
  static List<String> newProcess() throws Exception
  {
    // All three tracker fields are nulled so the next init starts over. A field left set would
    // carry the previous test's context or tracker into this one.
    for (String name : new String[] { "appContext", "analytics", "tracker" })
    {
      Field field = AnalyticsTracker.class.getDeclaredField(name);
      field.setAccessible(true);
      field.set(AnalyticsTracker.getInstance(), null);
    }
    Field instance = GoogleAnalytics.class.getDeclaredField("instance");
    instance.setAccessible(true);
    // Clearing the static instance makes getInstance below build a new object with an empty hit
    // list.
    instance.set(null, null);
    return GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).hits;
  }

  @Test
  public void withNoAdTheHouseAdShowsAndOpensTheBuildersSite() throws Exception
  {
    List<String> hits = newProcess();
    Gallery8161 gallery = GalleryTest.start(Gallery8161.class).get();
    assertEquals(View.GONE, gallery.findViewById(R.id.adView).getVisibility());
    assertEquals(View.VISIBLE, gallery.findViewById(R.id.mivorio_ad).getVisibility());
    gallery.findViewById(R.id.mivorio_ad).performClick();
    assertEquals(Uri.parse("http://www.appbuilder.example"), shadowOf(gallery).getNextStartedActivity().getData());
    // The page view is recorded first and the ad failure event second, so order matters in this
    // string.
    assertEquals("[pageview Gallery8161, event Ads/AdMob/failed/0]", hits.toString());
  }

  @Test
  public void optingOutStopsHitsAndFromTheNextStartTheAds() throws Exception
  {
    List<String> hits = newProcess();
    Gallery7000 gallery = GalleryTest.start(Gallery7000.class).get();
    shadowOf(gallery).clickMenuItem(R.id.menu_settings);
    SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
        shadowOf(gallery).getNextStartedActivity()).setup().get();
    CheckBoxPreference box = (CheckBoxPreference) settings.findPreference("usage_statistics");
    assertTrue(box.isChecked());
    box.performClick(settings.getPreferenceScreen());
    assertFalse(box.isChecked());
    // From here the opt-out must stop every hit, so opening About must not add a page view.
    int kept = hits.size();
    Robolectric.buildActivity(About11306.class).setup();
    assertEquals(kept, hits.size());

    // The next start reads the opt-out from settings, so both the ad view and the house ad stay
    // hidden.
    newProcess();
    gallery = GalleryTest.start(Gallery7000.class).get();
    assertEquals(View.GONE, gallery.findViewById(R.id.adView).getVisibility());
    assertEquals(View.GONE, gallery.findViewById(R.id.mivorio_ad).getVisibility());

    // Clicking again opts back in. The change takes effect only from the next start, which
    // newProcess then simulates.
    box.performClick(settings.getPreferenceScreen());
    hits = newProcess();
    gallery = GalleryTest.start(Gallery7000.class).get();
    assertEquals(View.VISIBLE, gallery.findViewById(R.id.mivorio_ad).getVisibility());
    // The first hit of the new start must be the gallery's page view.
    assertEquals("pageview Gallery7000", hits.get(0));
  }

  @Test
  public void aCrashIsReportedThenHandedOn() throws Exception
  {
    // The default handler is process-wide, so the old one is saved and put back at the end to keep
    // it from leaking into later tests.
    Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
    List<Throwable> handedOn = new ArrayList<>();
    Thread.setDefaultUncaughtExceptionHandler((thread, error) -> handedOn.add(error));
    List<String> hits = newProcess();
    // init installs the tracker's crash handler, which must wrap the recording handler set just
    // above so that the error is both reported and handed on.
    AnalyticsTracker.getInstance().init(RuntimeEnvironment.getApplication());
    IllegalStateException error = new IllegalStateException();
    Thread thread = new Thread(() -> { throw error; }, "worker");
    thread.start();
    // join makes sure both handlers have run before the asserts.
    thread.join();
    // The hit names the exception class and the thread it died on, and marks the crash fatal.
    assertEquals("[exception java.lang.IllegalStateException in worker (fatal)]", hits.toString());
    assertSame(error, handedOn.get(0));
    Thread.setDefaultUncaughtExceptionHandler(original);
  }

  @Test
  public void aCollectedViewOrANullContextChangesNothing() throws Exception
  {
    List<String> hits = newProcess();
    // With appContext cleared, this call comes before any init and must not throw.
    AnalyticsTracker.getInstance().setAdsEnabled(false);
    AdHelper.setAdsEnabled(null, false);
    // A null context leaves the stored ads setting as it was, so ads stay enabled for the
    // application.
    assertTrue(AdHelper.isAdsEnabled(RuntimeEnvironment.getApplication()));

    AnalyticsTracker.getInstance().init(RuntimeEnvironment.getApplication());
    AdBannerListener listener = new AdBannerListener(new View(RuntimeEnvironment.getApplication()));
    // Clearing the reference acts as if the view had been garbage collected. The failure event
    // must still be recorded.
    listener.viewRef.clear();
    listener.onFailedToReceiveAd();
    assertEquals("[event Ads/AdMob/failed/0]", hits.toString());
  }
}
