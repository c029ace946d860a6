/*
 * Last editor step: shows authorities.bitmap, opens one panel at a time from the menu and saves
 * the picture. openPanel hands nutrition.flyOut the view to leave and the panel to show. It then
 * records the panel's number in Counter and turns the image button into a next arrow. While a
 * panel is open, both the image button and imgTextClose defer to the activity's Back. The views
 * are statics, reachable without this instance; they hold the views of the latest onCreateView.
 */
package com.sellenex.bokeffect.Sesame;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sellenex.bokeffect.Pistachio.Flax;
import com.sellenex.bokeffect.R;
import com.sellenex.bokeffect.Soy.Nuts;
import com.sellenex.bokeffect.Vegetables.Almonds;
import com.sellenex.bokeffect.operators.authorities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Finish step: the picture with a menu of panels. Counter records the open panel (1 blur, 2
 * shapes, 4 text, 5 fonts, 6 text blur, 7 sticker categories, 8 stickers, 9 downloads, 10 letter
 * categories, 11 letters); Coconut's Back closes them one level at a time. At Counter 0 the
 * button saves the picture to the work folder.
 */
public class soybea extends Fragment implements View.OnClickListener {

    public static int Counter;
    public static ImageView imgButtonImage;
    public static View imgTextClose;
    public static RelativeLayout MainContainer;
    public static LinearLayout LL_MainMenu, fragment_Blur, LL_TextMainLayout, Sticker_Category_recycler_view,
            DownloadFragment, ABCsCategory;
    public static RecyclerView recycler_view_shapes, Fonts_recycler_view, Sticker_recycler_view, ABCs;
    /**
     * The stickers that Sticker_recycler_view shows; no sticker set ships with the app, so it
     * starts empty.
     */
    public static Almonds stickerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_soybea, container, false);
        // A new view starts at the menu, so the first tap of the image button saves the picture.
        Counter = 0;
        imgButtonImage = view.findViewById(R.id.imgButtonImage);
        imgTextClose = view.findViewById(R.id.imgTextClose);
        MainContainer = view.findViewById(R.id.PictureContainer);
        LL_MainMenu = view.findViewById(R.id.LL_MainMenu);
        fragment_Blur = view.findViewById(R.id.fragment_Blur);
        LL_TextMainLayout = view.findViewById(R.id.LL_TextMainLayout);
        Sticker_Category_recycler_view = view.findViewById(R.id.Sticker_Category_recycler_view);
        DownloadFragment = view.findViewById(R.id.DownloadFragment);
        ABCsCategory = view.findViewById(R.id.ABCsCategory);
        recycler_view_shapes = view.findViewById(R.id.recycler_view_shapes);
        Fonts_recycler_view = view.findViewById(R.id.Fonts_recycler_view);
        Sticker_recycler_view = view.findViewById(R.id.Sticker_recycler_view);
        ABCs = view.findViewById(R.id.ABCs);

        ((ImageView) view.findViewById(R.id.imgPicture)).setImageBitmap(authorities.bitmap);
        stickerAdapter = new Almonds(new ArrayList<Flax>(), getActivity());
        Sticker_recycler_view.setAdapter(stickerAdapter);

        // Every id here needs a case in onClick. An id left out of this array gets no listener,
        // and an id left out of the switch is ignored.
        int[] clickable = {R.id.imgButtonImage, R.id.imgTextClose, R.id.txtBlur, R.id.txtShapes, R.id.txtText,
                R.id.txtFonts, R.id.txtTextBlur, R.id.txtStickers, R.id.txtStickerList, R.id.txtDownload,
                R.id.txtABCs, R.id.txtLetters};
        for (int id : clickable) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgButtonImage:
                if (Counter == 0) {
                    savePicture();
                } else {
                    // The activity's Back chooses which panel to close from Counter; this fragment
                    // does not step back by itself.
                    getActivity().onBackPressed();
                }
                break;
            case R.id.imgTextClose:
                getActivity().onBackPressed();
                break;
            case R.id.txtBlur:
                openPanel(LL_MainMenu, fragment_Blur, 1);
                break;
            case R.id.txtShapes:
                openPanel(LL_MainMenu, recycler_view_shapes, 2);
                break;
            case R.id.txtText:
                openPanel(LL_MainMenu, LL_TextMainLayout, 4);
                // imgTextClose is made visible only by the text panel.
                imgTextClose.setVisibility(View.VISIBLE);
                break;
            case R.id.txtFonts:
                openPanel(LL_TextMainLayout, Fonts_recycler_view, 5);
                break;
            case R.id.txtTextBlur:
                openPanel(LL_TextMainLayout, fragment_Blur, 6);
                break;
            case R.id.txtStickers:
                openPanel(LL_MainMenu, Sticker_Category_recycler_view, 7);
                break;
            case R.id.txtStickerList:
                openPanel(Sticker_Category_recycler_view, Sticker_recycler_view, 8);
                break;
            case R.id.txtDownload:
                // Unlike the other cases, this one leaves MainContainer, the picture area, rather
                // than a menu, so the downloads panel takes the picture's place.
                openPanel(MainContainer, DownloadFragment, 9);
                break;
            case R.id.txtABCs:
                openPanel(LL_MainMenu, ABCsCategory, 10);
                break;
            case R.id.txtLetters:
                openPanel(ABCsCategory, ABCs, 11);
                break;
        }
    }

    /**
     * Every panel opens through here, so Counter and the button icon always change together;
     * closing a panel is left to Back.
     */
    private static void openPanel(View parent, View panel, int counter) {
        flyOut(parent, panel);
        Counter = counter;
        imgButtonImage.setImageResource(R.drawable.ic_next);
    }

    public static void flyOut(View viewFlyOut, View viewFlyIn) {
        nutrition.flyOut(viewFlyOut, viewFlyIn);
    }

    /**
     * Writes the picture as a PNG into the work folder that My Work lists.
     */
    private void savePicture() {
        // Nuts.getWorkFolder returns the same folder that My Work lists, so a saved picture
        // appears there the next time that screen opens.
        File folder = Nuts.getWorkFolder(getActivity());
        // mkdirs returns false both on failure and when the folder already exists. A real failure
        // surfaces as an IOException from createTempFile below.
        folder.mkdirs();
        try {
            // createTempFile puts a random part between prefix and suffix, so two saves in the
            // same millisecond still get different files. The time prefix makes My Work's name
            // sort list them in save order, for example Bokeh_1000_… before Bokeh_2000_….
            File file = File.createTempFile("Bokeh_" + System.currentTimeMillis() + "_", ".png", folder);
            FileOutputStream out = new FileOutputStream(file);
            // Saves authorities.bitmap as PNG. PNG is lossless, so the quality value 100 does not
            // change the pixels.
            authorities.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(getActivity(), R.string.saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
