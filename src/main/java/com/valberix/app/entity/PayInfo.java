/*
 * Describes one payment order that passes between Android components as a Parcelable.
 * writeToParcel flattens seven fields, and the Parcel constructor, reached through CREATOR,
 * rebuilds them. Public int constants name the pay type, pay result and order type codes, and each
 * is also returned by a static getter. A code means something only next to its field, since the
 * value 1 stands for a pay type, a success result and an order type alike.
 */
package com.valberix.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfo implements Parcelable {

    /**
     * 支付宝方式
     */
    public static final int PAY_TYPE_ALIPAY = 1;

    /**
     * 微信支付
     */
    public static final int PAY_TYPE_WECHAT = 2;

    /**
     * 银联支付
     */
    public static final int PAY_TYPE_UNIONPAY = 3;

    /**
     * 支付成功
     */
    public static final int PAY_SUCCESS = 1;

    /**
     * 支付失败
     */
    public static final int PAY_FAILED = 0;

    /**
     * 充值
     */
    public static final int ORDER_TYPE_RECHARGE = 1;

    /**
     * 购买
     */
    public static final int ORDER_TYPE_BUY = 2;

    /**
     * 订单id
     */
    private int orderId;

    /**
     * 订单类型
     */
    private int orderType;

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 当前时间
     */
    private long currentTime;

    /**
     * 支付类型
     */
    private int payType;

    /**
     * 支付结果
     */
    private int payResult;

    /**
     * Travels through the parcel as the last int, after payResult.
     */
    private int teamId;

    /**
     * Leaves every field at its default: 0 for ids, codes and currentTime, null for orderNo. A
     * payResult of 0 equals PAY_FAILED.
     */
    public PayInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, int, String, long, int,
     * int, int. Swapping two reads would silently exchange values, so an order written with id 7
     * and type 2 would come back with id 2 and type 7. A new field must be added at the same
     * position in both methods.
     */
    protected PayInfo(Parcel in) {
        orderId = in.readInt();
        orderType = in.readInt();
        orderNo = in.readString();
        currentTime = in.readLong();
        payType = in.readInt();
        payResult = in.readInt();
        teamId = in.readInt();
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;

    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(orderId);
        parcel.writeInt(orderType);
        parcel.writeString(orderNo);
        parcel.writeLong(currentTime);
        parcel.writeInt(payType);
        parcel.writeInt(payResult);
        parcel.writeInt(teamId);
    }

    /**
     * Parcelable requires this public static CREATOR. createFromParcel delegates to the protected
     * constructor, and newArray allocates an array of nulls of the requested size.
     */
    public static final Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
        @Override
        public PayInfo createFromParcel(Parcel in) {
            return new PayInfo(in);
        }

        @Override
        public PayInfo[] newArray(int size) {
            return new PayInfo[size];
        }
    };

    public static int getPayTypeAlipay() {
        return PAY_TYPE_ALIPAY;
    }

    public static int getPayTypeWechat() {
        return PAY_TYPE_WECHAT;
    }

    public static int getPaySuccess() {
        return PAY_SUCCESS;
    }

    public static int getPayFailed() {
        return PAY_FAILED;
    }

    public static int getOrderTypeRecharge() {
        return ORDER_TYPE_RECHARGE;
    }

    public static int getOrderTypeBuy() {
        return ORDER_TYPE_BUY;
    }

    public static int getPayTypeUnionpay() {
        return PAY_TYPE_UNIONPAY;
    }
}
