/*
 * Launch screen that lets the user into the main screen only after a one-time consent dialog and a
 * runtime permission check. On first launch initView shows PersonInfoDialog; on later launches it
 * goes straight to checkedP. checkedP requests storage and camera permissions through
 * PermissionUtil, or, if they are already held, calls gotoMain, which opens MMainActivity after a
 * one-second pause. Permission results come back through onRequestPermissionsResult to
 * EasyPermissions, which then calls onPermissionsGranted or onPermissionsDenied. The
 * "is_first_start_up" flag in EasySP is the only state kept across launches.
 */
package com.valberix.app.mvp.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;

import com.gyf.immersionbar.ImmersionBar;
import com.valberix.app.R;
import com.valberix.app.dialog.PersonInfoDialog;
import com.valberix.go.common.mvp.view.act.BaseActivity;
import com.valberix.go.common.utils.NotificationUtil;
import com.valberix.go.common.utils.PermissionUtil;
import com.white.easysp.EasySP;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LSplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

  /**
   * These permissions are checked and requested together, and all of them must be held for
   * checkedP to skip the request.
   */
  private static final String[] PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
  /**
   * This request code is sent with the request and matched again in onPermissionsDenied.
   */
  private static final int PERMISSION_REQUEST = 1;

  @Override
  public int getLayoutResId() {
    // Android honours requestWindowFeature only before the content view is added, which is why the
    // title bar is dropped in the layout getter.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    return R.layout.activity_ladpage;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .navigationBarEnable(false)   //是否可以修改导航栏颜色
            .init();
    ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏
            .fitsSystemWindows(true)
            .fullScreen(true)
            .init();
    setTheme(R.style.AppTheme_Launcher);
    // Until the dialog's OK sets this flag to true, the consent dialog appears on every launch.
    boolean accepted = EasySP.init(this).getBoolean("is_first_start_up");
    if (!accepted) {
      PersonInfoDialog personInfoDialog = new PersonInfoDialog(this, this);
        // Back and outside taps can't dismiss the dialog, so the user must choose OK or No.
        personInfoDialog.setCancelable(false);
        personInfoDialog.setOnOkClickListener(new PersonInfoDialog.OnOkClickListener() {
            @Override
            public void onOkClick() {
                // Consent is stored before the permission check, so later launches skip the dialog
                // even if permissions are then refused.
                EasySP.init(LSplashActivity.this).putBoolean("is_first_start_up", true);
                checkedP();
            }

            @Override
            public void onNo() {
                // Declining consent closes the splash screen without entering the app.
                finish();
            }
        });
        personInfoDialog.show();
    } else {
      checkedP();
    }

  }
  @Override
  public void initData() {
    super.initData();
  }

  /**
   * 进入
   */
  private void gotoMain () {
      new Thread(){
        @Override
        public void run() {
          try{
            // The one-second wait runs on a separate thread so it doesn't block the UI thread.
            sleep(1000);
            startActivity(MMainActivity.class);
            finish();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }.start();
  }

  private void checkedP () {
      // If any listed permission is missing, all of them are requested. The outcome arrives later
      // through onRequestPermissionsResult, not here.
      if (!PermissionUtil.checkPermission(this, PERMISSION)) {
          PermissionUtil.requestPermission(this, getResources().getString(R.string.no_permission_prompt), PERMISSION_REQUEST, PERMISSION);
      } else {
          gotoMain();
      }
      //检测是否有通知权限
      if (!NotificationUtil.isNotificationEnable(getApplicationContext())) {
        new AlertDialog.Builder(this)
                .setMessage("检测到您没有打开通知权限，是否去打开")
                .setPositiveButton(getResources().getString(R.string.determine), (dialog, which) -> {
                  dialog.cancel();
                  Intent intent = new Intent();
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                  // A "package" URI with this app's package name makes the settings screen open
                  // this app's details page.
                  Uri uri = Uri.fromParts("package", getPackageName(), null);
                  intent.setData(uri);
                  startActivity(intent);
                }).setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) ->
                dialog.dismiss()
        ).show();
      }
  }

  @Override
  public void onPermissionsGranted (int requestCode, List<String> perms) {
    // Entry to the main screen does not check requestCode or the list of granted permissions.
    gotoMain();
  }

  @Override
  public void onPermissionsDenied (int requestCode, List<String> perms) {
    if (requestCode == PERMISSION_REQUEST) {
      // The app-settings dialog appears only when at least one permission was denied with "don't
      // ask again". Otherwise nothing happens and the splash screen stays.
      if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
        new AppSettingsDialog.Builder(this).setRationale(getResources().getString(R.string.no_permission_prompt)).setTitle(getResources().getString(R.string.necessary_permission))
            .build().show();
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // forward results to EasyPermissions
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }
}
