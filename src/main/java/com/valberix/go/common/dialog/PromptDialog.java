/*
 * A two-button prompt with a title and a message, built on AlertDialog. The constructor inflates
 * dialog_prompt and keeps its four TextViews, so every setter takes effect right after
 * construction. onCreate runs on the first show, makes the window background transparent and
 * attaches the click handlers. Neither button closes the dialog by itself: each click goes to the
 * OnPromptListener, which must call dismiss() if it wants the dialog closed.
 */
package com.valberix.go.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.valberix.go.common.R;

public class PromptDialog extends AlertDialog {

    private TextView tvTitle, tvLeft, tvRight, tvMsg;
    private OnPromptListener listener;

    public PromptDialog(Context context) {
        super(context);
        initView();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        initEvent();

        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
    }

    /**
     * This overloads AlertDialog.setTitle(CharSequence) rather than overriding it: only a String
     * argument lands here, and it fills tv_prompt_title.
     */
    public void setTitle(String title){
        if(tvTitle != null){
            tvTitle.setText(title);
        }
    }

    /**
     * @method method  : setTitle.
     * @describe describe  : 设置对话框标题.
     * @param resId
     */
    @Override
    public void setTitle(int resId) {
        if (tvTitle != null) {
            tvTitle.setText(resId);
        }
    }

    /**
     * @method method  : setLeftText.
     * @describe describe  : 设置左侧按钮显示文字.
     * @param : text文字
     */
    public void setLeftText(String text){
        if(tvLeft != null){
            tvLeft.setText(text);
        }
    }

    /**
     * @method method  : setLeftText.
     * @describe describe  : 设置左侧按钮显示文字.
     * @param resId文字
     */
    public void setLeftText(int resId){
        if(tvLeft != null){
            tvLeft.setText(resId);
        }
    }

    /**
     * 设置右边按钮文字
     * @param text
     */
    public void setRightText(String text){
        if(tvRight != null){
            tvRight.setText(text);
        }
    }

    /**
     * 设置右边按钮文字
     * @param resId
     */
    public void setRightText(int resId){
        tvRight.setText(resId);
    }

    /**
     * @method method  : setLeftColor.
     * @describe describe  : 设置左侧按钮字体颜色.
     * @param color
     */
    public void setLeftColor(int color){
        if(tvLeft != null){
            tvLeft.setTextColor(color);
        }
    }

    /**
     * @method method  : setMessage.
     * @describe describe  : 设置提示信息内容.
     * @param resId
     */
    public void setMessage(int resId){
        if(tvMsg != null){
            tvMsg.setText(resId);
        }
    }

    /**
     * @method method  : setMessage.
     * @describe describe  : 设置提示信息内容.
     * @param msg
     */
    public void setMessage(String msg){
        if(tvMsg != null){
            tvMsg.setText(msg);
        }
    }

    /**
     * @method method  : setRightColor.
     * @describe describe  : 设置右侧按钮字体颜色.
     * @param color
     */
    public void setRightColor(int color){
        if(tvRight != null){
            tvRight.setTextColor(color);
        }
    }

    /**
     * @method method  : setShowSingle.
     * @describe describe  : 设置dialog仅显示右侧按钮，隐藏左侧按钮，并且不可dismiss.
     */
    public void setShowSingle(boolean isSingle){
        // Single mode hides the left button and makes the dialog non-cancelable, so back press and
        // outside touch no longer close it; passing false restores both.
        if(isSingle){
            if(tvLeft != null) tvLeft.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            setCancelable(true);
            if(tvLeft != null) tvLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from onCreate. The listener field is read at click time, so setOnPromptListener works
     * before or after show(); with no listener a click does nothing.
     */
    private void initEvent() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onLeftClick(v);
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onRightClick(v);
                }
            }
        });
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_prompt, null);
        setView(view);
        tvTitle = view.findViewById(R.id.tv_prompt_title);
        tvLeft = view.findViewById(R.id.tv_prompt_left);
        tvRight = view.findViewById(R.id.tv_prompt_right);
        tvMsg = view.findViewById(R.id.tv_prompt_msg);
    }

    /**
     * @method method name: setOnPromptListener.
     * @param listener inListener
     */
    public void setOnPromptListener(OnPromptListener listener) {
        this.listener = listener;
    }

    public interface OnPromptListener{
        void onLeftClick(View view);
        void onRightClick(View view);
    }

}
