/*
 * Shows the fixed palette from Constants.colors as tinted tiles in a RecyclerView and marks one
 * tile as selected. Each bound tile's image gets a colour filter parsed from its palette string,
 * and a check view is shown only on the tile whose index equals selectPosition. Taps go to the
 * registered AdapterOnClick but do not change the selection, so the caller must call
 * selectPosition to move the mark; getColor then reads the colour at that index.
 */
package com.alnonex.princesslearntodraw.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.databinding.ItemClipartBinding;
import com.alnonex.princesslearntodraw.listner.AdapterOnClick;
import com.alnonex.princesslearntodraw.utils.Constants;

public class AdapterColor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private AdapterOnClick onClick;
    private String colors[];
    private Context context;
    /**
     * Index into colors of the marked tile. It starts at 1, so the second palette entry is
     * selected before any tap.
     */
    private int selectPosition;


    public AdapterColor(Context context) {
        this.colors=Constants.colors;
        this.context=context;
        this.selectPosition =1;
    }

    public void onItemClickListner(AdapterOnClick onClick){
        this.onClick=onClick;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clipart,parent,false);
        return new  ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder holder1= (ItemViewHolder) holder;
       // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
       // palette entry must be a valid colour string.
       holder1.binding.ivImage.setColorFilter(Color.parseColor(colors[position]));
        if(selectPosition==position){
            holder1.binding.ivSelected.setVisibility(View.VISIBLE);
        }else{
            holder1.binding.ivSelected.setVisibility(View.GONE);
        }
    }

    public void selectPosition(int position){
        selectPosition=position;
        // Rebinds every row so the old tile hides its check view and the new one shows it.
        notifyDataSetChanged();
    }

    public int getSelectPosition(){
        return selectPosition;
    }

    public int getColor(){
        return Color.parseColor(colors[selectPosition]);
    }




    @Override
    public int getItemCount() {
        return colors.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemClipartBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if(onClick!=null){
                // Sends the position, the raw colour string and false. With no listener
                // registered, the tap is ignored.
                onClick.onClick(getAdapterPosition(),colors[getAdapterPosition()],false);
            }

        }
    }
}
