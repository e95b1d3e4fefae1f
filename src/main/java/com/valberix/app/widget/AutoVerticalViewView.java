/*
 * A ViewFlipper that cycles through rows of notice titles, two per row. setViews rebuilds the
 * children from a list. It inflates one row per pair, sends each half's clicks to the listener
 * with that notice's list index, then starts flipping. init, run by both constructors, sets the
 * flip interval and loads the in and out marquee animations. The flag that guards custom durations
 * is false when init runs, so the animations keep the durations from their resources.
 */
package com.valberix.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valberix.app.R;
import com.valberix.app.entity.NoticeEntity;

import java.util.List;

/**
 * 广告轮播
 */

public class AutoVerticalViewView extends ViewFlipper {

    private Context mContext;
    //定义动画时间因子,默认为false
    private boolean isSetAnimDuration = false;
    private int interval = 3000;
    private int animDuration = 500;
    private OnItemClickListener onItemClickListener;

    public void setViews(final List<NoticeEntity> msgList) {
        // Null or empty input returns early and keeps any rows already shown, so it never clears
        // the view.
        if (null == msgList || msgList.size() == 0) return;
        removeAllViews();//移除所有的View
        // Steps by two: 5 notices give rows (0,1), (2,3) and (4), i.e. 3 children.
        for (int index = 0, size = msgList.size(); index < size; index += 2) {
            // Final copy captured by the click listeners; it is the index of the row's first
            // notice, and the second slot reports position + 1.
            final int position = index;
            LinearLayout moreView =
                    (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_view, null);
            moreView.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            ((TextView) moreView.findViewById(R.id.tv1)).setText(msgList.get(index).getNoticeTitle());
            int index2 = index + 1;
            // On an odd-sized list the last row hides its second slot: index 4 of 5 gives index2
            // 5, which fails this check.
            if (index2 < msgList.size()) {
                moreView.findViewById(R.id.rl2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position + 1);
                        }
                    }
                });
                ((TextView) moreView.findViewById(R.id.tv2)).setText(msgList.get(index2).getNoticeTitle());
            } else {
                moreView.findViewById(R.id.rl2).setVisibility(View.GONE);
            }
            addView(moreView);
        }
        // Flipping starts only after every row is added, switching rows every interval
        // milliseconds.
        startFlipping();
    }

    /**
     * Read at click time, so setting it before or after setViews both take effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AutoVerticalViewView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoVerticalViewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(interval);//设置循环切换View的周期 ms
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }

}
