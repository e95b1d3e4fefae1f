package com.valberix.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valberix.app.R;

/**
 * 退出登录对话框
 */
public class LoginOutDialog extends AlertDialog {

    private TextView tvMsg, tvLeft, tvRight;
    private OnPromptListener listener;

    /**
     * Views are inflated here, so setMessage works before show().
     */
    public LoginOutDialog(Context context) {
        super(context);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除Dialog的背景边框
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initEvent();
    }

    public void setMessage(String msg) {
        tvMsg.setText(msg);
    }

    public void setOnPromptListener(OnPromptListener onPromptListener) {
        listener = onPromptListener;
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_prompt, null);
        setView(contentView);

        tvLeft = contentView.findViewById(R.id.tv_prompt_left);
        tvRight = contentView.findViewById(R.id.tv_prompt_right);
        tvMsg = contentView.findViewById(R.id.tv_prompt_msg);
    }

    /**
     * Neither button dismisses the dialog; the listener decides.
     */
    private void initEvent() {
        tvLeft.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        tvRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
    }

    public interface OnPromptListener {
        //左边按钮点击
        void onLeftClick(View v);

        //右边按钮点击
        void onRightClick(View v);
    }
}
