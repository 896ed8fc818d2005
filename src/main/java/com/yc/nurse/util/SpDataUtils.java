/*
 * Keeps a persisted collection of ArticleEntity items: the static block loads the JSON list from
 * the "collect" preferences into the shared in-memory list, and each add or remove that changes
 * the list rewrites the whole list as JSON under the key "data".
 */
package com.yc.nurse.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.basis.entrance.MyApplication;
import com.yc.basis.utils.DataUtils;
import com.yc.nurse.entity.ArticleEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SpDataUtils {
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;

    public static List<ArticleEntity> list = new ArrayList<>();

    static {
        sp = MyApplication.context.getSharedPreferences("collect", Context.MODE_PRIVATE);
        editor = sp.edit();
        getAll();
    }

    public static void add(ArticleEntity entity) {
        // Membership uses ArticleEntity.equals, so a duplicate is skipped and nothing is written.
        if (!list.contains(entity)) {
            list.add(entity);
            save();
        }
    }

    private static void save() {
        String data = new Gson().toJson(list);
        editor.putString("data", data);
        // apply writes in the background, and isSave reads only the in-memory list.
        editor.apply();
    }


    private static void getAll() {
        String data = sp.getString("data", "");
        // On first run the stored string is empty, so the list stays empty.
        if (!DataUtils.isEmpty(data)) {
            Type type = new TypeToken<ArrayList<ArticleEntity>>() {
            }.getType();
            list.addAll(new Gson().<List<ArticleEntity>>fromJson(data, type));
        }

    }

    public static void remove(ArticleEntity entity) {
        if (list.contains(entity)) {
            list.remove(entity);
            save();
        }

    }

    public static boolean isSave(ArticleEntity entity) {
        return list.contains(entity);
    }
}
