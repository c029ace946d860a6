/*
 * Launches whatever activity the package manager gives as the launch intent's component, checks
 * that MainContainer holds a caloriesss fragment, and then draws the window into a bitmap. NATIVE
 * graphics mode makes the drawing produce real pixels for the PNG.
 */
package com.sellenex.bokeffect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sellenex.bokeffect.Sesame.caloriesss;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: launches the manifest's launcher activity, as the host does, and writes a picture
 * of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherShowsTheMainMenu() throws Exception {
        // The menu's background animates without end: frames come only when the clock is moved.
        ShadowChoreographer.setPaused(true);
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The launch intent is passed along, so the activity receives the same intent it would get
        // when started as the launcher.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Moves the paused clock on 100 ms so posted work runs; the paused choreographer draws no
        // frames during it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // The fragment is looked up with the framework FragmentManager, not the support one.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.MainContainer) instanceof caloriesss);

        View decor = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException for a zero width or height, so the decor
        // view must already have been laid out by setup.
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException; try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            // PNG is lossless, so Android ignores the quality of 100.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
