/*
 * Application subclass that sets up the process. Its static initializer registers
 * SmartRefreshLayout's default header and footer and their Chinese labels. onCreate then stores
 * the singleton and stops early in LeakCanary's analyzer process. It gives non-main processes
 * their own WebView data directory, loads UserConfig, initializes the third-party SDKs in a fixed
 * order, and registers a local receiver for the token-expired action. Finally it queues the start
 * of WebService and starts the X5 environment. Static helpers read version info and launch the
 * system APK installer.
 */
package com.valberix.app.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.queue.library.GlobalQueue;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valberix.app.R;
import com.valberix.app.config.UserConfig;
import com.valberix.app.mvp.view.activity.MMainActivity;
import com.valberix.app.service.WebService;
import com.valberix.app.util.LocalReceiver;
import com.valberix.app.util.Qiniu;
import com.valberix.app.util.hx.HXHelper;
import com.valberix.app.util.qq.QQUtil;
import com.valberix.app.util.wxpay.WxPayUtil;
import com.valberix.go.common.app.BaseApp;
import com.valberix.go.common.utils.logs.Logger;
import com.valberix.go.common.utils.logs.LoggerLevel;
import com.valberix.go.common.utils.qiniu.QiniuUtil;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;

public class App extends BaseApp {


    /**
     * Passed to Bugly.init at the end of initBugly.
     */
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String APP_CHANNEL = "DEBUG";
    public static final String DD_APP_ID = "YOUR_DD_APP_ID";

    private UserConfig userConfig;

    /**
     * Assigned before the analyzer-process check, so getInstance is non-null once onCreate has
     * begun in any process, and null before that.
     */
    public static App application;

    private LocalReceiver localReceiver;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //指定为经典Header
                layout.setPrimaryColorsId(android.R.color.white, R.color.color_font_F3);
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        /*重新定义HeadView样式*/
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉可以刷新";
        // These static label fields are assigned in the class initializer, so they are in place
        // before any refresh header or footer is built.
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
        ClassicsHeader.REFRESH_HEADER_SECONDARY = "释放进入二楼";
        ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";
        //FooterView
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
        // Empty text, so the footer shows no message when loading finishes.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了";
    }

    public static App getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        application = this;

        // Returning here skips every SDK and service setup below in LeakCanary's heap-analysis
        // process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }

        /****非主进程中为 WebView 设置单独的数据目录****/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, WebView cannot share one data directory across processes, so each
            // non-main process uses its own process name as the suffix.
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Runs before any SDK setup, so the stored user settings are loaded first.
        refreshUserConfig();

        // Logger is set up with true here and again with false after initBugly, both at debug
        // level.
        Logger.get().init(true).level(LoggerLevel.D);

        //初始化Bugly升级
        initBugly();

        Logger.get().init(false).level(LoggerLevel.D);
        //七牛SDK初始化
        initQiniuSDK();

        //极光推送初始化
        initJgPusher();
        //极IM初始化
        initIM();

        // Registered once per onCreate; the receiver is kept in localReceiver.
        registerLocalReceiver();

        initEasemobSDK();

        /**
         * 初始化七牛云 OSS 上传的 SDK
         */
        QiniuUtil.get().init();
        // Registers with WeChat and creates the QQ helper for this context.
        WxPayUtil.registerWX(this);
        QQUtil.create(this);

        //内存泄漏检测
        LeakCanary.install(this);

        //启动服务
        GlobalQueue.getMainQueue().postRunnableInIdleRunning(new Runnable() {
            @Override
            public void run() {
                // The service start is posted through GlobalQueue's main queue rather than called
                // inside onCreate.
                startService(new Intent(App.this, WebService.class));
            }
        });

        /**
         * 初始化x5内核
         */
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {


            }

            @Override
            public void onViewInitFinished(boolean b) {
            }
        });
    }

    private void initQiniuSDK() {
        Qiniu.get().init();
    }

    private void initEasemobSDK() {
        HXHelper.getInstance().init(this);
    }

    private void initIM() {
    }

    public UserConfig getUserConfig() {
        return userConfig;
    }

    /**
     * Builds a fresh UserConfig and reads the stored values; references taken earlier from
     * getUserConfig keep the old object.
     */
    public void refreshUserConfig() {
        this.userConfig = null;
        this.userConfig = new UserConfig(this);
        this.userConfig.readUserConfig();
    }

    private void initJgPusher() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    public void registerLocalReceiver() {
        localReceiver = new LocalReceiver();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        // The action is the text form of 401, so the receiver matches broadcasts whose action is
        // "401".
        intentFilter.addAction(String.valueOf(Constants.HTTP_TOKEN_EXPIRED));
        broadcastManager.registerReceiver(localReceiver, intentFilter);
    }

    /**
     * Looks up this package's PackageInfo; if the lookup throws, the trace is printed and null is
     * returned. Being static synchronized, it shares the App class lock with getVersionCode.
     */
    public synchronized static String getVersionName(){
        String versionName = null;
        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            versionName = packInfo.versionName;
            return versionName;

        } catch (Exception e) {
            e.printStackTrace();

        }
        return versionName;
    }
    /**
     * Same lookup as getVersionName; returns 0 when it fails.
     */
    public  synchronized static int getVersionCode(){
        int versionCode = 0;
        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            versionCode = packInfo.versionCode;
            return versionCode;
        } catch(Exception e){
            e.printStackTrace();

        }
        return versionCode;
    }


    //调用系统提供的apk安装器
    public static void installApk(Context context, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a non-Activity context start the installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            Uri contentUri = FileProvider.getUriForFile(context, "com.shidian.aiyou.file_provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    /**
     * Every Beta field is set before Bugly.init at the end, which is when they take effect:
     * automatic upgrade checks start after 1000 ms, APKs go to the public Downloads directory, and
     * upgrade dialogs may show only on MMainActivity.
     */
    private void initBugly() {
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        Beta.initDelay = 1000;
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        Beta.defaultBannerId = R.mipmap.ic_launcher;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false;
        Beta.canShowUpgradeActs.add(MMainActivity.class);

        Beta.downloadListener = new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                Log.d(TAG, "downloadListener receive apk file");
            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                Log.d(TAG, "downloadListener download apk file success");
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                Log.d(TAG, "downloadListener download apk file fail");
            }
        };
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeFailed(boolean b) {
                Log.d(TAG, "upgradeStateListener upgrade fail");
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
                Log.d(TAG, "upgradeStateListener upgrade success");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                Log.d(TAG, "upgradeStateListener upgrade has no new version");
            }

            @Override
            public void onUpgrading(boolean b) {
                Log.d(TAG, "upgradeStateListener upgrading");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                Log.d(TAG, "upgradeStateListener download apk file success");
            }
        };
        Bugly.init(getApplicationContext(), APP_ID, true);
    }

    /**
     * Tag used by the download and upgrade listener logs.
     */
    private static final String TAG = "OnUILifecycleListener";

    /**
     * Finds the running process whose pid equals this one's; returns null for a null context or
     * when no entry matches.
     */
    private String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
