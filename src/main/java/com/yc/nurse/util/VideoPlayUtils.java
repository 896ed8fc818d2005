/*
 * Wraps a VideoView with one StandardVideoController created at construction; setUp points the
 * player at a new URL, adds the default controls with the given title, and starts playback after a
 * short delay.
 */
package com.yc.nurse.util;

import android.app.Activity;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 描述：播放视屏工具类
 */
public class VideoPlayUtils {

    private VideoView player;
    private Activity context;
    private StandardVideoController controller;

    public VideoPlayUtils(VideoView player, Activity context) {
        this.player = player;
        this.context = context;
        init();
    }

    private void init() {
        //创建控制器
        controller = new StandardVideoController(context);
    }

    public void setUp(String url, String title) {
        if (player.isPlaying()) {
            player.release();
        }
        //设置视频地址
        player.setUrl(url);
        controller.addDefaultControlComponent(title, false);
        player.setVideoController(controller);
        // Start is posted 500 ms later on the view, after the controller has been attached.
        player.postDelayed(() -> {
            player.start();
        }, 500);
    }
}
