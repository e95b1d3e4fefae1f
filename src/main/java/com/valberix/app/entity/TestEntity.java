package com.valberix.app.entity;

/**
 * 首页卡片：背景图资源和标题。
 */
public class TestEntity {
    private int resid;
    private String name;

    public TestEntity(int resid, String name) {
        this.resid = resid;
        this.name = name;
    }

    public int getResid() {
        return resid;
    }

    public String getName() {
        return name;
    }
}
