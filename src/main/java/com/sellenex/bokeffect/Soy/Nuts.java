/*
 * Lists every .png in the app's private MyWork folder, the folder that soybea saves into, as image
 * views stacked in LL_MyWork. The files are sorted by path, so the time in their names puts older
 * saves first. Back always returns to the Seeds start screen.
 */
package com.sellenex.bokeffect.Soy;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sellenex.bokeffect.LocalBaseActivity;
import com.sellenex.bokeffect.R;

import java.io.File;
import java.util.Arrays;

/**
 * My Work: the pictures saved in the work folder, newest last.
 */
public class Nuts extends LocalBaseActivity {

    LinearLayout LL_MyWork;

    /**
     * The one folder that the finish step saves into and this screen lists.
     */
    public static File getWorkFolder(Context context) {
        return new File(context.getFilesDir(), "MyWork");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        setTitle(R.string.my_work);
        LL_MyWork = findViewById(R.id.LL_MyWork);

        File[] files = getWorkFolder(this).listFiles();
        // listFiles returns null when the folder does not exist yet, as before the first save, and
        // the screen then stays empty.
        if (files == null) {
            return;
        }
        // Files sort by their path strings, so names are compared character by character.
        Arrays.sort(files);
        for (File file : files) {
            if (file.getName().endsWith(".png")) {
                ImageView imageView = new ImageView(this);
                imageView.setAdjustViewBounds(true);
                // Each picture is decoded at full size.
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                LL_MyWork.addView(imageView);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Starts a fresh Seeds and finishes this screen, rather than returning to whatever screen
        // opened it.
        startActivity(new Intent(Nuts.this, Seeds.class));
        finish();
    }
}
