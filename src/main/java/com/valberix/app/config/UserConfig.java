/*
 * Keeps the signed-in user's details in memory and mirrors most of them to EasySP preferences so
 * they survive restarts. The constructor loads the persisted values at once, and each persisting
 * setter writes its field to the same key that readUserConfig reads back. saveUserInfo ties these
 * together: it spreads a login response into the id, authentication and nickname fields and also
 * stores the whole response as JSON, which readUserInfo restores. Bind-phone state and the
 * UserInfoResult live only in memory and are lost when a new instance is built.
 */
package com.valberix.app.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valberix.app.entity.response.UserLoginResponse;
import com.valberix.app.entity.user.UserInfoResult;
import com.white.easysp.EasySP;

public class UserConfig {

    private  Context mContext;
    private  int userId;
    private  String   userPhone;
    private  String   authentication, nickname;
    private  boolean isPayHavePassword;
    private  int bindPhone;
    private  UserLoginResponse userInfo;
    private  UserInfoResult  userInfoResult;

    public UserConfig(Context context){
        mContext=context;
        readUserConfig();
    }

    //读取用户配置
    public  void  readUserConfig() {
        // Defaults apply when a key was never written: id 0, empty phone, session and nickname,
        // and no pay password.
        userId = (int) EasySP.init(mContext).get("USER_ID", 0);
        userPhone = (String) EasySP.init(mContext).get("USER_PHONE", "");
        authentication = (String) EasySP.init(mContext).get("sessionId", "");
        nickname = (String) EasySP.init(mContext).get("NICKNAME", "");
        isPayHavePassword = (boolean) EasySP.init(mContext).get("IS_HAVE_PAY_PASSWORD", false);
        readUserInfo();
    }

    //保存用户信息 保存以及修改
    public  void saveUserInfo(UserLoginResponse info){
        // A null response is ignored, so all fields and the stored JSON stay as they were. The
        // phone number is not taken from the response.
        if (info!=null){
            userInfo=info;
            setUserId(info.getId());
            setAuthentication(info.getAuthentication());
            setNickname(info.getNickname());
            Gson gson=new Gson();
            String json= gson.toJson(info);
            EasySP.init(mContext).putString("USER_JSON", json);
        }
    }

    public  void readUserInfo(){
        String jsonStr=(String) EasySP.init(mContext).get("USER_JSON","");
        // With no saved JSON an empty response object is used, so getUserInfo returns a non-null
        // value right after loading.
        if(!TextUtils.isEmpty(jsonStr)){
            Gson gson=new Gson();
            userInfo=  gson.fromJson(jsonStr,UserLoginResponse.class);
        }else {
            userInfo=new UserLoginResponse();
        }
    }

    public  int getUserId(){
        return  userId;
    }

    public  void setUserId(int userId){
        this.userId=userId;
        EasySP.init(mContext).putInt("USER_ID",this.userId);
    }

    public  String getUserPhone(){
        return  userPhone;
    }

    public  void setUserPhone(String userPhone){
        this.userPhone=userPhone;
        EasySP.init(mContext).putString("USER_PHONE",userPhone);
    }

    public  String getAuthentication(){
        return  authentication;
    }

    public  void  setAuthentication(String authentication){
        this.authentication=authentication;
        // Stored under the sessionId key, which readUserConfig reads back into authentication.
        EasySP.init(mContext).putString("sessionId",authentication);
    }

    public  String getNickname(){return nickname;}

    public  void setNickname(String nickName){nickname=nickName;
        EasySP.init(mContext).putString("NICKNAME",nickname);
    }

    public  UserLoginResponse getUserInfo(){
        return userInfo;
    }

    //获取是否拥有支付密码
    public  boolean isPayHavePassword(){
        return isPayHavePassword;
    }

    public void setIsHavePayPassword(boolean isHavePayPassword){
        isPayHavePassword=isHavePayPassword;
        EasySP.init(mContext).putBoolean("IS_HAVE_PAY_PASSWORD",isPayHavePassword);
    }

    public int getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(int bindPhone) {
        this.bindPhone = bindPhone;
    }

    public UserInfoResult getUserInfoResult() {
        return userInfoResult;
    }

    public void setUserInfoResult(UserInfoResult userInfoResult) {
        this.userInfoResult = userInfoResult;
    }

    public void setUserInfo(UserLoginResponse userInfo) {
        // Passing null clears the in-memory object but leaves the stored JSON, since saveUserInfo
        // skips null.
        this.userInfo = userInfo;
        saveUserInfo(userInfo);
    }
}
