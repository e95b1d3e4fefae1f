/*
 * An AlertDialog with a custom layout of title, message and two text buttons whose clicks go to
 * one OnPromptListener. The constructor inflates the layout and finds the four views, so the
 * setters work before show. onCreate later makes the window background transparent and attaches
 * the click handlers. setShowSingle switches between a one-button, non-cancelable prompt and a
 * two-button, cancelable one.
 */
package com.valberix.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valberix.app.R;

/**
 * 对话框
 */
public class CacheDialog extends AlertDialog {

    /**
     * Filled by findViewById in initView; each is null if the layout lacks its id, which the
     * setters' null checks tolerate.
     */
    private TextView tvMsg, tvTitle, tvLeft, tvRight;
    private OnPromptListener listener;

    public CacheDialog(Context context) {
        super(context);
        // setView must come before the dialog is shown, and binding views here lets setters run
        // before onCreate.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除Dialog的背景边框
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The listener field is read at click time, so setOnPromptListener may be called before or
        // after show.
        initEvent();


        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().setAttributes(attributes);
    }

    /**
     * Changes only the custom title view; the AlertDialog's built-in title stays unset.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
    /**
     * Overridden so the resource-id variant also targets the custom title view instead of the
     * built-in one.
     */
    @Override
    public void setTitle(int titleId) {
        if (tvTitle != null) {
            tvTitle.setText(titleId);
        }
    }

    public void setLeftText(String string) {
        if (tvLeft != null) {
            tvLeft.setText(string);
        }
    }

    public void setLeftText(int stringId) {
        if (tvLeft != null) {
            tvLeft.setText(stringId);
        }
    }

    public void setRightText(String string) {
        if (tvRight != null) {
            tvRight.setText(string);
        }
    }

    public void setRightText(int stringId) {
        tvRight.setText(stringId);
    }



    public void setLeftColor(int color) {
        if (tvLeft != null) {
            tvLeft.setTextColor(color);
        }
    }

    public void setMessage(int titleId) {
        if (tvMsg != null) {
            tvMsg.setText(titleId);
        }
    }

    public void setMessage(String msg) {
        if (tvMsg != null) {
            tvMsg.setText(msg);
        }
    }

    public void setRightColor(int color) {
        if (tvRight != null) {
            tvRight.setTextColor(color);
        }
    }

    /**
     * true hides the left button and makes the dialog non-cancelable; false restores both.
     */
    public void setShowSingle(boolean isShow){
        if (isShow){
            if (tvLeft != null) {
                tvLeft.setVisibility(View.GONE);
            }
            setCancelable(false);
        }else {
            setCancelable(true);
            if (tvLeft != null) {
                tvLeft.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initEvent() {
        //单击事件
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick(v);
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick(v);
                }
            }
        });

    }

    private void initView() {
        // Inflated with a null parent, so the layout root's own layout params are not applied.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dailog_cache, null);
        setView(contentView);

        tvTitle = contentView.findViewById(R.id.tv_prompt_title);
        tvLeft = contentView.findViewById(R.id.tv_prompt_left);
        tvRight = contentView.findViewById(R.id.tv_prompt_right);
        tvMsg = contentView.findViewById(R.id.tv_prompt_msg);
    }

    public void setOnPromptListener(OnPromptListener onPromptListener) {
        listener = onPromptListener;
    }

    public interface OnPromptListener {
        //右边按钮点击
        void onRightClick(View v);

        //左边按钮点击
        void onLeftClick(View v);
    }
}
