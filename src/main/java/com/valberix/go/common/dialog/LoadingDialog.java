/*
 * A title-less dialog fragment on the dialog_loading layout, with no message. On every onResume
 * its window is set to a square whose two sides both come from dp_150 through the Dimens helpers.
 */
package com.valberix.go.common.dialog;

import android.view.Window;

import com.valberix.go.common.R;
import com.valberix.go.common.utils.Dimens;

public class LoadingDialog extends BaseDialogFragment {
    
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_loading;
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
        window.setLayout(Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_150)), Dimens.dp2px(Dimens.getDp(getContext(), R.dimen.dp_150)));
    }

}
