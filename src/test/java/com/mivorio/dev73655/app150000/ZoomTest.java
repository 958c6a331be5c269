/*
 * Tests zooming, panning and flinging a photo, and how the pager and the photo share horizontal
 * drags, on a 360x640 dp screen. Some tests drive a whole gallery. Others build a view through
 * PhotoRulesTest.photoView and call the scale listener, zoomTo, flingBy or scrollImageBy directly.
 * twoFingers builds raw two-pointer events for MultiTouchDetector.
 */
package com.mivorio.dev73655.app150000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ZoomTest
{
  @Test
  public void aZoomedPhotoPansToItsEdgeBeforeThePageTurns() throws Exception
  {
    Gallery8161 gallery = GalleryTest.start(Gallery8161.class).get();
    PhotoPagerImageView photo = (PhotoPagerImageView) GalleryTest.page(gallery).findViewById(R.id.photo);
    long t = SystemClock.uptimeMillis();
    // Two taps 100 ms apart at (100, 200) form a double tap, which zooms to 2 around the tapped
    // point.
    for (int i = 0; i < 2; i++)
    {
      photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, MotionEvent.ACTION_DOWN, 100, 200, 0));
      photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i + 30, MotionEvent.ACTION_UP, 100, 200, 0));
    }
    StartApp.settle();
    assertEquals(2f, photo.getScale(), 0.001f);
    // Scaling by 2 about x 100 moves the left edge from 0 to 100 + (0 - 100) * 2 = -100.
    assertEquals(-100f, photo.getDisplayRect().left, 0.5f);
    // The double tap must not also act as a single tap that hides the controls.
    assertTrue(gallery.getSupportActionBar().isShowing());

    GalleryTest.drag(gallery.pager, 300, 200, 300);
    // A 100 px drag pans the photo instead of turning the page, taking its left from -100 to about
    // -200 while its right still reaches past the view.
    assertTrue(photo.getDisplayRect().left < -199f && photo.getDisplayRect().right > photo.getWidth());
    GalleryTest.drag(gallery.pager, 300, 0, 300);
    // A longer drag stops at the photo's right edge, and the page stays 0: the rest of the drag is
    // not handed to the pager.
    assertEquals(photo.getWidth(), photo.getDisplayRect().right, 0.5f);
    assertEquals(0, gallery.pager.getCurrentItem());
    GalleryTest.drag(gallery.pager, 300, 20, 300);
    // From the edge, the next drag turns to page 1.
    assertEquals(1, gallery.pager.getCurrentItem());
  }

  @Test
  public void pinchAndFlingStayWithinTheirBounds() throws Exception
  {
    PhotoPagerImageView photo = PhotoRulesTest.photoView(360, 640);
    // A 360x240 bitmap fits the 360 px width at scale 1.
    photo.setImageBitmapReset(Bitmap.createBitmap(360, 240, Bitmap.Config.ARGB_8888));
    photo.scaleDetector.scaleListener.onScale(10f, 180, 320);
    // A factor of 10 is clamped to the maximum scale, 4.
    assertEquals(4f, photo.getScale(), 0.001f);
    // At the maximum, a double tap goes back to 1.
    assertEquals(1f, photo.computeDoubleTapScale(photo.getScale(), photo.getMaxZoom()), 0f);
    photo.scaleDetector.scaleListener.onScale(0.1f, 180, 320);
    // Shrinking by 0.1 stops at 0.9, so a pinch may go a little under the fitted size.
    assertEquals(0.9f, photo.getScale(), 0.001f);
    photo.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 180, 320, 0));
    StartApp.settle();
    // Lifting the finger springs the scale back to 1 once settle runs the animation.
    assertEquals(1f, photo.getScale(), 0.001f);

    photo.zoomTo(2f, 0, 0);
    photo.flingBy(-5000f, 0f);
    StartApp.settle();
    // At scale 2 the image is 720 px wide. A hard fling left stops with its right edge at the
    // view's 360, not beyond.
    assertEquals(360f, photo.getDisplayRect().right, 0.5f);
  }

  @Test
  public void thePagerTakesTheDragOnlyAtThePhotosEdge()
  {
    PhotoViewPager pager = new PhotoViewPager(RuntimeEnvironment.getApplication(), null);
    PhotoPagerImageView photo = PhotoRulesTest.photoView(360, 640);
    photo.setImageBitmapReset(Bitmap.createBitmap(360, 240, Bitmap.Config.ARGB_8888));
    PhotoPagerController controller = new PhotoPagerController(pager);
    controller.setView(photo);
    // The controller hands the photo to the pager. After hideView the pager has no photo to ask.
    controller.showView();
    // At scale 1 the photo has nothing to pan, so the pager takes the drag.
    assertFalse(pager.photoTakesDrag(PageDirection.TO_NEXT));
    photo.zoomTo(2f, 0, 0);
    // Zoomed to 2 at its left edge, the photo can pan toward the next page but not the previous
    // one.
    assertTrue(pager.photoTakesDrag(PageDirection.TO_NEXT));
    assertFalse(pager.photoTakesDrag(PageDirection.TO_PREVIOUS));
    // Scrolling 180 px left moves it off its left edge, so it can pan both ways.
    photo.scrollImageBy(-180f, 0f);
    assertTrue(pager.photoTakesDrag(PageDirection.TO_PREVIOUS));
    // A further 1000 px is clamped at the right edge, left -360, so only the previous direction
    // remains.
    photo.scrollImageBy(-1000f, 0f);
    assertFalse(pager.photoTakesDrag(PageDirection.TO_NEXT));
    assertTrue(pager.photoTakesDrag(PageDirection.TO_PREVIOUS));
    controller.hideView();
    assertFalse(pager.photoTakesDrag(PageDirection.TO_PREVIOUS));
  }

  static MotionEvent twoFingers(int action, float x0, float x1, float pressure)
  {
    PointerCoords[] coords = { new PointerCoords(), new PointerCoords() };
    coords[0].x = x0;
    coords[1].x = x1;
    coords[0].y = coords[1].y = 200;
    coords[0].pressure = coords[1].pressure = pressure;
    // Two pointers, ids 0 and 1, at y 200 with equal pressure. The full obtain overload lets each
    // pointer have its own x.
    return MotionEvent.obtain(0, 0, action, 2, new int[] { 0, 1 }, coords, 0, 1f, 1f, 0, 0, 0, 0);
  }

  @Test
  public void theOwnPinchDetectorWaitsAtTheScreenEdgeAndSkipsPressureDrops()
  {
    MultiTouchDetector detector = new MultiTouchDetector(RuntimeEnvironment.getApplication());
    List<float[]> steps = new ArrayList<>();
    detector.scaleListener = (factor, x, y) -> steps.add(new float[] { factor, x, y });
    // 261 is ACTION_POINTER_DOWN for pointer index 1. With a finger at x 0, on the screen edge,
    // the detector waits.
    detector.onTouchEvent(twoFingers(261, 0, 200, 1f));
    assertFalse(detector.isInProgress());
    detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 100, 200, 1f));
    // Once that finger moves off the edge to 100, the pinch starts.
    assertTrue(detector.isInProgress());

    detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 400, 0.5f));
    // A move at pressure 0.5 is skipped and gives no scale step.
    assertEquals(0, steps.size());
    detector.onTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, 0, 400, 0.9f));
    assertEquals(1, steps.size());
    assertEquals(2f, steps.get(0)[0], 0.001f);
    // The step's focus is the midpoint of 0 and 400, x 200.
    assertEquals(200f, steps.get(0)[1], 0.001f);
    // 262 is ACTION_POINTER_UP for pointer index 1, which ends the pinch.
    detector.onTouchEvent(twoFingers(262, 0, 400, 0.9f));
    assertFalse(detector.isInProgress());
  }
}
