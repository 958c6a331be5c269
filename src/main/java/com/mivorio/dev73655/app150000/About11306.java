/*
 * Shows the About screen and reacts to taps on its four rows. onCreate gives each of the three
 * text rows this activity and its string resource, and gives the link row the url resource.
 * onItemClicked shows a text in a dialog with only an OK button. openLink hands a url to
 * LinkOpener and turns a missing viewer app into a toast. onStart reports the screen to
 * AnalyticsTracker under the class's simple name.
 */
package com.mivorio.dev73655.app150000;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The About screen: each row answers a click with its own text, and the link opens in the browser.
 */
public class About11306 extends SherlockActivity
{
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The tracker is initialised here because onStart, which always runs after onCreate, asks it
    // to track the page.
    AnalyticsTracker.getInstance().init(this);
    setContentView(R.layout.about);
    findViewById(R.id.about_entry).setOnClickListener(new AboutEntryClickListener(this, getString(R.string.about_entry)));
    findViewById(R.id.about_item).setOnClickListener(new AboutItemClickListener(this, getString(R.string.about_item)));
    findViewById(R.id.about_option).setOnClickListener(new AboutOptionClickListener(this, getString(R.string.about_option)));
    findViewById(R.id.about_link).setOnClickListener(new AboutLinkClickListener(this, getString(R.string.about_url)));
  }

  @Override
  protected void onStart()
  {
    super.onStart();
    AnalyticsTracker.getInstance().trackPage(getClass().getSimpleName());
  }

  final void onItemClicked(String paramString)
  {
    // The OK button has a null listener, so a tap on it only dismisses the dialog.
    new AlertDialog.Builder(this).setMessage(paramString).setPositiveButton(android.R.string.ok, null).show();
  }

  final void openLink(String paramString)
  {
    try
    {
      LinkOpener.openUrl(this, paramString);
    }
    catch (ActivityNotFoundException localActivityNotFoundException)
    {
      // startActivity throws ActivityNotFoundException when no installed app handles the view
      // intent. The message is a literal rather than a string resource.
      Toast.makeText(this, "Error loading URL", Toast.LENGTH_SHORT).show();
    }
  }
}
