// Stand-in for the QQ SDK's QQToken: the sign-in token handle; it carries nothing, as no QQ sign-in exists here.
package com.tencent.connect.auth;

/**
 * The SDK's QQToken holds the app id, open id and access token; this one keeps none of them.
 */
public class QQToken {
}
