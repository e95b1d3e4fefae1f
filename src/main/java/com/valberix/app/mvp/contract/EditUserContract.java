/*
 * Profile-editing contract with three requests: loading the user, uploading an image and saving
 * edits. userInfo and uploadImg declare payload types, UserEntity and UploadEntity. userEdit
 * returns a raw HttpResult, and its View callback takes a String.
 */
package com.valberix.app.mvp.contract;

import com.valberix.app.entity.UploadEntity;
import com.valberix.app.entity.UserEntity;
import com.valberix.go.common.mvp.model.IModel;
import com.valberix.go.common.mvp.view.IView;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditUserContract {
    public interface View extends IView {
        void userInfo(UserEntity userEntity);
        void uploadImg(UploadEntity uploadEntity);
        void userEdit(String result);
    }

    public interface Model extends IModel {
        /**
         * Needs only the token. The View gets the unwrapped UserEntity.
         */
        Observable<HttpResult<UserEntity>> userInfo(String token);
        /**
         * Takes a ready-built multipart part, not a file path. token is sent alongside it.
         */
        Observable<HttpResult<UploadEntity>> uploadImg(MultipartBody.Part file, String token);
        /**
         * token is passed apart from the body, which carries the edited fields.
         */
        Observable<HttpResult> userEdit(String token, RequestBody body);
    }

    public interface Presenter {
        void userInfo(String token);
        /**
         * Takes the same ready-built part as the Model call, in the same order: file first, then
         * token.
         */
        void uploadImg(MultipartBody.Part file, String token);
        void userEdit(String token, RequestBody body);
    }
}
