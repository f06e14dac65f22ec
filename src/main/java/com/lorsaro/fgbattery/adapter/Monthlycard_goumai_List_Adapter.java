/*
 * Lists card plans in a ListView, showing each one's total fee, valid count and description, with
 * a buy button per row. Rows are recycled through a ViewHolder kept in the view's tag. A press
 * hands that row's bean to the Goumaichika callback given at construction, and the caller decides
 * what happens next.
 */
package com.lorsaro.fgbattery.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.javabean.Monthlycard_xufeiBean;
import com.lorsaro.fgbattery.utils.Tools;

import java.util.List;

public class Monthlycard_goumai_List_Adapter extends BaseAdapter {
	private List<Monthlycard_xufeiBean> list;
	private Activity                    context;
	private Goumaichika                 goumaichika;

	public Monthlycard_goumai_List_Adapter(Activity context, List<Monthlycard_xufeiBean> list, Goumaichika goumaichika) {
		this.goumaichika = goumaichika;
		this.context = context;
		this.list = list;
	}

	@Override public int getCount() {
		// Returns the list size only if Tools.isNotEmpty(list) is true, else zero rows.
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
			// Inflated once per new row; the four views are then cached in the tag so that
			// recycled rows skip the lookups.
			convertView = View.inflate(context, R.layout.item_baoyue_goumai, null);
			holder = new ViewHolder();
			convertView.setTag(holder);

			holder.txt_shengyu = convertView.findViewById(R.id.txt_shengyu);
			holder.txt_shiyong = convertView.findViewById(R.id.txt_shiyong);
			holder.txt_info = convertView.findViewById(R.id.txt_info);
			holder.btn_goumai = convertView.findViewById(R.id.btn_goumai);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Declared final so the click listener below can capture the bean of this position.
		final Monthlycard_xufeiBean mxf = list.get(position);
		holder.txt_shengyu.setText(mxf.getTotal_fee());
		holder.txt_shiyong.setText(mxf.getValid_num());
		holder.txt_info.setText("次卡说明: " + mxf.getCard_desc());
		// A new listener is set on every bind and replaces the one left from the row's earlier
		// use, so a press always passes the bean now on screen.
		holder.btn_goumai.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				goumaichika.goumaichika(v, mxf);
			}
		});

		return convertView;
	}

	/**
	 * Receives the pressed button and the bean of its row; it runs from onClick, so on the UI
	 * thread.
	 */
	public interface Goumaichika {
		public void goumaichika(View v, Monthlycard_xufeiBean mx);
	}

	public static final class ViewHolder {
		TextView txt_shengyu, txt_shiyong, txt_info, btn_goumai;
	}
}
