/*
 * On each broadcast it receives, shows a success toast through the owning Gallery8161, but only
 * while the gallery's wallpaperRequested flag is set, and then clears the flag so later broadcasts
 * stay silent until it is set again.
 */
package com.mivorio.dev73655.app150000;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WallpaperSetReceiver extends BroadcastReceiver {
    final Gallery8161 gallery;

    WallpaperSetReceiver(Gallery8161 ownerGallery) {
        this.gallery = ownerGallery;
    }

    public final void onReceive(Context context, Intent intent) {
        if (this.gallery.wallpaperRequested) {
            this.gallery.showToast("Wallpaper set successfully.");
            this.gallery.wallpaperRequested = false;
        }
    }
}
