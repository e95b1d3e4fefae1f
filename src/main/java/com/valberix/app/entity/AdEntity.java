package com.valberix.app.entity;

/**
 * 广告轮播条目。pic 是图片在图片服务器 oss 之后的路径。
 */
public class AdEntity {
    private String pic;

    public AdEntity() {
    }

    public String getPic() {
        return pic;
    }
}
