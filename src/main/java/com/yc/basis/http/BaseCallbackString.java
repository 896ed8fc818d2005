package com.yc.basis.http;

import org.json.JSONException;

/**
 * Answers of OkhttpManager, on the main thread: the whole body on code 200, else the server's code
 * and message.
 */
public interface BaseCallbackString {

    void success(String data) throws JSONException;

    void failure(String code, String msg);
}
