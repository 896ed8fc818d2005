/*
 * Shows a two-column grid of articles fetched from the server and gates access to them. The first
 * item opens for anyone, and every later item needs login and then VIP. The list loads on resume
 * only while it is empty, so it is fetched once unless a load fails. Tapping the banner opens the
 * VIP page.
 */
package com.yc.nurse.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.BaseFragment;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.satusbar.StatusBarUtil;
import com.yc.basis.utils.SPUtils;
import com.yc.nurse.R;
import com.yc.nurse.adapter.OneDataAdapter;
import com.yc.nurse.dialog.LoginDialog;
import com.yc.nurse.entity.ArticleEntity;
import com.yc.nurse.http.HttpData;
import com.yc.nurse.ui.DetailsActivity;
import com.yc.nurse.ui.VipActivity;
import com.yc.nurse.util.VipUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OneFragment extends BaseFragment {
    private RecyclerView rlv;
    private OneDataAdapter adapter;
    /**
     * Shared with the adapter by reference, so filling this list and calling notifyDataSetChanged
     * is how the grid updates.
     */
    private List<ArticleEntity> mData = new ArrayList<>();

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarHeight(findViewById(R.id.tv_one_title));
        findViewById(R.id.iv_one_banner).setOnClickListener(this);
        rlv = findViewById(R.id.rlv_one_data);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rlv.setLayoutManager(layoutManager);
        adapter = new OneDataAdapter(getActivity(), mData);
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setRecyclerOnIntemClickListener((View view, int position) -> {
            // Position 0 is free. For any other position, login is checked before VIP, so a
            // logged-out user sees the login dialog rather than the upgrade prompt.
            if(position>0&&!SPUtils.isLogin()){
                new LoginDialog(getActivity()).myShow();
                return;
            }
            if(position>0&&!VipUtils.isVip()){
                // Only the ok callback is overridden, and confirming opens VipActivity.
                CommonDialog commonDialog = new CommonDialog(getActivity());
                commonDialog.setOk("立即开通");
                commonDialog.setcancel("残忍拒绝");
                commonDialog.setDesc("开通VIP解锁所有功能，快去开通会员获取更多权限吧!");
                commonDialog.setBaseDialogListener(new BaseDialogListener() {
                    @Override
                    public void ok(Object object) {
                        startActivity(new Intent(getContext(), VipActivity.class));
                    }
                });
                commonDialog.myShow();
                return;
            }
            // Reached for position 0, or for a logged-in VIP user at any position. The entity goes
            // to DetailsActivity in the "data" extra.
            startDetailsActivity(mData.get(position));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list triggers a fetch, so a failed load is retried on the next resume, while a
        // loaded list is never refreshed here.
        if (mData.size() == 0) {
            load();
        }
    }

    private void load() {
        showLoadLayout();
        HttpData.baoyuyuanList(new BaseHttpListener() {
            @Override
            public void success(Object object) {
                mData.clear();
                // The response object is cast unchecked to a collection of ArticleEntity. The list
                // is cleared first, so a repeated success replaces the items rather than appending
                // to them.
                mData.addAll((Collection<? extends ArticleEntity>) object);
                adapter.notifyDataSetChanged();
                removeLoadLayout();
            }

            @Override
            public void error(String code) {
                // The overlay is removed on error as well as on success, so a failed request does
                // not leave the page blocked.
                removeLoadLayout();
            }
        });
    }

    private void startDetailsActivity(ArticleEntity entity) {
        Intent intent = new Intent(getContext(), DetailsActivity.class);
        intent.putExtra("data", entity);
        startActivity(intent);
    }

    @Override
    public void baseClick(View view) {
        switch (view.getId()) {
            case R.id.iv_one_banner:
                startActivity(new Intent(getContext(), VipActivity.class));
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_one;
    }
}
