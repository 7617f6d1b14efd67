/*
 * Shows one tile per file in the princess asset folder. When the user has an active saved drawing
 * for the matching svg asset, the tile shows that drawing with the princess image as a small
 * badge. Rows pair the svg and princess listings by index, so both folders must list in matching
 * order, and svgList must be at least as long as thumb, which sets the item count. The saved
 * drawing is looked up in the ObjectBox ImageDb box on each bind and again on each tap. The tap
 * hands the listener the asset URL, the file name and that record, which may be null.
 */
package com.alnonex.princesslearntodraw.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.princesslearntodraw.R;
import com.alnonex.princesslearntodraw.application.AppClass;
import com.alnonex.princesslearntodraw.databinding.ItemCategoryBinding;
import com.alnonex.princesslearntodraw.entity.ImageDb;
import com.alnonex.princesslearntodraw.entity.ImageDb_;
import com.alnonex.princesslearntodraw.listner.onClickSvg;
import com.squareup.picasso.Picasso;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.IOException;

public class DisplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    String[] svgList;
    String[] thumb;
    onClickSvg onClickSvgListner;
    AppClass appClass;
    /**
     * ObjectBox box for ImageDb, taken from the application's BoxStore. The cast in the
     * constructor requires the app's Application class to be AppClass.
     */
    Box<ImageDb>imageDbBox;

    public DisplayAdapter(Activity activity, onClickSvg onClickSvgListner) {
        this.activity = activity;
        this.appClass= (AppClass) activity.getApplication();
        this.imageDbBox=appClass.getBoxStore().boxFor(ImageDb.class);

        try {
            this.onClickSvgListner=onClickSvgListner;
            svgList = activity.getAssets().list("svg");
            thumb = activity.getAssets().list("princess");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_category,parent,false);
        return new CategoryItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryItemHolder holder1= (CategoryItemHolder) holder;
        // newest active saved drawing for this svg
        ImageDb imageDb=imageDbBox.query().equal(ImageDb_.svgId,svgList[position]).equal(ImageDb_.isActive,true).order(ImageDb_.timestamp, QueryBuilder.DESCENDING).build().findFirst();
        File file = null;
        if(imageDb!=null){
          file=new File(imageDb.getImagePath());
        }

        // A record whose image file no longer exists falls through to the plain princess image,
        // the same as having no record at all.
        if(file!=null && file.exists()){
            Picasso.get().load(file).into(holder1.binding.ivImage);
            // The badge is made visible here because a recycled holder may have had it hidden by
            // the else branch.
            holder1.binding.ivThumb.setVisibility(View.VISIBLE);
            Picasso.get().load("file:///android_asset/princess/"+thumb[position]).into(holder1.binding.ivThumb);
        }else{
            Picasso.get().load("file:///android_asset/princess/"+thumb[position]).into(holder1.binding.ivImage);
            holder1.binding.ivThumb.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return thumb.length;
    }

    public class CategoryItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemCategoryBinding binding;
        public CategoryItemHolder(@NonNull View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onClickSvgListner!=null){
                // The query runs again at tap time rather than reusing the bind result, so the
                // listener gets the newest active record at that moment, or null when none exists.
                ImageDb imageDb=imageDbBox.query().equal(ImageDb_.svgId,svgList[getAdapterPosition()]).equal(ImageDb_.isActive,true).order(ImageDb_.timestamp, QueryBuilder.DESCENDING).build().findFirst();
                onClickSvgListner.onSVGClick(getAdapterPosition(),"file:///android_asset/princess/"+thumb[getAdapterPosition()],thumb[getAdapterPosition()],imageDb);
            }
        }
    }
}
