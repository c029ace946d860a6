/*
 * Inflates the privacy layout and does nothing else; the fragment has no state or listeners.
 */
package com.sellenex.bokeffect.Sesame;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellenex.bokeffect.R;

/**
 * Privacy page: what the app keeps.
 */
public class attributes extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        return inflater.inflate(R.layout.fragment_privacy, container, false);
    }
}
