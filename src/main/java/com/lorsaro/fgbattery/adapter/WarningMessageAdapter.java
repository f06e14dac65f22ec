/*
 * Binds MessageBean items from the inherited data list to item_warning_message rows with title,
 * warning time and content, and no picture. ButterKnife looks up the views once for each
 * ViewHolder, so binding only sets text.
 */
package com.lorsaro.fgbattery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.javabean.MessageBean;

public class WarningMessageAdapter extends ListBaseAdapter<MessageBean, WarningMessageAdapter.ViewHolder> {

    public WarningMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext comes from ListBaseAdapter, since this class declares none of its own.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_warning_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final int position) {
        final MessageBean bean = data.get(position);
        holder.messageTitle.setText(bean.getMsg_title());
        // The time shown comes from getWarningTime, where the system list uses getSystemTime. Both
        // row layouts use the tv_time id.
        holder.messageTime.setText(bean.getWarningTime());
        holder.messageContent.setText(bean.getMsg_content());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView messageTitle;
        @BindView(R.id.tv_time)
        TextView messageTime;
        @BindView(R.id.tv_content)
        TextView messageContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
