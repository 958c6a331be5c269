/*
 * Checks the photo pipeline without an activity. Views are built and given a size directly through
 * photoView. The tests cover the image loader's queue and cache, a stale load being ignored,
 * bitmap fitting that waits for a size, rotation, and the sliding panel's state through a real
 * Parcel.
 */
package com.mivorio.dev73655.app150000;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.View.MeasureSpec;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PhotoRulesTest
{
  /**
   * An asset path that the loader decodes to a 400 px wide bitmap.
   */
  static final String PHOTO = "Gallery7002/gallery_150000_73655_7002/ridge.png";
  final Application app = RuntimeEnvironment.getApplication();

  static PhotoPagerImageView photoView(int width, int height)
  {
    PhotoPagerImageView view = new PhotoPagerImageView(RuntimeEnvironment.getApplication(), null);
    // Exact measure specs followed by layout give the view its size without a window, and fitting
    // needs that size.
    view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    view.layout(0, 0, width, height);
    return view;
  }

  @Test
  public void theLoaderQueuesDecodesOnceAndThenAnswersFromItsCache() throws Exception
  {
    ImageLoader loader = ImageLoader.create(app);
    // The asset manager counts the streams that are open on it.
    int openAssets = ReflectionHelpers.getField(app.getAssets(), "mNumRefs");
    List<BitmapDrawable> delivered = new ArrayList<>();
    // Holding the queue keeps the loader thread from decoding before all three are queued.
    synchronized (loader.pendingRequests)
    {
      // load returns null while nothing is cached and delivers the drawable later through the
      // callback.
      assertNull(loader.load(PHOTO, delivered::add));
      assertNull(loader.load(PHOTO, delivered::add));
      // A missing asset delivers nothing, so three requests produce only two drawables.
      assertNull(loader.load("Gallery7002/missing.png", delivered::add));
    }
    StartApp.settle();
    assertEquals(2, delivered.size());
    // Both requests for the same path get one bitmap, so the decode ran once.
    assertSame(delivered.get(0).getBitmap(), delivered.get(1).getBitmap());
    assertEquals(400, delivered.get(0).getBitmap().getWidth());
    // mNumRefs back at its starting value means every stream the loader opened was closed again.
    assertEquals(openAssets, (int) ReflectionHelpers.getField(app.getAssets(), "mNumRefs"));
    // Once cached, load returns the drawable at once, so no callback is needed and null is passed.
    assertSame(delivered.get(0).getBitmap(), loader.load(PHOTO, null).getBitmap());
  }

  @Test
  public void aLateLoadForAnotherPhotoLeavesTheViewAlone()
  {
    PhotoPagerImageView view = photoView(360, 640);
    // The tag holds the path the view now wants. A callback for a different path must leave the
    // view untouched.
    view.setTag("Gallery7002/other.png");
    new PhotoBitmapCallback(view, PHOTO).onDrawableLoaded(new BitmapDrawable(app.getResources(),
        Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    assertNull(view.getDrawable());
  }

  @Test
  public void photosAreFittedOnceTheViewHasASize()
  {
    Bitmap small = Bitmap.createBitmap(120, 60, Bitmap.Config.ARGB_8888);
    PhotoPagerImageView view = new PhotoPagerImageView(app, null);
    view.setImageBitmapReset(small);
    // Before layout the view has no size, so the bitmap is held back and no drawable is set.
    assertNull(view.getDrawable());
    view.measure(MeasureSpec.makeMeasureSpec(360, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(640, MeasureSpec.EXACTLY));
    view.layout(0, 0, 360, 640);
    // After layout at 360x640, the 120x60 bitmap is scaled by 3 to 360x180 and centred, so its
    // centre sits at y 320.
    assertSame(small, ((BitmapDrawable) view.getDrawable()).getBitmap());
    assertEquals(360f, view.getDisplayRect().width(), 0.01f);
    assertEquals(320f, view.getDisplayRect().centerY(), 0.01f);

    view = photoView(360, 640);
    // With viewerOption 1, a smaller bitmap keeps its 120 px width, while the 720x360 one is
    // shrunk by half to fit the 360 px width.
    view.viewerOption = 1;
    view.setImageBitmapReset(small);
    assertEquals(120f, view.getDisplayRect().width(), 0.01f);
    view.setImageBitmapReset(Bitmap.createBitmap(720, 360, Bitmap.Config.ARGB_8888));
    assertEquals(360f, view.getDisplayRect().width(), 0.01f);
  }

  @Test
  public void aRotatedBitmapSwapsItsSides()
  {
    RotatedBitmap rotated = new RotatedBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 450);
    // 450 degrees reduces to 90, and a quarter turn swaps 200x100 to 100 wide and 200 high.
    assertEquals(90, rotated.getRotation());
    assertEquals(100, rotated.rotatedWidth);
    assertEquals(200, rotated.rotatedHeight);
  }

  @Test
  public void thePanelClosesAtOnceOffScreenAndKeepsItsStateThroughAParcel()
  {
    SlidingPanel panel = new SlidingPanel(app, null);
    panel.setId(R.id.panel);
    panel.setOpen(true, false);
    assertEquals(View.VISIBLE, panel.getVisibility());
    panel.setOpen(false, true);
    // The closed panel is GONE right after the call, without running the looper.
    assertEquals(View.GONE, panel.getVisibility());

    SparseArray<Parcelable> state = new SparseArray<>();
    panel.saveHierarchyState(state);
    // The state goes through a real Parcel and back through CREATOR, so the parcel format is
    // covered, not just the object in memory.
    Parcel parcel = Parcel.obtain();
    state.get(R.id.panel).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    state.put(R.id.panel, (Parcelable) SlidingPanel.SavedState.CREATOR.createFromParcel(parcel));
    SlidingPanel restored = new SlidingPanel(app, null);
    restored.setId(R.id.panel);
    // The new panel starts open, so GONE afterwards can only come from the restored state.
    restored.setOpen(true, false);
    restored.restoreHierarchyState(state);
    assertEquals(View.GONE, restored.getVisibility());
  }
}
