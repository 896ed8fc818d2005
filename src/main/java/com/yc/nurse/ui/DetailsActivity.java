/*
 * Plays one article's video and lets the user toggle it as a favourite. The article comes from the
 * serializable "data" intent extra and must be present, because initView and initData read its
 * fields directly. The player follows the activity lifecycle: it pauses in onPause, resumes in
 * onResume and is released in onDestroy. A back press first goes to the player; if the player does
 * not use it, a confirmation dialog asks before finishing.
 */
package com.yc.nurse.ui;

import android.view.View;
import android.widget.TextView;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.utils.DrawableUtil;
import com.yc.nurse.R;
import com.yc.nurse.entity.ArticleEntity;
import com.yc.nurse.util.SpDataUtils;
import com.yc.nurse.util.VideoPlayUtils;

import xyz.doikki.videoplayer.player.VideoView;

public class DetailsActivity extends BasisBaseActivity {

    private VideoView detailPlayer;
    private VideoPlayUtils videoPlayUtils;
    private TextView name;
    private ArticleEntity articleEntity;
    private TextView sc;
    /**
     * Built once in initView and reused on each back press; its ok callback finishes the activity.
     */
    private CommonDialog dialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_data_details);

        dialog = new CommonDialog(this);
        dialog.setDesc("正在学习课程，是否中途退出。");
        dialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object data) {
                finish();
            }
        });

        articleEntity = (ArticleEntity) getIntent().getSerializableExtra("data");
        name = findViewById(R.id.tv_data_details_header_name);
        sc = findViewById(R.id.tv_data_details_header_sc);
        detailPlayer = findViewById(R.id.detail_player);
        videoPlayUtils = new VideoPlayUtils(detailPlayer, this);

        // The starting label, icon and colour mirror the stored favourite state. baseClick
        // switches between the same two looks when toggling.
        if (SpDataUtils.isSave(articleEntity)) {
            sc.setText("已收藏");
            DrawableUtil.drawableLeft(sc, R.drawable.shoucang_hui);
            sc.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            sc.setText("收藏");
            DrawableUtil.drawableLeft(sc, R.drawable.shoucang_lan);
            sc.setTextColor(getResources().getColor(R.color.main_color));
        }

        sc.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        name.setText(articleEntity.title);
        titleLayout.setTitleText("视频播放");
        videoPlayUtils.setUp(articleEntity.url, articleEntity.title);
    }

    @Override
    public void onBackPressed() {
        // VideoView.onBackPressed returns true when it used the press, for example to leave
        // fullscreen; only otherwise is the exit dialog shown.
        if (!detailPlayer.onBackPressed()) {
            dialog.myShow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        detailPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's resources when the screen is destroyed.
        detailPlayer.release();
    }


    @Override
    public void baseClick(View v) {
        switch (v.getId()) {
            case R.id.tv_data_details_header_sc:
                // Toggles against the current stored state. For example, a saved article is
                // removed and the button returns to the blue 收藏 look.
                if (SpDataUtils.isSave(articleEntity)) {
                    SpDataUtils.remove(articleEntity);
                    sc.setText("收藏");
                    DrawableUtil.drawableLeft(sc, R.drawable.shoucang_lan);
                    sc.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    SpDataUtils.add(articleEntity);
                    sc.setText("已收藏");
                    DrawableUtil.drawableLeft(sc, R.drawable.shoucang_hui);
                    sc.setTextColor(getResources().getColor(R.color.color_999999));
                }
                break;
        }
    }
}
