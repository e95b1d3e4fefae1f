/*
 * Shows category entries as a name and a remote icon loaded with Glide, and sends row taps to an
 * optional listener with the entry and its bind-time position. Selection flags kept by the base
 * GoAdapter are preset to false on addAll, cleared by cancelAllSelected and removed at the same
 * index by removeItem.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class RecommendTypeAdapter extends GoAdapter<NewsTypeEntity> {
    private MyListener listener;
    public RecommendTypeAdapter(Context mContext, List<NewsTypeEntity> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, NewsTypeEntity entity,final int position) {
        holder.setText(R.id.name, entity.getCatName());
        ImageView img=holder.getView(R.id.icon);
        // The icon URL is a fixed base prefix joined to getCatIcon as given, so the icon value is
        // used as a path fragment. No empty check is made here, so a load is always started.
        Glide.with(mContext).load("http://app.example/oss"+entity.getCatIcon()).into(img);

        LinearLayout llItem=holder.getView(R.id.itemview);
        llItem.setOnClickListener(v -> {
            if(listener!=null){
                listener.itemClick(entity,position);
            }

        });
    }
    @Override
    public void addAll(List<NewsTypeEntity> list) {
        if(list!=null && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                mSelectedPosition.put(i,false);//默认
            }
        }
        super.addAll(list);
    }
    /**
     * notifyItemRemoved animates the removal. The range change then rebinds the following rows so
     * their click listeners capture the shifted positions.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        mSelectedPosition.removeAt(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }
    public void cancelAllSelected() {
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }
    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    public interface MyListener{
        void itemClick(NewsTypeEntity entity,int position);
    }
}
