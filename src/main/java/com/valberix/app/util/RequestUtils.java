package com.valberix.app.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求体工具
 */
public class RequestUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Turns the map into a JSON object body; numbers stay numbers, e.g. {"parentId":100}.
     */
    public static RequestBody getRequestBody(Map<String, Object> params) throws JSONException {
        return RequestBody.create(JSON, new JSONObject(params).toString());
    }
}
