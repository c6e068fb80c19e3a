/*
 * Checks the screen that shows one wallpaper, reached the way a person reaches it: the grid is
 * launched, its first thumbnail is tapped, and the recorded intent starts Show_Image. Set, send
 * and save each show a progress dialog while a worker thread runs. So those tests click a button,
 * then use waitFor to pump the main looper until the thread's result has been posted back. They
 * read the outcome from Robolectric shadows (dialogs, the wallpaper manager, started intents) and
 * from files under external storage. The save and back tests create files and folders there before
 * acting.
 */
package com.melnoria.droid3wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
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
        // The grid records the intent from the tap instead of starting the activity, so that
        // recorded intent, with its "value" extra, is what starts Show_Image here.
        Wall_Activity grid = WallActivityTest.launch();
        GridView view = grid.findViewById(R.id.gridview);
        view.performItemClick(view.getChildAt(0), 0, 0);
        return Robolectric.buildActivity(Show_Image.class, shadowOf(grid).getNextStartedActivity())
                .setup().get();
    }

    /** Runs the main looper until the buttons' worker thread has posted back, or 10 s pass. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give the 10 s limit; the check comes first, so a condition that
        // already holds costs no wait.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling runs whatever the worker thread has posted to the main thread, such as
            // closing the progress dialog and showing the result.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop so that a timeout fails the test instead of passing
        // silently.
        assertTrue(done.getAsBoolean());
    }

    /** True once the dialog after the progress dialog, success or failure, shows. */
    static boolean resultDialogShows() {
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is itself an AlertDialog, so the progress dialog must be excluded, or it
        // would count as the result.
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
        // Right after the click, before any idling, the newest dialog must still be the progress
        // dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        waitFor(ShowImageTest::resultDialogShows);
        assertEquals("Set this wallpaper successful!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The wallpaper is full size, 480 by 800, not the 290 by 270 preview from the first test.
        assertEquals(480, wallpaper.getWidth());
        assertEquals(800, wallpaper.getHeight());
    }

    static File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    static void assertJpeg(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so only the first two bytes are checked.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
    }

    @Test
    public void sendWritesTheJpegToTempAndOffersItToAChooser() throws Exception {
        Show_Image activity = open();
        activity.findViewById(R.id.b02).performClick();
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        // This path ends in a started chooser rather than a result dialog, so the wait ends when
        // the progress dialog closes.
        waitFor(() -> !progress.isShowing());
        File sent = external("WallMaker/Temp/bionic.jpg");
        assertJpeg(sent);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(sent), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveWritesTheJpegToTheWallpaperFolderThenThanks() throws Exception {
        // A folder in the copy's place makes the write fail, and the dialog must say so.
        File blocker = external("WallMaker/Wallpaper/Droid3/bionic.jpg");
        // mkdirs turns the file's own path into a directory.
        blocker.mkdirs();
        open().findViewById(R.id.b03).performClick();
        waitFor(ShowImageTest::resultDialogShows);
        assertEquals("Copy this wallpaper to SDCard failed!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The blocking folder is empty, so delete removes it; a fresh activity then saves to the
        // same path and must succeed.
        blocker.delete();

        Show_Image activity = open();
        activity.findViewById(R.id.b03).performClick();
        waitFor(ShowImageTest::resultDialogShows);
        assertJpeg(external("WallMaker/Wallpaper/Droid3/bionic.jpg"));
    }

    @Test
    public void backEmptiesTheShareFolderKeepsSavedWallpapersAndCloses() throws Exception {
        Show_Image withoutTemp = open();
        // The first back press covers the case where the share folder was never created.
        assertFalse(external("WallMaker/Temp").exists());
        withoutTemp.onBackPressed();
        assertTrue(withoutTemp.isFinishing());

        File temp = external("WallMaker/Temp/bionic.jpg");
        File saved = external("WallMaker/Wallpaper/Droid3/bionic.jpg");
        temp.getParentFile().mkdirs();
        saved.getParentFile().mkdirs();
        // One-byte files are enough, because back only decides which files to delete.
        Files.write(temp.toPath(), new byte[] {1});
        Files.write(saved.toPath(), new byte[] {1});
        Show_Image activity = open();
        activity.onBackPressed();
        assertFalse(temp.exists());
        assertTrue(saved.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeClosesTheScreen() {
        Show_Image activity = open();
        WallActivityTest.click(activity, "Home");
        assertTrue(activity.isFinishing());
    }
}
