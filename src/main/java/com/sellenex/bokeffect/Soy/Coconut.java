/*
 * Hosts an editing flow in MainContainer and steers the back key through that flow. onCreate
 * stores this instance in a static field and shows nutrition, and startWithUri launches the
 * activity with a URI as intent data. onBackPressed checks which fragment is current. For Sunflow
 * and soybea it uses their static Counter to step back one panel at a time, and only at Counter 0
 * shows the reset dialog, which finishes this screen and opens Seeds. Any other fragment gets the
 * default back behaviour.
 */
package com.sellenex.bokeffect.Soy;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.sellenex.bokeffect.LocalBaseActivity;
import com.sellenex.bokeffect.R;
import com.sellenex.bokeffect.Sesame.Sunflow;
import com.sellenex.bokeffect.Sesame.nutrition;
import com.sellenex.bokeffect.Sesame.soybea;
import com.sellenex.bokeffect.operators.legislation;

public class Coconut extends LocalBaseActivity {

    public static AppCompatActivity activity;
    private String TAG = "MainActivity";
    public static Bitmap bmpBlend;
    public static Drawable drawable;
    legislation objPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);

        // Static reference that other classes can reach while this activity exists; onDestroy
        // clears it.
        activity = Coconut.this;
        objPref = new legislation(Coconut.this);
        getFragmentManager().beginTransaction().replace(R.id.MainContainer, new nutrition()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if the field still points to this instance, so an older instance being
        // destroyed cannot wipe a newer one's reference.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * The URI travels as the intent's data, so the started activity can read it from
     * getIntent().getData().
     */
    public static void startWithUri(Context context, Uri uri) {
        Intent intent = new Intent(context, Coconut.class);
        intent.setData(uri);
        context.startActivity(intent);

    }

    @Override
    public void onBackPressed() {
        Fragment f = getFragmentManager().findFragmentById(R.id.MainContainer);
        if (f instanceof Sunflow) {
            // A nonzero Counter means a sub-panel is open, and Sunflow.ManageBackpraced handles
            // stepping back from it.
            if (Sunflow.Counter != 0) {
                Sunflow.ManageBackpraced();
            } else {
                // Confirming the reset finishes this activity, starts Seeds, and applies the
                // right_in/left_out transition. The catch branch repeats the same three calls.
                showResetDialog(getActivity(),
                        new LocalBaseActivity.OnResetListner() {
                            @Override
                            public void onReset() {
                                try {
                                    finish();
                                    startActivity(new Intent(Coconut.this, Seeds.class));
                                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                                } catch (Exception e) {
                                    finish();
                                    startActivity(new Intent(Coconut.this, Seeds.class));
                                    overridePendingTransition(R.anim.right_in, R.anim.left_out);


                                }

                            }
                        });

            }

        } else if (f instanceof soybea) {
            if (soybea.Counter != 0) {
                // The save icon is restored on every back press while Counter is nonzero,
                // including the default case.
                soybea.imgButtonImage.setImageResource(R.drawable.ic_save);
                // Counter is a state code. Each case passes two of soybea's static views to flyOut
                // and sets Counter to the code one level up. For example, 5 goes to 4, and the
                // next press goes from 4 to 0 and hides imgTextClose. Likewise 8 → 7 → 0 and 11 →
                // 10 → 0. Code 3 or anything above 11 falls to default, which leaves Counter
                // unchanged.
                switch (soybea.Counter) {
                    case 1:
                        soybea.flyOut(soybea.fragment_Blur, soybea.LL_MainMenu);
                        soybea.Counter = 0;
                        break;
                    case 2:
                        soybea.flyOut(soybea.recycler_view_shapes, soybea.LL_MainMenu);
                        soybea.Counter = 0;
                        break;

                    case 4:
                        soybea.flyOut(soybea.LL_TextMainLayout, soybea.LL_MainMenu);
                        soybea.Counter = 0;
                        soybea.imgTextClose.setVisibility(View.GONE);
                        break;
                    case 5:
                        soybea.flyOut(soybea.Fonts_recycler_view, soybea.LL_TextMainLayout);
                        soybea.Counter = 4;

                        break;

                    case 6:
                        soybea.flyOut(soybea.fragment_Blur, soybea.LL_TextMainLayout);
                        soybea.Counter = 4;

                        break;

                    case 7:
                        soybea.flyOut(soybea.Sticker_Category_recycler_view, soybea.LL_MainMenu);
                        soybea.Counter = 0;
                        break;

                    case 8:
                        soybea.flyOut(soybea.Sticker_recycler_view, soybea.Sticker_Category_recycler_view);
                        soybea.Counter = 7;
                        break;

                    case 9:
                        // Case 9 leaves DownloadFragment for MainContainer. It then refreshes
                        // stickerAdapter so the sticker list redraws with whatever changed there.
                        soybea.flyOut(soybea.DownloadFragment, soybea.MainContainer);
                        soybea.Counter = 7;
                        soybea.stickerAdapter.notifyDataSetChanged();
                        break;

                    case 10:
                        soybea.flyOut(soybea.ABCsCategory, soybea.LL_MainMenu);
                        soybea.Counter = 0;
                        break;

                    case 11:
                        soybea.flyOut(soybea.ABCs, soybea.ABCsCategory);
                        soybea.Counter = 10;
                        break;

                    default:
                        break;
                }

            } else {
                showResetDialog(getActivity(),
                        new LocalBaseActivity.OnResetListner() {
                            @Override
                            public void onReset() {
                                try {
                                    finish();
                                    startActivity(new Intent(Coconut.this, Seeds.class));
                                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                                } catch (Exception e) {
                                    finish();
                                    startActivity(new Intent(Coconut.this, Seeds.class));
                                    overridePendingTransition(R.anim.right_in, R.anim.left_out);


                                }

                            }
                        });


            }
        } else {

            // nutrition, any other fragment, or an empty container falls through to the default
            // back behaviour.
            super.onBackPressed();
        }
    }
}
