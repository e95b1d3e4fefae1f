/*
 * An AlertDialog that wraps a layout with a title and a progress bar. The view is inflated and
 * attached in the constructor, so setTitle, setMax and setProgress work before show(). onCreate
 * then makes the window background transparent. Values go straight to the ProgressBar, which
 * clamps progress to its own range.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valberix.go.common.R;

public class ProgressDialog extends AlertDialog {

    private TextView tvTitle;
    private ProgressBar pbProgressBar;

    public ProgressDialog(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
        setView(view);
        tvTitle = view.findViewById(R.id.tv_progress_title);
        pbProgressBar = view.findViewById(R.id.pb_progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
    }

    public void setProgress(int progress){
        if(pbProgressBar != null){
            pbProgressBar.setProgress(progress);
        }
    }

    public void setMax(int max){
        if(pbProgressBar != null){
            pbProgressBar.setMax(max);
        }
    }

    /**
     * A String argument picks this overload, which writes into the layout's title view rather than
     * the AlertDialog's own title.
     */
    public void setTitle(String title){
        if(tvTitle != null){
            tvTitle.setText(title);
        }
    }

    /**
     * Only toggles setCancelable: false blocks closing by back press and by touching outside the
     * dialog.
     */
    public void isCancel(boolean isCancel){
        setCancelable(isCancel);
    }
    

}
