/*
 * Shows a web page in a WebView under a toolbar. toThisActivity packs a title and URL into the
 * intent, and initView reads them back, sets the toolbar title and calls initWebView. initWebView
 * loads the URL with the stored token in an authentication header and configures the view. If the
 * caller passes an empty title, the page's own title replaces it once loaded.
 */
package com.valberix.app.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valberix.app.R;
import com.valberix.go.common.mvp.view.act.BaseActivity;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.Toolbar;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description : html容器
 */

public class AWebViewActivity extends BaseActivity {

    WebView wvWebView;
    Toolbar tlToolbar;

    private String system_title;
    public static final String WEB_URL = "url";
    public static final String TITLE = "title";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        system_title = getIntent().getStringExtra(TITLE);
        String webUrl = getIntent().getStringExtra(WEB_URL);
        Log.i("WEB_URL", webUrl);
        tlToolbar.setTitle(system_title);
        initWebView(webUrl);
    }

    @Override
    public void initListener() {
        super.initListener();

        tlToolbar.setOnLeftClickListener(new Toolbar.OnLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        Map<String, String> map = new HashMap<>();
        // The header map applies only to this loadUrl request, so the token is sent on the first
        // load and not on links the page follows.
        map.put("authentication", UserSP.get().getToken());
        wvWebView.loadUrl(url, map);
        wvWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不加载页面
                handler.cancel();
            }
        });
        wvWebView.setWebChromeClient(new WebChromeClient());
        WebSettings mWebSettings = wvWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW blocks HTTP resources on HTTPS pages; the setting exists
            // only from Lollipop on, hence the version check.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // This second WebChromeClient replaces the plain one set above, so only the title-handling
        // client is active.
        wvWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The page title is used only when system_title is present and has length 0; a
                // missing title extra or any non-empty one keeps the toolbar as initView set it.
                // For example, toThisActivity(ctx, "", url) shows the page's title, while
                // toThisActivity(ctx, "Help", url) keeps Help.
                if (title != null) {
                    if (system_title != null) {
                        if (system_title.length() == 0) {
                            tlToolbar.setTitle(title);
                        }
                    }

                }
            }
        });
        mWebSettings.setJavaScriptEnabled(true);//设置js可用
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 禁用缓存
        mWebSettings.setSupportZoom(false);//不支持缩放
        mWebSettings.setBuiltInZoomControls(false);//不使用内置缩放控件
        mWebSettings.setDisplayZoomControls(true);
    }

    /**
     * 显示网页
     *
     * @param url
     */
    public static void toThisActivity(Activity mContext, String title, String url) {
        Intent intent = new Intent(mContext, AWebViewActivity.class);
        intent.putExtra(AWebViewActivity.TITLE, title);
        intent.putExtra(AWebViewActivity.WEB_URL, url);
        mContext.startActivity(intent);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }
}
