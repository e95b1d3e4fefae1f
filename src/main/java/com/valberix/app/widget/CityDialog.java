/*
 * A bottom sheet that shows NewsTypeEntity items in a three-column grid with a cancel button,
 * built by newInstance and set up by chained setters that return the dialog. initView inflates the
 * layout, makes the sheet container transparent and creates a CityAdapter over an empty list.
 * setItem hands entities to that adapter, and setShareItemClickListener turns its generic click
 * into one typed with the dialog and the entity. Cancel does not dismiss on its own; it only calls
 * the cancel listener, which gets the dialog so it can close it.
 */
package com.valberix.app.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valberix.app.R;
import com.valberix.app.adapter.CityAdapter;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.go.common.adapter.callback.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择
 */
public class CityDialog extends BottomSheetDialog {

    private OnCancelClickListener onCancelClickListener;
    private TextView tvCancel;
    private RecyclerView rvShareRecyclerView;
    private CityAdapter shareAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Private, so instances come from newInstance and can be chained, e.g.
     * newInstance(ctx).setItem(list).setOnCancelClickListener(l).
     */
    private CityDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public static CityDialog newInstance(Context context) {
        return new CityDialog(context);
    }

    private void initView() {
        //contentView是自定义View
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dailog_city, null);
        //重点设置内容并显示弹窗
        setContentView(contentView);
        //设置背景透明
        View bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the BottomSheetDialog container, present only after
        // setContentView; clearing its color lets the layout's own background show.
        bottomSheet.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        tvCancel = contentView.findViewById(R.id.tv_cancel);
        rvShareRecyclerView = contentView.findViewById(R.id.rv_share_recycler_view);
        // Three items per row.
        rvShareRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        shareAdapter = new CityAdapter(getContext(), new ArrayList<>(), R.layout.item_city);
        rvShareRecyclerView.setAdapter(shareAdapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick(CityDialog.this);
                }
            }
        });
    }

    public CityDialog setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
        return this;
    }

    public CityDialog setItem(List<NewsTypeEntity> item) {
        shareAdapter.addAll(item);
        return this;
    }

    public CityDialog setShareItemClickListener(OnShareItemClickListener onItemClickListener) {
        if (shareAdapter != null) {
            shareAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, Object data, int position) {
                    if (onItemClickListener != null) {
                        // The adapter's Object is cast to NewsTypeEntity, so the adapter must
                        // supply entities of that type.
                        onItemClickListener.onItemClick(CityDialog.this, (NewsTypeEntity) data, position);
                    }
                }
            });
        }
        return this;
    }

    public interface OnShareItemClickListener {
        void onItemClick(CityDialog cityDialog, NewsTypeEntity data, int position);
    }

    public interface OnCancelClickListener {
        void onCancelClick(CityDialog cityDialog);
    }
}
