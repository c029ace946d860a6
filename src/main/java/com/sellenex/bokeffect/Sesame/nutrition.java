/*
 * Runs an overlay-editing screen. A square GPUImageView shows authorities.bitmap, a horizontal
 * strip lists thumbnails for the chosen category, and a seek bar from 0 to 255 sets overlay
 * opacity. Category buttons store a name through legislation and read it back into BindData, which
 * rebuilds the strip and the static fullSizeList. ApplyFilter, the seek bar, the clear button and
 * reset all end in BlendOpacityImage, which scales the alpha of Coconut.bmpBlend off the main
 * thread, puts it into a screen-blend filter and sets that filter on the view. Views, the filter,
 * the dialog and the context live in static fields that onCreateView fills, so the static methods
 * act on the most recently created view and must not run before it exists.
 */
package com.sellenex.bokeffect.Sesame;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sellenex.bokeffect.LocalBaseActivity;
import com.sellenex.bokeffect.Pistachio.Flax;
import com.sellenex.bokeffect.R;
import com.sellenex.bokeffect.Soy.Coconut;
import com.sellenex.bokeffect.Vegetables.Almonds;
import com.sellenex.bokeffect.operators.authorities;
import com.sellenex.bokeffect.operators.competent;
import com.sellenex.bokeffect.operators.legislation;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;

/**
 * One instance is the click, seek bar and touch listener for its own views, and the handlers tell
 * the sources apart by view id.
 */
public class nutrition extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener {


    /**
     * Made visible by the clear button, and by reset when Counter is 2.
     */
    static LinearLayout fragment_padding;
    /**
     * Read by the next button and by reset: only 0 lets Next capture and move on, and 2 makes
     * reset show fragment_padding. Nothing in this class assigns it, so it stays 0 unless other
     * code sets it.
     */
    public static int Counter;
    /**
     * Starts at 1 and goes up once for every click that onClick receives, before the view id is
     * checked.
     */
    static int AddCounter = 1;
    private static int DisplayHeight, DisplayWidth;
    static ImageView imgButtonImage;
    /**
     * Values that the reset dialog puts back; apart from that reset, this class does not read
     * them.
     */
    public static int PrevCurvePosition, PrevBrightness = 50, PrevSaturation = 50, PrevVignette = 75;
    /**
     * Default overlay opacity on the seek bar scale of 0 to 255; 128 keeps about half of each
     * overlay pixel's alpha. Seek bar drags use their own value and do not write it back, so each
     * new pick, clear and reset goes back to this number.
     */
    static int PrevBledFilter = 128;
    competent arrayDataList;
    ArrayList<Flax> arrayList;
    /**
     * Filled by BindData from the full-size array of the current category, while the adapter gets
     * the thumbnail array. Its length follows the full-size array, not the thumbnail one.
     */
    public static ArrayList<Flax> fullSizeList;
    /**
     * Holds only the dialog from the latest showProgress call; BlendOpacityImage dismisses
     * whatever it points to when the task finishes.
     */
    static ProgressDialog dia;
    public static View SecondView, ThirdView;
    LinearLayoutManager linearLayoutManager;
    /**
     * These widgets are static so ApplyFilter and the static task can reach them. Each
     * onCreateView overwrites them with the new view's widgets.
     */
    static GPUImageView MainGPUImageView;
    static RecyclerView data_recycler_view;
    static SeekBar seekBarMargin;
    static TextView txtMarginProgressValue;
    ImageView ic_clear_margin, imgReset;
    String flag = "";
    LinearLayout ll_snow, ll_Star, ll_hiphop, ll_Polly, ll_vintage, ll_nitro, ll_Overlay, ll_romanticsky, ll_spaceeffects, ll_dream, ll_Christmas, ll_Flower, ll_HDR, ll_Heart, ll_Effect;
    ImageView image, ic_Preview;
    RelativeLayout drawing_view_container;
    /**
     * Shared by all four fly methods, and each call overwrites it with a freshly loaded animation.
     */
    private static Animation animation;
    /**
     * Set in onCreateView; showProgress and the fly methods need it, so calling them before any
     * view is created fails.
     */
    private static Context mContext;
    static RelativeLayout adViewContainer;
    legislation appPrefs;
    /**
     * Screen-blend filter shared by ApplyFilter and BlendOpacityImage. ApplyFilter replaces the
     * whole object, and the task then sets its second input and hands it to the view.
     */
    static GPUImageTwoInputFilter blendFilter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor_main1, container, false);
        try {
            // Set first, before any helper that shows a dialog or loads an animation can run.
            mContext = getActivity();
            // findControls has to run first: it binds data_recycler_view and the seek bar that its
            // own BindData call and later clicks depend on.
            findControls(view);
            findButtomControls(view);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            // The container is sized DisplayWidth by DisplayWidth, which makes the edit area a
            // square as wide as the screen. DisplayHeight is stored but plays no part in that
            // size.
            DisplayWidth = display.getWidth();
            DisplayHeight = display.getHeight();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayWidth, DisplayWidth);
            drawing_view_container.setLayoutParams(layoutParams);
            // Stores the result of authorities.fastblur on BlurBitmap, with BlurProgress as the
            // last argument, into BlurBitmapTemp.
            authorities.BlurBitmapTemp = authorities.fastblur(authorities.BlurBitmap, 1, authorities.BlurProgress);

            ((Coconut) getActivity()).displayFBBanner(getActivity(), adViewContainer);
        } catch (Exception e) {
            // Any failure above is only printed and the inflated view is still returned, so static
            // fields set before the failure point at the new view and the rest keep their older
            // values.
            e.printStackTrace();
        }
        return view;
    }

    private void findControls(View view) {
        // All widgets are bound before BindData at the end of this method, because BindData uses
        // data_recycler_view.
        MainGPUImageView = view.findViewById(R.id.MainGPUImageView);
        drawing_view_container = view.findViewById(R.id.drawing_view_container);
        data_recycler_view = view.findViewById(R.id.data_recycler_view);
        txtMarginProgressValue = view.findViewById(R.id.txtMarginProgressValue);
        seekBarMargin = view.findViewById(R.id.seekBarMargin);

        ic_clear_margin = view.findViewById(R.id.ic_clear_margin);
        fragment_padding = view.findViewById(R.id.fragment_padding);
        imgReset = view.findViewById(R.id.imgReset);

        imgButtonImage = view.findViewById(R.id.imgButtonImage);
        imgButtonImage.setOnClickListener(this);
        imgReset.setOnClickListener(this);
        image = view.findViewById(R.id.image);
        ic_Preview = view.findViewById(R.id.ic_Preview);
        ic_Preview.setOnTouchListener(this);
        // image is the before-view: it holds the unfiltered authorities.bitmap and is shown only
        // while ic_Preview is pressed. The GPU view gets the same bitmap as its filter input.
        image.setImageBitmap(authorities.bitmap);
        adViewContainer = view.findViewById(R.id.adViewContainer);
        MainGPUImageView.setImage(authorities.bitmap);

        appPrefs = new legislation(getActivity());

        // Built here without a second input; ApplyFilter or BlendOpacityImage supplies the overlay
        // bitmap later.
        blendFilter = new GPUImageScreenBlendFilter();
        arrayDataList = new competent(getActivity());

        // The listener is attached before setProgress below. onProgressChanged does nothing, so
        // this programmatic change starts no task.
        seekBarMargin.setOnSeekBarChangeListener(this);
        ic_clear_margin.setOnClickListener(this);


        // 255 matches the single alpha byte that adjustOpacity masks the value to, so every seek
        // position maps to a distinct opacity.
        seekBarMargin.setMax(255);
        txtMarginProgressValue.setText("" + PrevBledFilter);
        seekBarMargin.setProgress(PrevBledFilter);

        // "Dream" is the starting category. It is written to appPrefs and read back so that
        // BindData gets whatever name is stored.
        appPrefs.setType("Dream");
        BindData(appPrefs.getType());

    }

    /**
     * Binds all fifteen category buttons to this fragment's onClick, which turns each one into a
     * category name for BindData.
     */
    private void findButtomControls(View view) {


        ll_snow = view.findViewById(R.id.ll_snow);
        ll_Star = view.findViewById(R.id.ll_Star);
        ll_Overlay = view.findViewById(R.id.ll_Overlay);

        ll_snow.setOnClickListener(this);
        ll_Star.setOnClickListener(this);
        ll_Overlay.setOnClickListener(this);

        ll_hiphop = view.findViewById(R.id.ll_hiphop);
        ll_Polly = view.findViewById(R.id.ll_Polly);
        ll_nitro = view.findViewById(R.id.ll_nitro);
        ll_romanticsky = view.findViewById(R.id.ll_romanticsky);
        ll_spaceeffects = view.findViewById(R.id.ll_spaceeffects);
        ll_vintage = view.findViewById(R.id.ll_vintage);

        ll_hiphop.setOnClickListener(this);
        ll_Polly.setOnClickListener(this);
        ll_nitro.setOnClickListener(this);
        ll_romanticsky.setOnClickListener(this);
        ll_spaceeffects.setOnClickListener(this);
        ll_vintage.setOnClickListener(this);

        ll_dream = view.findViewById(R.id.ll_dream);
        ll_Christmas = view.findViewById(R.id.ll_Christmas);
        ll_Flower = view.findViewById(R.id.ll_Flower);
        ll_HDR = view.findViewById(R.id.ll_HDR);
        ll_Heart = view.findViewById(R.id.ll_Heart);
        ll_Effect = view.findViewById(R.id.ll_Effect);

        ll_dream.setOnClickListener(this);
        ll_Christmas.setOnClickListener(this);
        ll_Flower.setOnClickListener(this);
        ll_HDR.setOnClickListener(this);
        ll_Heart.setOnClickListener(this);
        ll_Effect.setOnClickListener(this);


    }

    /**
     * Rebuilds the horizontal thumbnail strip for one category name. The thumbnail list goes to
     * the adapter; the full-size list goes into the static fullSizeList. A name with no matching
     * case changes nothing: the old adapter and fullSizeList stay in place. A null name throws,
     * because switch on a String calls hashCode.
     */
    public void BindData(String value) {


        // Case labels must match the setType strings in onClick exactly, including case and spaces
        // ("snow", "Hip Hop", "Romantic Sky"). A mismatch falls through and leaves the strip
        // unchanged.
        switch (value) {
            case "Dream": {
                // Every case installs a new horizontal layout manager before setting the adapter,
                // so the strip scrolls sideways from its start after each category switch.
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                // Both lists are new objects, so an earlier fullSizeList reference held elsewhere
                // keeps the previous category's entries.
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.dream_thumb.length; i++) {
                    arrayList.add(new Flax(competent.dream_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.dream.length; i++) {
                    fullSizeList.add(new Flax(competent.dream[i]));
                }

                // Almonds gets only the thumbnail list; the full-size entries stay in the static
                // fullSizeList.
                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Christmas": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.christmas_thumb.length; i++) {
                    arrayList.add(new Flax(competent.christmas_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.christmas.length; i++) {
                    fullSizeList.add(new Flax(competent.christmas[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Flower": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.flower_thumb.length; i++) {
                    arrayList.add(new Flax(competent.flower_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.flower.length; i++) {
                    fullSizeList.add(new Flax(competent.flower[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "HDR": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.hdr_thumb.length; i++) {
                    arrayList.add(new Flax(competent.hdr_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.hdr.length; i++) {
                    fullSizeList.add(new Flax(competent.hdr[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Heart": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.heart_thumb.length; i++) {
                    arrayList.add(new Flax(competent.heart_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.heart.length; i++) {
                    fullSizeList.add(new Flax(competent.heart[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Effect": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.effects_thumb.length; i++) {
                    arrayList.add(new Flax(competent.effects_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.effects.length; i++) {
                    fullSizeList.add(new Flax(competent.effects[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Hip Hop": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.hiphop_thumb.length; i++) {
                    arrayList.add(new Flax(competent.hiphop_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.hiphop.length; i++) {
                    fullSizeList.add(new Flax(competent.hiphop[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            // The "Polly" label reads the polygon arrays.
            case "Polly": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.polygon_thumb.length; i++) {
                    arrayList.add(new Flax(competent.polygon_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.polygon.length; i++) {
                    fullSizeList.add(new Flax(competent.polygon[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Nitro": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.nitro_thumb.length; i++) {
                    arrayList.add(new Flax(competent.nitro_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.nitro.length; i++) {
                    fullSizeList.add(new Flax(competent.nitro[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "snow": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.snow_thumb.length; i++) {
                    arrayList.add(new Flax(competent.snow_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.snow.length; i++) {
                    fullSizeList.add(new Flax(competent.snow[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Star": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.stars_thumb.length; i++) {
                    arrayList.add(new Flax(competent.stars_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.stars.length; i++) {
                    fullSizeList.add(new Flax(competent.stars[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Overlay": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.overlay_thumb.length; i++) {
                    arrayList.add(new Flax(competent.overlay_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.overlay.length; i++) {
                    fullSizeList.add(new Flax(competent.overlay[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Romantic Sky": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.romanticsky_thumb.length; i++) {
                    arrayList.add(new Flax(competent.romanticsky_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.romanticsky.length; i++) {
                    fullSizeList.add(new Flax(competent.romanticsky[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Space Effects": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.spaceeffects_thumb.length; i++) {
                    arrayList.add(new Flax(competent.spaceeffects_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.spaceeffects.length; i++) {
                    fullSizeList.add(new Flax(competent.spaceeffects[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
            case "Vintage": {
                linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                data_recycler_view.setLayoutManager(linearLayoutManager);
                arrayList = new ArrayList<>();
                fullSizeList = new ArrayList<>();

                //Thumb image add
                for (int i = 0; i < competent.vintage_thumb.length; i++) {
                    arrayList.add(new Flax(competent.vintage_thumb[i]));
                }
                //original Image add
                for (int i = 0; i < competent.vintage.length; i++) {
                    fullSizeList.add(new Flax(competent.vintage[i]));
                }

                Almonds almonds = new Almonds(arrayList, getActivity());
                data_recycler_view.setAdapter(almonds);
                break;
            }
        }
    }


    /**
     * A fresh filter is built for every pick. The seek bar and its label are moved back to
     * PrevBledFilter. The background task then replaces the bitmap set here with Coconut.bmpBlend
     * at that opacity, so the bitmap passed in is shown only until that task finishes.
     */
    public static void ApplyFilter(Bitmap overlay) {
        blendFilter = new GPUImageScreenBlendFilter();
        blendFilter.setBitmap(overlay);

        // setProgress from code does not trigger onStopTrackingTouch, so moving the bar here
        // starts no second task.
        seekBarMargin.setProgress(PrevBledFilter);
        txtMarginProgressValue.setText("" + PrevBledFilter);
        // The task takes the opacity value now. A later change to the seek bar does not affect a
        // task that is already running.
        new BlendOpacityImage(PrevBledFilter).execute();
    }

    /**
     * Scales the alpha of every pixel by opacity/255 and leaves the colours as they are. For
     * example, opacity 128 turns alpha 255 into about 128 and alpha 100 into about 50.
     */
    private static Bitmap adjustOpacity(Bitmap bitmap, int opacity) {
        // A mutable input is drawn on directly and returned, so the caller's bitmap itself
        // changes. An immutable input is first copied to a mutable ARGB_8888 bitmap.
        Bitmap mutableBitmap = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(mutableBitmap);
        // Masking keeps only the low byte, so 300 acts as 44. Shifting it into the alpha byte with
        // RGB left at zero turns 128 into 0x80000000.
        int colour = (opacity & 0xFF) << 24;
        // DST_IN keeps the existing pixels weighted by the source alpha. Because drawColor covers
        // the whole canvas with one alpha, every pixel is scaled by the same factor.
        canvas.drawColor(colour, PorterDuff.Mode.DST_IN);
        return mutableBitmap;
    }

    @Override
    public void onClick(View v) {
        displayAds();
        AddCounter++;
        switch (v.getId()) {
            case R.id.imgButtonImage:
                // The icon is set whether or not Counter allows the capture below.
                imgButtonImage.setImageResource(R.drawable.ic_next);
                if (Counter == 0) {
                    try {
                        // capture is called twice, so FinalBitmap and bitmap are two separate
                        // captures of the same filtered view. If either call throws
                        // InterruptedException, the catch below skips the ad and the fragment
                        // switch.
                        authorities.FinalBitmap = MainGPUImageView.capture();
                        authorities.bitmap = MainGPUImageView.capture();

                        ((Coconut) getActivity()).displayInterstitialAd(getActivity(), new LocalBaseActivity.OnAdsListner() {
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

                        // Sunflow replaces this fragment in MainContainer. commit only schedules
                        // the change, so the rest of this handler still runs on the old fragment
                        // first.
                        getFragmentManager().beginTransaction().replace(R.id.MainContainer, new Sunflow()).commit();


                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.ll_snow:
                appPrefs.setType("snow");
                BindData(appPrefs.getType());
                break;


            case R.id.ll_Star:
                appPrefs.setType("Star");
                BindData(appPrefs.getType());
                break;
            case R.id.ll_Overlay:
                appPrefs.setType("Overlay");
                BindData(appPrefs.getType());
                break;
            case R.id.ic_clear_margin:
                fragment_padding.setVisibility(View.VISIBLE);
                // Reapplies PrevBledFilter, not the current seek bar value, and leaves the bar
                // where it is.
                new BlendOpacityImage(PrevBledFilter).execute();
                break;
            case R.id.ll_dream:

                appPrefs.setType("Dream");
                BindData(appPrefs.getType());

                break;

            case R.id.ll_Christmas:
                appPrefs.setType("Christmas");
                BindData(appPrefs.getType());
                break;


            case R.id.ll_Flower:
                appPrefs.setType("Flower");
                BindData(appPrefs.getType());
                break;

            case R.id.ll_HDR:
                appPrefs.setType("HDR");
                BindData(appPrefs.getType());
                break;

            case R.id.ll_Heart:
                appPrefs.setType("Heart");
                BindData(appPrefs.getType());
                break;

            case R.id.ll_Effect:
                appPrefs.setType("Effect");
                BindData(appPrefs.getType());
                break;
            case R.id.ll_hiphop:
                appPrefs.setType("Hip Hop");
                BindData(appPrefs.getType());
                break;


            case R.id.ll_Polly:
                appPrefs.setType("Polly");
                BindData(appPrefs.getType());
                break;


            case R.id.ll_nitro:
                appPrefs.setType("Nitro");
                BindData(appPrefs.getType());
                break;

            case R.id.ll_romanticsky:
                appPrefs.setType("Romantic Sky");
                BindData(appPrefs.getType());
                break;


            case R.id.ll_spaceeffects:
                appPrefs.setType("Space Effects");
                BindData(appPrefs.getType());
                break;


            case R.id.ll_vintage:
                appPrefs.setType("Vintage");
                BindData(appPrefs.getType());
                break;


            case R.id.imgReset:
                ((Coconut) getActivity()).showResetDialog(getActivity(), new LocalBaseActivity.OnResetListner() {
                    @Override
                    public void onReset() {

                        // The view goes back to FinalBitmap, which is whatever the last Next
                        // capture, or other code, stored there.
                        MainGPUImageView.setImage(authorities.FinalBitmap);
                        PrevCurvePosition = 0;
                        PrevBrightness = 50;
                        PrevSaturation = 50;
                        PrevVignette = 75;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // Decoded as ARGB_8888 so the bitmap has an alpha channel for
                        // adjustOpacity to scale. The task below then puts it, at PrevBledFilter
                        // opacity, into the current blendFilter.
                        Coconut.bmpBlend = BitmapFactory.decodeResource(getResources(), R.drawable.ic_transperent, options);
                        new BlendOpacityImage(PrevBledFilter).execute();
                        // fragment_padding is only shown here, never hidden; other Counter values
                        // leave its visibility as it was.
                        if (Counter == 2) {
                            fragment_padding.setVisibility(View.VISIBLE);
                        }
                    }
                });

                break;
        }
    }

    /**
     * Sets the next icon on the static imgButtonImage, so it acts on the most recently created
     * view.
     */
    public static void ManageBackpraced() {
        imgButtonImage.setImageResource(R.drawable.ic_next);
        if (Counter == 0) {
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Runs only when a user drag ends. It reads the bar's value at release and starts one task
     * with it, and that value is not saved to PrevBledFilter.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            new BlendOpacityImage(seekBarMargin.getProgress()).execute();
            // The label changes right after the task is queued, while the filter updates only when
            // the task finishes.
            txtMarginProgressValue.setText("" + seekBarMargin.getProgress());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN shows the unfiltered image over the edit area and ACTION_UP hides it. Any
        // other action, including a cancelled gesture, leaves its visibility as it was.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                image.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                image.setVisibility(View.GONE);
                break;
        }

        // Returning true consumes ACTION_DOWN. Without that, the view would not receive the later
        // ACTION_UP.
        return true;
    }

    public static void showProgress() {
        // Each call builds a new dialog on mContext and replaces dia. The dialog cannot be
        // cancelled by the user, so only dismiss closes it.
        dia = new ProgressDialog(mContext);
        dia.setMessage("Loading ...");
        dia.setIndeterminate(false);
        dia.setCancelable(false);
        dia.setCanceledOnTouchOutside(false);
        dia.show();
    }

    /**
     * Plays the out animation on the first view. When it ends, that view is hidden, the second
     * view flies in and becomes visible, and it is recorded in SecondView.
     */
    public static void flyOut(final View viewFlyOut, final View viewFlyIn) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        viewFlyOut.startAnimation(animation);
        // The listener is attached just after startAnimation. This still works because the
        // animation begins on a later frame, not within this call.
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // This clears the listener on the static field, not on the callback's parameter.
                // If another fly call has replaced the field in the meantime, that call's listener
                // is the one removed.
                nutrition.animation.setAnimationListener(null);
                viewFlyOut.clearAnimation();
                viewFlyOut.setVisibility(View.GONE);
                // flyIn overwrites the static animation before viewFlyIn is made visible on the
                // next line.
                flyIn(viewFlyIn);
                SecondView = viewFlyIn;
                viewFlyIn.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Plays the in animation only and leaves visibility alone, so the caller must make the view
     * visible itself, as flyOut does.
     */
    public static void flyIn(final View viewFlyIn) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        viewFlyIn.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                nutrition.animation.setAnimationListener(null);
                viewFlyIn.clearAnimation();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }


    /**
     * Same out animation as flyOut, but it only hides the view when done and brings nothing in.
     */
    public static void SingleflyOut(final View viewFlyOut) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_back_fast);
        viewFlyOut.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                nutrition.animation.setAnimationListener(null);
                viewFlyOut.clearAnimation();
                viewFlyOut.setVisibility(View.GONE);

            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Unlike flyIn, this makes the view visible before starting, so it works on a view that was
     * GONE.
     */
    private static void SingleflyIn(final View viewFlyIn) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.holder_bottom_fast);
        viewFlyIn.setVisibility(View.VISIBLE);
        viewFlyIn.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                nutrition.animation.setAnimationListener(null);
                viewFlyIn.clearAnimation();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public static void displayAds() {
    }

    /**
     * A static nested class, so it holds no fragment reference and works only through the static
     * fields. It reads blendFilter and Coconut.bmpBlend at run time, not when it is created.
     */
    private static class BlendOpacityImage extends AsyncTask<Object, Integer, String> {

        int progress;

        public BlendOpacityImage(int progress) {
            // The opacity is fixed when the task is built, whatever the seek bar shows later.
            this.progress = progress;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background step, so the dialog is up before the
            // bitmap work begins.
            showProgress();
        }

        @Override
        protected String doInBackground(Object... params) {

            try {
                // Sets the filter's second input only; the view does not show the change until
                // onPostExecute calls setFilter.
                blendFilter.setBitmap(adjustOpacity(Coconut.bmpBlend, progress));

            } catch (Exception e) {
                // A failure here is only printed, and onPostExecute still runs, closing the dialog
                // and applying the filter with its previous second input.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dia.dismiss();
            // Setting the filter again makes the GPU view render with the new overlay. The filter
            // is the static blendFilter as it is at this moment, which may have been replaced by
            // an ApplyFilter call made in the meantime.
            MainGPUImageView.setFilter(blendFilter);
        }
    }
}
