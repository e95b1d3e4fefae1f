/*
 * Runs a one-second self-reposting Runnable on the view's handler. start saves the label, disables
 * the view and posts mTick. mTick counts mSecondsLeft down, then restores the label and the
 * enabled state when it reaches zero.
 */
package com.valberix.go.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 验证码倒计时：start 后禁用自身并显示 60s…1s，结束后恢复原文字并重新可点。
 * The click listener set from outside is left as it is.
 */
public class CountDownTextView extends AppCompatTextView {

    private static final int COUNT_SECONDS = 60;

    private CharSequence mOriginalText;

    /**
     * The label shows 60s at start and 59s after the first tick. 1s is the last label before the
     * text is restored.
     */
    private int mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecondsLeft--;
            if (mSecondsLeft > 0) {
                setText(mSecondsLeft + "s");
                postDelayed(this, 1000);
            } else {
                setText(mOriginalText);
                setEnabled(true);
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // A start during a running count restarts it and keeps the text saved by the first one.
        if (isEnabled()) {
            mOriginalText = getText();
        }
        // Removing the pending tick first keeps a restart from running two ticks at once.
        removeCallbacks(mTick);
        setEnabled(false);
        mSecondsLeft = COUNT_SECONDS;
        setText(mSecondsLeft + "s");
        postDelayed(mTick, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick when the view leaves the window; the count does not resume if the view is
        // attached again.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
