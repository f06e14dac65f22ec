/* Stand-in for LRecyclerView's OnLoadMoreListener: called when the list reaches its last row. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
