/*
 * Shows a confirm/decline dialog whose body text carries two tappable spans, each opening
 * WebviewActivity with a different id extra. onCreate inflates the layout, builds the spanned text
 * and then wires the buttons. The views are looked up there, so initListener must run after
 * setContentView. Either button dismisses the dialog first and then reports the choice through the
 * single optional OnOkClickListener, which callers set with setOnOkClickListener.
 */
package com.valberix.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valberix.app.R;
import com.valberix.app.mvp.view.activity.WebviewActivity;

/**
 * @Description: 个人信息保护协议确认弹窗
 */

public class PersonInfoDialog extends AlertDialog {

    private Button btnOk;
    private Button btnNo;
    private TextView tvContent;
    /**
     * Host used to start WebviewActivity from span taps, kept apart from the dialog's own context.
     */
    private Activity activity;
    private OnOkClickListener onOkClickListener;

    public PersonInfoDialog(Context context, Activity activity) {
        super(context, R.style.TransparentDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle onSavedInstanceState) {

        super.onCreate(onSavedInstanceState);
        setContentView(R.layout.dialog_person_info);

        btnOk = findViewById(R.id.btn_i_know);
        btnNo = findViewById(R.id.btn_i_no);
        tvContent = findViewById(R.id.tv_content);

        // The two character ranges link to the protocol pages with ids 2300 and 2301
        SpannableString spanableInfo = new SpannableString(getContext().getResources().getString(R.string.personal_info_protocol));
        // The span covers characters 30 to 35, since the end index is exclusive. setSpan throws if
        // the resource string is shorter than 43 characters, which the second span needs.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "2300");
                Intent intent = new Intent(activity, WebviewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the link with the primary colour and drops the default underline.
                ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false);
            }
        }, 30, 36, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The second span covers characters 37 to 42, so character 36 between the two spans stays
        // plain text.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "2301");
                Intent intent = new Intent(activity, WebviewActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false);
            }
        }, 37, 43, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the spans are drawn but never receive taps; a transparent
        // highlight hides the press background.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(spanableInfo);

        initListener();

    }

    private void initListener() {

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing before the callback means a listener that opens another screen does
                // so with the dialog already closed.
                dismiss();
                if(onOkClickListener != null)
                {
                    onOkClickListener.onOkClick();
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Decline reports through the same listener as accept, via onNo. With no listener
                // set, either button only closes the dialog.
                if(onOkClickListener != null)
                {
                    onOkClickListener.onNo();
                }
            }
        });
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener)
    {
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * Only the two button handlers call these methods, so dismissing the dialog any other way
     * reports nothing.
     */
    public interface OnOkClickListener
    {
        void onOkClick();
        void onNo();
    }

}
