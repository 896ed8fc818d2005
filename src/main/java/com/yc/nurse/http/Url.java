/*
 * Builds endpoint URLs by appending path segments to the server base returned by BasisInfo.server.
 */
package com.yc.nurse.http;

import com.yc.basis.http.BasisInfo;

public class Url {

    private static final String ip = BasisInfo.server("https://api.example/api/v1/");

    public static String baoyuyuanList = ip + "baoyuyuan-list";


}
