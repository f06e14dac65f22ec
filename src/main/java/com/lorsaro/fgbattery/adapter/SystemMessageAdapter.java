/*
 * Binds MessageBean items from the inherited data list to item_system_message rows, showing title,
 * system time, content and a picture loaded from the message URL. ButterKnife finds each row's
 * views once, when its ViewHolder is built, so onBindItemHolder only sets values.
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

public class SystemMessageAdapter extends ListBaseAdapter<MessageBean, SystemMessageAdapter.ViewHolder> {

    /**
     * This private field hides the mContext that ListBaseAdapter provides to subclasses such as
     * WarningMessageAdapter. The methods here read this copy, which the constructor sets from its
     * argument.
     */
    private Context mContext = null;

    public SystemMessageAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and false leaves attaching to RecyclerView, which
        // would fail if the view already had a parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemHolder(ViewHolder holder, final int position) {
        final MessageBean bean = data.get(position);
        holder.messageTitle.setText(bean.getMsg_title());
        holder.messageTime.setText(bean.getSystemTime());
        holder.messageContent.setText(bean.getMsg_content());
        // R.mipmap.system_demo is passed for both resource arguments of Tools.loadImg.
        Tools.loadImg(mContext, bean.getMsg_url(), holder.messagePic, R.mipmap.system_demo, R.mipmap.system_demo);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView messageTitle;
        @BindView(R.id.tv_time)
        TextView messageTime;
        @BindView(R.id.tv_content)
        TextView messageContent;
        @BindView(R.id.iv_pic)
        ImageView messagePic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
