// Stands in for the host's missing class: Robolectric 4.18.1's wallpaper shadow refers to it, and
// android-all 15 lacks it. Without it, setting a wallpaper under Robolectric dies with
// NoClassDefFoundError.
package android.app.wallpaper;

public final class WallpaperDescription {
}
