/*
 * Renders TestEntity items as cards whose background is the entity's drawable resource and whose
 * title is its name, and sends card taps to an optional listener. Selection flags in the base
 * GoAdapter are set false on addAll and reset by cancelAllSelected. removeItem drops the data item
 * and the flag at the same index.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.valberix.app.R;
import com.valberix.app.entity.TestEntity;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class RecomdCardAdapter extends GoAdapter<TestEntity> {
    private MyListener listener;
    private Context ctx;
    public RecomdCardAdapter(Context mContext, List<TestEntity> mData, int layoutId) {
        super(mContext, mData, layoutId);
        ctx=mContext;
    }

    @Override
    public void convert(GoViewHolder holder, TestEntity entity,final int position) {
        RelativeLayout itemview=holder.getView(R.id.itemview);
        // getResid is applied as a drawable resource id and replaces the card background on each
        // bind; setBackgroundResource with 0 clears the background.
        itemview.setBackgroundResource(entity.getResid());
        holder.setText(R.id.title, entity.getName());
        itemview.setOnClickListener(v -> {
            if(listener!=null){
                listener.itemClick(entity,position);
            }

        });
    }
    @Override
    public void addAll(List<TestEntity> list) {
        if(list!=null && !list.isEmpty()){
            for(int i=0;i<list.size();i++){
                mSelectedPosition.put(i,false);//默认
            }
        }
        super.addAll(list);
    }
    /**
     * After the removal, rows from position to the end are rebound; e.g. with 4 cards, removing
     * index 0 rebinds 3 rows starting at 0, so each click handler captures its shifted position.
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
        void itemClick(TestEntity entity,int position);
    }
}
