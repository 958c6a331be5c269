/*
 * Checks the About screen. Clicking each of three rows must show a dialog whose message is that
 * row's string, and the link row must start a VIEW intent for the site. When no activity can take
 * that intent, the same click must show an error toast instead.
 */
package com.mivorio.dev73655.app150000;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutTest
{
  @Test
  public void rowsAnswerWithTheirTextAndTheLinkOpensOrTellsWhyNot()
  {
    About11306 about = Robolectric.buildActivity(About11306.class, new Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible().get();
    int[][] rows = { { R.id.about_entry, R.string.about_entry }, { R.id.about_item, R.string.about_item },
        { R.id.about_option, R.string.about_option } };
    for (int[] row : rows)
    {
      about.findViewById(row[0]).performClick();
      // Idling the main looper lets the click's posted work run, so the dialog exists before its
      // message is read.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(about.getString(row[1]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
    about.findViewById(R.id.about_link).performClick();
    Intent view = shadowOf(about).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(Uri.parse("http://www.appbuilder.example"), view.getData());

    // With checking on, Robolectric makes startActivity fail when nothing resolves the intent.
    // That failure drives the toast branch.
    shadowOf(about.getApplication()).checkActivities(true);
    about.findViewById(R.id.about_link).performClick();
    assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());
  }
}
