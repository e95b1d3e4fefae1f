/*
 * Constants shared by the app: server result codes, banner and login type codes, sex codes, and
 * web page URLs formed by prefixing BaseApi.BASE_API. It also holds the register-type enum, SMS
 * purpose strings, broadcast names, cache folder names, the download directory and preference
 * keys.
 */
package com.valberix.app.app;

import android.os.Environment;

import com.valberix.go.common.app.BaseApi;

import java.io.File;

public class Constants {
    /**
     * Result code compared against HttpResult replies; 401 also serves as the local broadcast
     * action text registered in App.
     */
    public static final int HTTP_RESULT_SUCCESS = 0;
    public static final int HTTP_TOKEN_EXPIRED = 401;
    public static final int PRODUCT_INVALID = 2001;

    /**
     * 广告类型
     */
    public static class HOME_BANNER_TYPE {

        /**
         * 链接地址
         */
        public static final int TYPE_LINK = 1;

        /**
         * 文章
         */
        public static final int TYPE_DETAIL = 2;

        /**
         * 商品
         */
        public static final int TYPE_GOODS = 3;
    }

    /**
     * URLs ending in "=" take an id appended directly, so GOODS_DETAIL + "12" ends in goodsId=12.
     */
    public static class URL {

        public static final String USER_SHARE = "http://www.baidu.com";

        /**
         * 商品详情h5地址
         */
        public static final String GOODS_DETAIL = BaseApi.BASE_API + "goods/h5Detail.jhtml?goodsId=";

        /**
         * 广告详情h5地址
         */
        public static final String BANNER_DETAIL = BaseApi.BASE_API + "common/adDetail.jhtml?id=";

        /**
         * 隐私政策
         */
        public static final String SYSTEM_ARTICLE_PRIVACYPOLICY = BaseApi.BASE_API + "article/viewSystemArticle.jhtml?systemArticle=PrivacyPolicy";

        /**
         * 关于我们
         */
        public static final String SYSTEM_ARTICLE_ABOUTUS = BaseApi.BASE_API + "article/viewSystemArticle.jhtml?systemArticle=AboutUs";

        /**
         * 用户注册协议
         */
        public static final String SYSTEM_ARTICLE_USERPROTOCOL = BaseApi.BASE_API + "article/viewSystemArticle.jhtml?systemArticle=UserProtocol";

        /**
         * 个人中心-收益规则
         */
        public static final String SYSTEM_ARTICLE_PROFITRULE = BaseApi.BASE_API + "article/viewSystemArticle.jhtml?systemArticle=ProfitRule";

        /**
         * 个人中-充值规则
         */
        public static final String SYSTEM_ARTICLE_RECHARGE = BaseApi.BASE_API + "article/viewSystemArticle.jhtml?systemArticle=ReCharge";

        /**
         * 个人中-提现规则
         */
        public static final String SYSTEM_ARTICLE_WITHDRAW = BaseApi.BASE_API + "article/viewSystemArticle.jhtml?systemArticle=Withdraw";

        /**
         * 个人中心-邀请好友得收益
         */
        public static final String SYSTEM_ARTICLE_PROFIT = BaseApi.BASE_API + "article/viewSystemArticle.jhtml?systemArticle=Profit";

        /**
         * 首页资讯栏目的文章详情
         */
        public static final String SYSTEM_ARTICLE_DETAILS = BaseApi.BASE_API + "article/viewArticle.jhtml?id=";
        /**
         * 消息详情
         */
        public static final String USER_MAG = BaseApi.BASE_API + "app_user/viewMsg.jhtml?id=";

        /**
         * Differs from SYSTEM_ARTICLE_PROFIT only by the trailing s and points at the InviteCode
         * article.
         */
        public static final String SYSTEM_ARTICLE_PROFITs = BaseApi.BASE_API + "article/viewSystemArticle.jhtml?systemArticle=InviteCode";
    }
    /**
     * 本地广播
     **/
    public static class LOCAL_RECEIVER {

    }

    /**
     * Codes 1 to 3 identify the third-party login provider.
     */
    public static class THIRD_PART_LOGIN_TYPE {
        public static final int WX = 1;
        public static final int QQ = 2;
        public static final int TIK = 3;
    }

    /**
     * Codes 0 to 2 stand for undisclosed, male and female.
     */
    public static class SEX {
        /**
         * 0，保密
         */
        public static final int OTHER = 0;

        /**
         * 1，男性
         */
        public static final int MAN = 1;

        /**
         * 2，女性
         */
        public static final int WOMAN = 2;
    }

    /**
     * Wraps the int codes 1 and 2, read through getType.
     */
    public enum REGISTER_TYPE {

        REGISTER(1),
        FORGOT_PASSWORD(2);
        private int type;

        REGISTER_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * The values are the exact strings for each verification purpose, so their case matters.
     */
    public static class SEND_MSG_TYPE {

        /**
         * 注册、忘记密码、登录、绑定新手机号、验证旧手机号
         */
        public static final String REGISTER = "Register", FORGET_PASSWORD = "ForgetPassword", LOGIN = "Login",
                BIND_NEW_PHONE = "BindNewPhone", VALID_OLD_PHONE = "ValidOldPhone";

    }

    public static final String LOCAL_UNREAD_MSG_COUNT_RECEIVER = "com.shidian.aiyou.unread.msg.count";
    public static final String LOCAL_UNREAD_MSG_COUNT = "unread_msg";

    /**
     * Both cache names are bare folder names with no separator.
     */
    public static final String CACHE_RECORDING_REPLY_PATH = "reply";

    public static final String CACHE_RECORDING_PATH = "recording";

    /**
     * Evaluated once when Constants is first loaded; the trailing separator lets a file name be
     * appended directly.
     */
    public static final String APP_DOWNLOAD = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;

    public static final String SP_IS_FIRST_START_UP = "is_first_start_up";

    public static final String SP_JPUSH_ALIAS = "jpush_alias";


}
