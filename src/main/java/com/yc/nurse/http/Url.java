package com.yc.nurse.http;

public class Url {

    /**
     * Base for every endpoint. The trailing slash is needed because paths are appended directly.
     */
    private static final String ip = "https://api.example/api/v1/";

    public static String baoyuyuanList = ip + "baoyuyuan-list";


}
