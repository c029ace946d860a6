/*
 * Shows a screen titled "More Apps" with a three-column grid of Alfalfa entries read through
 * Cocoa, and an optional yes/no close panel. onCreateView inflates the layout and wires the
 * buttons. It shows the close panel only when the "Dialog" argument equals "onBack", then calls
 * AppData to fill the RecyclerView through a Cashews adapter. In onClick, the add and no buttons
 * swap MainContainer to caloriesss, and the yes button finishes the activity held in
 * Seeds.activity.
 */
package com.sellenex.bokeffect.Sesame;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellenex.bokeffect.Pistachio.Alfalfa;
import com.sellenex.bokeffect.R;
import com.sellenex.bokeffect.Soy.Seeds;
import com.sellenex.bokeffect.Vegetables.Cashews;
import com.sellenex.bokeffect.Vegetables.Cocoa;

import java.util.ArrayList;
import java.util.Collections;

public class bitter extends Fragment implements View.OnClickListener{

    View view;
    RecyclerView AppAddRecyclerView;
    GridLayoutManager gridLayoutManager;
    ArrayList<Alfalfa> appDataBeansArrayList;
    Cocoa databaseAdapter;
    LinearLayout LL_Done,closeDialog;
    ImageView imgButtonAdd;
    RelativeLayout RL_BannerAd;
    Button btnYes,btnNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.setting, container, false);
        getActivity().setTitle("More Apps");

        RL_BannerAd = view.findViewById(R.id.adViewContainer);

        closeDialog = view.findViewById(R.id.closeDialog);

        btnYes = view.findViewById(R.id.btnYes);
        btnNo = view.findViewById(R.id.btnNo);

        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);

        // The fragment must be created with arguments holding a "Dialog" string. "onBack" shows
        // the yes/no panel, and any other value hides it.
        if (getArguments().getString("Dialog").equals("onBack")) {
            closeDialog.setVisibility(View.VISIBLE);
        } else {
            closeDialog.setVisibility(View.GONE);
        }

        LL_Done = view.findViewById(R.id.LL_Done);
        // LL_Done stays hidden on this screen whatever the arguments say.
        LL_Done.setVisibility(View.GONE);

        imgButtonAdd = view.findViewById(R.id.imgButtonAdd);
        imgButtonAdd.setOnClickListener(this);

        TextView txtHeaderName = view.findViewById(R.id.txtHeaderName);

        appDataBeansArrayList = new ArrayList<>();
        databaseAdapter = new Cocoa(getActivity());

        // Today's entries go first and getAppdata's after them; the reverse then flips the whole
        // list. For example, [T1, T2, A1, A2] becomes [A2, A1, T2, T1].
        appDataBeansArrayList.addAll(databaseAdapter.getTodayAppData());
        appDataBeansArrayList.addAll(databaseAdapter.getAppdata());
        Collections.reverse(appDataBeansArrayList);

        AppAddRecyclerView=view.findViewById(R.id.AppAddRecyclerView);

        AppData();
        return view;
    }

    private void AppData(){

        // three-column grid
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        AppAddRecyclerView.setLayoutManager(gridLayoutManager);

        // Both fields are reassigned with a freshly read list in the same order, and that list is
        // the one handed to the Cashews adapter.
        appDataBeansArrayList = new ArrayList<>();
        databaseAdapter = new Cocoa(getActivity());

        appDataBeansArrayList.addAll(databaseAdapter.getTodayAppData());
        appDataBeansArrayList.addAll(databaseAdapter.getAppdata());

        Collections.reverse(appDataBeansArrayList);

        Cashews appsAdapter = new Cashews(getActivity(), appDataBeansArrayList);
        AppAddRecyclerView.setAdapter(appsAdapter);
    }

    @Override
    public void onClick(View v) {
        // The three checks are separate ifs, but the view ids differ, so at most one branch runs
        // per click.
        if(v.getId() ==R.id.imgButtonAdd){
            // replace without addToBackStack, so the back key cannot bring this fragment back from
            // the fragment stack.
            getFragmentManager().beginTransaction().replace(R.id.MainContainer,new caloriesss()).commit();

        }
        if(v.getId() == R.id.btnYes){
            // Seeds.activity is a static reference that must be set when yes is tapped. Finishing
            // it closes that host screen.
            Seeds.activity.finish();
        }
        if(v.getId() == R.id.btnNo){
            getFragmentManager().beginTransaction().replace(R.id.MainContainer,new caloriesss()).commit();

        }
    }
}
