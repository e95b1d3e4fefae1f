package com.valberix.app.mvp.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valberix.app.R;
import com.valberix.go.common.mvp.view.act.BaseActivity;
import com.valberix.go.common.widget.Toolbar;

/**
 * 公告详情：显示 extra "html" 中的公告正文。
 */
public class NoticeDetailActivity extends BaseActivity {

    Toolbar toolbar;
    WebView webview;
    RelativeLayout ivBack;
    TextView tvTitle;
    RelativeLayout ivAdd;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvTitle.setText("公告详情");
        toolbar.setTitle("公告详情");
    }

    @Override
    public void initData() {
        super.initData();
        String html = getIntent().getExtras().getString("html");
        webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(view -> onBackPressed());
        ivBack.setOnClickListener(view -> onBackPressed());
        ivAdd.setOnClickListener(v -> showPop(ivAdd));
    }

    @Override
    public void gotoFeedBack() {
        super.gotoFeedBack();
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
