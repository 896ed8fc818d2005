/*
 * Base fragment that wraps the subclass layout in a FrameLayout so that a loading spinner and a
 * no-data text can be laid over it. onCreateView inflates the layout, creates both overlays, and
 * runs initView and then initData before it returns the root. Clicks on views that use this
 * fragment as their listener go to baseClick.
 */
package com.yc.basis.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private FrameLayout root;
    private ProgressBar load;
    private TextView noMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(getActivity());
        // The layout is attached straight into root, so its top view becomes a FrameLayout child
        // that sits under any overlay added later.
        inflater.inflate(setLayout(), root, true);
        load = new ProgressBar(getActivity());
        noMessage = new TextView(getActivity());
        noMessage.setText("暂无数据");
        // Both run before onCreateView returns, while getView() is still null, which is why
        // findViewById below searches root.
        initView();
        initData();
        return root;
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    public abstract void baseClick(View view);

    @Override
    public void onClick(View v) {
        baseClick(v);
    }

    /**
     * Works from initView onward; root is null before onCreateView runs.
     */
    public <T extends View> T findViewById(int id) {
        return root.findViewById(id);
    }

    /**
     * On first show the overlay is added as root's last child, so it draws centred above the
     * layout.
     */
    protected void showLoadLayout() {
        Overlay.toggle(root, load, true);
    }

    protected void removeLoadLayout() {
        Overlay.toggle(root, load, false);
    }

    protected void showNoMessage() {
        Overlay.toggle(root, noMessage, true);
    }

    protected void removeNoMessage() {
        Overlay.toggle(root, noMessage, false);
    }
}
