/*
 * Wraps the PictureSelector library so a screen can open the camera, the gallery, a video recorder
 * or a previewer with one call. The picker calls use the pictureStyle theme and end in
 * forResult(requestCode), so the calling activity must look for that same code when the chosen
 * media comes back. The methods differ only in their builder settings. These are camera or gallery
 * source, single or multiple selection, crop on or off and its aspect ratio, grid columns,
 * compression thresholds, and whether the gallery shows a camera tile.
 */
package com.valberix.go.common.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.valberix.go.common.R;

import java.util.List;

/**
 * <p>功能：三方选择器图片封装<br>
 **/
public class PictureUtils {
    /**
     * 打开相机获取单个带裁剪
     *
     * @param mActivity
     * @param requestCode
     */
    public static void openCamera(Activity mActivity, int requestCode) {
        // Crop is on but without withAspectRatio; openCameraAndCrap adds a 1:1 ratio and
        // compression limits. The frame and grid overlays are hidden and the output format is set
        // to .png.
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .enableCrop(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .imageFormat(".png")
                .forResult(requestCode);
    }

    /**
     * 打开相机并裁剪
     *
     * @param mActivity
     * @param requestCode
     */
    public static void openCameraAndCrap(Activity mActivity, int requestCode) {
        // Same as openCamera, plus a square 1:1 crop, crop output quality 90 and
        // minimumCompressSize 100 as the compression threshold.
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .enableCrop(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .selectionMode(PictureConfig.SINGLE)
                .withAspectRatio(1, 1)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .compress(true)
                .imageFormat(".png")
                .forResult(requestCode);
    }

    /**
     * 打开相册并裁剪图片
     *
     * @param mActivity
     * @param requestCode
     */
    public static void openAlbumOneAndCrap(Activity mActivity, int requestCode) {
        // Gallery counterpart of openCameraAndCrap, with the same square crop and compression
        // settings. The camera tile is hidden and there is no imageFormat override.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .isCamera(false)
                .enableCrop(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .selectionMode(PictureConfig.SINGLE)
                .withAspectRatio(1, 1)
                .cropCompressQuality(90)
                .minimumCompressSize(100)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 打开相机获取单个不带剪裁
     *
     * @param mActivity
     * @param requestCode
     */
    public static void openCameraNoCrop(Activity mActivity, int requestCode) {
        // The shortest camera setup: a single image, compressed, with crop off.
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .enableCrop(false)
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .forResult(requestCode);
    }

    /**
     * 打开相册获取单个不带裁剪
     *
     * @param mActivity
     * @param requestCode
     */
    public static void openAlbumOne(Activity mActivity, int requestCode) {
        // Opens the gallery in four columns for a single pick, with no crop and no camera tile.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .imageSpanCount(4)
                .enableCrop(false)
                .compress(true)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .forResult(requestCode);
    }

    /**
     * 打开相册获取单张无裁剪
     *
     * @param mActivity
     * @param requestCode
     */
    public static void openAluamOneNoCrop(Activity mActivity, int requestCode) {
        // Like openAlbumOne, but adds minimumCompressSize(100) and leaves out the crop overlay
        // flags.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .imageSpanCount(4)
                .enableCrop(false)
                .compress(true)
                .minimumCompressSize(100)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .forResult(requestCode);
    }

    /**
     * 打开相册多图片选择(带已经选过的)
     *
     * @param mSelectList
     * @param mActivity
     * @param requestCode
     */
    public static void openAlbumMore(List<LocalMedia> mSelectList,
                                     Activity mActivity,
                                     int requestCode) {
        // Multi-select of up to 9 images in three columns, with mSelectList shown as already
        // picked. Of the openAlbumMore overloads, only this one shows the camera tile.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .maxSelectNum(9)
                .selectionMedia(mSelectList)
                .imageSpanCount(3)
                .enableCrop(false)
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(true)
                .forResult(requestCode);
    }

    /**
     * 打开相册多图片选择(不带已经选过的)
     *
     * @param mActivity
     * @param requestCode
     */
    public static void openAlbumMore(Activity mActivity, int requestCode) {
        // Same limit of 9 as the overload above, but it starts with nothing selected and no camera
        // tile.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .maxSelectNum(9)
                .imageSpanCount(3)
                .enableCrop(false)
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .forResult(requestCode);
    }

    /**
     * 打开相册多图片选择(指定数量)
     *
     * @param mActivity
     * @param requestCode
     */
    public static void openAlbumMore(Activity mActivity, List<LocalMedia> photoFileList, int requestCode,int selectedNum) {
        // selectedNum replaces the fixed limit of 9, photoFileList is preselected, and the camera
        // tile is hidden.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .maxSelectNum(selectedNum)
                .imageSpanCount(3)
                .selectionMedia(photoFileList)
                .enableCrop(false)
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .forResult(requestCode);
    }

    /**
     * 打开相册多图片选择(指定数量)
     *
     * @param mActivity
     * @param requestCode
     */
    public static void openAlbumMore(Activity mActivity, int requestCode,int selectedNum) {
        // Same as the overload above but without a preselection list, so each opening starts
        // empty.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .maxSelectNum(selectedNum)
                .imageSpanCount(3)
                .enableCrop(false)
                .compress(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .forResult(requestCode);
    }

    /**
     * 根据宽高比例裁剪相册图片
     *
     * @param mActivity
     * @param requestCode
     * @param mX
     * @param mY
     */
    public static void openWithAspectRatio(Activity mActivity, int requestCode, int mX, int mY) {
        // enableCrop(!false) evaluates to true. The crop box ratio is mX:mY; for example, 16 and 9
        // give a wide box. The frame and grid overlays are shown, the camera tile appears and crop
        // output quality is 80.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.pictureStyle)
                .imageSpanCount(4)
                .compress(true)
                .enableCrop(!false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .withAspectRatio(mX, mY)
                .cropCompressQuality(80)
                .forResult(requestCode);
    }

    /**
     * 录制视频
     *
     * @param mActivity
     * @param requestCode
     */
    public static void recordingVideo(Activity mActivity, int requestCode) {
        // Records a video with the camera, capped at 10 seconds by both videoMaxSecond and
        // recordVideoSecond, with videoQuality 0.
        PictureSelector.create(mActivity)
                .openCamera(PictureMimeType.ofVideo())
                .theme(R.style.pictureStyle)
                .videoQuality(0)
                .videoMaxSecond(10)
                .recordVideoSecond(10)//10秒
                .forResult(requestCode);
    }

    /**
     * 预览图片
     *
     * @param mActivity
     * @param position
     * @param mFileList
     */
    public static void photoPreview(Activity mActivity, int position, List<LocalMedia> mFileList) {
        // Opens a preview of mFileList starting at position, which must be a valid index into that
        // list. It uses themeStyle rather than theme.
        PictureSelector.create(mActivity)
                .themeStyle(R.style.pictureStyle)
                .openExternalPreview(position, mFileList);
    }

    /**
     * 播放视频
     *
     * @param mActivity
     * @param url
     */
    public static void videoPreview(Activity mActivity, String url) {
        // Plays the video at url, with no theme and no request code.
        PictureSelector.create(mActivity)
                .externalPictureVideo(url);
    }

    /**
     * Deletes the picker's cache directory files. The Activity and Context overloads both pass
     * their argument straight to PictureFileUtils.deleteCacheDirFile.
     */
    public static void clearCache(Activity mActivity) {
        PictureFileUtils.deleteCacheDirFile(mActivity);
    }
    public static void clearCache(Context pContext) {
        PictureFileUtils.deleteCacheDirFile(pContext);
    }
}
