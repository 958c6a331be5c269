/*
 * Runs the app's launch in a Robolectric device of 360x640 dp with native graphics, so drawing
 * produces real pixels. It also holds settle, the wait-until-still step that every test class here
 * calls after a start, touch or recreate. The image loader works on its own thread, so settle
 * mixes main-looper time, forced frames and short real sleeps.
 */
package com.mivorio.dev73655.app150000;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.analytics.tracking.android.GoogleAnalytics;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here: opens the launcher entry named by -Dstart as
 * a launcher would, lets it settle, saves its screen to target/NAME.png and prints what it shows.
 * It does the host's part only; the test command does not run it (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp
{
  @Test
  public void start() throws Exception
  {
    // Without -Dstart, the Gallery8161 entry is used.
    String name = System.getProperty("start", "Gallery8161");
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(RuntimeEnvironment.getApplication(), getClass().getPackage().getName() + "." + name);
    // Resolving first turns a wrong name into a clear assertion message instead of a failure from
    // Class.forName below.
    assertNotNull("not a launcher entry: " + name,
        RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
    Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().visible().get();
    settle();
    View root = activity.getWindow().getDecorView();
    // After setup and visible, the decor view has its laid-out size. A zero size would make
    // createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The path is relative to the working directory, so a target folder must exist there or the
    // stream cannot open.
    try (FileOutputStream out = new FileOutputStream("target/" + name + ".png"))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("activity: " + activity.getClass().getSimpleName() + "\ntitle: " + activity.getTitle());
    printTexts(root);
    System.out.println("usage statistics: " + GoogleAnalytics.getInstance(activity).hits);
    System.out.println("picture: target/" + name + ".png");
  }

  /**
   * Runs the main looper, draws the frames that a device would (scrolls and animations advance as
   * they are drawn), and gives the loader's thread time, until the screen is still.
   */
  static void settle() throws InterruptedException
  {
    // Twenty rounds give about 2 s of looper time and 0.4 s of real time.
    for (int i = 0; i < 20; i++)
    {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      for (String name : WindowManagerGlobal.getInstance().getViewRootNames())
      {
        View root = WindowManagerGlobal.getInstance().getRootView(name);
        // Roots not yet laid out are skipped, because a zero-size bitmap would throw.
        if (root.getWidth() > 0)
          root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
      }
      // Idling the looper does not run the loader's background thread, so the real sleep gives it
      // time.
      Thread.sleep(20);
    }
  }

  private static void printTexts(View view)
  {
    Rect rect = new Rect();
    // Only text that is really on screen is printed: shown and with a non-empty visible rectangle.
    if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(rect))
      System.out.println("text: " + ((TextView) view).getText());
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
        printTexts(((ViewGroup) view).getChildAt(i));
  }
}
