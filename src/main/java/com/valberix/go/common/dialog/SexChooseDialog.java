/*
 * A bottom sheet with two choice rows and a cancel row that reports taps through a single
 * listener. The constructor inflates the layout and clears the sheet container's background, then
 * attaches click handlers. The tvMan row reports 0 and the tvWoman row reports 1. No handler
 * dismisses the dialog, so the listener gets the dialog to close it, and taps made before a
 * listener is set do nothing.
 */
package com.valberix.go.common.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valberix.go.common.R;

/**
 * 选择男女性别
 */

public class SexChooseDialog extends BottomSheetDialog {

    private TextView tvMan,tvWoman,tvCancel;

    private OnSexChooseListener onSexChooseListener;

    public SexChooseDialog(@NonNull Context context) {
        super(context);
        // initView must run before initListener, because the handlers attach to the views that
        // initView looks up.
        initView(context);
        initListener();
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSexChooseListener != null){
                    onSexChooseListener.onCancel(SexChooseDialog.this);
                }
            }
        });
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSexChooseListener != null){
                    onSexChooseListener.onChoose(SexChooseDialog.this,0);
                }
            }
        });
        tvWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSexChooseListener != null){
                    onSexChooseListener.onChoose(SexChooseDialog.this,1);
                }
            }
        });
    }

    public void setOnSexChooseListener(OnSexChooseListener onSexChooseListener) {
        this.onSexChooseListener = onSexChooseListener;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sex_choose,null);
        setContentView(view);
        // Makes the bottom sheet container transparent, so only the inflated view's own drawing
        // shows around its content.
        getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        tvMan = view.findViewById(R.id.tv_man);
        tvWoman = view.findViewById(R.id.tv_woman);
        tvCancel = view.findViewById(R.id.tv_cancel);
    }

    /**
     * sex is 0 for the tvMan row and 1 for the tvWoman row.
     */
    public interface OnSexChooseListener{

        void onChoose(SexChooseDialog dialog,int sex);

        void onCancel(SexChooseDialog dialog);
    }
}
