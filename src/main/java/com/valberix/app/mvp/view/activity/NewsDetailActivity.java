package com.valberix.app.mvp.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.valberix.app.R;
import com.valberix.app.config.AppConfig;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.mvp.contract.ArticleDetailContract;
import com.valberix.app.mvp.presenter.NewsDetailsPresenter;
import com.valberix.app.util.RequestUtils;
import com.valberix.app.util.qq.QQUtil;
import com.valberix.app.util.wxpay.WxPayUtil;
import com.valberix.go.common.dialog.ShareDialog;
import com.valberix.go.common.utils.UserSP;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 文章详情：标题、时间、收藏数、浏览数和正文，可收藏和分享。
 * 启动时必须带字符串 extra "id"（文章 id）。
 */
public class NewsDetailActivity extends BaseWebActivity<NewsDetailsPresenter> implements ArticleDetailContract.View {

    private String id;
    private WebView webView;
    private NewsEntity newsEntity;
    private int collectCount;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public NewsDetailsPresenter createPresenter() {
        return new NewsDetailsPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        id = getIntent().getExtras().getString("id");
        toolbar.setTitle("详情");
        linearLayout.setVisibility(View.GONE);
        // The article body is shown in a WebView added to the container.
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mLinearLayout.addView(webView);
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        // Token first, then the article id.
        mPresenter.detail(UserSP.get().getToken(), id);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(v -> onBackPressed());
        //收藏
        llsc.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("articleId", id);
            try {
                mPresenter.collection(UserSP.get().getToken(), RequestUtils.getRequestBody(map));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        //分享
        llfx.setOnClickListener(v -> share());
    }

    @Override
    public void detail(NewsEntity newsEntity) {
        dismissLoading();
        this.newsEntity = newsEntity;
        collectCount = newsEntity.getArticleCollect();
        tvTitle.setText(newsEntity.getArticleTitle());
        tvDateTime.setText(newsEntity.getCreateTime());
        tvScNum.setText(String.valueOf(collectCount));
        tvLook.setText(String.valueOf(newsEntity.getArticleLook()));
        icon_coloc.setSelected(newsEntity.isCollect());
        webView.loadDataWithBaseURL(null, newsEntity.getArticleContent(), "text/html", "UTF-8", null);
    }

    /**
     * The server toggles the collection; the icon and count follow the new state.
     */
    @Override
    public void collection(String result) {
        toast(result);
        boolean collected = !icon_coloc.isSelected();
        icon_coloc.setSelected(collected);
        collectCount = collected ? collectCount + 1 : collectCount - 1;
        tvScNum.setText(String.valueOf(collectCount));
    }

    @Override
    public void comment(String result) {

    }

    @Override
    public void thumbsUp(String result) {

    }

    @Override
    public void failure(String msg) {
        dismissLoading();
        toast(msg);
    }

    /**
     * Same sheet as the Me tab without DingTalk: 0 WeChat chat, 1 Moments, 2 QQ, 3 copy link.
     * Nothing happens before the article has arrived.
     */
    private void share() {
        if (newsEntity == null) {
            return;
        }
        String url = AppConfig.newsUrl + id;
        String title = newsEntity.getArticleTitle();
        String summary = newsEntity.getArticleSummary();
        ShareDialog.newInstance(this)
                .setShareItem(R.mipmap.b2_ic_wa_d, "微信")
                .setShareItem(R.mipmap.b2_ic_friend_d, "朋友圈")
                .setShareItem(R.mipmap.b2_ic_qq_d, "QQ")
                .setShareItem(R.mipmap.b2_ic_linker, "复制链接")
                .setShareItemClickListener((dialog, position) -> {
                    dialog.dismiss();
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    switch (position) {
                        case 0:
                            WxPayUtil.shareWeb(url, title, summary, bitmap, 0);
                            break;
                        case 1:
                            WxPayUtil.shareWeb(url, title, summary, bitmap, 1);
                            break;
                        case 2:
                            QQUtil.shareQQ(this, title, summary, url, "", new IUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                }

                                @Override
                                public void onError(UiError uiError) {
                                    toast("分享失败！");
                                }

                                @Override
                                public void onCancel() {
                                    toast("分享失败！");
                                }
                            });
                            break;
                        case 3:
                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboardManager.setText(url);
                            toast("链接已复制成功！");
                            break;
                    }
                })
                .setOnCancelClickListener(dialog -> dialog.dismiss())
                .show();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            mLinearLayout.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
