/*
 * Shows the preferences from R.xml.settings and gives the usage_statistics entry an
 * OptOutPreferenceListener, which sees each change before it is saved.
 */
package com.mivorio.dev73655.app150000;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The settings screen: one check box that lets the user opt out of usage statistics.
 */
public class SettingsActivity extends SherlockPreferenceActivity
{
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    addPreferencesFromResource(R.xml.settings);
    // findPreference returns null for a key missing from the XML, so this key must match the one
    // in settings.
    findPreference("usage_statistics").setOnPreferenceChangeListener(new OptOutPreferenceListener());
  }
}
