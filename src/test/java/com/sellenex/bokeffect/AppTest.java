/*
 * Gives the app's Robolectric tests a common start. Each test begins from a fresh Seeds or
 * Coconut, reached the way a user would through startSeeds, pick and openEditor, with the shared
 * statics reset. Frames are paused, and view animations advance only when drawn. Tests therefore
 * move time with idle and finish animations with playAnimations. picture supplies a 40 x 40 image
 * with a sharp edge in the middle, where a blur shows clearly.
 */
package com.sellenex.bokeffect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.sellenex.bokeffect.Soy.Coconut;
import com.sellenex.bokeffect.Soy.Seeds;
import com.sellenex.bokeffect.operators.authorities;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: the app runs under Robolectric as it does from the start, with frames
 * only when the clock moves (the menu animates without end) and AsyncTasks run on the spot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @Before
    public void setUpHost() {
        ShadowChoreographer.setPaused(true);
        // Runs each AsyncTask's work on the calling thread, so its result is ready when the call
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The app keeps its picture in statics, which live on from one test to the next.
        authorities.BlurProgress = 0;
        Coconut.bmpBlend = null;
    }

    /** Runs the main looper for millis, then the frame that its last work asked for. */
    static void idle(long millis) {
        // Runs the tasks due within millis; with the choreographer paused, any frame they ask for
        // waits for the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        // Then moves on by one frame delay, so that frame and the work it posts run as well.
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    /**
     * Runs the view animations that have started to their ends, as drawn frames would: the host
     * lays views out but draws none, and only drawing moves such animations on.
     */
    static void playAnimations(Activity activity) {
        List<View> animated = new ArrayList<>();
        // Scans again after each round, since ending animations can start others; the loop stops
        // when a scan finds none.
        do {
            animated.clear();
            collectAnimated(activity.getWindow().getDecorView(), animated);
            for (View view : animated) {
                Animation animation = view.getAnimation();
                // The first call, at time 0, sets the start of an animation that has not begun;
                // the second, one millisecond past its expected length, brings it to its end.
                animation.getTransformation(0, new Transformation());
                animation.getTransformation(animation.computeDurationHint() + 1, new Transformation());
            }
        } while (!animated.isEmpty());
    }

    private static void collectAnimated(View view, List<View> animated) {
        // Views whose animation has ended are skipped, so a finished animation is not run again.
        if (view.getAnimation() != null && !view.getAnimation().hasEnded()) {
            animated.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectAnimated(((ViewGroup) view).getChildAt(i), animated);
            }
        }
    }

    static Seeds startSeeds() {
        // setup takes the activity through create, start, resume and becoming visible; idle then
        // runs work posted meanwhile, such as the menu fragment's commit.
        Seeds seeds = Robolectric.buildActivity(Seeds.class).setup().get();
        idle(100);
        return seeds;
    }

    static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.MainContainer);
    }

    /** A 40 x 40 picture: the left half dark grey, the right half light grey. */
    static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The left half is rgb 40 and the right half, from x = 20, is rgb 200, so a horizontal
        // blur mixes them only near x = 20.
        picture.eraseColor(Color.rgb(40, 40, 40));
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 40; y++) {
                picture.setPixel(x, y, Color.rgb(200, 200, 200));
            }
        }
        return picture;
    }

    /** Taps Gallery and hands back the picture as the system's picker would. */
    static Intent pick(Seeds seeds, Bitmap picture, int resultCode) {
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers the PNG under the uri, so openInputStream in Seeds.onActivityResult returns
        // these bytes.
        shadowOf(seeds.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        seeds.findViewById(R.id.gallery).performClick();
        // This is the chooser intent that the click started; feeding a result back against it runs
        // onActivityResult.
        Intent request = shadowOf(seeds).getNextStartedActivity();
        shadowOf(seeds).receiveResult(request, resultCode, new Intent().setData(uri));
        // With RESULT_OK this is the editor intent that Seeds started; with any other code Seeds
        // starts nothing and this is null.
        return shadowOf(seeds).getNextStartedActivity();
    }

    /** Opens the editor on the picture, from the start through the gallery. */
    static Coconut openEditor(Bitmap picture) {
        Intent editor = pick(startSeeds(), picture, Activity.RESULT_OK);
        // The editor is built from that intent, so it gets the uri exactly as Seeds passed it.
        Coconut coconut = Robolectric.buildActivity(Coconut.class, editor).setup().get();
        idle(100);
        return coconut;
    }
}
