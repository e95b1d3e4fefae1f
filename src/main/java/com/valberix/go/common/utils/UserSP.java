/*
 * Holds the signed-in user's session values through EasySP: token, status, user type, ids, a
 * signature, avatar, name, service phone and language. The single instance comes from get(). Each
 * setter writes one key and its getter reads that key back. Every call reinitialises EasySP with
 * BaseApp's context, so that context must exist before any call.
 */
package com.valberix.go.common.utils;

import com.valberix.go.common.app.BaseApp;
import com.white.easysp.EasySP;

public class UserSP {
    private UserSP() {}
    /**
     * These key strings are what is stored. Renaming one leaves data saved under the old key out
     * of reach.
     */
    private static final String SESSION_ID = "sessionId";
    private static final String STATUS = "riderStatus";
    private static final String USER_TYPE = "user_type";
    private static final String USER_ID = "user_id";
    private static final String ONLY_ID = "only_id";
    private static final String IM_USER_SING = "user+_sing";
    private static final String AVATAR = "avatar";
    private static final String USERNAME = "username";
    private static final String SERVICE_PHONE = "service_phone";
    private static final String LANGUAGE_TYPE = "language_type";

    /**
     * Holder class idiom: INSTANCE is built when Singleton is first loaded, on the first get()
     * call. JVM class initialisation makes that happen only once.
     */
    private static class Singleton {
        private static final UserSP INSTANCE = new UserSP();
    }

    public static UserSP get() {
        return Singleton.INSTANCE;
    }

    /**
     *  保存SessionId
     * @param pSessionId
     */
    public void setToken(String pSessionId) {
        EasySP.init(BaseApp.getContext()).putString(SESSION_ID, pSessionId);
    }

    /**
     * 获取SessionId
     * @return
     */
    public String getToken() {
        // The string getters return "" when a key was never written or was reset, so callers test
        // for empty.
        return EasySP.init(BaseApp.getContext()).getString(SESSION_ID, "");
    }

    /**
     * 保存用户在线/离线状态
     * @param pRiderStatus
     */
    public void setStatus(String pRiderStatus) {
        EasySP.init(BaseApp.getContext()).putString(STATUS, pRiderStatus);
    }

    /**
     *  获取用户在线/离线状态
     * @return
     */
    public String getStatus() {
        return EasySP.init(BaseApp.getContext()).getString(STATUS, "");
    }

    /**
     * 保存用户类型
     * @param pUserType
     */
    public void setUserType(String pUserType) {
        EasySP.init(BaseApp.getContext()).putString(USER_TYPE, pUserType);
    }

    /**
     * 获取用户类型
     * @return
     */
    public String getUserType() {
        return EasySP.init(BaseApp.getContext()).getString(USER_TYPE, "");
    }

    public void setUserId(String pUserId) {
        EasySP.init(BaseApp.getContext()).putString(USER_ID, pUserId);
    }

    public String getUserId() {
        return EasySP.init(BaseApp.getContext()).getString(USER_ID, "");
    }


    public void setOnlyId(String pOnlyId) {
        EasySP.init(BaseApp.getContext()).putString(ONLY_ID, pOnlyId);
    }

    public String getOnlyId() {
        return EasySP.init(BaseApp.getContext()).getString(ONLY_ID, "");
    }

    public void setUserSig(String pUserSig) {
        EasySP.init(BaseApp.getContext()).putString(IM_USER_SING, pUserSig);
    }

    public String getUserSig() {
        return EasySP.init(BaseApp.getContext()).getString(IM_USER_SING, "");
    }

    public void setAvatar(String pAvatar) {
        EasySP.init(BaseApp.getContext()).putString(AVATAR, pAvatar);
    }

    public void setUsername(String username) {
        EasySP.init(BaseApp.getContext()).putString(USERNAME, username);
    }

    public String getUsername() {
        return EasySP.init(BaseApp.getContext()).getString(USERNAME, "");
    }


    public String getAvatar() {
        return EasySP.init(BaseApp.getContext()).getString(AVATAR, "");
    }

    public void setServicePhone(String mPhone) {
        EasySP.init(BaseApp.getContext()).putString(SERVICE_PHONE, mPhone);
    }

    public String getServicePhone() {
        return EasySP.init(BaseApp.getContext()).getString(SERVICE_PHONE, "");
    }

    public void setLanguageType(int pInt) {
        EasySP.init(BaseApp.getContext()).putInt(LANGUAGE_TYPE, pInt);
    }
    public int getLanguageType() {
        // Defaults to 1 when unset, the same value clearUser writes.
        return EasySP.init(BaseApp.getContext()).getInt(LANGUAGE_TYPE, 1);
    }

    /**
     * Resets the only id, token, user type, avatar and user id to "" and the language to 1.
     * Status, username, user signature and service phone keep their values.
     */
    public void clearUser() {
        setOnlyId("");
        setToken("");
        setUserType("");
        setAvatar("");
        setUserId("");
        setLanguageType(1);
    }
}
