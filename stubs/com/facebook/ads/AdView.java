/*
 * Stand-in for the ad network's banner view (the ad service is not part of this program): it
 * takes its place in a container and shows a plain "Advertisement" strip once loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
        setTextColor(Color.WHITE);
    }

    public void loadAd() {
        // This stub only sets a fixed label; Audience Network's AdView requests an ad over the
        // network.
        setText("Advertisement");
    }
}
