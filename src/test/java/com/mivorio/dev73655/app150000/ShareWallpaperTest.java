/*
 * Checks the share submenu and the set-wallpaper action on the gallery's second photo. Fake
 * sharing apps are registered with the shadow package manager, and the options menu is created,
 * prepared and invoked by hand. Picking an entry must start that app with a content URI whose
 * bytes match the photo asset. Setting the wallpaper must use the current bitmap and show one
 * toast, only for the change the app made itself.
 */
package com.mivorio.dev73655.app150000;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.SubMenu;
import android.view.Window;

import com.android.internal.view.menu.MenuBuilder;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareWallpaperTest
{
  static byte[] read(InputStream in) throws Exception
  {
    try (InputStream stream = in)
    {
      // Reads the whole stream and closes it, so two sources can be compared byte for byte.
      return stream.readAllBytes();
    }
  }

  static Gallery7000 secondPhoto() throws Exception
  {
    Gallery7000 gallery = GalleryTest.start(Gallery7000.class).get();
    // One drag to the left moves to the second photo, the lighthouse.
    GalleryTest.drag(gallery.pager, 300, 20, 300);
    return gallery;
  }

  static MenuBuilder shareMenu(Gallery7000 gallery, String... apps) throws Exception
  {
    for (String app : apps)
    {
      ComponentName target = new ComponentName(app, app + ".Send");
      // Each package gets one activity, package + ".Send", that accepts ACTION_SEND for any image
      // type, so the share query finds it.
      shadowOf(gallery.getPackageManager()).addActivityIfNotPresent(target);
      IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
      filter.addDataType("image/*");
      shadowOf(gallery.getPackageManager()).addIntentFilterForActivity(target, filter);
    }
    MenuBuilder menu = new MenuBuilder(gallery);
    // Menus are created, then prepared, then invoked, the same order the framework uses.
    gallery.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
    gallery.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
    menu.performIdentifierAction(R.id.menu_share, 0);
    return menu;
  }

  @Test
  public void sharingStartsThePickedAppWithTheCurrentPhoto() throws Exception
  {
    Gallery7000 gallery = secondPhoto();
    MenuBuilder menu = shareMenu(gallery, "org.example.mail", "org.example.chat");
    SubMenu targets = menu.findItem(R.id.menu_share).getSubMenu();
    assertEquals(2, targets.size());
    targets.performIdentifierAction(1, 0);
    Intent started = shadowOf(gallery).getNextStartedActivity();
    // An entry's title is its target's class name, so the started component can be matched against
    // the entry picked.
    assertEquals(targets.getItem(1).getTitle(), started.getComponent().getClassName());
    assertEquals(Intent.ACTION_SEND, started.getAction());
    Uri stream = started.getParcelableExtra(Intent.EXTRA_STREAM);
    // The photo travels as a content URI, and reading it back must give exactly the lighthouse
    // asset's bytes.
    assertArrayEquals(read(gallery.getAssets().open("Gallery7000/gallery_150000_73655_7000/lighthouse.png")),
        read(gallery.getContentResolver().openInputStream(stream)));

    // With two targets, index 2 is out of range and gives null.
    assertNull(ShareIntentFactory.getInstance(gallery, "share_history.xml").createIntent(2));
    gallery.finish();
    // After finish, picking an entry must start nothing.
    menu.findItem(R.id.menu_share).getSubMenu().performIdentifierAction(0, 0);
    assertNull(shadowOf(gallery).getNextStartedActivity());
  }

  @Test
  public void anAbsentConditionKeepsSharingOff() throws Exception
  {
    Gallery7000 gallery = GalleryTest.start(Gallery7000.class).get();
    shareMenu(gallery, "org.example.mail");
    ShareActionProvider provider = new ShareActionProvider(gallery);
    provider.setShareIntent(new Intent(Intent.ACTION_SEND).setType("image/*"));
    // Even with a matching target registered, index 0 gives null for a provider built outside the
    // gallery's menu.
    assertNull(ShareIntentFactory.getInstance(gallery, provider.historyFileName).createIntent(0));
  }

  @Test
  public void theWallpaperIsTheCurrentPhotoAndItsToastShowsOnce() throws Exception
  {
    Gallery7000 gallery = secondPhoto();
    gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    shadowOf(Looper.getMainLooper()).idle();
    // A wallpaper change the app did not make shows no toast.
    assertEquals(0, ShadowToast.shownToastCount());

    shadowOf(gallery).clickMenuItem(R.id.menu_wallpaper);
    // The system wallpaper is the current page's 160 px wide lighthouse bitmap.
    assertEquals(160, shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
    shadowOf(Looper.getMainLooper()).idle();
    // Two change broadcasts after one set give a single toast.
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals("Wallpaper set successfully.", ShadowToast.getTextOfLatestToast());
  }
}
