/*
 * Tests the finish step, a soybea fragment reached by pressing Next from the blur step.
 * soybea.Counter is static and tracks which panel is open: 0 for the main menu, 4 for text, 5 for
 * fonts, 7 for stickers and 9 for download. Each Back steps one level down that chain, and a Back
 * at the menu asks whether to start again. Next on this step saves the picture into the folder
 * from Nuts.getWorkFolder, and a new Nuts lists one entry for each file there.
 */
package com.sellenex.bokeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.sellenex.bokeffect.Sesame.soybea;
import com.sellenex.bokeffect.Soy.Coconut;
import com.sellenex.bokeffect.Soy.Nuts;
import com.sellenex.bokeffect.Soy.Seeds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class FinishStepTest extends AppTest {

    /**
     * Builds on BlurStepTest.blurStep, so it depends on the overlay and blur steps still moving on
     * as that test expects.
     */
    private static Coconut finishStep() {
        Coconut coconut = BlurStepTest.blurStep();
        coconut.findViewById(R.id.imgButtonImage).performClick();
        idle(100);
        return coconut;
    }

    /**
     * Runs the animations after the click, so the visibility checks see where the panels end up
     * and not a transition in progress.
     */
    private static void tap(Coconut coconut, int id) {
        coconut.findViewById(id).performClick();
        playAnimations(coconut);
    }

    private static void back(Coconut coconut) {
        coconut.onBackPressed();
        playAnimations(coconut);
    }

    /**
     * Checks that the counter matches the panel and that exactly the expected pair of views is
     * visible and gone.
     */
    private static void assertShown(Coconut coconut, int counter, int shownId, int hiddenId) {
        assertEquals(counter, soybea.Counter);
        assertEquals(View.VISIBLE, coconut.findViewById(shownId).getVisibility());
        assertEquals(View.GONE, coconut.findViewById(hiddenId).getVisibility());
    }

    @Test
    public void textThenFontsThenBackTwiceWalksBackToTheMenu() {
        Coconut coconut = finishStep();
        tap(coconut, R.id.txtText);
        assertShown(coconut, 4, R.id.LL_TextMainLayout, R.id.LL_MainMenu);
        assertEquals(View.VISIBLE, coconut.findViewById(R.id.imgTextClose).getVisibility());
        tap(coconut, R.id.txtFonts);
        assertShown(coconut, 5, R.id.Fonts_recycler_view, R.id.LL_TextMainLayout);
        // Back from fonts (5) returns to the text panel (4), and the next Back returns to the menu
        // (0), where the text close icon is hidden again.
        back(coconut);
        assertShown(coconut, 4, R.id.LL_TextMainLayout, R.id.Fonts_recycler_view);
        back(coconut);
        assertShown(coconut, 0, R.id.LL_MainMenu, R.id.LL_TextMainLayout);
        assertEquals(View.GONE, coconut.findViewById(R.id.imgTextClose).getVisibility());
    }

    @Test
    public void downloadReplacesThePictureUntilBack() {
        Coconut coconut = finishStep();
        tap(coconut, R.id.txtStickers);
        tap(coconut, R.id.txtDownload);
        // Download (9) takes the place of the picture container, which is gone while it is open,
        // and Back returns to stickers (7).
        assertShown(coconut, 9, R.id.DownloadFragment, R.id.PictureContainer);
        back(coconut);
        assertShown(coconut, 7, R.id.PictureContainer, R.id.DownloadFragment);
        assertEquals(View.VISIBLE, coconut.findViewById(R.id.Sticker_Category_recycler_view).getVisibility());
    }

    @Test
    public void backAtTheMenuAsksToStartAgainAndNoStays() {
        Coconut coconut = finishStep();
        back(coconut);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button only dismisses the dialog; the editor stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(coconut.isFinishing());
    }

    @Test
    public void saveWritesThePictureThatMyWorkLists() {
        Coconut coconut = finishStep();
        coconut.findViewById(R.id.imgButtonImage).performClick();
        // Two taps give two files, so each save writes a new file instead of replacing the
        // previous one; this holds because the work folder starts empty, as the empty-folder test
        // shows.
        coconut.findViewById(R.id.imgButtonImage).performClick();
        assertEquals("Saved to My Work", ShadowToast.getTextOfLatestToast());
        File[] saved = Nuts.getWorkFolder(coconut).listFiles();
        assertEquals(2, saved.length);
        // Decoding the file back checks that a readable image was written at the picture's 40 by
        // 40 size.
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(40, png.getWidth());
        assertEquals(40, png.getHeight());

        Nuts nuts = Robolectric.buildActivity(Nuts.class).setup().get();
        // A new Nuts builds its list from the folder when it is set up, so both saved files appear
        // as two children.
        assertEquals(2, ((ViewGroup) nuts.findViewById(R.id.LL_MyWork)).getChildCount());
    }

    @Test
    public void myWorkOfAnEmptyFolderListsNothingAndBackReturnsToSeeds() {
        Nuts nuts = Robolectric.buildActivity(Nuts.class).setup().get();
        assertEquals(0, ((ViewGroup) nuts.findViewById(R.id.LL_MyWork)).getChildCount());
        // Back on Nuts finishes it and starts Seeds instead of simply returning to the previous
        // activity.
        nuts.onBackPressed();
        assertTrue(nuts.isFinishing());
        assertEquals(Seeds.class.getName(), shadowOf(nuts).getNextStartedActivity().getComponent().getClassName());
    }
}
