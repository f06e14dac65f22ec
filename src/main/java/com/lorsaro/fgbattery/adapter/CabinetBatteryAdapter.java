/*
 * Draws cabinet doors from a list of JgDoorBean, treating positions as pairs that form rows of
 * two. Each cell shows the door id and then either an empty label or a battery bar whose filled
 * share follows the charge level. The outer adapter only inflates cells and hands binding to the
 * inner ViewHolder, which reads the shared list. Dividers are chosen per position: only the left
 * cell of a row draws a right divider, and the cells of the last row draw no bottom divider.
 */
package com.lorsaro.fgbattery.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.activity.BaseActivity;
import com.lorsaro.fgbattery.javabean.JgDoorBean;

import java.util.List;

public class CabinetBatteryAdapter extends RecyclerView.Adapter {

    private BaseActivity baseActivity;
    /**
     * Kept by reference, not copied; getItemCount reads its size directly, so the list must not be
     * null.
     */
    private List<JgDoorBean> list;

    public CabinetBatteryAdapter(BaseActivity baseActivity, List<JgDoorBean> list) {
        this.baseActivity = baseActivity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = baseActivity.getLayoutInflater().inflate(R.layout.item_cabinet_battery, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).onBindViewHolder(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * An inner, non-static class, so binding can read the outer list and call the outer
     * getItemCount.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llBattery;
        private TextView tvPowerStatus;
        private View vSeat;
        private TextView tvEmpty;
        private ImageView ivBatteryUnable;
        private TextView tvIndex;
        private View vDividerBottom;
        private View vDividerRight;

        public ViewHolder(View itemView) {
            super(itemView);
            llBattery = (LinearLayout) itemView.findViewById(R.id.ll_battery);
            tvPowerStatus = (TextView) itemView.findViewById(R.id.tv_power_status);
            vSeat = itemView.findViewById(R.id.v_seat);
            tvEmpty = (TextView) itemView.findViewById(R.id.tv_empty);
            ivBatteryUnable = (ImageView) itemView.findViewById(R.id.iv_battery_unable);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            vDividerBottom = itemView.findViewById(R.id.v_divider_bottom);
            vDividerRight = itemView.findViewById(R.id.v_divider_right);
        }

        public void onBindViewHolder(int position) {
            // Any exception while binding, such as an index out of range or an unexpected layout
            // params type, is printed and swallowed. The cell then keeps whatever state the last
            // successful bind gave it.
            try {
                JgDoorBean jgDoorBean = list.get(position);
                tvIndex.setText(jgDoorBean.getDoor_id());

                // A door whose battery id is null or empty shows only the empty label, and the bar
                // is hidden.
                if (TextUtils.isEmpty(jgDoorBean.getBattery_id())) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    llBattery.setVisibility(View.GONE);
                } else {
                    tvEmpty.setVisibility(View.GONE);
                    llBattery.setVisibility(View.VISIBLE);

                    // The bar is two weighted children whose weights add up to 100. The power part
                    // gets the charge, raised to at least 35, and the seat part gets the rest.
                    // Example: soc 20 gives weights 35 and 65; soc 80 gives 80 and 20.
                    int quantity = jgDoorBean.getSoc();
                    if (quantity < 35) {
                        quantity = 35;
                    }
                    LinearLayout.LayoutParams powerLayoutParams = (LinearLayout.LayoutParams) tvPowerStatus.getLayoutParams();
                    powerLayoutParams.weight = quantity;

                    LinearLayout.LayoutParams seatLayoutParams = (LinearLayout.LayoutParams) vSeat.getLayoutParams();
                    seatLayoutParams.weight = 100-quantity;

                    // The label shows the real charge, not the clamped weight: soc 20 reads 20%
                    // even though its part of the bar takes 35.
                    tvPowerStatus.setText(jgDoorBean.getSoc() + "%");

                    // Only exactly 100 gets the full background; 99 and below use the normal one.
                    if (jgDoorBean.getSoc() == 100) {
                        tvPowerStatus.setBackgroundResource(R.drawable.shape_bg_battery_full);
                    } else {
                        tvPowerStatus.setBackgroundResource(R.drawable.shape_bg_battery);
                    }
                }

                // Even positions are the left cell of a row and get the right divider; odd
                // positions are right cells and hide it.
                if (position % 2 ==  0) {
                    vDividerRight.setVisibility(View.VISIBLE);
                } else {
                    vDividerRight.setVisibility(View.GONE);
                }

                int size;
                // The last row holds two cells when the count is even and one when it is odd, so
                // size is the number of trailing cells that skip the bottom divider. Example: 5
                // doors give size 1, so positions 0 to 3 get a bottom line and 4 does not; 6 doors
                // give size 2, so 4 and 5 do not.
                if (getItemCount() % 2 == 0) {
                    size = 2;
                } else {
                    size = 1;
                }
                if (position < getItemCount() - size) {
                    vDividerBottom.setVisibility(View.VISIBLE);
                } else { // 最后一行
                    vDividerBottom.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
