/*
 * Shows the images in the shapes asset folder as tiles and reports taps with the matching file
 * from the shapesuse folder. The two folders are paired by listing index, so a tap on tile i sends
 * the i-th shapesuse name, and shapesuse must hold at least as many files as shapes. The tile at
 * selectedPos is drawn on a grey card and the rest use the primary colour; setSelectedPos moves
 * that mark and rebinds all rows.
 */
package com.alnonex.princesslearntodraw.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.databinding.ItemCategoryBinding;
import com.alnonex.princesslearntodraw.listner.onClickSvg;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class ShapesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    private String[] shapes;
    private String[] imageToDraw;

    public String[] getShapes() {
        return shapes;
    }

    /**
     * Replaces the thumbnail list without notifying the adapter, so the caller has to trigger a
     * refresh.
     */
    public void setShapes(String[] shapes) {
        this.shapes = shapes;
    }

    /**
     * Starts at 0, so the first tile is marked before any selection is made.
     */
    private int selectedPos = 0;
    private onClickSvg onClickSvgListner;

    public ShapesAdapter(Activity activity, onClickSvg onClickSvgListner) {
        this.activity=activity;
        try {
            this.shapes = activity.getAssets().list("shapes");
            this.imageToDraw=activity.getAssets().list("shapesuse");
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.onClickSvgListner=onClickSvgListner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_category,parent,false);
        return  new ItemShapeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemShapeHolder holder1= (ItemShapeHolder) holder;
        Picasso.get().load("file:///android_asset/shapes/"+shapes[position]).into(holder1.binding.ivImage);

        if(selectedPos==position){
            holder1.binding.cardView.setCardBackgroundColor(Color.GRAY);
        }else{
            holder1.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(activity,R.color.colorPrimary));
        }
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shapes.length;
    }


    public class ItemShapeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemCategoryBinding binding;
        public ItemShapeHolder(@NonNull View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
            // The item_category layout is shared with DisplayAdapter. Here the layout's width is
            // switched to WRAP_CONTENT so each shape tile sizes to its content. The cast needs
            // llLayout to be the item's root view, whose params come from the RecyclerView.
            RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams)binding.llLayout.getLayoutParams();
            layoutParams.width=RecyclerView.LayoutParams.WRAP_CONTENT;
            binding.llLayout.setLayoutParams(layoutParams);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onClickSvgListner!=null){
                // Unlike DisplayAdapter, the path is relative to the assets root with no file URL
                // prefix, and the name and saved-drawing arguments are an empty string and null.
                onClickSvgListner.onSVGClick(getAdapterPosition(),"shapesuse/"+imageToDraw[getAdapterPosition()],"",null);
            }
        }
    }
}
