/*
 * Shows department entries as rows with the department name and sends row taps to a listener set
 * through setListener. It shares the pattern of the other GoAdapter subclasses here: selection
 * flags are written on addAll, one is removed with its row in removeItem, and cancelAllSelected
 * clears them before a full redraw.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.valberix.app.R;
import com.valberix.app.entity.MechanEntity;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class MechanListAdapter extends GoAdapter<MechanEntity> {

    private MyListener listener;

    public MechanListAdapter(Context context, List<MechanEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, MechanEntity entity, int position) {
        holder.setText(R.id.name, entity.getDeptName());
        LinearLayout itemView = holder.getView(R.id.itemview);
        // The listener is checked when the tap occurs; a tap with no listener does nothing.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.itemClick(entity, position);
            }
        });
    }

    @Override
    public void addAll(List<MechanEntity> mDatas) {
        // A non-empty list gets keys 0 to size-1 set to false, then is appended by the base
        // adapter.
        if (!(mDatas == null || mDatas.isEmpty())) {
            for (int i = 0; i < mDatas.size(); i++) {
                mSelectedPosition.put(i, false);
            }
        }
        super.addAll(mDatas);
    }

    /**
     * 根据位置删除Item
     *
     * @param position
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        mSelectedPosition.removeAt(position);
        // The rows after the removed index are rebound; e.g. 2 rows, remove index 0, refreshing
        // position 0.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消所有选择状态
     */
    public void cancelAllSelected() {
        // Writes false for each key from 0 to size-1 and redraws all rows.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    public interface MyListener {
        void itemClick(MechanEntity entity, int position);
    }
}
