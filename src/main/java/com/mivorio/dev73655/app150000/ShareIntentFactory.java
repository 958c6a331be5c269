/*
 * Keeps one shared object per history file name that finds which activities accept a share intent
 * and builds an explicit copy of that intent for the one picked. Callers first get an instance
 * with getInstance, then call setIntent to fill the target list, and then call
 * createIntent(index), which reads that list. Until setIntent runs, the list is empty, so every
 * index gives null. An optional availability gate can still refuse a share when the intent is
 * built.
 */
package com.mivorio.dev73655.app150000;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the intent to share and the activities that take it, one instance per history file name.
 */
final class ShareIntentFactory {
    /**
     * Raw map from history file name to instance. It is guarded by synchronizing on the map
     * itself, and entries are never removed.
     */
    private static final HashMap instances = new HashMap();
    private final Context context;
    private Intent intent;
    private List targets = Collections.EMPTY_LIST;
    ShareAvailability availability;

    private ShareIntentFactory(Context context) {
        this.context = context;
    }

    static ShareIntentFactory getInstance(Context context, String historyFileName) {
        synchronized (instances) {
            ShareIntentFactory factory = (ShareIntentFactory) instances.get(historyFileName);
            if (factory == null) {
                // Only the application context is kept, so a cached instance never holds the first
                // caller's activity. For a name already present, the caller's context is ignored.
                factory = new ShareIntentFactory(context.getApplicationContext());
                instances.put(historyFileName, factory);
            }
            return factory;
        }
    }

    /** Keeps the intent and resolves the activities that take it. */
    final void setIntent(Intent intent) {
        this.intent = intent;
        this.targets = this.context.getPackageManager().queryIntentActivities(intent, 0);
    }

    final List getTargets() {
        return this.targets;
    }

    /**
     * The intent aimed at the target at index, or null when there is no such target or sharing is
     * off.
     */
    final Intent createIntent(int index) {
        if (index < 0 || index >= this.targets.size()) {
            return null;
        }
        // A null availability skips this check, so only the index check can refuse.
        if (this.availability != null && !this.availability.isShareEnabled()) {
            return null;
        }
        ActivityInfo activityInfo = ((ResolveInfo) this.targets.get(index)).activityInfo;
        // Copies the kept intent and pins it to one resolved activity by package and class. For
        // example, index 1 goes straight to the second target, with no chooser.
        return new Intent(this.intent).setComponent(new ComponentName(activityInfo.packageName, activityInfo.name));
    }
}
