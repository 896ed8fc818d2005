/*
 * Keeps the login token, the current user as Gson JSON, and two flags in the private preferences
 * file basis, read afresh on each call. Login and membership checks both come from the stored
 * user, so setUser(null) ends both.
 */
package com.yc.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.yc.basis.entity.User;
import com.yc.basis.entrance.MyApplication;

public class SPUtils {

    private static SharedPreferences sp() {
        // context is null until MyApplication.init runs.
        return MyApplication.context.getSharedPreferences("basis", Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        return getUser() != null;
    }

    /**
     * The purchase check: true only while the stored user's membership, as the server reported
     * it, has not expired.
     */
    public static boolean isVip() {
        User user = getUser();
        // A time of 0 or any past ms value gives false.
        return user != null && user.time > System.currentTimeMillis();
    }

    public static String getToken() {
        // An empty string means there is no token.
        return sp().getString("token", "");
    }

    public static void setToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    public static User getUser() {
        // Gson returns null for empty input, so nothing stored, or a cleared user, reads as null.
        return new Gson().fromJson(sp().getString("user", ""), User.class);
    }

    public static void setUser(User user) {
        // null is stored as an empty string rather than removed; apply writes to disk later, but
        // the next read already sees the new value.
        sp().edit().putString("user", user == null ? "" : new Gson().toJson(user)).apply();
    }

    public static boolean getAd() {
        return sp().getBoolean("ad", false);
    }

    public static void setAd(boolean ad) {
        sp().edit().putBoolean("ad", ad).apply();
    }

    public static boolean getAgree() {
        return sp().getBoolean("agree", false);
    }

    public static void setAgree(boolean agree) {
        sp().edit().putBoolean("agree", agree).apply();
    }
}
