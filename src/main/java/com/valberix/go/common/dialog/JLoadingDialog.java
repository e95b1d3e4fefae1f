/*
 * A loading dialog fragment with a message line. BaseDialogFragment reads the layout, style and
 * theme from the overridden hooks, and onResume fixes the window to a square sized from dp_150.
 */
package com.valberix.go.common.dialog;

import android.view.Window;
import android.widget.TextView;

import com.valberix.go.common.R;
import com.valberix.go.common.utils.Dimens;

public class JLoadingDialog extends BaseDialogFragment {

    private TextView tvMessage;

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_jloading;
    }

    @Override
    protected int setDialogStyle() {
        return STYLE_NO_TITLE;
    }

    @Override
    protected int setDialogTheme() {
        return R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Sizing happens in onResume, once the dialog's window exists; width and height use the
        // same dimension.
        window.setLayout(Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_150)), Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_150)));
    }

    @Override
    protected void initView() {
        super.initView();
        tvMessage = (TextView) findView(R.id.tv_message);
    }

    /**
     * Does nothing until initView has looked up tvMessage, so text set before that is dropped.
     */
    public void setMessage(String message){
        if(tvMessage != null){
            tvMessage.setText(message);
        }
    }

}
