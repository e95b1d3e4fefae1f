package com.valberix.app.entity.response;

/**
 * 本地保存的登录信息，由 UserConfig 以 JSON 存取。
 */
public class UserLoginResponse {
    private int id;
    private String authentication;
    private String nickname;

    public UserLoginResponse() {
    }

    public int getId() {
        return id;
    }

    public String getAuthentication() {
        return authentication;
    }

    public String getNickname() {
        return nickname;
    }
}
