/*
 * Serves profile editing for EditUserContract by loading the current user, saving edited fields
 * and uploading an image, each as a separate IUserApi request returned unsubscribed.
 */
package com.valberix.app.mvp.model;

import com.valberix.app.api.IUserApi;
import com.valberix.app.entity.UploadEntity;
import com.valberix.app.entity.UserEntity;
import com.valberix.app.mvp.contract.EditUserContract;
import com.valberix.go.common.net.Http;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserEditeModel implements EditUserContract.Model {

    @Override
    public Observable<HttpResult<UserEntity>> userInfo(String token) {
        // This is the same userInfo request as UserCentroModel.userInfo.
        return Http.get().apiService(IUserApi.class).userInfo(token);
    }

    @Override
    public Observable<HttpResult> userEdit(String token, RequestBody body) {
        // The edited fields travel in the caller-built body, with the token sent as its own
        // argument first.
        return Http.get().apiService(IUserApi.class).editeUser(token,body);
    }

    /**
     * The image part goes to sendMsgfile, with token sent alongside it.
     */
    @Override
    public Observable<HttpResult<UploadEntity>> uploadImg(MultipartBody.Part file, String token) {
        // Argument order flips here, with the file part first and the token second, unlike the
        // token-first methods above.
        return Http.get().apiService(IUserApi.class).sendMsgfile(file,token);
    }
}
