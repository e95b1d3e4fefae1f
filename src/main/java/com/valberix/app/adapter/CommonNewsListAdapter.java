/*
 * Renders news entities as cards with title, summary, collect and view counts, a formatted
 * creation time, an optional cover thumbnail and an optional large image. Image paths from the
 * entity are appended to a fixed server prefix and loaded with Glide. Card taps go to an optional
 * listener. The selection flags inherited from GoAdapter are set on addAll, trimmed on removeItem
 * and cleared by cancelAllSelected, each followed by a notify call.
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

public class CommonNewsListAdapter extends GoAdapter<NewsEntity> {

    private MyListener listener;

    public CommonNewsListAdapter(Context context, List<NewsEntity> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(GoViewHolder holder, NewsEntity newsEntity, int position) {

        holder.setText(R.id.title, newsEntity.getArticleTitle());
        // Appending an empty string turns each value into text before it is set on the view.
        holder.setText(R.id.desc, newsEntity.getArticleSummary() + "");
        holder.setText(R.id.sc_count, newsEntity.getArticleCollect() + "");
        holder.setText(R.id.look_count, newsEntity.getArticleLook() + "");
        // The raw creation time is passed to NewsTimeUtils.format for display.
        holder.setText(R.id.newstime, NewsTimeUtils.format(newsEntity.getCreateTime()));

        ImageView imageView = holder.getView(R.id.images);
        // Both branches set visibility because a recycled row keeps the visibility from its last
        // bind; an empty or null cover path hides the thumbnail.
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
            // E.g. "a.jpg||b.jpg" loads a.jpg; if no segment is non-empty, nothing is loaded while
            // the view stays visible.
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
        // The tapped entity and its bind-time position go to the listener if one is set; otherwise
        // the tap is ignored.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.itemClick(newsEntity, position);
            }
        });
    }

    @Override
    public void addAll(List<NewsEntity> mDatas) {
        // For a non-empty list, keys 0 to size-1 are marked unselected; the list is then appended
        // by the base adapter.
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
        // Rows from the removed index onward are rebound so their click handlers carry updated
        // positions; e.g. 5 rows, remove index 3, and position 3 is refreshed.
        notifyItemRangeChanged(position, mData.size() - position);
    }

    /**
     * 取消所有选择状态
     */
    public void cancelAllSelected() {
        // Sets each key from 0 to size-1 to false, then redraws the whole list.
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
