/*
 * Starts the app: onCreate puts the caloriesss menu into MainContainer and keeps this instance in
 * the static activity field. pickFromGallery uses that field to start the system's image chooser.
 * onActivityResult decodes the chosen image and puts it in all three authorities slots. It then
 * starts Coconut with the uri and closes this screen. Back goes from the privacy page to the menu,
 * from the menu to the exit panel bitter, and from anywhere else out of the activity.
 */
package com.sellenex.bokeffect.Soy;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.sellenex.bokeffect.LocalBaseActivity;
import com.sellenex.bokeffect.R;
import com.sellenex.bokeffect.Sesame.bitter;
import com.sellenex.bokeffect.Sesame.caloriesss;
import com.sellenex.bokeffect.operators.authorities;

import java.io.IOException;
import java.io.InputStream;

/**
 * Launcher activity: shows the main menu in MainContainer and takes the photo that the gallery
 * hands back to the editor.
 */
public class Seeds extends LocalBaseActivity {

    private static final int PICK_IMAGE = 1;
    /**
     * Set in onCreate and cleared in onDestroy; pickFromGallery needs it to hold a live Seeds.
     */
    public static Activity activity;
    public static int Cat;
    public static int counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = Seeds.this;
        getFragmentManager().beginTransaction().replace(R.id.MainContainer, new caloriesss()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the instance still stored here clears it. A Seeds destroyed after a newer one was
        // created therefore leaves the newer reference in place.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Asks the system for an image; the answer comes to onActivityResult.
     */
    public static void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The request code PICK_IMAGE lets onActivityResult tell this answer apart from others.
        activity.startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request or an answer without a uri leaves the screen as it
        // is.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            InputStream stream = getContentResolver().openInputStream(uri);
            Bitmap picture = BitmapFactory.decodeStream(stream);
            stream.close();
            // A stream that does not decode as an image also leaves the screen as it is, with no
            // message.
            if (picture == null) {
                return;
            }
            // All three slots start from the same bitmap, so every step and the reset begin from
            // the unedited photo.
            authorities.bitmap = picture;
            authorities.FinalBitmap = picture;
            authorities.BlurBitmap = picture;
            Coconut.startWithUri(this, uri);
            // Finishing removes Seeds from the task, so returning to it means starting it again,
            // as Nuts does.
            finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back closes a page on the back stack (the privacy page); on the main menu it opens the exit
     * panel; elsewhere it acts as usual.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else if (fragmentManager.findFragmentById(R.id.MainContainer) instanceof caloriesss) {
            bitter fragment = new bitter();
            Bundle arguments = new Bundle();
            arguments.putString("Dialog", "onBack");
            fragment.setArguments(arguments);
            // replace keeps the back stack empty, so Back on bitter reaches super.onBackPressed
            // and leaves the activity.
            fragmentManager.beginTransaction().replace(R.id.MainContainer, fragment).commit();
        } else {
            super.onBackPressed();
        }
    }
}
