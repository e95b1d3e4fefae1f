/*
 * Holds a domain, file path, key, thumbnail path, content type, two boolean flags and an int time
 * as a Serializable bean; every setter stores its value unchanged and every getter returns it.
 */
package com.valberix.app.entity;

import java.io.Serializable;

public class UploadEntity implements Serializable{

    private String domain;
    private String filePath;
    private String key;
    private String thumbPath;
    private boolean thumb;
    private String contentType;
    /**
     * A boolean read through getFileType(); like getThumb(), its getter keeps the get prefix
     * instead of is.
     */
    private boolean fileType;
    /**
     * An int, so it holds at most Integer.MAX_VALUE; a wider value from a caller must be narrowed
     * before setUpdateTime accepts it.
     */
    private int updateTime;

    public UploadEntity() {
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumb(boolean thumb) {
        this.thumb = thumb;
    }

    public boolean getThumb() {
        return thumb;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setFileType(boolean fileType) {
        this.fileType = fileType;
    }

    public boolean getFileType() {
        return fileType;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public int getUpdateTime() {
        return updateTime;
    }

}
