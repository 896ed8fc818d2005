package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for androidx's GridLayoutManager: the number of columns of the RecyclerView stand-in.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
