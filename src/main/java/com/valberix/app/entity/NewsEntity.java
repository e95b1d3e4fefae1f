/*
 * Carries one article's data as a Serializable bean: its id, title, type, texts, image paths,
 * comment permission, three counters, category and creation time. The only constructor takes the
 * article id, so every other field keeps its Java default (null, 0 or false) until its setter
 * runs. Accessors store and return values with no checks or conversion.
 */
package com.valberix.app.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and forms serialized before the change then fail to read back.
 */
public class NewsEntity implements Serializable{
    /**
     * Its accessors are isCollect() and setCollect(), which drop the field's is prefix, so a
     * JavaBeans-style mapper names the property collect.
     */
    private boolean isCollect;
    private String blogUrl;
    private int articleId;
    private String articleTitle;
    private int articleType;//文章类型
    private String articleBuild;
    private String coverImg;
    private String articleSummary;
    private String articleContent;
    private String rotationImg;
    private String videoRotationImg;
    private boolean allowComment;//是否允许评论
    /**
     * The three counters hold whatever int a setter passes, negatives included; nothing here
     * increments, bounds or derives them.
     */
    private int articleLook;//浏览
    private int articleLike;//点赞
    private int articleCollect;//收藏数量
    private int catId;
    private String catName;
    private String createTime;

    /**
     * Sets only articleId, which setArticleId may later replace; with no no-arg constructor, every
     * instance is created by passing an id.
     */
    public NewsEntity(int articleId){
        this.articleId = articleId;
    }
    public String getBlogUrl() {
        return blogUrl;
    }

    public void setBlogUrl(String blogUrl) {
        this.blogUrl = blogUrl;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleBuild(String articleBuild) {
        this.articleBuild = articleBuild;
    }

    public String getArticleBuild() {
        return articleBuild;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setArticleSummary(String articleSummary) {
        this.articleSummary = articleSummary;
    }

    public String getArticleSummary() {
        return articleSummary;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setRotationImg(String rotationImg) {
        this.rotationImg = rotationImg;
    }

    public String getRotationImg() {
        return rotationImg;
    }

    public void setAllowComment(boolean allowComment) {
        this.allowComment = allowComment;
    }

    /**
     * Uses a get prefix rather than is for a boolean, and is the only reader of allowComment.
     */
    public boolean getAllowComment() {
        return allowComment;
    }

    public void setArticleLook(int articleLook) {
        this.articleLook = articleLook;
    }

    public int getArticleLook() {
        return articleLook;
    }

    public void setArticleLike(int articleLike) {
        this.articleLike = articleLike;
    }

    public int getArticleLike() {
        return articleLike;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatName() {
        return catName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getVideoRotationImg() {
        return videoRotationImg;
    }

    public void setVideoRotationImg(String videoRotationImg) {
        this.videoRotationImg = videoRotationImg;
    }

    public int getArticleCollect() {
        return articleCollect;
    }

    public void setArticleCollect(int articleCollect) {
        this.articleCollect = articleCollect;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }
}
