/*
 * Shows the user's saved drawings, loading each ImageDb's image file from disk with Picasso. The
 * list is kept by reference from the caller, so removing entries through removeImageData also
 * changes the caller's list. Taps on a row and on its more button both go to one onMyWorkClick
 * callback, told apart by a boolean flag.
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
import com.alnonex.princesslearntodraw.databinding.ItemMyWorkBinding;
import com.alnonex.princesslearntodraw.entity.ImageDb;
import com.alnonex.princesslearntodraw.listner.onMyWorkClick;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class MyWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    List<ImageDb>imageList;
    onMyWorkClick onMyWorkClickListner;

    public MyWorkAdapter(Activity activity, List<ImageDb> imageList,onMyWorkClick onMyWorkClickListner) {
        this.activity=activity;
        this.imageList=imageList;
        this.onMyWorkClickListner=onMyWorkClickListner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_my_work,parent,false);
        return new MyWorkItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyWorkItemHolder holder1= (MyWorkItemHolder) holder;
        Picasso.get().load(new File(imageList.get(position).getImagePath())).into(holder1.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public class MyWorkItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemMyWorkBinding binding;
        public MyWorkItemHolder(@NonNull View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
            // ivMore has its own listener, so a tap on it is handled there and does not also fire
            // the row's listener.
            binding.ivMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(onMyWorkClickListner!=null){
                // The flag is true only for the more button. The clicked view is passed along in
                // both cases.
                if(v.getId()!=R.id.ivMore){
                    onMyWorkClickListner.onMyWorkClicked(imageList.get(getAdapterPosition()),false,v);
                }else{
                    onMyWorkClickListner.onMyWorkClicked(imageList.get(getAdapterPosition()),true,v);
                }
            }
        }
    }

    public void removeImageData(ImageDb imageDb){
        // List.remove(Object) drops the first element equal to imageDb. If none matches, the list
        // is unchanged, but every row is still rebound.
        this.imageList.remove(imageDb);
        notifyDataSetChanged();
    }
}
