/*
 * A consent dialog that shows the personal_info_protocol text with two coloured link spans and two
 * buttons. Everything is built in onCreate, so the views exist only once the dialog is shown. The
 * listener can be set before or after that, because clicks read the field when they happen. Both
 * buttons dismiss first and then report to the same OnOkClickListener: the confirm button through
 * onOkClick, the decline button through onNo.
 */
package com.valberix.go.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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

import com.valberix.go.common.R;

public class PersonInfoDialog extends AlertDialog {

    private Button btnOk,btnNo;//确定
    private TextView tvContent;
    private Activity activity;
    private OnOkClickListener onOkClickListener;

    public PersonInfoDialog(Context context, Activity activity) {
        // The TransparentDialog theme applies to the whole dialog window.
        super(context, R.style.TransparentDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_person_info);
        btnOk = findViewById(R.id.btn_i_know);
        btnNo = findViewById(R.id.btn_i_no);
        tvContent = findViewById(R.id.tv_content);
        Resources resources = getContext().getResources();
        String key = resources.getString(R.string.personal_info_protocol);
        final SpannableString s = new SpannableString(key);
        // Drawn in color_primary without the default link underline; the second span below is
        // styled the same way.
        final ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false);    /*设置文件无下划线*/

            }
        };
        final ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false);
            }
        };
        // These are fixed character offsets into the resource string, so its text in every locale
        // must be at least 51 characters long, or setSpan throws IndexOutOfBoundsException.
        // Rewording the string means moving these ranges to match.
        s.setSpan(clickableSpan1, 38, 44, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(clickableSpan2, 45, 51, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan objects.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight leaves nothing behind a tapped link.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setText(s);
        initListener();
    }

    private void initListener() {
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onOkClick();
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onOkClickListener != null) {
                    onOkClickListener.onNo();
                }
            }
        });
    }

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    /**
     * onNo belongs to this same listener, so one object handles both answers.
     */
    public interface OnOkClickListener{
        void onOkClick();
        void onNo();
    }
}
