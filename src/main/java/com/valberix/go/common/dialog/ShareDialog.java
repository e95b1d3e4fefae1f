/*
 * A bottom sheet that shows share targets in a five-column grid, with a cancel row below. The
 * constructor inflates the layout, makes the sheet container transparent, sets up the grid with an
 * empty adapter and wires the cancel click. Callers add one entry per setShareItem call and
 * register an item listener that receives the dialog and the tapped position. Neither an item tap
 * nor cancel dismisses the dialog, so the listeners are given the dialog to close it themselves.
 */
package com.valberix.go.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valberix.go.common.R;
import com.valberix.go.common.adapter.ShareAdapter;
import com.valberix.go.common.adapter.ShareEntity;
import com.valberix.go.common.adapter.callback.OnItemClickListener;

import java.util.ArrayList;

/**
 *  描述：底部分享
 */

public class ShareDialog extends BottomSheetDialog {

    private RecyclerView rvShareRecyclerView;

    private ShareAdapter shareAdapter;

    private TextView tvCancel;

    private OnCancelClickListener onCancelClickListener;

    private ShareDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Only defers to the superclass; all view setup already happened in the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call creates a new dialog.
     */
    public static ShareDialog newInstance(Context context){
        return new ShareDialog(context);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        setContentView(view);
        // Looks up the bottom sheet container through the dialog's delegate and clears its
        // background, so the inflated layout's own background is what shows.
        getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));

        tvCancel = view.findViewById(R.id.tv_cancel);
        rvShareRecyclerView = view.findViewById(R.id.rv_share_recycler_view);
        // Five cells per row. For example, seven entries fill one row of five and a second row of
        // two.
        rvShareRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        shareAdapter = new ShareAdapter(getContext(), new ArrayList(), R.layout.item_share);
        rvShareRecyclerView.setAdapter(shareAdapter);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick(ShareDialog.this);
                }
            }
        });

    }

    public ShareDialog setOnCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.onCancelClickListener = cancelClickListener;
        return this;
    }

    public ShareDialog setShareItem(@DrawableRes int icon, String text) {
        // Adds one entry built from an icon resource and a label.
        shareAdapter.add(new ShareEntity(icon, text));
        return this;
    }

    /**
     * Wraps the caller's listener so it receives this dialog and the position rather than the
     * adapter's data object. Calling this again replaces the adapter's listener.
     */
    public ShareDialog setShareItemClickListener(OnShareItemClickListener onItemClickListener){
        if (shareAdapter != null){
            shareAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, Object data, int position) {
                    // A null listener leaves the adapter with a callback that does nothing.
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClick(ShareDialog.this,position);
                    }
                }
            });
        }
        return this;
    }

    public interface OnCancelClickListener {
        void onCancelClick(ShareDialog dialog);
    }

    public interface OnShareItemClickListener {
        void onItemClick(ShareDialog dialog,int position);
    }
}
