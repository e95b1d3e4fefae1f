/*
 * About screen with its own header. The back area goes back, the button asks Bugly's Beta to check
 * for an upgrade, and the add area opens a popup through showPop. gotoFeedBack and gotoMainArc
 * override BaseActivity hooks; each starts another screen and closes this one.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.go.common.mvp.view.act.BaseActivity;
import com.tencent.bugly.beta.Beta;

/**
 * @Description : 关于我们
 */
public class AboutActivity extends BaseActivity {

    RelativeLayout ivBack;
    TextView tv_Title;
    RelativeLayout ivAdd;
    Button button;

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).navigationBarEnable(false).init();
        //透明状态栏
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true);
        tv_Title.setText("关于我们");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        ivBack.setOnClickListener((v) -> onBackPressed());

        button.setOnClickListener((v)->{
            Beta.checkUpgrade();
        });

        ivAdd.setOnClickListener((v)->{
            showPop(ivAdd);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void gotoFeedBack() {
        // The base behaviour runs first, then this screen opens the feedback page and finishes so
        // it does not stay in the back stack.
        super.gotoFeedBack();
        startActivity(FeedBackActivity.class);
        finish();
    }

    @Override
    public void gotoMainArc() {
        // Follows the same pattern as gotoFeedBack: the main screen is started and this one is
        // removed.
        super.gotoMainArc();
        startActivity(MMainActivity.class);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

}
