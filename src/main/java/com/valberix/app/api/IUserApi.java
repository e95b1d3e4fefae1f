/*
 * Retrofit interface: Retrofit builds the client, and each method returns an RxJava Observable of
 * HttpResult wrapping the payload type. userLogin, register and getCode take a caller-built
 * RequestBody and send no token. Every other call passes the token as a "token" header. List calls
 * page with string pageNum and pageSize query values, and edits post caller-built RequestBody
 * objects.
 */
package com.valberix.app.api;

import com.valberix.app.entity.AdEntity;
import com.valberix.app.entity.DataEntity;
import com.valberix.app.entity.MechanEntity;
import com.valberix.app.entity.NewsEntity;
import com.valberix.app.entity.NewsTypeEntity;
import com.valberix.app.entity.NoticeEntity;
import com.valberix.app.entity.OrginEntity;
import com.valberix.app.entity.ShareResult;
import com.valberix.app.entity.SysUser;
import com.valberix.app.entity.UploadEntity;
import com.valberix.app.entity.UserEntity;
import com.valberix.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IUserApi {
    //登录
    @POST("app/userLogin")
    Observable<HttpResult<UserEntity>> userLogin(@Body RequestBody requestBody);

    //注册
    @POST("app/register")
    Observable<HttpResult<UserEntity>> register(@Body RequestBody requestBody);

    //发送验证码
    @POST("app/code")
    Observable<HttpResult> getCode(@Body RequestBody requestBody);
    
    /**
     * Articles filtered by category; Retrofit leaves out a query parameter whose value is null, so
     * a null catId or page value drops it from the URL.
     */
    @GET("app/article")
    Observable<HttpResult<List<NewsEntity>>> newsList(@Header("token") String token,
                                                      @Query("catId") String catId,
                                                      @Query("pageNum") String pageNum,
                                                      @Query("pageSize") String pageSize);
    /**
     * Takes only the token and returns the full notice list with no paging.
     */
    @GET("app/notice")
    Observable<HttpResult<List<NoticeEntity>>> noticeList(@Header("token") String token);

    /**
     * The body format is up to the caller, who builds the RequestBody.
     */
    @POST("app/feedback")
    Observable<HttpResult> feedback(@Header("token") String token, @Body RequestBody body);

    /**
     * articleId is substituted into the path segment, and Retrofit URL-encodes it.
     */
    @GET("app/article/{articleId}")
    Observable<HttpResult<NewsEntity>> newsInfo(@Header("token") String token,
                                                @Path("articleId") String articleId);
    /**
     * Sends the password change as a caller-built body under the token.
     */
    @POST("app/updatePwd")
    Observable<HttpResult> modifyPwd(@Header("token") String token, @Body RequestBody requestBody);

    /**
     * Same endpoint as newsList, but filtered by articleTitle instead of catId, which makes it a
     * title search.
     */
    @GET("app/article")
    Observable<HttpResult<List<NewsEntity>>> news1List(@Header("token") String token,
                                                      @Query("articleTitle") String articleTitle,
                                                      @Query("pageNum") String pageNum,
                                                      @Query("pageSize") String pageSize);
    /**
     * This and the next three calls share one shape: a token header and a SysUser list, differing
     * only in path.
     */
    @GET("app/post/federation")
    Observable<HttpResult<List<SysUser>>> federation (@Header("token") String token);

    @GET("app/post/vice/president")
    Observable<HttpResult<List<SysUser>>> president (@Header("token") String token);

    @GET("app/post/committee")
    Observable<HttpResult<List<SysUser>>> committee (@Header("token") String token);

    @GET("app/post/resident/meeting")
    Observable<HttpResult<List<SysUser>>> meeting (@Header("token") String token);

    /**
     * Returns the profile of the user the token belongs to.
     */
    @GET("app/userInfo")
    Observable<HttpResult<UserEntity>> userInfo (@Header("token") String token);

    /**
     * 获取首页资讯栏目类型
     */
    @GET("app/cat/home")
    Observable<HttpResult<List<NewsTypeEntity>>> indexType(@Header("token") String token);

    /**
     * 获取党建
     */
    @GET("app/cat/party")
    Observable<HttpResult<List<NewsTypeEntity>>> djzxType(@Header("token") String token);
    /**
     * 获取惠民
     */
    @GET("app/cat/agency")
    Observable<HttpResult<List<NewsTypeEntity>>> slzxType(@Header("token") String token,
                                                          @Query("catId") Long catId);

    /**
     * 获取首页资讯栏目里面的文章列表
     */
    @GET("app/article/card/list")
    Observable<HttpResult<List<NewsEntity>>> indexCardList(@Header("token") String token,
                                                           @Query("type") String type,
                                                           @Query("pageNum") String pageNum,
                                                           @Query("pageSize") String pageSize);

    /**
     * Posts profile edits as a caller-built body.
     */
    @POST("app/editeUser")
    Observable<HttpResult> editeUser(@Header("token") String token,@Body RequestBody body);
     /**
     * 分享信息
     */
    @GET("app/shareinfo")
    Observable<HttpResult<ShareResult>> shareInfo(@Header("token") String token);

     /**
     * 文件上传
     */
    @Multipart
    @POST("app/upload")
    Observable<HttpResult<UploadEntity>> sendMsgfile(@Part MultipartBody.Part file, @Header("token") String token);

    /**
     * Same POST path as collect, but sends no body and expects an article list; the paged GET is
     * myCollect, whose name differs only in case.
     */
    @POST("app/article/collect")
    Observable<HttpResult<List<NewsEntity>>> mycollect(@Header("token") String token);

    /**
     * Returns a single DataEntity for the token's user.
     */
    @GET("app/article/user")
    Observable<HttpResult<DataEntity>> userData(@Header("token") String token);

    /**
     * Posts the caller's body to the collect path and reads no typed payload.
     */
    @POST("app/article/collect")
    Observable<HttpResult> collect(@Header("token") String token,@Body RequestBody body);

    /**
     * Paged list from the user's look path, using the same page parameters as newsList.
     */
    @GET("app/article/user/look")
    Observable<HttpResult<List<NewsEntity>>> myLook(@Header("token") String token,
                                                      @Query("pageNum") String pageNum,
                                                      @Query("pageSize") String pageSize);

    /**
     * Paged GET of collected articles under a separate path.
     */
    @GET("app/article/user/collect/page")
    Observable<HttpResult<List<NewsEntity>>> myCollect(@Header("token") String token,
                                                       @Query("pageNum") String pageNum,
                                                       @Query("pageSize") String pageSize);

    /**
     * Posts a body to query departments, returning MechanEntity items.
     */
    @POST("app/dept/list")
    Observable<HttpResult<List<MechanEntity>>> deptList(@Header("token") String token,@Body RequestBody body);

    /**
     * deptId fills the path segment; the reply is a single OrginEntity.
     */
    @GET("app/dept/{deptId}")
    Observable<HttpResult<OrginEntity>> deptDetail(@Header("token") String token, @Path("deptId") String deptId);

    /**
     * Fetches all AdEntity items in one call with no paging.
     */
    @GET("app/ad")
    Observable<HttpResult<List<AdEntity>>> addList(@Header("token") String token);
}
