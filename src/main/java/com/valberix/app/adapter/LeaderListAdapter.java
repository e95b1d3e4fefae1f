/*
 * Binds users to cards showing name, post name and an avatar image, and passes card taps to an
 * optional listener. The avatar URL is built from BaseApi.BASE_API, the segment "oss" and the
 * user's avatar path, then loaded with Glide. Selection flags inherited from GoAdapter are kept
 * next to the data on add, remove and reset, each followed by a notify call.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valberix.app.R;
import com.valberix.app.entity.SysUser;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;
import com.valberix.go.common.app.BaseApi;

import java.util.List;

public class LeaderListAdapter extends GoAdapter<SysUser> {

    private MyListener listener;

    public LeaderListAdapter(Context context, List<SysUser> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, SysUser entity, int position) {
        holder.setText(R.id.user_name, entity.getUserName());
        holder.setText(R.id.user_position, entity.getPostName());
        // The avatar is loaded on every bind even when the path is empty; the URL is the API base,
        // then "oss", then the stored path joined with no separator added.
        Glide.with(mContext).load(BaseApi.BASE_API + "oss" + entity.getAvatar()).into((ImageView) holder.getView(R.id.user_head));
        CardView itemView = holder.getView(R.id.itemview);
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.itemClick(entity, position);
            }
        });
    }

    @Override
    public void addAll(List<SysUser> mDatas) {
        // For a non-empty list, keys 0 to size-1 become false before the base adapter appends it.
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
        // Rebinds the shifted rows so each click handler captures its new position; e.g. 4 users,
        // remove index 1, refreshing positions 1 and 2.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消所有选择状态
     */
    public void cancelAllSelected() {
        // Sets keys 0 to size-1 to false, then redraws.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    public interface MyListener {
        void itemClick(SysUser entity, int position);
    }
}
