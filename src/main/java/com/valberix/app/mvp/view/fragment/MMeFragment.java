/*
 * Shows the signed-in user's profile page: avatar, name, masked phone, collect and history counts,
 * plus rows that open other screens, share a link, clear the cache and log out. initData and
 * onResume ask UserCentroPresenter for data with the stored token. The results return through
 * userInfo, shareInfo and getData, which fill the views that MMeFragment_ViewBinding assigns to
 * the fields. shareInfo stores a ShareResult that shareApp reads for every share target, and the
 * DingTalk API object made in initView serves the DingTalk target. Cache clearing runs on an
 * RxJava io thread and reports back on the main thread.
 */
package com.valberix.app.mvp.view.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.DDMediaMessage;
import com.android.dingtalk.share.ddsharemodule.message.DDWebpageMessage;
import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;
import com.bumptech.glide.Glide;
import com.valberix.app.R;
import com.valberix.app.app.App;
import com.valberix.app.entity.DataEntity;
import com.valberix.app.entity.ShareResult;
import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.UserCentroContract;
import com.valberix.app.mvp.presenter.UserCentroPresenter;
import com.valberix.app.mvp.view.activity.ALoginActivity;
import com.valberix.app.mvp.view.activity.AboutActivity;
import com.valberix.app.mvp.view.activity.FeedBackActivity;
import com.valberix.app.mvp.view.activity.ModifyPwdActivity;
import com.valberix.app.mvp.view.activity.MyCollectListActivity;
import com.valberix.app.mvp.view.activity.MyHistoryListActivity;
import com.valberix.app.mvp.view.activity.UserEditActivity;
import com.valberix.app.mvp.view.activity.WebviewActivity;
import com.valberix.app.util.qq.QQUtil;
import com.valberix.app.util.wxpay.WxPayUtil;
import com.valberix.app.widget.CacheDialog;
import com.valberix.app.widget.LoginOutDialog;
import com.valberix.go.common.dialog.ShareDialog;
import com.valberix.go.common.mvp.view.frg.BaseMvpFragment;
import com.valberix.go.common.utils.AppManager;
import com.valberix.go.common.utils.CacheManager;
import com.valberix.go.common.utils.UserSP;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements UserCentroContract.View so the presenter can call back userInfo, shareInfo, getData
 * and failure.
 */
public class MMeFragment extends BaseMvpFragment<UserCentroPresenter> implements UserCentroContract.View {

    LinearLayout ll_modify;
    RelativeLayout re_feedback;
    LinearLayout ll_Share;
    LinearLayout ll_Cache;
    TextView btn_loginOut;
    RelativeLayout re_About;
    RelativeLayout re_Yinsi;
    RelativeLayout re_Xieyi;
    RelativeLayout relativeLayout;
    CircleImageView imageView;
    TextView tvName;
    TextView tvPhone;
    LinearLayout llCollect;
    LinearLayout llHistory;
    TextView tvSc;
    TextView tvLs;
    TextView tv1;
    TextView tv2;
    /**
     * Last ShareResult delivered to shareInfo; each share target reads its URL, title or text from
     * it.
     */
    ShareResult shareResult;
    /**
     * Handler message codes: a SUCCESS message carries the downloaded bytes in obj, while a FALL
     * message carries nothing and only leads to the failure toast.
     */
    private static final int SUCCESS = 1;

    private static final int FALL = 2;

    /**
     * Created in initView and used by the DingTalk share item and by sendWebPageMessage.
     */
    private IDDShareApi iddShareApi;


    public static MMeFragment newInstance() {
        MMeFragment fragment = new MMeFragment();
        Bundle args = new Bundle();
        // An empty argument bundle; nothing is passed in.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mme;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This must run before a share tap reaches the DingTalk branch, which uses this object
        // directly.
        iddShareApi = DDShareApiFactory.createDDShareApi(getActivity(), "YOUR_DINGTALK_APP_ID", true);


    }

    @Override
    public void initData() {
        super.initData();
        // Three independent requests with the same token; each reply arrives through its own View
        // method, and any error arrives through failure.
        mPresenter.userInfo(UserSP.get().getToken());
        mPresenter.shareInfo(UserSP.get().getToken());
        mPresenter.getData(UserSP.get().getToken());

    }


    //个人信息接口
    @Override
    public void userInfo(UserEntity entity) {
        // Ends any loading indicator shown while the profile request ran.
        dismissLoading();
        // With no avatar URL, the image view keeps whatever the layout gave it.
        if (!TextUtils.isEmpty(entity.getAvatar())) {
            Glide.with(getActivity()).load(entity.getAvatar()).into(imageView);
        }
        tvName.setText(entity.getUserName());
        String phone = entity.getPhone();
        // Keeps the first three characters and everything from index 7 on, masking indices 3 to 6;
        // for 12345678901 this gives 123****8901. The phone must have at least seven characters or
        // substring throws.
        String subPhone = phone.substring(0, 3)+"****"+phone.substring(7, entity.getPhone().length());
        tvPhone.setText(subPhone);
    }

    @Override
    public void shareInfo(ShareResult result) {
        // shareResult stays null until this callback runs; the share sheet opens only after it.
        shareResult=result;
    }

    //浏览数量
    @Override
    public void getData(DataEntity entity) {
        // Only the two count labels change here; onResume calls getData again, so the counts are
        // refreshed each time the page returns.
        tvSc.setText(String.valueOf(entity.getArticleCollect()));
        tvLs.setText(String.valueOf(entity.getArticleLook()));
    }

    @Override
    protected UserCentroPresenter createPresenter() {
        return new UserCentroPresenter();
    }

    @Override
    public void failure(String msg) {
        // Any failed request ends the loading state and shows the message as a toast; the views
        // keep their previous values.
        dismissLoading();
        toast(msg);
    }


    @Override
    public void initListener() {
        super.initListener();
        //修改密码
        ll_modify.setOnClickListener((v) -> {
            startActivity(ModifyPwdActivity.class);
        });
        //意见反馈
        re_feedback.setOnClickListener((v) -> {
            startActivity(FeedBackActivity.class);
        });
        //分享
        ll_Share.setOnClickListener((v) -> {
            shareApp();
        });
        //清除缓存
        ll_Cache.setOnClickListener((v) -> {
            showCacheDialog();
        });
        //退出登录
        btn_loginOut.setOnClickListener((v) -> {
            showLoginOut();
        });
        //关于我们
        re_About.setOnClickListener((v) -> {
            startActivity(AboutActivity.class);
        });
        //隐私政策
        re_Yinsi.setOnClickListener((v) -> {
            // The privacy row and the agreement row both open WebviewActivity and differ only in
            // the string stored under the key id.
            Bundle bundle = new Bundle();
            bundle.putString("id", "2301");
            startActivity(WebviewActivity.class, bundle);
        });
        //用户协议
        re_Xieyi.setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", "2300");
            startActivity(WebviewActivity.class, bundle);
        });
        //用户信息编辑
        relativeLayout.setOnClickListener((v) -> {
            startActivity(UserEditActivity.class);
        });
        //我的收藏
        llCollect.setOnClickListener((v) -> {
            startActivity(MyCollectListActivity.class);
        });
        //我的浏览历史
        llHistory.setOnClickListener((v) -> {
            startActivity(MyHistoryListActivity.class);
        });



    }

    /**
     * Nothing is loaded lazily; data comes from initData and onResume.
     */
    @Override
    public void fetchData() {

    }


    /**
     * 清除缓存
     */
    public void showCacheDialog() {
        // The left button only closes the dialog; the right button starts clearing the cache in
        // the background and closes the dialog at once.
        CacheDialog cacheDialog = new CacheDialog(getActivity());
        cacheDialog.setOnPromptListener(new CacheDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                cacheDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                // clearAllCache runs on an io thread and onComplete is delivered on the main
                // thread, where the size is recomputed. If clearing throws, onError receives it
                // and does nothing, so no size check follows.
                Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                        CacheManager.clearAllCache(getActivity());
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object value) {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                                getCacheSize();
                            }
                        });
                // Dismissed right after subscribing, so the dialog closes before clearing
                // finishes.
                cacheDialog.dismiss();
            }
        });
        cacheDialog.show();
    }

    /**
     * 获取缓存大小
     */
    private void getCacheSize() {
        // Computes the total cache size on an io thread and delivers the result and completion on
        // the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(CacheManager.getTotalCacheSize(getActivity()));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String value) {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 退出登录
     */
    private void showLoginOut() {

        // Confirming logout clears the token, closes every activity tracked by AppManager, reloads
        // the user configuration and opens the login screen.
        LoginOutDialog logoutDialog = new LoginOutDialog(getActivity());
        logoutDialog.setMessage("是否确定退出该账号?");
        logoutDialog.setOnPromptListener(new LoginOutDialog.OnPromptListener() {
            @Override
            public void onLeftClick(View view) {
                logoutDialog.dismiss();
            }

            @Override
            public void onRightClick(View view) {
                logoutDialog.dismiss();
                toast("退出登录成功");
                // The token is emptied first, so the user configuration is re-read after it and
                // the login screen opens with no token stored.
                UserSP.get().setToken("");
                AppManager.get().finishAll();
                App.getInstance().getUserConfig().readUserConfig();
                startActivity(ALoginActivity.class);
                // The host activity is finished directly as well as through AppManager.finishAll.
                getActivity().finish();
            }
        });

        logoutDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile and counts are requested again on every return to this page, so changes made on
        // other screens show up; share info is fetched only in initData.
        mPresenter.userInfo(UserSP.get().getToken());
        mPresenter.getData(UserSP.get().getToken());
    }


    private void shareApp() {
        if (shareResult == null) {
            return;
        }
        // Items are added in the order of their position index, 0 to 4, which the switch below
        // relies on.
        ShareDialog.newInstance(getActivity())
                .setShareItem(R.mipmap.b2_ic_wa_d, "微信")
                .setShareItem(R.mipmap.b2_ic_friend_d, "朋友圈")
                .setShareItem(R.mipmap.b2_ic_qq_d, "QQ")
                .setShareItem(R.mipmap.b2_ic_linker, "复制链接")
                .setShareItem(R.mipmap.b2_ic_sina_d, "钉钉")
                .setShareItemClickListener((dialog, position) -> {
                    // The launcher icon is decoded on every tap and is used as the thumbnail for
                    // positions 0 and 1.
                    dialog.dismiss();
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    // Positions 0 and 1 share the same web page through WxPayUtil.shareWeb and
                    // differ only in the final argument, 0 or 1.
                    switch (position) {
                        case 0:
                            WxPayUtil.shareWeb(shareResult.getUrl(), shareResult.getTitle(), shareResult.getText(), bitmap, 0);
                            break;
                        case 1:
                            WxPayUtil.shareWeb(shareResult.getUrl(), shareResult.getTitle(), shareResult.getText(), bitmap, 1);
                            break;
                        case 2:
                            // QQ share takes the title, text and URL, with an empty string as the
                            // image argument; success is only logged.
                            QQUtil.shareQQ(getActivity(), shareResult.getTitle(), shareResult.getText(), shareResult.getUrl(), "", new IUiListener() {
                                @Override
                                public void onComplete(Object o) {
                                    Log.d("====", o.toString());
                                }

                                @Override
                                public void onError(UiError uiError) {
                                    toast("分享失败！" + uiError);
                                }

                                @Override
                                public void onCancel() {
                                    // A cancelled QQ share shows the same toast as a failure.
                                    toast("分享失败！");
                                }
                            });

                            break;
                        case 3:
                            doCopy(shareResult.getUrl());
                            break;
                        case 4:
                            // The install check comes first: if DingTalk is missing, return leaves
                            // the listener, so the unsupported-API toast is not shown as well.
                            boolean supportAPI = iddShareApi.isDDSupportAPI();
                            if (!iddShareApi.isDDAppInstalled()) {
                                toast("未安装钉钉");
                                return;
                            }
                            if (supportAPI) {
                                sendWebPageMessage(shareResult);
                            } else {
                                toast("不支持!");
                            }
                            break;
                    }
                })
                .setOnCancelClickListener(new ShareDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(ShareDialog dialog) {
                        dialog.dismiss();

                    }
                })
                .show();
    }


    /**
     * Downloads the bytes at the share URL with a new OkHttpClient. OkHttp calls back on its own
     * thread, so each outcome is posted to handler as a Message. The body is read whatever the
     * HTTP status is.
     */
    private void getImageUrl(ShareResult result) {
        showLoading();
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(result.getUrl()).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = handler.obtainMessage();
                msg.what = FALL;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                Message msg = handler.obtainMessage();
                msg.obj = bytes;
                msg.what = SUCCESS;
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this fragment; it ends the loading state that getImageUrl started.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == SUCCESS) {
                dismissLoading();
                byte[] bytes = (byte[]) msg.obj;

                WxPayUtil.shareWeb("111", "测试标题", "1223232", BitmapFactory.decodeByteArray(bytes, 0, bytes.length), 1);
            } else if (what == FALL) {
                dismissLoading();
                toast("分享失败！");
            }
        }
    };

    private void doCopy(String text) {
        // Puts the plain URL on the clipboard through ClipboardManager.setText, then confirms with
        // a toast.
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text);
        toast("链接已复制成功！");
    }


    /**
     * Wraps the URL in a DDWebpageMessage, wraps that in a DDMediaMessage that carries the title
     * and thumbnail, and puts that in a SendMessageToDD.Req handed to iddShareApi.
     */
    private void sendWebPageMessage(ShareResult result) {
        //初始化一个DDWebpageMessage并设置网页路径
        DDWebpageMessage webPage = new DDWebpageMessage();
        webPage.mUrl = result.getUrl();

        //初始化一个DDMediaMessage并添加DDWebpageMessage消息对象
        DDMediaMessage mediaMessage = new DDMediaMessage();
        mediaMessage.mMediaObject = webPage;

        //设置分享网页的标题
        mediaMessage.mTitle = result.getTitle();
        // No description text is set, so the message carries only the title, URL and thumbnail.
        mediaMessage.mContent = null;
        mediaMessage.mThumbUrl = "http://img.qdaily.com/uploads/20160606152752iqaH5t4KMvn18BZo.gif";
        mediaMessage.mThumbUrl = "http://static.dingtalk.com/media/lAHPBY0V4shLSVDMlszw_240_150.gif";


        //初始化一个分享网页消息的Request，将准备好的DDMediaMessage设置到其中
        SendMessageToDD.Req req = new SendMessageToDD.Req();
        req.mMediaMessage = mediaMessage;

        //调用sendReqToDing发起分享
        iddShareApi.sendReqToDing(req);
    }


}
