/*
 * Checks the grid screen that the app opens at launch, along with two static helpers it exposes.
 * launch, text and click are reused by ShowImageTest, so both classes start the grid, read labels
 * and press words the same way. launch resolves the start intent through the package manager, so
 * the manifest's launcher entry is tested too. Started activities are not run; each test reads
 * them back from the activity's shadow. Dialog checks go through ShadowAlertDialog.
 */
package com.melnoria.droid3wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WallActivityTest {

    /** Starts the app as the launcher does, through the manifest's MAIN/LAUNCHER activity. */
    static Wall_Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melnoria.droid3wallpaper");
        // Fails early if the manifest names another activity as the launcher, before any screen is
        // built.
        assertEquals(Wall_Activity.class.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so the grid has its adapter
        // and laid-out children when this returns.
        return Robolectric.buildActivity(Wall_Activity.class, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view that shows this word, as a person would. */
    static void click(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // Matching is on contained text, so any view whose label includes the word counts, and the
        // first one found is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // performClick is true only when a click listener ran, so a view with the word but no
        // handler fails here.
        assertTrue(found.get(0).performClick());
    }

    @Test
    public void startShowsTwelveScaledThumbnailsTitleAndAd() {
        Wall_Activity activity = launch();
        GridView grid = activity.findViewById(R.id.gridview);
        // Twelve entries, the first "bionic" and the last, at index 11, "droidx", as the next test
        // shows.
        assertEquals(12, grid.getAdapter().getCount());
        ImageView cell = grid.getChildAt(0).findViewById(R.id.imagepart);
        Bitmap thumb = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        // Robolectric's screen is 320 px wide: 320 / 2 - 20 = 140, and the height is 140 - 20.
        assertEquals(140, thumb.getWidth());
        assertEquals(120, thumb.getHeight());
        assertEquals("Droid 3 Wallpaper", text(activity, R.id.title_text));
        assertEquals("Ad", text(activity, R.id.ad));
    }

    @Test
    public void tappingAThumbnailOpensShowImageWithItsEntryName() {
        Wall_Activity activity = launch();
        GridView grid = activity.findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(Show_Image.class.getName(), first.getComponent().getClassName());
        assertEquals("bionic", first.getStringExtra("value"));
        // The cell comes from the adapter rather than from getChildAt, so the test does not rely
        // on item 11 being laid out on the small screen.
        grid.performItemClick(grid.getAdapter().getView(11, null, grid), 11, 11);
        assertEquals("droidx", shadowOf(activity).getNextStartedActivity().getStringExtra("value"));
    }

    @Test
    public void homeOpensTheMakersPage() {
        Wall_Activity activity = launch();
        click(activity, "Home");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://www.appmaker.example", started.getDataString());
    }

    @Test
    public void aboutShowsTheDialogAndItsButtonClosesIt() {
        Wall_Activity activity = launch();
        click(activity, "About");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About Application", shadowOf(dialog).getTitle().toString());
        assertEquals("This is all wallpaper from cellphone Motorola Droid 3 !",
                shadowOf(dialog).getMessage().toString());
        assertNotNull(((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        assertEquals("Return Home", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Idling afterwards lets any work the click posted to the main thread run before isShowing
        // is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backClosesTheGrid() {
        Wall_Activity activity = launch();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resizeBitmapScalesToTheWidthAndLeavesOtherInputAlone() {
        Bitmap source = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        assertNull(Wall_Activity.resizeBitmap(null, 220));
        // A width of 0, or a width equal to the bitmap's own, returns the same object with no
        // copy.
        assertSame(source, Wall_Activity.resizeBitmap(source, 0));
        assertSame(source, Wall_Activity.resizeBitmap(source, 480));
        Bitmap scaled = Wall_Activity.resizeBitmap(source, 220);
        assertEquals(220, scaled.getWidth());
        // The height is the width less 20 (220 gives 200), the same rule as the thumbnails and the
        // preview, not the source's 480:800 ratio.
        assertEquals(200, scaled.getHeight());
    }

    @Test
    public void asUpperCaseFirstCharRaisesOnlyTheFirstCharacter() {
        assertNull(Wall_Activity.asUpperCaseFirstChar(null));
        // The empty string comes back unchanged, and a single letter is raised on its own.
        assertEquals("", Wall_Activity.asUpperCaseFirstChar(""));
        assertEquals("B", Wall_Activity.asUpperCaseFirstChar("b"));
        assertEquals("Bionic", Wall_Activity.asUpperCaseFirstChar("bionic"));
    }
}
