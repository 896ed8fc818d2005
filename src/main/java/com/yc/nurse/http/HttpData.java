/*
 * Fetches the article list from the server and parses it into ArticleEntity objects for the
 * caller. The request posts a limit of 100. Entries are read from the info.data array of the JSON
 * reply, each one mapped field by field, and the full list goes to listener.success. On failure
 * the server message is toasted and listener.error receives an empty string.
 */
package com.yc.nurse.http;

import com.yc.basis.http.BaseCallbackString;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.http.HttpBody;
import com.yc.basis.http.OkhttpManager;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.Toaster;
import com.yc.nurse.entity.ArticleEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpData {

    public static void baoyuyuanList(BaseHttpListener listener) {
        HttpBody body = new HttpBody().add("limit", 100);

        OkhttpManager.getInstance().post(Url.baoyuyuanList, body.build(), new BaseCallbackString() {
            @Override
            public void success(String data) throws JSONException {
                JSONObject jsonObject = new JSONObject(data);
                List<ArticleEntity> mlist = new ArrayList<>();

                // If info or data is missing, getJSONObject or getJSONArray throws JSONException
                // out of success, so listener.success is not reached.
                JSONArray jsonArray = jsonObject.getJSONObject("info").getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ArticleEntity entity = new ArticleEntity();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    // thumb_url becomes the list thumbnail, and url is the address DetailsActivity
                    // passes to the video player.
                    entity.id = DataUtils.getString(jsonObject1, "id");
                    entity.icon = DataUtils.getString(jsonObject1, "thumb_url");
                    entity.title = DataUtils.getString(jsonObject1, "title");
                    entity.url = DataUtils.getString(jsonObject1, "url");
                    mlist.add(entity);
                }
                listener.success(mlist);
            }

            @Override
            public void failure(String code, String msg) {
                Toaster.toast(msg);
                listener.error("");
            }
        });
    }

}
