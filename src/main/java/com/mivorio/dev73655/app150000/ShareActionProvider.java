/*
 * Builds the share sub-menu. setShareIntent passes the intent, with a ShareEnabledChecker for this
 * provider, to the ShareIntentFactory that getInstance returns for this context and history file
 * name. onPrepareSubMenu rebuilds the items from that factory's targets each time the menu opens.
 * Since there is no action view, the item appears as a plain entry with a sub-menu.
 */
package com.mivorio.dev73655.app150000;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * The share item's provider: its sub-menu lists the activities that take the share intent, and a
 * click on one starts it through ShareMenuItemListener while the ShareCondition allows it.
 */
public final class ShareActionProvider extends ActionProvider {
    final Context context;
    final String historyFileName = "share_history.xml";
    /**
     * Set by the gallery in onCreateOptionsMenu and null until then.
     */
    ShareCondition shareCondition;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    public final void setShareIntent(Intent intent) {
        ShareIntentFactory factory = ShareIntentFactory.getInstance(this.context, this.historyFileName);
        factory.setIntent(intent);
        factory.availability = new ShareEnabledChecker(this);
    }

    public final void setShareCondition(ShareCondition condition) {
        this.shareCondition = condition;
    }

    @Override
    public final View onCreateActionView() {
        return null;
    }

    @Override
    public final boolean hasSubMenu() {
        return true;
    }

    /** Each item's id is the target's index. */
    @Override
    public final void onPrepareSubMenu(SubMenu subMenu) {
        // Cleared first because the sub-menu is prepared again every time it opens.
        subMenu.clear();
        PackageManager packageManager = this.context.getPackageManager();
        List targets = ShareIntentFactory.getInstance(this.context, this.historyFileName).getTargets();
        // With no targets the sub-menu stays empty.
        for (int i = 0; i < targets.size(); i++) {
            ResolveInfo target = (ResolveInfo) targets.get(i);
            // The id and the order both equal the index, so a clicked id maps back into
            // getTargets' list as long as that list has not changed since.
            subMenu.add(0, i, i, target.loadLabel(packageManager)).setIcon(target.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareMenuItemListener(this));
        }
    }
}
