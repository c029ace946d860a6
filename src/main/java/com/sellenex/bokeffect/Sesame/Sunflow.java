/*
 * Shows the picture from authorities.bitmap and blurs it on request. The unblurred original is
 * kept in authorities.BlurBitmap, so each new radius starts from the same source and blurs never
 * stack. Tapping txtBlur opens the panel and sets Counter to 1; the image button then closes it
 * through ManageBackpraced. At Counter 0 the image button stores the shown picture in authorities
 * and replaces this fragment with soybea. The views are held in statics, reachable by the static
 * ManageBackpraced; they point at the views of the latest onCreateView.
 */
package com.sellenex.bokeffect.Sesame;

import android.app.Fragment;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.sellenex.bokeffect.R;
import com.sellenex.bokeffect.operators.authorities;

/**
 * Blur step: shows the picture that the overlay step captured, and a blur panel whose seek bar
 * sets the blur radius. Counter is 1 while the panel is open, else 0.
 */
public class Sunflow extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * 0 while the menu is shown and 1 while the blur panel is open; the image button and
     * ManageBackpraced read it and reset it.
     */
    public static int Counter;
    static ImageView imgSunflow, imgButtonImage;
    static LinearLayout LL_MainMenu, fragment_Blur;
    SeekBar seekBarBlur;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sunflow, container, false);
        // Each new view starts with the menu shown, whatever the last instance left behind.
        Counter = 0;
        imgSunflow = view.findViewById(R.id.imgSunflow);
        imgButtonImage = view.findViewById(R.id.imgButtonImage);
        LL_MainMenu = view.findViewById(R.id.LL_MainMenu);
        fragment_Blur = view.findViewById(R.id.fragment_Blur);
        seekBarBlur = view.findViewById(R.id.seekBarBlur);

        // Fixes the source of every blur to the picture as it arrives. Moving the seek bar from 10
        // back to 3 therefore gives a radius-3 blur of the original, not of the radius-10 result.
        authorities.BlurBitmap = authorities.bitmap;
        imgSunflow.setImageBitmap(authorities.bitmap);

        imgButtonImage.setOnClickListener(this);
        view.findViewById(R.id.txtBlur).setOnClickListener(this);
        seekBarBlur.setOnSeekBarChangeListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtBlur:
                nutrition.flyOut(LL_MainMenu, fragment_Blur);
                Counter = 1;
                break;
            case R.id.imgButtonImage:
                if (Counter != 0) {
                    ManageBackpraced();
                    break;
                }
                // Keeps the picture as shown, blurred or not, for the finish step.
                authorities.bitmap = ((BitmapDrawable) imgSunflow.getDrawable()).getBitmap();
                authorities.FinalBitmap = authorities.bitmap;
                // replace removes this fragment from MainContainer, and nothing is put on the back
                // stack.
                getFragmentManager().beginTransaction().replace(R.id.MainContainer, new soybea()).commit();
                break;
        }
    }

    /**
     * Closes the open panel and goes back to the step's menu.
     */
    public static void ManageBackpraced() {
        nutrition.flyOut(fragment_Blur, LL_MainMenu);
        Counter = 0;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * The blur is recomputed when the thumb is let go.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        authorities.BlurProgress = seekBar.getProgress();
        // Scale 1 keeps the picture's size. The result goes into BlurBitmapTemp and is shown at
        // once, but it reaches authorities.bitmap only when the image button is tapped with the
        // panel closed.
        authorities.BlurBitmapTemp = authorities.fastblur(authorities.BlurBitmap, 1, authorities.BlurProgress);
        imgSunflow.setImageBitmap(authorities.BlurBitmapTemp);
    }
}
