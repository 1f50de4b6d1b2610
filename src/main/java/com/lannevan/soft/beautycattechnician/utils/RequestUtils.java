/*
 * Wraps a plain string as an OkHttp request body with the text/plain media type.
 */
package com.lannevan.soft.beautycattechnician.utils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestUtils {
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
