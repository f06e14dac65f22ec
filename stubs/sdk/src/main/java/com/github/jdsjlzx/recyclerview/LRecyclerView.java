/* Stand-in for LRecyclerView: a RecyclerView showing an LRecyclerViewAdapter's rows, with an empty view,
 * pull-down refresh at the top and load-more when the last row comes into view. A refresh or load
 * runs from its listener call until refreshComplete. */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    /**
     * The pull-down is a fixed drag of 100 pixels, not scaled by screen density, and no refresh
     * header is shown. The library instead shows a header that the user pulls down and releases.
     */
    private static final float PULL_DISTANCE_PX = 100;

    private final AdapterDataObserver emptyWatcher = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            updateEmptyView();
        }
    };

    private LRecyclerViewAdapter wrapper;
    private View emptyView;
    private OnLoadMoreListener loadMoreListener;
    private OnRefreshListener refreshListener;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean busy;
    private float downY = Float.NaN;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(LRecyclerViewAdapter adapter) {
        if (wrapper != null) wrapper.inner().unregisterAdapterDataObserver(emptyWatcher);
        wrapper = adapter;
        adapter.inner().registerAdapterDataObserver(emptyWatcher);
        super.setAdapter(adapter);
        updateEmptyView();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            boolean empty = wrapper == null || wrapper.inner().getItemCount() == 0;
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Also ends the running load: the last page is in. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        busy = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Ends the running refresh or load; the page size is not needed by the stand-in. */
    public void refreshComplete(int pageSize) {
        busy = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (loadMoreListener == null || !loadMoreEnabled || noMore || busy || getChildCount() == 0) return;
        int count = getAdapter() != null ? getAdapter().getItemCount() : 0;
        int lastShown = getChildAdapterPosition(getChildAt(getChildCount() - 1));
        // Load-more starts as soon as the last data row is laid out. Unlike the library, there is
        // no footer row showing loading or no-more text.
        if (count > 0 && lastShown == count - 1) {
            busy = true;
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float pulled = ev.getY() - downY;
                downY = Float.NaN;
                if (refreshListener != null && !busy && !canScrollVertically(-1)
                        && pulled > PULL_DISTANCE_PX) {
                    busy = true;
                    noMore = false;  // a refresh starts again from the first page
                    refreshListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = Float.NaN;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
