/*
 * Shows MessageBean entries as rows with a title, a time and an image, built on ListBaseAdapter,
 * which owns the data list and routes each bind to onBindItemHolder. Rows are inflated here, their
 * views are found through ButterKnife in ViewHolder, and the picture is loaded through
 * Tools.loadImg.
 */
package com.lorsaro.fgbattery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.javabean.MessageBean;
import com.lorsaro.fgbattery.utils.Tools;

public class ActivityMessageAdapter extends ListBaseAdapter<MessageBean, ActivityMessageAdapter.ViewHolder> {

    private Context mContext;


    public ActivityMessageAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(final ViewHolder holder, int position) {
        // position indexes the list owned by ListBaseAdapter, and RecyclerView only asks for
        // positions below getItemCount, which is that list's size.
        MessageBean message = data.get(position);
        holder.messageTitle.setText(message.getMsg_title());
        holder.messageTime.setText(message.getActivityTime());
        Tools.loadImg(mContext, message.getMsg_url(), holder.messagePic, R.mipmap.activity_demo, R.mipmap.activity_demo);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView messageTitle;
        @BindView(R.id.tv_time)
        TextView messageTime;
        @BindView(R.id.iv_pic)
        ImageView messagePic;

        public ViewHolder(View view) {
            super(view);
            // Binding once per created holder fills the three @BindView fields before any
            // onBindItemHolder call reads them.
            ButterKnife.bind(this, view);
        }
    }
}
