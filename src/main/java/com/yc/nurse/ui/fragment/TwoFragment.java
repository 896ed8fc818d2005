/*
 * Shows a two-column grid of the articles held in SpDataUtils.list, rebuilt on every resume so
 * that entries added while the user was elsewhere appear on return. Tapping an item opens it in
 * DetailsActivity. An empty list shows the no-message placeholder instead.
 */
package com.yc.nurse.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.basis.base.BaseFragment;
import com.yc.basis.satusbar.StatusBarUtil;
import com.yc.nurse.R;
import com.yc.nurse.adapter.HistoryAdapter;
import com.yc.nurse.entity.ArticleEntity;
import com.yc.nurse.ui.DetailsActivity;
import com.yc.nurse.util.SpDataUtils;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends BaseFragment {
    private RecyclerView rlv;
    private HistoryAdapter adapter;
    /**
     * A copy of SpDataUtils.list that is handed to the adapter, so changes to the source show only
     * after the next onResume.
     */
    private List<ArticleEntity> mData = new ArrayList<>();

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarHeight(findViewById(R.id.tv_two_title));
        rlv = findViewById(R.id.rlv_two);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rlv.setLayoutManager(layoutManager);
        adapter = new HistoryAdapter(getContext(), mData);
        rlv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setRecyclerOnIntemClickListener((View view, int position) -> {
            startDetailsActivity(mData.get(position));
        });
    }

    private void startDetailsActivity(ArticleEntity entity) {
        Intent intent = new Intent(getContext(), DetailsActivity.class);
        intent.putExtra("data", entity);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before copying keeps the entries from doubling on each resume.
        mData.clear();
        mData.addAll(SpDataUtils.list);
        adapter.notifyDataSetChanged();
        // The placeholder is chosen after the copy, so it reflects the current size. For example,
        // zero entries shows it, and one or more entries removes it.
        if (mData.size() == 0) {
            showNoMessage();
        } else {
            removeNoMessage();
        }
    }

    @Override
    public void baseClick(View view) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_two;
    }
}
