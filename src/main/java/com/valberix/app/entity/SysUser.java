package com.valberix.app.entity;

/**
 * 领导、委员名单中的一个人。letters 是客户端按姓名拼音算出的排序首字母，服务器不返回。
 */
public class SysUser {
    private int userId;
    private String userName;
    private String postName;
    private String avatar;
    private String letters;

    public SysUser() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
