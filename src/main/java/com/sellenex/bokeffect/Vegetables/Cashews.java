/*
 * Shows each Alfalfa's name in a row_app cell. A tap reads the tapped row's package name and
 * starts a view intent on a store details uri built from it. The device's store app handles that
 * intent. The list comes in through the constructor, and this adapter never changes it.
 */
package com.sellenex.bokeffect.Vegetables;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellenex.bokeffect.Pistachio.Alfalfa;
import com.sellenex.bokeffect.R;

import java.util.ArrayList;

/**
 * Grid of the More Apps list; tapping an app opens its store page.
 */
public class Cashews extends RecyclerView.Adapter<Cashews.ViewHolder> {

    private Context context;
    /**
     * Rows and taps both index into this list by position.
     */
    private ArrayList<Alfalfa> appList;

    public Cashews(Context context, ArrayList<Alfalfa> appList) {
        this.context = context;
        this.appList = appList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is shown; the package name is used only when a row is tapped.
        holder.txtAppName.setText(appList.get(position).getAppName());
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txtAppName;

        ViewHolder(View itemView) {
            super(itemView);
            txtAppName = itemView.findViewById(R.id.txtAppName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            String packageName = appList.get(getAdapterPosition()).getPackageName();
            // The uri is the market scheme's details form, with the package name as the value of
            // its id query.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }
}
