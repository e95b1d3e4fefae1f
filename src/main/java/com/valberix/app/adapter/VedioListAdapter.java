/*
 * Binds each NewsEntity into a list row through GoAdapter's convert callback: title, summary, like
 * and view counts, a formatted time, a cover image, and the first non-empty picture from a
 * "||"-separated list. Both images load through Glide under a fixed media prefix. Row clicks go to
 * an optional MyListener supplied with setListener. The inherited mSelectedPosition flags are set
 * to false in addAll and cancelAllSelected, and the entry at a position is dropped in removeItem
 * alongside the data row.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.valberix.app.R;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.util.NewsTimeUtils;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class VedioListAdapter extends GoAdapter<NewsEntity> {

    /**
     * Null until setListener is called; clicks are then ignored.
     */
    private MyListener listener;
    public VedioListAdapter(Context context, List<NewsEntity> data, int layoutId) {
        super(context, data, layoutId);

    }

    @Override
    public void convert(final GoViewHolder holder, final NewsEntity entity, final int position) {
        holder.setText(R.id.title, entity.getArticleTitle());
        holder.setText(R.id.desc, entity.getArticleSummary() + "");
        // Concatenating with "" turns the counts into Strings for setText; a null value would show
        // as the word null.
        holder.setText(R.id.sc_count, entity.getArticleLike() + "");
        holder.setText(R.id.look_count, entity.getArticleLook() + "");
        holder.setText(R.id.newstime, NewsTimeUtils.format(entity.getCreateTime()));
        ImageView img = holder.getView(R.id.images);
        if (!TextUtils.isEmpty(entity.getCoverImg())) {
            img.setVisibility(View.VISIBLE);
            // The cover path is appended straight to the prefix with no separator added.
            Glide.with(mContext).load("http://media.example/oss" + entity.getCoverImg()).into(img);
        } else {
            img.setVisibility(View.GONE);
        }
        ImageView bigimg = holder.getView(R.id.bigimg);
        String rotationImg = entity.getRotationImg();
        if (!TextUtils.isEmpty(rotationImg)) {
            bigimg.setVisibility(View.VISIBLE);
            // 多张图片以 "||" 分隔，只显示第一张非空图片
            String[] split = rotationImg.split("\\|\\|");
            for (int i = 0; i <split.length ; i++) {
                String s = split[i];
                // If every piece is empty, bigimg stays visible and no load is started.
                if (!TextUtils.isEmpty(s)) {
                    Glide.with(mContext).load("http://media.example/oss" + s).into(bigimg);
                    break;
                }
            }

        } else {
            bigimg.setVisibility(View.GONE);
        }

         LinearLayout itemview = holder.getView(R.id.itemview);
        // The lambda captures this bind's entity and position, while listener is read at click
        // time, so a listener set after binding still receives clicks.
        itemview.setOnClickListener(view -> {
            if (listener!=null)
            {
                listener.itemClick(entity,position);
            }
        });
    }

    @Override
    public void addAll(List<NewsEntity> entities) {
        if (entities != null && !entities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                // Keys run from 0 to entities.size() - 1 of the incoming list, whatever is already
                // in mData.
                mSelectedPosition.put(i, false);
            }
        }
        super.addAll(entities);
    }

    /**
     * Data removal comes first so the removal animation sees the new count; the range refresh then
     * rebinds later rows, whose click lambdas captured their old positions. With 5 rows, removing
     * position 1 refreshes positions 1 to 3 (count 3).
     */
    public void removeItem(int position) {
        mData.remove(position);
        //删除动画
        notifyItemRemoved(position);
        mSelectedPosition.removeAt(position);
        //删除动画后重新绑定item
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void cancelAllSelected() {
        // Only keys 0 to size() - 1 are reset; notifyDataSetChanged then rebinds every row.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    /**
     * Only itemClick is invoked by this adapter.
     */
    public interface MyListener{
        void share(NewsEntity entity, int pos);
        void colloc(NewsEntity entity, int pos);
        void itemClick(NewsEntity entity, int pos);
    }
}
