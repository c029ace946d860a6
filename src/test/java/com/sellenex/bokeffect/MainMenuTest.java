/*
 * Tests the Seeds launcher and its caloriesss menu. The menu changes its backImage every five
 * seconds, but only while it is the menu being shown. A gallery pick with RESULT_OK opens Coconut
 * and puts the decoded picture in the static authorities.bitmap, and a cancelled pick does
 * neither. My Work starts Nuts only after the interstitial's dialog is dismissed, Privacy shows
 * the attributes fragment, and the camera entry opens a store link.
 */
package com.sellenex.bokeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.sellenex.bokeffect.Sesame.attributes;
import com.sellenex.bokeffect.Sesame.caloriesss;
import com.sellenex.bokeffect.Soy.Coconut;
import com.sellenex.bokeffect.Soy.Nuts;
import com.sellenex.bokeffect.Soy.Seeds;
import com.sellenex.bokeffect.operators.authorities;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainMenuTest extends AppTest {

    @Test
    public void launcherShowsTheMenuWhoseBackgroundChangesEveryFiveSeconds() {
        Seeds seeds = startSeeds();
        assertTrue(shown(seeds) instanceof caloriesss);
        ImageView background = (ImageView) seeds.findViewById(R.id.backImage);
        Drawable first = background.getDrawable();
        // At 4000 ms the drawable is still the first one, and by 5000 ms it has changed, so the
        // change falls between those two times.
        idle(4000);
        assertTrue(first == background.getDrawable());
        idle(1000);
        assertNotSame(first, background.getDrawable());
    }

    @Test
    public void galleryOpensTheEditorWithThePickedPicture() {
        Seeds seeds = startSeeds();
        // The result code is passed to pick, and the intent it returns is checked as the one that
        // starts the editor.
        Intent editor = pick(seeds, picture(), Activity.RESULT_OK);
        assertEquals(Coconut.class.getName(), editor.getComponent().getClassName());
        assertEquals("content://media/external/images/media/7", editor.getData().toString());
        // A single pixel is compared between the picked picture and the one the editor will use.
        assertEquals(picture().getPixel(30, 5), authorities.bitmap.getPixel(30, 5));
        assertTrue(seeds.isFinishing());
    }

    @Test
    public void cancelledPickOpensNothing() {
        // authorities.bitmap is static and keeps values between tests, so it is cleared first;
        // otherwise a value left by an earlier test would decide the null check.
        authorities.bitmap = null;
        Seeds seeds = startSeeds();
        assertNull(pick(seeds, picture(), Activity.RESULT_CANCELED));
        assertNull(authorities.bitmap);
        assertFalse(seeds.isFinishing());
    }

    @Test
    public void myWorkOpensNutsOnceTheInterstitialIsDismissed() {
        Seeds seeds = startSeeds();
        seeds.findViewById(R.id.ll_Mywork).performClick();
        // The interstitial loads on a runnable posted to the main looper, so the looper has to run
        // before the ad dialog exists.
        idle(100);
        assertNull(shadowOf(seeds).getNextStartedActivity());
        // Dismissing the ad dialog reports onInterstitialDismissed, and only after that is Nuts
        // started.
        ShadowDialog.getLatestDialog().dismiss();
        idle(100);
        assertEquals(Nuts.class.getName(), shadowOf(seeds).getNextStartedActivity().getComponent().getClassName());
        assertTrue(seeds.isFinishing());
    }

    @Test
    public void privacyShowsAttributesAndBackReturnsToTheMenu() {
        Seeds seeds = startSeeds();
        ImageView left = (ImageView) seeds.findViewById(R.id.backImage);
        Drawable shownWhenLeft = left.getDrawable();
        seeds.findViewById(R.id.ll_Privacy).performClick();
        idle(100);
        assertTrue(shown(seeds) instanceof attributes);
        // The menu that was left cycles no more; the one that Back shows cycles again.
        idle(10000);
        assertTrue(shownWhenLeft == left.getDrawable());
        seeds.onBackPressed();
        idle(100);
        assertTrue(shown(seeds) instanceof caloriesss);
        assertFalse(seeds.isFinishing());
        // The view is looked up again because the menu that Back shows may have a new backImage
        // view.
        ImageView background = (ImageView) seeds.findViewById(R.id.backImage);
        Drawable first = background.getDrawable();
        idle(5000);
        assertNotSame(first, background.getDrawable());
    }

    @Test
    public void cameraOpensTheStorePage() {
        Seeds seeds = startSeeds();
        seeds.findViewById(R.id.camera).performClick();
        assertEquals("market://details?id=com.magicsp.hdpic", shadowOf(seeds).getNextStartedActivity().getDataString());
    }
}
