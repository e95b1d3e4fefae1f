/*
 * Central constants for the app: a download folder path, and the string or int values used for
 * sorting, order, after-sale, VIP, message, coupon and product states, plus preference keys and
 * SDK settings. Only APP_DOWNLOAD is computed at runtime; the rest are literals. Groups are marked
 * by comments only, except ORDER_STATUS and ORDER_MENU_ACTION, which are nested classes read as,
 * for example, Constants.ORDER_STATUS.WAIT_PAY.
 */
package com.valberix.go.common.app;

import android.os.Environment;

import java.io.File;

public class Constants {
    /**
     * Computed once when the class initializes, ending in a separator so a file name can be
     * appended directly, e.g. APP_DOWNLOAD + "a.apk".
     */
    public static final String APP_DOWNLOAD = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator;

    /** 公共字符串 */
    public static final String DEFAULT_NICK_NAME = "";
    /**
     * Kept as a String, so it is compared or sent as text, not as a number.
     */
    public static final String DEFAULT_PROJECT_ID = "115365";

    /** 排序方向 */
    public static final String DIR_ASC = "ASC";//升序
    public static final String DIR_DESC = "DESC";//降序

    /** 排序方式 */
    public static final String SORT_PRICE = "Price";//价格
    public static final String SORT_COMMENTS = "Comments";//评论
    public static final String SORT_TIME = "Time";//时间
    public static final String SORT_SALE_AMOUNT = "SaleAmount";//销量

    /** 接口成功码 */
    public static final String HTTP_RESULT_SUCCESS = "1";

    /** 身份过期（未登录）码 */
    public static final String HTTP_TOKEN_EXPIRED = "1001";

    /** 商品下架状态码 */
    public static final int PRODUCT_INVALID = 2001;

    /** HomePage横幅跳转类型 */
    public static final String BANNER_LINK_TYPE = "Link";//商品详情跳转
    /**
     * "Detail" is also the value of MSG_DETAILS_TYPE_DETAILS, so a match only means something
     * inside its own group.
     */
    public static final String BANNER_DETAILS_TYPE = "Detail";//文章详情跳转
    /**
     * "Product" is also COUPON_TYPE_PRODUCT, so check banner types only against this group.
     */
    public static final String BANNER_PRODUCT_TYPE = "Product";//商品分类跳转

    /** 订单状态 */
    public static class ORDER_STATUS {
        public static final String WAIT_PAY = "WaitPay";//待付款(默认状态)
        public static final String WAIT_WAIT_CONFIRM = "WaitConfirm";//待发货
        public static final String WAIT_WAIT_LOGISTICS = "WaitLogistics";//待收货
        /**
         * Unlike its siblings' values, WAIT_COMPLETE holds "Complete" and WAIT_CANCEL holds
         * "Cancel", so go by the values, not the WAIT prefix.
         */
        public static final String WAIT_COMPLETE = "Complete";//订单完成
        public static final String WAIT_WAIT_COMMENT = "WaitComment";//待评论
        public static final String WAIT_CANCEL = "Cancel";//订单取消
    }

    /** 订单相关动作菜单 */
    public static class ORDER_MENU_ACTION {
        /**
         * Ids run from 1 to 10 without gaps or repeats, so each value picks exactly one action.
         */
        public static final int MENU_CONTACT_WAITER = 1;//联系客服
        public static final int MENU_CANCEL_ORDER = 2;//取消订单
        public static final int MENU_GO_PAY = 3;//去付款
        public static final int MENU_REMIND_SHIP = 4;//提醒发货
        public static final int MENU_LOCK_LOGISTICS = 5;//查看物流
        public static final int MENU_CONFIRM_RECEIPT = 6;//确认收货
        public static final int MENU_AFTER_SALE = 7;//申请售后
        public static final int MENU_DELETE_ORDER = 8;//删除订单
        public static final int MENU_COMMENT_ORDER = 9;//订单评论
        public static final int MENU_LOOK_AFTER_SALE = 10;//查看售后
    }

    /** 售后状态 */
    public static final String AFTER_STATUS_WAIT_BUSINESS_HANDLE = "WaitBusinessHandle";//待处理
    public static final String AFTER_STATUS_WAIT_BUYER_RETURN = "WaitBuyerReturn";//待退货
    /**
     * One value covers both cases its comment names, so those two cannot be told apart from this
     * status alone.
     */
    public static final String AFTER_STATUS_WAIT_BUYER_HANDLE = "WaitBuyerHandle";//待买家处理/商家拒绝
    public static final String AFTER_STATUS_WAIT_BUSINESS_REFUND = "WaitBusinessRefund";//待退款
    public static final String AFTER_STATUS_REFUND_SUCCESS = "RefundSuccess";//退款完成
    public static final String AFTER_STATUS_REFUND_CLOSE = "RefundClose";//关闭退款

    /** VIP充值类型 */
    public static final String VIP_TYPE_COMMON = "Common";//普通充值
    public static final String VIP_TYPE_HUAWEI = "Huawei";//华为窗口充值
    public static final String VIP_TYPE_PAYMENT = "Payment";//订单支付-VIP审核通过

    /** VIP申请状态（审核状态） */
    public static final String AUTH_NO = "No";
    public static final String AUTH_WAIT = "Wait";
    public static final String AUTH_SUCCESS = "Success";
    public static final String AUTH_FAIL = "Fail";

    /** 退款类型 */
    public static final String AFTER_TYPE_REFUND = "Refund";//仅退款
    public static final String AFTER_TYPE_SALERETURN = "SaleReturn";//退款退货

    /** 消息类型(status) */
    public static final String MSG_TYPE_LOGISTICS = "Logistics";//物流消息
    public static final String MSG_TYPE_SYSTEM = "System";//系统消息
    public static final String MSG_DETAILS_TYPE_HOMEPAGE = "HomePage";//首页消息点击
    public static final String MSG_DETAILS_TYPE_ORDER = "Order";//订单消息点击
    public static final String MSG_DETAILS_TYPE_AFTER = "After";//售后消息点击
    public static final String MSG_DETAILS_TYPE_PROFIT = "Profit";//推广收益消息点击
    public static final String MSG_DETAILS_TYPE_VIPAUTH = "VipAuth";//VIP认证消息点击
    public static final String MSG_DETAILS_TYPE_DETAILS = "Detail";//消息详情

    /** 优惠券类型(status) */
    public static final String COUPON_TYPE_PRODUCT = "Product";//通用券
    public static final String COUPON_TYPE_LIMITDISCOUNT = "LimitDiscount";//会员券
    /**
     * Usage states 0, 1 and 2 are ints, so they cannot be compared with the string coupon kinds
     * above.
     */
    public static final int COUPON_TYPE_UN_USED = 0;//未使用
    public static final int COUPON_TYPE_USED = 1;//已使用
    public static final int COUPON_TYPE_EXPIRED = 2;//过期

    /** 商品上架或下架状态 */
    public static final String PRODUCT_STATUS_PUT_ON = "PutOn";//商品上架
    public static final String PRODUCT_STATUS_PUT_OUT = "PutOut";//商品已下架

    /** 新品或热品或活动 */
    public static final String  PRODUCT_PUT_STATUS_NEW = "New";//新品
    public static final String  PRODUCT_PUT_STATUS_HOT = "Hot";//热品
    public static final String  PRODUCT_PUT_STATUS_ACTIVITY = "Activity";//活动
    /**
     * "Common" is the same text as VIP_TYPE_COMMON, so compare it only within this group.
     */
    public static final String  PRODUCT_PUT_STATUS_COMMON = "Common";//通用

    /** 环信登录返回用户名 */
    public static final String SP_HX_USERNAME = "hx_username";//环信登录时用户名
    /**
     * These are preference key names, not the stored values.
     */
    public static final String SP_HX_HX_PASSWORD = "hx_password";//环信登录时密码

    /** 环信SDKkey */
    public static final String HUAN_XIN_TENANT_ID = "YOUR_HUANXIN_TENANT_ID";
    public static final String HUAN_XIN_APP_KEY = "YOUR_HUANXIN_APP_KEY";

    /** 环信默认客服账号 */
    public static final String HUAN_XIN_DEFAULT_CUSTOMER_ACCOUNT = "YOUR_HUANXIN_CUSTOMER_ACCOUNT";

    /** 临时SharePreferences文件-SP_IS_FIRST_START_UP */
    public static final String SP_IS_FIRST_START_UP = "is_first_start_up";//首次启动app标志

    /** 腾讯IMSDK */
    public static final int IM_SDK_APP_ID = 0;
    /**
     * Kept as a String while the matching app id above is an int.
     */
    public static final String IM_SDK_ACCOUNT_TYPE = "YOUR_IM_SDK_ACCOUNT_TYPE";

    /** 临时SharePreferences文件-SP_USER_INFO */
    public static final String SP_JPUSH_ALIAS = "jpush_alias";
    public static final String SP_PHONE = "phone";
    public static final String SP_NICKNAME = "nickname";
    public static final String SP_AVATAR = "avatar";

    /** 环信启动使用 */
    public static final String LOCAL_UNREAD_MSG_COUNT = "unread_msg";//未读消息个数
    /**
     * Dotted string whose prefix differs from this app's own package name, so any match must use
     * this exact text.
     */
    public static final String LOCAL_UNREAD_MSG_COUNT_RECEIVER = "com.shidian.qbh_mall.unread.msg.count";

    /** 环信客服启动商品详情接收字符串 */
    public static final String HX_SERVICE_JUMP_PRODUCT_DETAILS = "com.shidian.go.product_details";
}
