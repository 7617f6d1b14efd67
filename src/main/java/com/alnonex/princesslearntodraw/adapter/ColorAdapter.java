/*
 * Lists the image files in the thumbs asset folder and shows each one as a thumbnail that Picasso
 * loads from its asset URL. The file names are read once in the constructor, so the item count and
 * order stay fixed for the adapter's life. A tap reports only the tapped position to the onClick
 * listener set with setOnClickListner.
 */
package com.alnonex.princesslearntodraw.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.databinding.ColorItemBinding;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity context;
    private String[] thumbs;
    private LayoutInflater inflater;
    onClick onClickListner;
    private int selected;

    public void setOnClickListner(ColorAdapter.onClick onClickListner) {
        this.onClickListner = onClickListner;
    }

    public ColorAdapter(Activity context) {
        this.context = context;
        try {
            this.thumbs = context.getAssets().list("thumbs");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item,parent,false);
        return new ItemColorHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemColorHolder holder1= (ItemColorHolder) holder;

        // Picasso loads asynchronously. Calling into() on a recycled view replaces any pending
        // load for that view, so fast scrolling does not leave an older row's image in place.
        Picasso.get().load("file:///android_asset/thumbs/"+thumbs[position]).into(holder1.binding.imageBack);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return thumbs.length;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public class ItemColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ColorItemBinding binding;
        public ItemColorHolder(@NonNull View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onClickListner!=null){
                // Only the adapter position is sent, not the file name.
                onClickListner.onClickView(getAdapterPosition());
            }
        }
    }

    /**
     * Callback for thumbnail taps; it receives the tapped adapter position.
     */
    public interface onClick{
      void onClickView(int position);
    }
}
