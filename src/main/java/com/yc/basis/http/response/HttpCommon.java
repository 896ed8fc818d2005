/*
 * Wraps OkhttpManager for the library's own endpoints under BasisInfo.url. post hands the info
 * object of a code-200 answer to a Success, and on any failure passes the code on after the
 * message. The sms, login and user-info calls build on it. Login and user-info also store what
 * they receive through SPUtils, and login then posts a LoginEventEntity on EventBus.
 */
package com.yc.basis.http.response;

import com.google.gson.Gson;
import com.yc.basis.entity.LoginEventEntity;
import com.yc.basis.entity.User;
import com.yc.basis.http.BaseCallbackString;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.BasisInfo;
import com.yc.basis.http.HttpBody;
import com.yc.basis.http.OkhttpManager;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;

import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpCommon {

    /**
     * Receives the info object; a JSONException it throws ends in OkhttpManager as failure -2, so
     * error still runs.
     */
    public interface Success {
        void success(JSONObject info) throws JSONException;
    }

    /**
     * Posts to the library's server. A failure toasts the server's message before error runs.
     */
    public static void post(String path, HttpBody body, Success success, Consumer<String> error) {
        OkhttpManager.getInstance().post(BasisInfo.url + path, body.build(), new BaseCallbackString() {
            @Override
            public void success(String data) throws JSONException {
                success.success(new JSONObject(data).getJSONObject("info"));
            }

            @Override
            public void failure(String code, String msg) {
                Toaster.toast(msg);
                error.accept(code);
            }
        });
    }

    public static void sms(String phone, BaseHttpListener listener) {
        // The raw info object is passed to listener.success.
        post("sms", new HttpBody().add("phone", phone), listener::success, listener::error);
    }

    public static void mobileLogin(String phone, String code, BaseHttpListener listener) {
        // The token and user are stored before the event goes out, so subscribers that read
        // SPUtils see the new login.
        post("login", new HttpBody().add("phone", phone).add("code", code), info -> {
            // A missing user or token key throws JSONException, which becomes failure -2 before
            // anything is stored.
            User user = new Gson().fromJson(info.getJSONObject("user").toString(), User.class);
            SPUtils.setToken(info.getString("token"));
            SPUtils.setUser(user);
            EventBus.getDefault().post(new LoginEventEntity("1"));
            listener.success(user);
        }, listener::error);
    }

    public static void getUserInfo(BaseHttpListener listener) {
        post("user", new HttpBody().add("token", SPUtils.getToken()), info -> {
            // Here the whole info object is the user, while login reads it from under user.
            User user = new Gson().fromJson(info.toString(), User.class);
            SPUtils.setUser(user);
            listener.success(user);
        }, listener::error);
    }
}
