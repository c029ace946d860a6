/*
 * Stand-in for the ad network's full-screen interstitial (the ad service is not part of this
 * program). It loads at once on the main looper, shows a full-screen dialog that a tap closes, and
 * reports loading, a failure and the dismissal to its listener.
 */
package com.facebook.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class InterstitialAd {

    /** Reported when the activity that would show the ad is already going away. */
    public static final int ERROR_NO_WINDOW = 1001;

    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // This stub needs no network and always loads on the next main-looper turn unless the
        // Activity is finishing; the SDK fetches the ad remotely.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    listener.onError(ERROR_NO_WINDOW);
                    return;
                }
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(context);
        ad.setText("Advertisement\n\nTap to close");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onInterstitialDismissed();
            }
        });
        dialog.show();
    }
}
