package com.valberix.app.entity;

/**
 * 登录、注册和用户信息接口返回的用户。avatar 是完整地址或空。
 */
public class UserEntity {
    private String token;
    private int userId;
    private String userName;
    private String avatar;
    private String phone;

    public UserEntity() {
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }
}
