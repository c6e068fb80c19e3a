package com.melnoria.droid3wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowImageTest {

    /** Opens Show_Image as the grid does when its first thumbnail ("bionic") is tapped. */
    static Show_Image open() {
        Wall_Activity grid = WallActivityTest.launch();
        GridView view = grid.findViewById(R.id.gridview);
        view.performItemClick(view.getChildAt(0), 0, 0);
        return Robolectric.buildActivity(Show_Image.class, shadowOf(grid).getNextStartedActivity())
                .setup().get();
    }

    /** Runs the main looper until the buttons' worker thread has posted back, or 10 s pass. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static boolean successDialogShows() {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return !(latest instanceof ProgressDialog) && latest.isShowing();
    }

    @Test
    public void openShowsThePreviewAndItsInformation() {
        Show_Image activity = open();
        Bitmap preview = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imagepartde))
                .getDrawable()).getBitmap();
        // 320 px screen less 30; the height is that less 20.
        assertEquals(290, preview.getWidth());
        assertEquals(270, preview.getHeight());
        assertEquals("Information:", WallActivityTest.text(activity, R.id.text_info));
        assertEquals("  +File Name: bionic.jpg", WallActivityTest.text(activity, R.id.text_name));
        assertEquals("  +Resolution Image: 800x480 pixel", WallActivityTest.text(activity, R.id.text_pixel));
        assertEquals("Ad", WallActivityTest.text(activity, R.id.ad));
    }

    @Test
    public void setAsWallpaperSetsTheFullPictureThenThanks() throws Exception {
        Show_Image activity = open();
        activity.findViewById(R.id.b01).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        waitFor(ShowImageTest::successDialogShows);
        assertEquals("Set this wallpaper successful!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(480, wallpaper.getWidth());
        assertEquals(800, wallpaper.getHeight());
    }

    @Test
    public void homeClosesTheScreen() {
        Show_Image activity = open();
        WallActivityTest.click(activity, "Home");
        assertTrue(activity.isFinishing());
    }
}
