/*
 * Holds three int counters for an article (collect, like and look), each read and written through
 * a plain getter and setter with no checks; with no constructor declared, all three start at 0.
 */
package com.valberix.app.entity;

public class DataEntity {
    private int articleCollect;
    private int articleLike;
    private int articleLook;

    public int getArticleCollect() {
        return articleCollect;
    }

    public void setArticleCollect(int articleCollect) {
        this.articleCollect = articleCollect;
    }

    public int getArticleLike() {
        return articleLike;
    }

    public void setArticleLike(int articleLike) {
        this.articleLike = articleLike;
    }

    public int getArticleLook() {
        return articleLook;
    }

    public void setArticleLook(int articleLook) {
        this.articleLook = articleLook;
    }
}
