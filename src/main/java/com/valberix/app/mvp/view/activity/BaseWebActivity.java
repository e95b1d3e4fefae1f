package com.valberix.app.mvp.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberix.go.common.mvp.presenter.BasePresenter;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.widget.Toolbar;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 文章详情类页面的基类。字段由 BaseWebActivity_ViewBinding 绑定，子类没有自己的 binding 时也适用。
 */
public abstract class BaseWebActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    LinearLayout mLinearLayout;
    Toolbar toolbar;
    //收藏
    LinearLayout llsc;
    //分享
    LinearLayout llfx;
    JCVideoPlayerStandard mJcVideoPlayerStandard;
    LinearLayout linearLayout;
    TextView tvTitle;
    TextView tvDateTime;
    ImageView icon_coloc;
    TextView tvScNum;
    TextView tvLook;
}
