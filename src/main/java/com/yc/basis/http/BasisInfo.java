package com.yc.basis.http;

import android.content.Intent;
import android.net.Uri;

import com.yc.basis.entrance.MyApplication;

public class BasisInfo {

    /**
     * The one setting for every server address: the system property nurse.server (such as
     * http://127.0.0.1:8080/) takes the place of https://api.example/; unset, addresses stay.
     */
    public static String server(String url) {
        String host = System.getProperty("nurse.server");
        return host == null ? url : url.replace("https://api.example/", host);
    }

    public static final String url = server("https://api.example/basis/");
    private static final String files = server("https://api.example/files/");

    public static String getWxId() {
        return "wx_nurse_app";
    }

    public static void startXY() {
        open(files + "xy.html");
    }

    public static void startZC() {
        open(files + "zc.html");
    }

    private static void open(String page) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(page));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.context.startActivity(intent);
    }
}
