/*
 * Shows one news article. The "id" extra is read in initView, initData asks the presenter for that
 * article, and info puts its title in the header and its HTML body into the WebView. A script is
 * placed before the body so that, once the page loads, every image is stretched to the view's
 * width.
 */
package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.WebContract;
import com.valberix.app.mvp.presenter.WebPresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.Toolbar;

/**
 * desc：
 *      网页加载activity
 */
public class WebviewActivity extends BaseMvpActivity<WebPresenter> implements WebContract.View {
    WebView webView;
    Toolbar toolbar;
    RelativeLayout ivBack;
    TextView tvTitle;
    RelativeLayout ivAdd;
    private String id;
    NewsEntity newsEntity;
    @Override

    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).navigationBarEnable(false).init();
        //透明状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true);
        // This throws if the intent has no extras, so callers must pass "id".
        id = getIntent().getExtras().getString("id");

    }

    @Override
    public void initData() {
        super.initData();
        // The loading state is dismissed by info or failure.
        showLoading();
        mPresenter.info(UserSP.get().getToken(),id);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initListener() {
        super.initListener();

        toolbar.setOnLeftClickListener(view -> onBackPressed());
        ivBack.setOnClickListener(view ->  onBackPressed());
        ivAdd.setOnClickListener(v -> showPop(ivAdd));


    }


    @Override
    public WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void info(NewsEntity newsEntity) {
        dismissLoading();
        this.newsEntity = newsEntity;
        tvTitle.setText(newsEntity.getArticleTitle());
        dismissLoading();
        // With a null base URL, the content loads without a page origin. The script sets each img
        // to width 100% and height auto, so images fit the screen and keep their proportions.
        webView.loadDataWithBaseURL(null, "<script type='text/javascript'> \n" +
                "window.onload = function()\n" +
                "{var $img = document.getElementsByTagName('img');" +
                "for(var p in  $img){" +
                "$img[p].style.width = '100%'; $img[p].style.height ='auto'}}</script>" +newsEntity.getArticleContent(), "text/html", "UTF-8", null);
    }

    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();
        // Starting the next screen and then finishing removes this one from the back stack.
        startActivity(FeedBackActivity.class);
        finish();
    }

    @Override
    public void gotoMainArc() {
        super.gotoMainArc();
        startActivity(MMainActivity.class);
        finish();
    }
}
