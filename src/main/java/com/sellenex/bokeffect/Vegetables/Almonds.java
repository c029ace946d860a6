/*
 * Binds each Flax of arrayList as a thumbnail in row_thumb. A tap decodes the full-size drawable
 * at the same position of nutrition.fullSizeList. It stores that bitmap in the static
 * Coconut.bmpBlend and passes it to nutrition.ApplyFilter. The two lists must therefore hold
 * matching items in the same order: thumbnail 3 uses fullSizeList item 3. soybea uses this adapter
 * with an empty list, which gives no rows and so no taps.
 */
package com.sellenex.bokeffect.Vegetables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellenex.bokeffect.Pistachio.Flax;
import com.sellenex.bokeffect.R;
import com.sellenex.bokeffect.Sesame.nutrition;
import com.sellenex.bokeffect.Soy.Coconut;

import java.util.ArrayList;

/**
 * Thumbnail strip of the overlay step. Tapping thumbnail i lays the full-size overlay at the same
 * index of nutrition.fullSizeList over the photo.
 */
public class Almonds extends RecyclerView.Adapter<Almonds.ViewHolder> {

    private ArrayList<Flax> arrayList;
    /**
     * Used both to inflate the rows and to read resources when decoding.
     */
    private Context context;

    public Almonds(ArrayList<Flax> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_thumb, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the thumbnail resource is loaded here; the large image is decoded only on a tap.
        holder.imgThumb.setImageResource(arrayList.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView imgThumb;

        ViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(R.id.imgThumb);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks for 8 bits per channel with alpha, so the decoded overlay keeps its
            // transparency and full colour.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Coconut.bmpBlend = BitmapFactory.decodeResource(context.getResources(),
                    nutrition.fullSizeList.get(getAdapterPosition()).getImage(), options);
            nutrition.ApplyFilter(Coconut.bmpBlend);
        }
    }
}
