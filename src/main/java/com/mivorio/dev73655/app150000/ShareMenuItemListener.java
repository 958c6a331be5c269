/*
 * On a menu item click, gets a ShareIntentFactory for the provider's context and history file
 * name, asks it for an intent keyed by the item's id, and starts that intent as an activity.
 */
package com.mivorio.dev73655.app150000;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    ShareMenuItemListener(ShareActionProvider shareActionProvider) {
        this.provider = shareActionProvider;
    }

    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = ShareIntentFactory.getInstance(this.provider.context, this.provider.historyFileName).createIntent(menuItem.getItemId());
        if (intent != null) {
            this.provider.context.startActivity(intent);
        }
        // Returns true even when no intent was produced, so the click always counts as handled.
        return true;
    }
}
