// Stand-in for the QQ SDK's UiError: why a QQ call failed.
package com.tencent.tauth;

public class UiError {

    public String errorDetail;

    /**
     * The SDK's UiError also carries errorCode and errorMessage; only the detail is kept here.
     */
    public UiError(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    /**
     * The detail, for messages that print the error.
     */
    @Override
    public String toString() {
        return errorDetail;
    }
}
