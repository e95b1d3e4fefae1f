/*
 * Feeds notice entities to a JDAdverView: it reports the count, returns items by position,
 * inflates one notice row view and fills a given view with a notice title and click handler. The
 * construction check ensures the list has at least one notice, and taps go to an optional MyClick
 * callback.
 */
package com.valberix.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valberix.app.R;
import com.valberix.app.entity.NoticeEntity;
import com.valberix.app.widget.JDAdverView;

import java.util.List;

public class JDViewAdapter {

    private List<NoticeEntity> mDatas;
    private MyClick myClick;

    public JDViewAdapter(List<NoticeEntity> datas) {
        this.mDatas = datas;
        // A null or empty list throws at construction, so getItem can always be called with index
        // 0 afterwards.
        if (mDatas == null || mDatas.isEmpty()) {
            throw new RuntimeException("nothing to show");
        }
    }

    public int getCount() {
        return null == mDatas ? 0 : mDatas.size();
    }

    public NoticeEntity getItem(int position) {
        return mDatas.get(position);
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    public View getView(JDAdverView adverView) {
        // The row is inflated without a parent, so the layout's root layout parameters are not
        // applied here.
        return LayoutInflater.from(adverView.getContext()).inflate(R.layout.item_notice, null);
    }

    /**
     * The same view can be filled again for a new notice; each call replaces its title and its
     * click handler.
     */
    public void setItem(View view, final NoticeEntity data) {
        ((TextView) view.findViewById(R.id.title)).setText(data.getNoticeTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myClick != null) {
                    myClick.itemClick(data);
                }
            }
        });
    }

    public interface MyClick {
        void itemClick(NoticeEntity entity);
    }
}
