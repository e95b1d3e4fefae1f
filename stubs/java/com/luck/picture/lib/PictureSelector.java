// Stand-in for PictureSelector: takes photos/videos and picks images through the system camera and picker.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The result comes back to the Activity's onActivityResult; obtainMultipleResult turns its intent
 * into files in the app cache (see PictureFileUtils).
 */
public class PictureSelector {

    /** Kept from create(...) so obtainMultipleResult can write the result files. */
    private static Context sAppContext;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        sAppContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    /**
     * ofImage() takes a photo, ofVideo() records a video.
     */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, true);
    }

    /**
     * Picks from the system picker, images for ofImage(), videos for ofVideo().
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType, false);
    }

    /**
     * The system viewer has its own look; the style is not applied.
     */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /**
     * Shows the image at position in the system viewer.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(medias.get(position).getPath())), "image/*");
        mActivity.startActivity(intent);
    }

    /**
     * Plays the video in the system player.
     */
    public void externalPictureVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), "video/*");
        mActivity.startActivity(intent);
    }

    /**
     * The camera's "data" thumbnail, or each returned URI, copied into the cache folder. A file
     * that cannot be read is left out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        // This needs create(...) to have run earlier in the process, because sAppContext is set
        // only there; PictureSelector's own obtainMultipleResult instead reads the selected list
        // from the intent itself.
        File dir = PictureFileUtils.getCacheDir(sAppContext);
        Bundle extras = data.getExtras();
        Object thumbnail = extras != null ? extras.get("data") : null;
        // One IOException ends the whole copy, so every item after a failing one is also left out
        // of the result.
        try {
            if (thumbnail instanceof Bitmap) {
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                OutputStream out = new FileOutputStream(file);
                ((Bitmap) thumbnail).compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                result.add(new LocalMedia(file.getPath()));
            } else if (data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    result.add(new LocalMedia(copy(clip.getItemAt(i).getUri(), dir, i).getPath()));
                }
            } else if (data.getData() != null) {
                result.add(new LocalMedia(copy(data.getData(), dir, 0).getPath()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static File copy(Uri uri, File dir, int index) throws IOException {
        ContentResolver resolver = sAppContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(dir, "MEDIA_" + System.currentTimeMillis() + "_" + index
                + (extension != null ? "." + extension : ""));
        InputStream in = resolver.openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        out.close();
        return file;
    }
}
