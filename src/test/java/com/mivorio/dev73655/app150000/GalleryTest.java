/*
 * Drives the gallery screens the way a user would and checks page-by-page browsing and the tap
 * that shows or hides the controls. Its helpers open a gallery as a launcher does, find the live
 * page, and feed synthetic touch sequences. Each helper ends with StartApp.settle, so assertions
 * see a still screen. ZoomTest, AdsAnalyticsTest and ShareWallpaperTest reuse these helpers.
 */
package com.mivorio.dev73655.app150000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest
{
  static <T extends GalleryActivity> ActivityController<T> start(Class<T> gallery) throws Exception
  {
    // Setting the class name gives an explicit component with the launcher action and category, as
    // a launcher would send.
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName("com.mivorio.dev73655.app150000", gallery.getName());
    ActivityController<T> controller = Robolectric.buildActivity(gallery, intent).setup().visible();
    // Settling lets the loader thread deliver bitmaps and lets pending frames run before a test
    // looks.
    StartApp.settle();
    return controller;
  }

  static View page(GalleryActivity gallery)
  {
    // The page is looked up by the pager's current position, so after a drag the result follows
    // the newly selected page.
    return gallery.getLivePage(gallery.pager.getCurrentItem()).getView();
  }

  static String text(View page, int id)
  {
    return ((TextView) page.findViewById(id)).getText().toString();
  }

  /** A finger goes down at fromX, moves to toX in steps, rests there (no fling) and lifts. */
  static void drag(View view, float fromX, float toX, float y) throws Exception
  {
    long down = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
    // Ten moves 10 ms apart. For example, dragging from 300 to 20 moves 28 px left at each step.
    for (int i = 1; i <= 10; i++)
      view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 10, y, 0));
    // The last move comes 300 ms after the tenth, at the same x, so the pointer's velocity drops
    // to near zero and the pager settles by distance, not by fling.
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_MOVE, toX, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + 410, MotionEvent.ACTION_UP, toX, y, 0));
    StartApp.settle();
  }

  static void tap(View view) throws Exception
  {
    long down = SystemClock.uptimeMillis();
    // Down and up come 50 ms apart at one point, quick enough to count as a tap. The coordinates
    // are local to the view.
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 100, 100, 0));
    StartApp.settle();
  }

  @Test
  public void browsesTheGalleryPageByPage() throws Exception
  {
    Gallery7000 gallery = start(Gallery7000.class).get();
    View page = page(gallery);
    assertEquals("White Cliffs", text(page, R.id.title));
    assertEquals("Chalk cliffs over a calm sea.", text(page, R.id.caption));
    PhotoPagerImageView photo = (PhotoPagerImageView) page.findViewById(R.id.photo);
    // The first photo decodes to a 640 px wide bitmap and the second to a 160 px one, so the
    // widths tell the photos apart.
    assertEquals(640, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

    // A 280 px drag to the left turns to the next page, and the reverse drag returns to page 0.
    drag(gallery.pager, 300, 20, 300);
    assertEquals(1, gallery.pager.getCurrentItem());
    page = page(gallery);
    assertEquals("Lighthouse", text(page, R.id.title));
    assertEquals(160, ((BitmapDrawable) ((PhotoPagerImageView) page.findViewById(R.id.photo)).getDrawable()).getBitmap().getWidth());
    drag(gallery.pager, 20, 300, 300);
    assertEquals(0, gallery.pager.getCurrentItem());
  }

  @Test
  public void aTapTogglesTheControlsAndARotationKeepsThem() throws Exception
  {
    ActivityController<Gallery8161> controller = start(Gallery8161.class);
    Gallery8161 gallery = controller.get();
    tap(page(gallery).findViewById(R.id.photo));
    assertFalse(gallery.getSupportActionBar().isShowing());
    assertEquals(View.GONE, page(gallery).findViewById(R.id.panel).getVisibility());
    // The hint belongs to the activity, not the page, and a tap hides it too.
    assertEquals(View.GONE, gallery.findViewById(R.id.hint).getVisibility());

    // recreate destroys and rebuilds the activity, so the hidden state must survive save and
    // restore. controller.get() then returns the new instance.
    controller.recreate();
    StartApp.settle();
    gallery = controller.get();
    assertFalse(gallery.getSupportActionBar().isShowing());
    assertEquals(View.GONE, page(gallery).findViewById(R.id.panel).getVisibility());

    tap(page(gallery).findViewById(R.id.photo));
    assertTrue(gallery.getSupportActionBar().isShowing());
    assertEquals(View.VISIBLE, page(gallery).findViewById(R.id.panel).getVisibility());
  }
}
