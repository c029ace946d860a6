/*
 * Builds the home menu fragment and keeps a background slideshow running behind it. FindControls
 * sizes the logo and menu from the display height, wires the four buttons, asks the Seeds host for
 * a banner, and starts changeImage. changeImage posts a swap every 5000 ms that reschedules
 * itself, alternating scale_up and scale_down. Each call also posts a fade 4500 ms later. All
 * posts share one Handler, which onDestroyView empties. The host activity must be a Seeds, because
 * both the banner and the ad calls cast to it.
 */
package com.sellenex.bokeffect.Sesame;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellenex.bokeffect.LocalBaseActivity;
import com.sellenex.bokeffect.Pistachio.Flax;
import com.sellenex.bokeffect.R;
import com.sellenex.bokeffect.Soy.Nuts;
import com.sellenex.bokeffect.Soy.Seeds;
import com.sellenex.bokeffect.operators.legislation;

import java.util.ArrayList;

public class caloriesss extends Fragment implements View.OnClickListener {

    public static Activity activity;
    ImageView gallery, camera, ll_Mywork, ic_logo, backImage;
    static Context mContext;
    private static Animation animation;
    LinearLayout LL_MainMenu;
    TextView ll_Privacy;
    legislation objPref;
    public static int Cat;
    ArrayList<Flax> arrayList;
    /**
     * These six drawables form the slideshow in order, and FindControls wraps each one in a Flax
     * at the same index.
     */
    int[] img = new int[]{R.drawable.main1, R.drawable.main2,
            R.drawable.main3, R.drawable.main4, R.drawable.main5, R.drawable.main6};
    /**
     * Index of the background being shown. Starting at 0 means the first swap shows index 1.
     */
    int counter = 0;
    /**
     * true makes the next swap use scale_up, and each swap flips it, so the animations alternate
     * up, down, up.
     */
    boolean upDownFlag = true;
    legislation appPrefs;
    // Runs the background cycle; its posts are removed when the view goes.
    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Any setup failure, such as a host that is not a Seeds, is only printed. The view is
        // still returned, wired up to the step that threw.
        try {
            FindControls(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending swap and fade, so no runnable touches backImage after
        // its view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void FindControls(View view) {

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        // Every margin below is a percentage of this pixel height, truncated by integer division.
        int height = display.getHeight();

        backImage = view.findViewById(R.id.backImage);
        camera = view.findViewById(R.id.camera);
        gallery = view.findViewById(R.id.gallery);
        ll_Mywork = view.findViewById(R.id.ll_Mywork);
        ic_logo = view.findViewById(R.id.ic_logo);
        LL_MainMenu = view.findViewById(R.id.LL_MainMenu);

        ll_Privacy = view.findViewById(R.id.ll_Privacy);
        //resizing logo
        RelativeLayout.LayoutParams layout10 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a height of 1920, x = 15360 / 100 = 153 and y = 192, so the logo gets 153 px side
        // margins and a 192 px top margin.
        int x = height * 8 / 100;
        int y = height * 10 / 100;
        layout10.setMargins(x, y, x, 0);
        ic_logo.setLayoutParams(layout10);

        //resize main menu
        RelativeLayout.LayoutParams layout11 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout11.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        int left = height * 2 / 100;
        int bottom = height * 17 / 100;
        // Top and right get 2% and bottom gets 17%. With a height of 1920, that gives 38, 38 and
        // 326 px, and the left margin is 0.
        layout11.setMargins(0, left, left, bottom);
        LL_MainMenu.setLayoutParams(layout11);


        ll_Mywork.setOnClickListener(this);
        gallery.setOnClickListener(this);
        camera.setOnClickListener(this);
        ll_Privacy.setOnClickListener(this);

        appPrefs = new legislation(getActivity());

        // mContext must be set before changeImage runs below, because both the swap runnable and
        // setAlphaAnimation load animations with it.
        mContext = getActivity();


        RelativeLayout adViewContainer = view.findViewById(R.id.adViewContainer);
        ((Seeds) getActivity()).displayFBBanner(getActivity(), adViewContainer);
        arrayList = new ArrayList<Flax>();
        // One Flax per drawable, so arrayList.get(counter) always lines up with img.
        for (int image : img) {
            arrayList.add(new Flax(image));
        }


        // Starts the cycle. The static image then gets its own first scale_up, so the first swap
        // is a second scale_up.
        changeImage();
        animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_up);
        backImage.startAnimation(animation);
    }


    // cycles the background image every 5 seconds, alternating scale up / scale down
    public void changeImage() {

        // Each call posts one swap after 5000 ms, and the swap calls changeImage again, so the
        // cycle keeps rescheduling itself until the view is destroyed.
        handler.postDelayed(new Runnable() {
            public void run() {

                try {
                    // The counter runs 1, 2, 3, 4, 5, 0, 1, and so on.
                    if (counter < img.length - 1) {
                        counter++;
                    } else {
                        counter = 0;
                    }

                    backImage.setImageResource(arrayList.get(counter).getImage());

                    if (upDownFlag) {
                        upDownFlag = false;
                        animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_up);
                    } else {
                        upDownFlag = true;
                        animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_down);
                    }

                    // The listener's callbacks are all empty, so setting it has no visible effect.
                    animation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }
                    });

                    backImage.startAnimation(animation);

                    // Rescheduling from inside the runnable keeps the 5000 ms cycle going and
                    // queues another fade with each round.
                    changeImage();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 5000L);
        // The fade is posted at 4500 ms and the swap at 5000 ms from the same call, so each image
        // fades out 500 ms before the next one appears.
        setAlphaAnimation(backImage);

    }

    private void setAlphaAnimation(final View v) {

        // Loaded once when the fade is scheduled, so each fade plays the same alpha_out animation
        // on the view passed in.
        final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.alpha_out);
        handler.postDelayed(new Runnable() {
            public void run() {

                v.startAnimation(animation);
            }
        }, 4500L);

    }


    /**
     * The market: URI needs an installed app that can handle it.
     */
    public void getApp(String packageName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.gallery:
                // The static Seeds.Cat and Seeds.counter are set to 1 before pickFromGallery is
                // called, so that call sees these values.
                Seeds.Cat = 1;
                Seeds.counter = 1;
                Seeds.pickFromGallery();
                break;

            case R.id.camera:
                getApp("com.magicsp.hdpic");
                break;

            case R.id.ll_Mywork:
                ((Seeds) getActivity()).displayInterstitialAd(getActivity(), new LocalBaseActivity.OnAdsListner() {

                        @Override
                        public void onAdsLoaded() {
                        }

                        @Override
                        public void onAdsFailedToLoad(int errorCode) {
                        }

                        @Override
                        public void onAdsDismissed() {
                            startActivity(new Intent(getActivity(), Nuts.class));
                            // Nuts is started first, and only then is the Seeds activity finished.
                            Seeds.activity.finish();

                        }
                    });
                break;

            case R.id.ll_Privacy:
                ((Seeds) getActivity()).displayInterstitialAd(getActivity(), new LocalBaseActivity.OnAdsListner() {

                    @Override
                    public void onAdsLoaded() {

                    }

                    @Override
                    public void onAdsFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdsDismissed() {


                    }
                });

                // This replace runs right after the interstitial is requested, without waiting for
                // any ad callback. It is added to the back stack, so back returns to this menu.
                getFragmentManager().beginTransaction().replace(R.id.MainContainer, new attributes()).addToBackStack(null).commit();

                break;

        }
    }
}
