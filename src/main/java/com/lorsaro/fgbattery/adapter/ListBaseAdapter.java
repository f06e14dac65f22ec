/*
 * Base for RecyclerView adapters that keep their rows in an owned ArrayList of T. Subclasses
 * create holders and fill them in onBindItemHolder, while this class routes binds there and counts
 * items from the list. Its edit methods change the list first and then send the matching
 * RecyclerView change notice. A click callback can be stored and read back by subclasses.
 */
package com.lorsaro.fgbattery.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListBaseAdapter<T, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<F> {



    public abstract class RecyclerItemCallback<T, F> {

        public void onItemClick(int position, T model, int tag, F holder) {
        }

        public void onItemLongClick(int postion, T model, int tag, F holder) {

        }

    }

    protected Context mContext;
    /**
     * Created once here; the edit methods clear and refill it rather than replace it, so
     * getDataList hands out the live list, which changes with later edits.
     */
    protected List<T> data = new ArrayList<>();
    private RecyclerItemCallback<T, F> recItemClick;

    public ListBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract void onBindItemHolder(F holder, int position);


    @Override
    public void onBindViewHolder(F holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(F holder, int position, List<Object> payloads) {
        // With no payloads this does a full bind. With payloads it calls the partial-bind hook,
        // which does nothing by default, so a subclass that posts payloads has to override it or
        // the row stays unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindItemHolder(holder, position, payloads);
        }
    }

    public void onBindItemHolder(F holder, int position, List<Object> payloads) {
    }

    public void setRecItemClick(RecyclerItemCallback<T, F> recItemClick) {
        this.recItemClick = recItemClick;
    }

    public RecyclerItemCallback<T, F> getRecItemClick() {
        return recItemClick;
    }

    @Override
    public abstract F onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getDataList() {
        return data;
    }

    /**
     * Copies the given items into the owned list, so later changes to the caller's collection are
     * not seen; a null collection makes addAll throw.
     */
    public void setDataList(Collection<T> list) {
        this.data.clear();
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> list) {
        // New items go after the old end, so the insert notice starts at the old size. Example: 3
        // items plus 2 new ones notify positions 3 and 4. addAll returns false for an empty
        // collection, and then no notice is sent.
        int lastIndex = this.data.size();
        if (this.data.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int postion) {
        data.remove(postion);
        notifyItemRemoved(postion);
        // After the removal the size has dropped by one, so postion equals the new size only when
        // the last item was removed. Otherwise the items that moved up, from postion to the end,
        // are rebound so their positions refresh. Example: removing index 1 of 5 leaves 4 items
        // and rebinds indices 1 to 3.
        if (postion != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(postion, data.size() - postion);
        }
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
