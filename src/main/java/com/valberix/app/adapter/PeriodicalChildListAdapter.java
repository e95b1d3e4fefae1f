/*
 * Renders category entries as name labels and reports a tap on a label to an optional listener,
 * passing the entry and its bind-time position. Selection flags held by the base GoAdapter are set
 * false when items are added and reset by cancelAllSelected. removeItem drops the data item and
 * its flag at the same index.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valberix.app.R;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class PeriodicalChildListAdapter extends GoAdapter<NewsTypeEntity> {
    private MyListener listener;
    public PeriodicalChildListAdapter(Context mContext, List<NewsTypeEntity> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    /**
     * The click is forwarded only when a listener is set; with none, tapping the name does
     * nothing.
     */
    @Override
    public void convert(GoViewHolder holder, NewsTypeEntity entity,final int position) {
        holder.setText(R.id.tv_name, entity.getCatName());

        TextView tvName=holder.getView(R.id.tv_name);
        tvName.setOnClickListener(v -> {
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
     * Removes the item from the data, then its flag, then rebinds the rows from position to the
     * end so their click handlers capture the new positions; e.g. with 5 items, removing index 1
     * leaves 4 and rebinds 3 rows starting at 1.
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
