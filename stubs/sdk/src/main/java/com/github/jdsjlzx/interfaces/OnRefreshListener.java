/* Stand-in for LRecyclerView's OnRefreshListener: called on a pull-down at the top of the list. */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
