/*
 * Tests the blur step of the Coconut editor, reached when Next on the overlay step moves the
 * editor on to a Sunflow fragment that shows the picture. blurStep builds that state, and
 * FinishStepTest also uses it as the starting point for the next step. Sunflow.Counter is static
 * and acts as the panel depth: it is 1 while the blur panel is open and 0 once Back returns to the
 * main menu. A second Back at the menu asks in a dialog whether to start again, and the positive
 * answer finishes the editor and starts Seeds.
 */
package com.sellenex.bokeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.sellenex.bokeffect.Sesame.Sunflow;
import com.sellenex.bokeffect.Sesame.soybea;
import com.sellenex.bokeffect.Soy.Coconut;
import com.sellenex.bokeffect.Soy.Seeds;
import com.sellenex.bokeffect.operators.authorities;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BlurStepTest extends AppTest {

    /** The editor on the picture, moved on by the overlay step's Next. */
    static Coconut blurStep() {
        Coconut coconut = openEditor(picture());
        View next = coconut.findViewById(R.id.imgButtonImage);
        // Only a Next that lies whole on the screen can be tapped.
        assertTrue(next.getWidth() > 0 && next.getRight() <= ((View) next.getParent()).getWidth());
        next.performClick();
        // Lets queued main-looper work run after the click, so the step change is in place before
        // callers inspect the editor.
        idle(100);
        return coconut;
    }

    /**
     * The view must hold a BitmapDrawable; any other drawable fails the cast with a
     * ClassCastException instead of a failed assertion.
     */
    private static Bitmap shownPicture(Coconut coconut) {
        return ((BitmapDrawable) ((ImageView) coconut.findViewById(R.id.imgSunflow)).getDrawable()).getBitmap();
    }

    /**
     * Besides opening the panel, this checks that the depth counter reached 1 and that the panel
     * view became visible after the animations ran.
     */
    private static void openBlurPanel(Coconut coconut) {
        coconut.findViewById(R.id.txtBlur).performClick();
        playAnimations(coconut);
        assertEquals(1, Sunflow.Counter);
        assertEquals(View.VISIBLE, coconut.findViewById(R.id.fragment_Blur).getVisibility());
    }

    @Test
    public void nextOfTheOverlayStepShowsTheCapturedPicture() {
        Coconut coconut = blurStep();
        assertTrue(shown(coconut) instanceof Sunflow);
        assertTrue(shownPicture(coconut).sameAs(picture()));
    }

    @Test
    public void blurSoftensTheEdgeAndNextCarriesItToTheFinishStep() {
        Coconut coconut = blurStep();
        openBlurPanel(coconut);
        SeekBar seekBar = (SeekBar) coconut.findViewById(R.id.seekBarBlur);
        // A call to setProgress from code does not invoke the SeekBar listener's
        // onStopTrackingTouch, so the test calls it directly, as if a drag had ended at progress
        // 3.
        seekBar.setProgress(3);
        ((Sunflow) shown(coconut)).onStopTrackingTouch(seekBar);
        Bitmap blurred = shownPicture(coconut);
        // Columns 19 and 20 lie on either side of an edge, and the blur mixes them: column 19
        // rises above red 40 and column 20 falls below 200, while column 0, far from the edge,
        // keeps exactly 40.
        assertTrue(Color.red(blurred.getPixel(19, 20)) > 40);
        assertTrue(Color.red(blurred.getPixel(20, 20)) < 200);
        assertEquals(40, Color.red(blurred.getPixel(0, 20)));

        // Back first closes the blur panel, so that Next is the step button again rather than a
        // panel action.
        coconut.onBackPressed();
        playAnimations(coconut);
        coconut.findViewById(R.id.imgButtonImage).performClick();
        idle(100);
        assertTrue(shown(coconut) instanceof soybea);
        // authorities.bitmap is static and carries the picture from step to step; here it must
        // equal the blurred result exactly.
        assertTrue(authorities.bitmap.sameAs(blurred));
    }

    @Test
    public void backClosesThePanelThenAsksToStartAgain() {
        Coconut coconut = blurStep();
        openBlurPanel(coconut);
        coconut.onBackPressed();
        playAnimations(coconut);
        assertEquals(0, Sunflow.Counter);
        assertEquals(View.GONE, coconut.findViewById(R.id.fragment_Blur).getVisibility());
        assertEquals(View.VISIBLE, coconut.findViewById(R.id.LL_MainMenu).getVisibility());

        // With the panel already closed, this second Back raises the start-again dialog instead of
        // closing anything.
        coconut.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(coconut.isFinishing());
        assertEquals(Seeds.class.getName(), shadowOf(coconut).getNextStartedActivity().getComponent().getClassName());
    }
}
