/*
 * Shows a list of plain strings, each row with a title, a tappable body and a close icon. A tap on
 * the body goes to the listener's itemClick, and a tap on the icon goes to deleteItem, each with
 * the string and its bind-time position. The adapter removes nothing itself on a close tap: the
 * listener decides, and it can call removeItem to drop the row and its selection flag together.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valberix.app.R;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class RecodeAdapter extends GoAdapter<String> {
    private MyListener listener;
    public RecodeAdapter(Context mContext, List<String> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    public void convert(GoViewHolder holder, String entity, final int position) {
        holder.setText(R.id.title, entity);

        LinearLayout llItem=holder.getView(R.id.itemview);
        llItem.setOnClickListener(v -> {
            if(listener!=null){
                listener.itemClick(entity,position);
            }
        });

        ImageView img=holder.getView(R.id.close);
        img.setOnClickListener(v -> {
            if(listener!=null){
                listener.deleteItem(entity,position);
            }
        });

    }

    /**
     * Sets flags 0 to list.size()-1 to false before passing the list to the base class; a null or
     * empty list sets no flags.
     */
    @Override
    public void addAll(List<String> list) {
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
    /**
     * Sets every stored flag to false, then redraws the whole list with one notifyDataSetChanged.
     */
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
        void itemClick(String entity,int position);
        void deleteItem(String entity,int position);
    }
}
