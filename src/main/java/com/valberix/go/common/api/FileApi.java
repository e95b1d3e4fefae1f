/*
 * Retrofit service: upload posts one multipart file part and emits the parsed result, while
 * download streams the body from any given URL instead of buffering it.
 */
package com.valberix.go.common.api;

import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileApi {
    @Multipart
    @POST("common/upload_to_qiniu.json")
    Observable<HttpResult> upload(@Part MultipartBody.Part file);

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
