/*
 * Lets the signed-in user change their nickname and avatar. On start the presenter fetches the
 * current user, and userInfo fills in the avatar and name. Tapping the avatar offers camera or
 * album; after a permission check the picker returns through onActivityResult, uploadImage sends
 * the first chosen file, and uploadImg keeps the resulting URL in imgUrl. Submit builds a map from
 * imgUrl, the name and the stored user id and sends it as a request body. On success, userEdit
 * fetches the user again so the screen shows the saved values.
 */
package com.valberix.app.mvp.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valberix.app.R;
import com.valberix.app.entity.UploadEntity;
import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.EditUserContract;
import com.valberix.app.mvp.presenter.UserEditPresenter;
import com.valberix.app.util.RequestUtils;
import com.valberix.go.common.app.BaseApi;
import com.valberix.go.common.dialog.BottomSheetListDialog;
import com.valberix.go.common.mvp.view.act.BaseMvpActivity;
import com.valberix.go.common.utils.PermissionUtil;
import com.valberix.go.common.utils.PictureUtils;
import com.valberix.go.common.utils.UserSP;
import com.valberix.go.common.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

public class UserEditActivity extends BaseMvpActivity<UserEditPresenter> implements EditUserContract.View {
    Toolbar toolbar;
    CircleImageView ivHead;
    Button button;
    EditText ed_Name;
    TextView tv_Title;
    RelativeLayout ivBack;
    //照相
    private static final int ALBUM_REQUEST = 1;
    private static final int CAMERA_REQUEST = 2;
    private static final int STORE = 3;
    /*相机和图库的权限*/
    private static final String[] PERMISSION = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    UserEditActivity self = this ;
    /**
     * Avatar URL from the last successful upload; while it is empty, submit sends no avatar key.
     */
    private String imgUrl;
    @Override
    public int getLayoutResId() {
        // Android requires requestWindowFeature to be called before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//没有标题
        return R.layout.activity_user_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this).navigationBarEnable(false).init();
        //透明状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(true)
                .init();
        toolbar.setTitle("修改用户");
        tv_Title.setText("修改用户");
    }

    @Override
    public void initData() {
        super.initData();
        // The loading state stays up until userInfo or failure dismisses it.
        showLoading();
        mPresenter.userInfo(UserSP.get().getToken());
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setOnLeftClickListener(view -> onBackPressed());
        ivHead.setOnClickListener(view -> takeImage());
        button.setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            String nick_Name = ed_Name.getText().toString();
            if (!TextUtils.isEmpty(imgUrl)) {
                map.put("avatar", imgUrl);
            }
            // An empty nickname stops the submit with a toast before any request is made, even
            // when a new avatar was uploaded.
            if (!TextUtils.isEmpty(nick_Name)) {
                map.put("username", nick_Name);

            } else {
                toast("请输入昵称");
                return;
            }

            map.put("id", UserSP.get().getUserId());
            try {
                showLoading();
                // If building the body throws JSONException, the stack trace is printed and no
                // edit request is sent.
                mPresenter.userEdit(UserSP.get().getToken(), RequestUtils.getRequestBody(map));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        ivBack.setOnClickListener(view ->  onBackPressed());
    }

    @Override
    public UserEditPresenter createPresenter() {
        return new UserEditPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private void takeImage(){
        BottomSheetListDialog dialog = new BottomSheetListDialog(self);
        dialog.setItem("拍照","相册选择");
        // Position 0 opens the camera; any other position opens the album. The dialog is dismissed
        // after either choice.
        dialog.setItemClickListener((view, o, position) -> {
            if (position == 0){
                gotoCamera();
            }else{
                gotoAlbum();
            }
            dialog.dismiss();
        });
        if(dialog.isShowing()){
            dialog.dismiss();
        }else{
            dialog.show();
        }
    }
    /*去相机拍照*/
    private void gotoCamera() {
        // Without both camera and storage permission, the permission is requested instead and the
        // camera is not opened in this call.
        if (PermissionUtil.checkPermission(self, PERMISSION)) {//如果有拍照的权限
            PictureUtils.openCameraAndCrap(self, CAMERA_REQUEST);
        } else {
            PermissionUtil.requestPermission(self, "需求使用相机权限", CAMERA_REQUEST, PERMISSION);
        }
    }

    /*去图库*/
    private void gotoAlbum() {
        if (PermissionUtil.checkPermission(self, PERMISSION)) {//如果有拍照的权限
            PictureUtils.openAlbumOneAndCrap(self, ALBUM_REQUEST);
        } else {
            PermissionUtil.requestPermission(self, "需求使用相机权限", CAMERA_REQUEST, PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ALBUM_REQUEST:
                    uploadImage(data);
                    break;
                case CAMERA_REQUEST://相机拍照的回来
                    uploadImage(data);
                    break;
            }
        }
    }
    /*上传照片*/
    private void uploadImage(Intent data){
        // Only the first selected item is uploaded, using its compressed copy when one exists.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if(selectList != null && !selectList.isEmpty()){
            LocalMedia media = selectList.get(0);
            String path;
            if(media.isCompressed()){
                path = media.getCompressPath();
            }else{
                path = media.getPath();
            }
            File file = new File(path);
            // The file is sent as multipart field "file" with type image/jpg.
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part images = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            showLoading();
            mPresenter.uploadImg(images,UserSP.get().getToken());
        }
    }

    @Override
    public void userInfo(UserEntity userBean) {
        dismissLoading();
        // The avatar is loaded only when a URL is present; otherwise the view keeps its current
        // image.
        if (!TextUtils.isEmpty(userBean.getAvatar())){
            Glide.with(self)
                    .load(userBean.getAvatar())
                    .into(ivHead);
        }
        ed_Name.setText(userBean.getUserName());
    }

    @Override
    public void userEdit(String msg) {
        dismissLoading();
        toast(msg);
        // Re-fetches the user so the fields show what was saved.
        showLoading();
        mPresenter.userInfo(UserSP.get().getToken());
    }

    @Override
    public void uploadImg(UploadEntity uploadEntity) {
        dismissLoading();
        // The URL is BASE_API, then "oss", then the returned path: a path of "/a/b.jpg" gives
        // BASE_API + "oss/a/b.jpg". The image is shown right away but is only saved when submit is
        // pressed.
        imgUrl = BaseApi.BASE_API +"oss"+ uploadEntity.getFilePath();
        Glide.with(self)
                .load(imgUrl)
                .into(ivHead);
    }

    @Override
    public void failure(String msg) {
        // All three requests share this callback, so it clears whichever loading state is up.
        dismissLoading();
        toast(msg);
    }

    @Override
    public boolean isSetImmersionBar() {
        return false;
    }
}
