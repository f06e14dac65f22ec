package com.lorsaro.fgbattery.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.activity.BaseActivity;
import com.lorsaro.fgbattery.javabean.BatteryListBean;
import com.lorsaro.fgbattery.utils.Tools;

import java.util.List;

/**
 * ListView adapter for battery records. Rows are recycled, and their views are kept in the tag
 * ViewHolder.
 */
public class BatteryInfo_List_Adapter extends BaseAdapter {
	private List<BatteryListBean> list;
	private BaseActivity   context;
	private Close_battery close_battery;

	public BatteryInfo_List_Adapter(BaseActivity context, List<BatteryListBean> list, Close_battery close_battery) {
		this.context = context;
		this.list = list;
		this.close_battery = close_battery;
	}

	@Override public int getCount() {
		// Counts items only when Tools.isNotEmpty(list) is true. Otherwise the list shows no
		// rows.
		if (Tools.isNotEmpty(list)) return list.size();
		else return 0;
	}

	@Override public Object getItem(int position) {
		return list.get(position);
	}

	@Override public long getItemId(int position) {
		return position;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_batteryinfo, null);
			holder = new ViewHolder();
			convertView.setTag(holder);

			holder.txt_type = convertView.findViewById(R.id.txt_type);//在借或归还
			holder.btn_closeBattery = convertView.findViewById(R.id.btn_closeBattery);
			holder.txt_battery_code = convertView.findViewById(R.id.txt_battery_code);//电池编号
			holder.txt_gui_code = convertView.findViewById(R.id.txt_gui_code);//柜号
			holder.txt_hgbh = convertView.findViewById(R.id.txt_hgbh);//环柜编号
			holder.lin_hgbh = convertView.findViewById(R.id.lin_hgbh);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the click listener below can capture it.
		final BatteryListBean Blb = list.get(position);
		holder.txt_battery_code.setText(Blb.getDcdm());
		holder.txt_gui_code.setText(Blb.getQjgdm());
		holder.txt_hgbh.setText(Blb.getFjgdm());
		// If Tools.isNotEmpty(getGhsj()) is false, the row shows as borrowed with a close button.
		// Otherwise it shows as returned with the cabinet code row. Each branch sets the
		// visibility of both the button and lin_hgbh, because a recycled row may still carry the
		// other state.
		if (!Tools.isNotEmpty(Blb.getGhsj())) {
			//在借中
			holder.btn_closeBattery.setVisibility(View.VISIBLE);
			holder.txt_type.setTextColor(context.getResColor(R.color.ckdhd_sys_color));
			holder.txt_type.setText("在借");
			holder.btn_closeBattery.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// The callback receives only the clicked view, with no position or bean.
					close_battery.click(v);
				}
			});
			holder.lin_hgbh.setVisibility(View.GONE);
		} else {

			//已归还
			holder.lin_hgbh.setVisibility(View.VISIBLE);
			holder.btn_closeBattery.setVisibility(View.GONE);
			holder.txt_type.setTextColor(context.getResColor(R.color.ckdhd_sys_color8));
			holder.txt_type.setText("归还");
		}

		return convertView;
	}

	public interface Close_battery {
		public void click(View v);
	}

	public static final class ViewHolder {
		TextView txt_type, btn_closeBattery;//类型
		LinearLayout lin_hgbh;//环柜编号
		TextView txt_battery_code, txt_gui_code, txt_hgbh;
	}
}
