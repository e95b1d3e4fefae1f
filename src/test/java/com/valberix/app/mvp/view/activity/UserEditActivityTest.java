/*
 * Covers UserEditActivity, reached from the Me tab or started directly. It loads the signed-in
 * user's nickname, takes a new avatar through a two-row sheet, and saves the nickname on submit.
 * The sheet's rows start a camera or a picker request. chooseInAvatarSheet opens the sheet and
 * returns the intent-for-result the chosen row starts, and the test answers it with receiveResult
 * as the picker or camera would. After saving, the main activity is paused and resumed so the Me
 * tab loads the user again and shows the new name and avatar.
 */
package com.valberix.app.mvp.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valberix.app.AppHost;
import com.valberix.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.valberix.app.mvp.view.activity.ALoginActivityTest.type;
import static com.valberix.app.mvp.view.activity.ARegisterActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen loads the user, saves a nickname and an uploaded avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserEditActivityTest {

    @After
    public void tearDown() {
        AppHost.reset();
    }

    @Test
    public void newNicknameAndPickedAvatarAreSavedAndShownOnTheMeTab() throws Exception {
        AppHost.signIn("13755500041", "pass41");
        MMainActivity main = AppHost.launch();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_nav)).getChildAt(3).performClick();
        AppHost.waitFor(() -> main.findViewById(R.id.user_name) != null);
        TextView meName = main.findViewById(R.id.user_name);
        // The account's nickname ends with its phone's last four digits: 13755500041 shows
        // "用户0041", as 13755500042 shows "用户0042" below.
        AppHost.waitFor(() -> "用户0041".equals(meName.getText().toString()));
        main.findViewById(R.id.userlayout).performClick();
        UserEditActivity edit = AppHost.follow(main, UserEditActivity.class);
        TextView nickname = edit.findViewById(R.id.user_nickname);
        AppHost.waitFor(() -> "用户0041".equals(nickname.getText().toString()));

        ShadowActivity.IntentForResult pick = chooseInAvatarSheet(edit, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        File image = imageFile(edit);
        // RESULT_OK with the file's Uri as data is how a gallery pick returns its image.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ImageView head = edit.findViewById(R.id.user_head);
        // The drawable before the pick is kept so the wait can tell when the picked image has
        // replaced it.
        Drawable before = head.getDrawable();
        AppHost.waitFor(() -> head.getDrawable() != null && head.getDrawable() != before);

        type(edit, R.id.user_nickname, "新昵称41");
        click(edit, R.id.submit);
        AppHost.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming main makes the Me tab load the user again after the save.
        instrumentation.callActivityOnPause(main);
        instrumentation.callActivityOnResume(main);
        ImageView meAvatar = main.findViewById(R.id.avatar);
        // The Me tab's current avatar is kept so the wait can see it replaced by the uploaded one.
        Drawable launcher = meAvatar.getDrawable();
        AppHost.waitFor(() -> "新昵称41".equals(meName.getText().toString()));
        AppHost.waitFor(() -> meAvatar.getDrawable() != null && meAvatar.getDrawable() != launcher);
    }

    @Test
    public void emptyNicknameIsRefusedAndACancelledPhotoUploadsNothing() {
        AppHost.signIn("13755500042", "pass42");
        // Permissions are granted up front so the camera row leads straight to the capture
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppHost.PERMISSIONS);
        UserEditActivity edit = AppHost.start(UserEditActivity.class, null);
        TextView nickname = edit.findViewById(R.id.user_nickname);
        AppHost.waitFor(() -> "用户0042".equals(nickname.getText().toString()));

        type(edit, R.id.user_nickname, "");
        click(edit, R.id.submit);
        // An empty nickname is refused locally, so the toast is there without waiting.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        ShadowActivity.IntentForResult camera = chooseInAvatarSheet(edit, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A cancelled capture returns no data; after the looper runs, no LoadingDialog fragment
        // means no upload was started.
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(edit.getSupportFragmentManager().findFragmentByTag("LoadingDialog"));
    }

    /** Taps the avatar and the sheet's row; returns the picker request it makes. */
    private static ShadowActivity.IntentForResult chooseInAvatarSheet(UserEditActivity edit, int row) {
        click(edit, R.id.user_head);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.rv_recycler_view);
        // The sheet holds exactly two rows: row 0 asks the camera, row 1 the content picker.
        assertEquals(2, rows.getAdapter().getItemCount());
        rows.getChildAt(row).performClick();
        // Running the main looper lets the click's posted work start the request before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(edit).getNextStartedActivityForResult();
    }

    private static File imageFile(Activity activity) throws Exception {
        File file = new File(activity.getFilesDir(), "face.png");
        // A small 8x8 bitmap in one colour is written as PNG into the app's files directory, so
        // Uri.fromFile points at a real, decodable image.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
