/*
 * Runs a first-launch guide of four full-screen image pages in a ViewPager with a dot indicator,
 * and a start button shown only on the last page. On entry a non-cancelable PersonInfoDialog
 * appears. Declining closes the screen. Accepting requests storage and camera permissions when the
 * check fails and, if notifications are off, offers the app's system settings page. Permission
 * results are routed from onRequestPermissionsResult through EasyPermissions back to the callbacks
 * here. Pressing start saves the first start flag and moves on to ALoginActivity.
 */
package com.valberix.app.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Size;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.valberix.app.R;
import com.valberix.app.mvp.view.fragment.LGuideFragment;
import com.valberix.go.common.dialog.PersonInfoDialog;
import com.valberix.go.common.mvp.view.act.BaseActivity;
import com.valberix.go.common.utils.NotificationUtil;
import com.valberix.go.common.utils.PermissionUtil;
import com.white.easysp.EasySP;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LGuideActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final int PERMISSION_REQUEST = 1;
    /**
     * The same three permissions are both checked and requested under PERMISSION_REQUEST.
     */
    private static final String[] PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    @BindView(R.id.vp_guide_page)
    ViewPager vpGuidePage;
    @BindView(R.id.btn_start_up)
    Button btnStartUp;
    @BindView(R.id.ci_indicator)
    CircleIndicator ciIndicator;
    private List<Fragment> fragments;
    private GuideAdapter mGuideAdapter;

    @Override
    public int getLayoutResId() {
        // requestWindowFeature throws once content has been added, so this relies on the layout id
        // being asked for before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        fragments = new ArrayList<>();
        fragments.add(LGuideFragment.newInstance(R.mipmap.bg_guide_1));
        fragments.add(LGuideFragment.newInstance(R.mipmap.bg_guide_2));
        fragments.add(LGuideFragment.newInstance(R.mipmap.bg_guide_3));
        fragments.add(LGuideFragment.newInstance(R.mipmap.bg_guide_4));
        mGuideAdapter = new GuideAdapter(getSupportFragmentManager(), fragments);
        vpGuidePage.setAdapter(mGuideAdapter);
        // With four pages the limit is 3, so every guide page stays loaded while swiping.
        vpGuidePage.setOffscreenPageLimit(fragments.size() - 1);
        ciIndicator.setViewPager(vpGuidePage);
        PersonInfoDialog dialog = new PersonInfoDialog(LGuideActivity.this, this);
        dialog.setCancelable(false);
        dialog.setOnOkClickListener(new PersonInfoDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
                checkedP();//检查权限和通知
            }

            @Override
            public void onNo() {
                // Declining finishes the guide without saving the first start flag.
                finish();
            }
        });
        dialog.show();
    }

    private void checkedP() {
        // Permissions and notifications are checked independently, so both prompts can appear one
        // after the other.
        if (!PermissionUtil.checkPermission(this, PERMISSION)) {
            PermissionUtil.requestPermission(this,
                    getResources().getString(R.string.no_permission_prompt),
                    PERMISSION_REQUEST, PERMISSION);
        }
        if (!NotificationUtil.isNotificationEnable(getApplicationContext())) {
            new AlertDialog.Builder(LGuideActivity.this).setMessage("检测到您没有打开通知权限，是否去打开")
                    .setPositiveButton(getResources().getString(R.string.determine), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            Intent intent = new Intent();
                            // 获取当前app的详细信息
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The settings page is opened for this package through a "package" URI
                            // built from getPackageName.
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the dialog; nothing on this screen asks again later.
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        vpGuidePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("onPageScrolled", "onPageScrollStateChanged+" + state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: with four pages, only position 3 shows the start button; INVISIBLE
                // keeps its layout space, so the page does not shift.
                if (position == fragments.size() - 1) btnStartUp.setVisibility(View.VISIBLE);
                else btnStartUp.setVisibility(View.INVISIBLE);
            }
        });
    }

    @OnClick({R.id.btn_start_up})
    public void onClick(@NonNull View v) {
        switch (v.getId()) {
            case R.id.btn_start_up:
                // Stores true under "is_first_start_up" before leaving; finishing removes the
                // guide from the back stack, so Back from login does not return here.
                EasySP.init(this).putBoolean("is_first_start_up", true);
                startActivity(ALoginActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // Only this screen's own request code is handled. If any denied permission is marked
        // permanently denied, the system will not prompt again, so the settings dialog explains
        // why the permissions are needed.
        if (requestCode == PERMISSION_REQUEST) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
                new AppSettingsDialog.Builder(this)
                        .setRationale(getResources().getString(R.string.no_permission_prompt))
                        .setTitle(getResources().getString(R.string.necessary_permission))
                        .build().show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @Size(min = 1) @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the results here and calls onPermissionsGranted or
        // onPermissionsDenied; without this forward the denial handling above never runs.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Serves the fragment list by position; it is created once, with the four guide pages.
     */
    private class GuideAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public GuideAdapter(FragmentManager fm, List<Fragment> fs) {
            super(fm);
            this.fragments = fs;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return null == fragments ? 0 : fragments.size();
        }
    }
}
