// Stand-in for PictureSelector's PictureSelectionModel: the options of one camera or picker request.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The system camera and picker know no theme, crop, compression, grid or pre-selection, so those
 * options are accepted and left unapplied. Applied: the kind of media, single/multiple selection,
 * and the video quality and recording limit.
 */
public class PictureSelectionModel {

    private final Activity mActivity;
    private final int mMimeType;
    private final boolean mCamera;
    private int mSelectionMode = PictureConfig.SINGLE;
    private int mVideoQuality = 1;
    private int mRecordVideoSecond;

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        mActivity = activity;
        mMimeType = mimeType;
        mCamera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int cropCompressQuality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    /**
     * Ignored, so a multiple pick through the system picker has no upper limit, unlike
     * PictureSelector, which stops the selection at maxSelectNum.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    /**
     * 0 low, 1 high.
     */
    public PictureSelectionModel videoQuality(int videoQuality) {
        mVideoQuality = videoQuality;
        return this;
    }

    /**
     * The longest video that may be picked; the system picker cannot filter by length.
     */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return this;
    }

    /**
     * The longest video the camera records.
     */
    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        mRecordVideoSecond = recordVideoSecond;
        return this;
    }

    /**
     * Starts the camera or picker; the result reaches the Activity's onActivityResult with
     * requestCode.
     */
    public void forResult(int requestCode) {
        Intent intent;
        boolean video = mMimeType == PictureMimeType.ofVideo();
        if (mCamera && video) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, mVideoQuality);
            if (mRecordVideoSecond > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mRecordVideoSecond);
            }
        } else if (mCamera) {
            // No EXTRA_OUTPUT is set, so the system camera returns only a small thumbnail bitmap
            // in the "data" extra, not the full-size photo PictureSelector saves.
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(video ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode == PictureConfig.MULTIPLE);
        }
        mActivity.startActivityForResult(intent, requestCode);
    }
}
