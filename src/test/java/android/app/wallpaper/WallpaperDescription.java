package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow refers to this class, which SDK 35 lacks: the host's gap,
 * not the app's. Empty on purpose.
 */
public class WallpaperDescription {}
