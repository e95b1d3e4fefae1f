/*
 * Renders news entries as cards with a title over a translucent background and an optional cover
 * image, and passes card taps to an optional listener with the entry and its bind-time position.
 * Selection flags in the base GoAdapter are set false on addAll, removed at the same index by
 * removeItem and reset by cancelAllSelected.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valberix.app.R;
import com.valberix.app.entity.NewsEntity;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class ScienceBaseAdapter extends GoAdapter<NewsEntity> {
    private MyListener listener;
    public ScienceBaseAdapter(Context mContext, List<NewsEntity> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, NewsEntity entity,final int position) {
        TextView title=holder.getView(R.id.title);
        title.setText(entity.getArticleTitle());
        // setAlpha takes 0 to 255, so 80 makes the title's background about 31% opaque; the title
        // view needs a background drawable, because getBackground is used without a null check.
        title.getBackground().setAlpha(80);

        ImageView img=holder.getView(R.id.images);
        // The cover is made visible and loaded from the fixed prefix plus the cover path only when
        // that path is non-empty; otherwise GONE collapses its space. Holders are recycled, so the
        // visibility has to be set in both branches.
        if( !TextUtils.isEmpty(entity.getCoverImg()) ){
            img.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("http://app.example/oss"+entity.getCoverImg()).into(img);
        }else{
            img.setVisibility(View.GONE);
        }

        CardView itemview=holder.getView(R.id.itemview);
        itemview.setOnClickListener(v -> {
            if(listener!=null){
                listener.itemClick(entity,position);
            }
        });

    }
    @Override
    public void addAll(List<NewsEntity> list) {
        if(list!=null && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                mSelectedPosition.put(i,false);//默认
            }
        }
        super.addAll(list);
    }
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
        void itemClick(NewsEntity entity,int position);
    }
}
