package com.valberix.app.entity;

/**
 * 部门联系信息。avatar 是图片服务器 oss 之后的路径，其余字段直接显示。
 */
public class OrginEntity {
    private String avatar;
    private String username;
    private String postName;
    private String phonenumber;
    private String email;
    private String fax;
    private String position;

    public OrginEntity() {
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getPostName() {
        return postName;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getPosition() {
        return position;
    }
}
