/*
 * Tests the overlay step, a nutrition fragment that Coconut shows first. Its strip lists 10
 * thumbnails at first, and the overlay and effect buttons load other sets. Tapping a thumbnail
 * screen-blends it over the picture in the GPUImageView, and the opacity seek bar sets how
 * strongly it is applied. Reset (after its dialog) restores the picture, holding Preview shows the
 * original, and Back with no panel open finishes the editor.
 */
package com.sellenex.bokeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.sellenex.bokeffect.Sesame.nutrition;
import com.sellenex.bokeffect.Soy.Coconut;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class OverlayStepTest extends AppTest {

    /**
     * Returns a copy of the blended result that the view holds, so tests can read pixels without
     * changing what the view shows.
     */
    static Bitmap captured(Coconut coconut) throws InterruptedException {
        return ((GPUImageView) coconut.findViewById(R.id.MainGPUImageView)).capture();
    }

    /**
     * Reads the adapter's item count instead of the child count, so thumbnails that are not laid
     * out still count.
     */
    private static int stripSize(Coconut coconut) {
        return ((RecyclerView) coconut.findViewById(R.id.data_recycler_view)).getAdapter().getItemCount();
    }

    /** Taps the first thumbnail, then sets the opacity as a drag of the seek bar ends. */
    private static Coconut blended(int opacity) {
        Coconut coconut = openEditor(picture());
        ((RecyclerView) coconut.findViewById(R.id.data_recycler_view)).getChildAt(0).performClick();
        idle(100);
        SeekBar seekBar = coconut.findViewById(R.id.seekBarMargin);
        // setProgress from code does not invoke onStopTrackingTouch, so the fragment's listener is
        // called directly, as a drag would end.
        seekBar.setProgress(opacity);
        ((nutrition) shown(coconut)).onStopTrackingTouch(seekBar);
        idle(100);
        return coconut;
    }

    @Test
    public void editorOpensOnTheDreamStripAndEachCategoryButtonLoadsItsOwnSet() {
        Coconut coconut = openEditor(picture());
        assertTrue(shown(coconut) instanceof nutrition);
        // The first set has 10 items, overlay has 29 and effect has 62, so each button must swap
        // in its own list.
        assertEquals(10, stripSize(coconut));
        coconut.findViewById(R.id.ll_Overlay).performClick();
        assertEquals(29, stripSize(coconut));
        coconut.findViewById(R.id.ll_Effect).performClick();
        assertEquals(62, stripSize(coconut));
    }

    @Test
    public void thumbnailScreensThePictureBrighterAndLessSoAtLowerOpacity() throws Exception {
        Bitmap full = captured(blended(255));
        Bitmap faint = captured(blended(128));
        for (int x : new int[]{5, 30}) {
            int original = picture().getPixel(x, 5);
            // Shifts 0, 8 and 16 take blue, green and red in turn, and the check runs at two
            // columns.
            for (int shift : new int[]{0, 8, 16}) {
                int before = original >> shift & 0xFF;
                int strong = full.getPixel(x, 5) >> shift & 0xFF;
                int weak = faint.getPixel(x, 5) >> shift & 0xFF;
                // Screen blending only brightens, so the original is below the half-opacity
                // result, which is below the full-opacity one.
                assertTrue(before < weak && weak < strong);
            }
        }
        // Dream's red channel is 0x8E: 255 - (255 - 40) * (255 - 142 * opacity / 255) / 255.
        assertEquals(160, Color.red(full.getPixel(5, 5)));
        // At 128, 142 * 128 / 255 = 71, 255 - 71 = 184, 215 * 184 / 255 = 155 and 255 - 155 = 100;
        // the delta of 1 allows for rounding.
        assertEquals(100, Color.red(faint.getPixel(5, 5)), 1);
    }

    @Test
    public void resetBringsBackThePicture() throws Exception {
        Coconut coconut = blended(255);
        coconut.findViewById(R.id.imgReset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(captured(coconut).sameAs(picture()));
    }

    @Test
    public void opacityPanelBeforeAnyThumbnailLeavesThePictureAsItIs() throws Exception {
        Coconut coconut = openEditor(picture());
        // With no thumbnail chosen there is nothing to blend, so opening the opacity panel must
        // not change the picture.
        coconut.findViewById(R.id.ic_clear_margin).performClick();
        idle(100);
        assertEquals(View.VISIBLE, coconut.findViewById(R.id.fragment_padding).getVisibility());
        assertTrue(captured(coconut).sameAs(picture()));
    }

    @Test
    public void backWithNoOpenPanelFinishesTheEditor() {
        Coconut coconut = openEditor(picture());
        coconut.onBackPressed();
        assertTrue(coconut.isFinishing());
    }

    @Test
    public void holdingPreviewShowsTheOriginal() {
        Coconut coconut = openEditor(picture());
        View preview = coconut.findViewById(R.id.ic_Preview);
        View original = coconut.findViewById(R.id.image);
        // The arguments are downTime, eventTime, action, x, y and metaState; only the action
        // matters here, DOWN showing the original and UP hiding it.
        preview.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, original.getVisibility());
        preview.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, original.getVisibility());
    }
}
