/*
 * Gives every screen a reset confirmation and two kinds of ad, each reported through a small
 * callback interface. showResetDialog calls OnResetListner only when yes is tapped.
 * displayInterstitialAd loads an interstitial, shows it itself once it has loaded, and reports the
 * load, a failure or the dismissal to OnAdsListner. Screens pass an Activity, often themselves
 * through getActivity, which these methods build their dialogs and ad views on.
 */
package com.sellenex.bokeffect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Base of the app's activities: the reset dialog, and the banner and interstitial ads that the
 * screens show, each reported back through a listener.
 */
public class LocalBaseActivity extends AppCompatActivity {

    /**
     * Callbacks of displayInterstitialAd: onAdsLoaded comes just before the ad is shown, and
     * onAdsFailedToLoad carries the ad library's error code unchanged.
     */
    public interface OnAdsListner {
        void onAdsLoaded();

        void onAdsFailedToLoad(int errorCode);

        void onAdsDismissed();
    }

    public interface OnResetListner {
        void onReset();
    }

    /**
     * Lets subclasses hand themselves to the helpers below through the same call that fragments
     * use.
     */
    public Activity getActivity() {
        return this;
    }

    /**
     * Asks whether to start again; yes calls onReset, no only closes the dialog.
     */
    public void showResetDialog(Activity activity, final OnResetListner listener) {
        // The no button has a null listener, which on Android just dismisses the dialog, so only
        // yes reaches listener.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.reset_question)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onReset();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    public void displayFBBanner(Activity activity, RelativeLayout adViewContainer) {
        // The banner is added to the container before loadAd, so it already holds its place in the
        // layout when an ad arrives.
        AdView adView = new AdView(activity);
        adViewContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Loads an interstitial and shows it as soon as it is loaded; the listener hears of the load,
     * of a failure and of the dismissal.
     */
    public void displayInterstitialAd(Activity activity, final OnAdsListner listener) {
        // Declared final so the load callback below can show this same ad.
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded() {
                // The listener hears of the load first, and then the ad is shown over the screen.
                listener.onAdsLoaded();
                interstitialAd.show();
            }

            @Override
            public void onError(int errorCode) {
                listener.onAdsFailedToLoad(errorCode);
            }

            @Override
            public void onInterstitialDismissed() {
                listener.onAdsDismissed();
            }
        });
        // Nothing is shown until onAdLoaded; on a failure only onError runs and nothing appears.
        interstitialAd.loadAd();
    }
}
