/*
 * Forwards any click to the owning About11306 object's onItemClicked with the string given at
 * construction; the clicked view is ignored.
 */
package com.mivorio.dev73655.app150000;

import android.view.View;

final class AboutEntryClickListener implements View.OnClickListener {
    final About11306 owner;
    final String text;

    AboutEntryClickListener(About11306 about11306, String str) {
        this.owner = about11306;
        this.text = str;
    }

    public final void onClick(View view) {
        this.owner.onItemClicked(this.text);
    }
}
