/*
 * Sends form POSTs asynchronously through one shared OkHttpClient and delivers each outcome to the
 * callback on the main thread through a Handler. A network failure becomes code -1, a body that is
 * not JSON becomes -2, and a JSON code other than 200 passes the server's own code and msg. A 200
 * answer passes the whole body text.
 */
package com.yc.basis.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts to the servers, which answer {code, msg, info}. Every answer reaches the callback on the
 * main thread.
 */
public class OkhttpManager {
    /**
     * Created eagerly, so every caller shares one client, with its connection pool and dispatcher.
     */
    private static final OkhttpManager instance = new OkhttpManager();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static OkhttpManager getInstance() {
        return instance;
    }

    public void post(String url, RequestBody body, BaseCallbackString callback) {
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.failure("-1", "网络连接失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's callback thread, so only the finished text is
                // handed over to the main thread.
                String data = response.body().string();
                handler.post(() -> answer(data, callback));
            }
        });
    }

    private void answer(String data, BaseCallbackString callback) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // optInt gives 0 for a missing code, so such an answer counts as a failure, and
            // optString then passes an empty code.
            if (jsonObject.optInt("code") == 200) {
                callback.success(data);
            } else {
                callback.failure(jsonObject.optString("code"), jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            // This also catches a JSONException thrown by callback.success, so a 200 answer whose
            // info cannot be read is reported as -2 as well.
            callback.failure("-2", "数据解析失败");
        }
    }
}
