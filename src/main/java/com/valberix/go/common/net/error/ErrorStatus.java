/*
 * Pairs each client-side failure kind with a numeric code, 1001 through 1007 in declaration order,
 * and a user-facing message; both are fixed per constant.
 */
package com.valberix.go.common.net.error;

/**
 * Local failure codes. They stay clear of 0 (success) and 401 (session expired).
 */
public enum ErrorStatus {

    NETWORK_ERROR(1001, "网络错误"),

    NETWORK_CONNECT_TIMEOUT(1002, "连接超时"),

    NETWORK_CONNECT_ERROR(1003, "连接失败"),

    DATA_ANALYSIS_ERROR(1004, "数据解析错误"),

    UNKNOWN_HOST_ERROR(1005, "无法连接服务器"),

    PARAMETER_ERROR(1006, "参数错误"),

    UNKNOWN_ERROR_(1007, "未知错误");

    private int code;

    private String msg;

    ErrorStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
