/*
 * Application entry point that runs once per process: it stores itself in a static field for code
 * without a Context, passes setup to the shared base library, then sets IJK as the decoder for
 * video views.
 */
package com.yc.nurse;

import android.app.Application;

import com.yc.basis.entrance.MyApplication;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApp extends Application {

    public static Application context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        MyApplication.init(this);

        //视频播放全局配置
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                //使用IJKPlayer解码
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
    }
}
