/*
 * Lists fee records in a ListView, one row per FeeDetailBean, with the item name, the payment date
 * and the amount. getView reuses rows through a ViewHolder kept in the view's tag. The item name
 * decides sign and colour, so a refund reads as money in and every other item as money out.
 */
package com.lorsaro.fgbattery.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.javabean.FeeDetailBean;
import com.lorsaro.fgbattery.utils.Tools;

import java.util.List;

public class FeeDetail_List_Adapter extends BaseAdapter {
	private List<FeeDetailBean> list;
	private Activity            context;

	public FeeDetail_List_Adapter(Activity context, List<FeeDetailBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override public int getCount() {
		// Counts items only when Tools.isNotEmpty(list) is true, else zero rows.
		if (Tools.isNotEmpty(list)) return list.size();
		else return 0;
	}

	@Override public Object getItem(int position) {
		// There is no range check here; the ListView only asks for positions below getCount.
		return list.get(position);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// A row is inflated and searched once, and its views are cached in the tag; a recycled
			// convertView skips the findViewById calls.
			convertView = View.inflate(context, R.layout.item_feedetail, null);
			holder = new ViewHolder();
			convertView.setTag(holder);

			holder.fee_tv = convertView.findViewById(R.id.fee_tv);
			holder.fee_detail_tv = convertView.findViewById(R.id.fee_detail_tv);
			holder.time_tv = convertView.findViewById(R.id.time_tv);


		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		FeeDetailBean feeDetailBean = list.get(position);
		holder.fee_detail_tv.setText(feeDetailBean.getFxqmc());
		// The date is shown when Tools.isNotEmpty(getJfsj()) is true. Otherwise a fixed "not
		// found" text is shown.
		if (Tools.isNotEmpty(feeDetailBean.getJfsj())) {
			holder.time_tv.setText("日期：" + feeDetailBean.getJfsj());
		} else {
			holder.time_tv.setText("日期：未查询到日期");
		}

		// The check reads back the text just set from getFxqmc, so only an exact match of the
		// refund label gets the plus sign and #ff6b79. Every other name, including a null one that
		// shows as empty text, gets a minus sign and #21A37E. Both branches set both colours
		// because a recycled row keeps its last ones.
		if (holder.fee_detail_tv.getText().toString().equals("退款")) {
			holder.fee_tv.setText("+ " + feeDetailBean.getFyje());
			holder.fee_tv.setTextColor(Color.parseColor("#ff6b79"));
			holder.fee_detail_tv.setTextColor(Color.parseColor("#ff6b79"));
		} else {
			holder.fee_tv.setText("- " + feeDetailBean.getFyje());
			holder.fee_tv.setTextColor(Color.parseColor("#21A37E"));
			holder.fee_detail_tv.setTextColor(Color.parseColor("#21A37E"));
		}


		return convertView;
	}

	public static final class ViewHolder {
		TextView fee_tv;
		TextView fee_detail_tv;
		TextView time_tv;

	}
}
