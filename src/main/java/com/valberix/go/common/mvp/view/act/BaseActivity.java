/*
 * Shared screen plumbing: each activity is registered with AppManager for its lifetime, runs the
 * layout, binding and init hooks, and gets helpers for starting screens, toasts, one loading
 * dialog, hiding the keyboard and a more-menu popup. showLoading and dismissLoading share
 * mLoadingDialog and mLoadingPending, so overlapping calls add at most one dialog. onDestroy
 * undoes onCreate by dismissing loading, unbinding views and deregistering.
 */
package com.valberix.go.common.mvp.view.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.valberix.go.common.R;
import com.valberix.go.common.dialog.LoadingDialog;
import com.valberix.go.common.utils.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate sets the layout, binds the views, applies the immersion bar and
 * then calls initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG_LOADING = "loading_dialog";

    private Unbinder mUnbinder;

    /**
     * Created lazily on the first showLoading and reused after that; null means loading was never
     * shown.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * True from the commit of the add transaction until it has run.
     */
    private boolean mLoadingPending;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so AppManager lists this activity only between
        // these two calls.
        AppManager.get().addActivity(this);
        // getLayoutResId may call requestWindowFeature, so it runs once and before setContentView.
        int layoutResId = getLayoutResId();
        setContentView(layoutResId);
        // Binding needs the content view in place, so it follows setContentView; the Unbinder is
        // kept for onDestroy.
        mUnbinder = ButterKnife.bind(this);
        // A screen returns false from isSetImmersionBar to handle its status bar itself.
        if (isSetImmersionBar()) {
            ImmersionBar.with(this).init();
        }
        initView(savedInstanceState);
        initData();
        initListener();
    }

    public abstract int getLayoutResId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * 是否使用默认沉浸式状态栏
     */
    public boolean isSetImmersionBar() {
        return true;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog();
        }
        // isAdded turns true only once the queued transaction runs, so without mLoadingPending two
        // quick calls would both queue an add of the same fragment.
        if (mLoadingDialog.isAdded() || mLoadingPending) {
            return;
        }
        // Set before the commit; runOnCommit clears it after the transaction has run, not at
        // commit time.
        mLoadingPending = true;
        // commitAllowingStateLoss lets the dialog show even after state has been saved, at the
        // cost that the add may be lost if state is later restored.
        getSupportFragmentManager().beginTransaction()
                .add(mLoadingDialog, TAG_LOADING)
                .runOnCommit(() -> mLoadingPending = false)
                .commitAllowingStateLoss();
    }

    public void dismissLoading() {
        if (mLoadingDialog == null) {
            return;
        }
        // When the dialog is neither added nor pending, nothing happens, so repeated dismissals do
        // no harm.
        if (mLoadingDialog.isAdded()) {
            mLoadingDialog.dismissAllowingStateLoss();
        } else if (mLoadingPending) {
            // The add has not run yet; a remove queued behind it takes the dialog out again.
            getSupportFragmentManager().beginTransaction().remove(mLoadingDialog).commitAllowingStateLoss();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputMethod() {
        // Uses the decor view's token, so the keyboard closes whichever view in this window has
        // focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 右上角更多菜单：意见反馈、返回首页
     */
    public void showPop(View anchor) {
        // Inflated against a throwaway parent so the layout's own width and height are kept.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_more, new FrameLayout(this), false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // focusable true lets the popup take focus, so the back key closes it before it reaches
        // the activity.
        PopupWindow popupWindow = new PopupWindow(view, params.width, params.height, true);
        // A background is needed for a touch outside the window to dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.pop_feedback).setOnClickListener(v -> {
            popupWindow.dismiss();
            gotoFeedBack();
        });
        view.findViewById(R.id.pop_home).setOnClickListener(v -> {
            popupWindow.dismiss();
            gotoMainArc();
        });
        // Drops below the anchor, shifted down by the dp_5 dimension converted to pixels.
        popupWindow.showAsDropDown(anchor, 0, getResources().getDimensionPixelSize(R.dimen.dp_5));
    }

    /**
     * 意见反馈，由页面重写
     */
    public void gotoFeedBack() {
    }

    /**
     * 返回首页，由页面重写
     */
    public void gotoMainArc() {
    }

    @Override
    protected void onDestroy() {
        // Runs first, while the fragment manager still belongs to a live activity; it also removes
        // a dialog whose add is still pending.
        dismissLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppManager.get().removeActivity(this);
        super.onDestroy();
    }
}
