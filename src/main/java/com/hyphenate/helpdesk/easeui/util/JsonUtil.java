/*
 * Turns a JSON string into an HXMessageInfo with a new default Gson on each call. Any parse
 * failure is printed and swallowed, so callers get null instead of an exception.
 */
package com.hyphenate.helpdesk.easeui.util;

import com.google.gson.Gson;

public class JsonUtil {
    public static HXMessageInfo stringToJson(String msgStr){
        HXMessageInfo hxMessageInfo = null;
        Gson gson=new Gson();
        try {

            hxMessageInfo = gson.fromJson(msgStr, HXMessageInfo.class);

        }catch (Exception e){
            e.printStackTrace();

        }
        return hxMessageInfo;
    }

}
