/*
 * Binds news entities to cards showing title, summary, collect and view counts, the formatted
 * creation time, an optional cover thumbnail and an optional large image taken from a
 * "||"-separated list. Images are fetched with Glide from a fixed prefix plus the entity's path,
 * and card taps reach an optional listener. Selection flags inherited from GoAdapter are kept
 * alongside the data through addAll, removeItem and cancelAllSelected.
 */
package com.valberix.app.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valberix.app.R;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.util.NewsTimeUtils;
import com.valberix.go.common.adapter.GoAdapter;
import com.valberix.go.common.adapter.GoViewHolder;

import java.util.List;

public class DjNewsListAdapter extends GoAdapter<NewsEntity> {

    private MyListener listener;

    public DjNewsListAdapter(Context context, List<NewsEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, NewsEntity newsEntity, int position) {

        holder.setText(R.id.title, newsEntity.getArticleTitle());
        // String concatenation converts each field to text for setText.
        holder.setText(R.id.desc, newsEntity.getArticleSummary() + "");
        holder.setText(R.id.sc_count, newsEntity.getArticleCollect() + "");
        holder.setText(R.id.look_count, newsEntity.getArticleLook() + "");
        // NewsTimeUtils.format turns the stored creation time into the shown time text.
        holder.setText(R.id.newstime, NewsTimeUtils.format(newsEntity.getCreateTime()));

        ImageView imageView = holder.getView(R.id.images);
        // Visibility is set in both branches since recycled rows keep their previous state; only a
        // non-empty cover path shows and loads the thumbnail.
        if (!TextUtils.isEmpty(newsEntity.getCoverImg())) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("http://news.example/oss" + newsEntity.getCoverImg()).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        ImageView bigimg = holder.getView(R.id.bigimg);
        String rotationImg = newsEntity.getRotationImg();
        if (!TextUtils.isEmpty(rotationImg)) {
            bigimg.setVisibility(View.VISIBLE);
            // rotation images are separated by "||"; show the first non-empty one
            String[] rotations = rotationImg.split("\\|\\|");
            // E.g. "||x.png" splits into "" and "x.png", so the loop skips the empty segment and
            // loads x.png.
            for (String rotation : rotations) {
                if (!TextUtils.isEmpty(rotation)) {
                    Glide.with(mContext).load("http://news.example/oss" + rotation).into(bigimg);
                    break;
                }
            }
        } else {
            bigimg.setVisibility(View.GONE);
        }
        CardView itemView = holder.getView(R.id.itemview);
        // Taps reach the listener with the entity and the position captured when the row was
        // bound; with no listener, nothing happens.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.itemClick(newsEntity, position);
            }
        });
    }

    @Override
    public void addAll(List<NewsEntity> mDatas) {
        // Keys 0 to size-1 of the new list are marked false, then the base adapter appends it;
        // null or empty input skips the marking.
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
        // After removal, the rows that moved up are rebound; e.g. 3 rows, remove index 0,
        // refreshing positions 0 and 1.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消所有选择状态
     */
    public void cancelAllSelected() {
        // Every key from 0 to size-1 is set to false before a full redraw.
        for (int i = 0; i < mSelectedPosition.size(); i++) {
            mSelectedPosition.put(i, false);
        }
        notifyDataSetChanged();
    }

    public void setListener(MyListener listener) {
        this.listener = listener;
    }

    public interface MyListener {
        void itemClick(NewsEntity entity, int position);

        void colloc(NewsEntity entity, int position);

        void share(NewsEntity entity, int position);
    }
}
