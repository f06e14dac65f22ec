/*
 * Shows PotDetailBean rows, each with a code line and a name line, and passes taps on the name
 * line to the Clock_guizi callback given by the owning BaseActivity. Rows are reused through a
 * ViewHolder kept in each row's tag. The list reference is read directly, so its changes appear
 * once the adapter is notified.
 */
package com.lorsaro.fgbattery.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.activity.BaseActivity;
import com.lorsaro.fgbattery.javabean.PotDetailBean;
import com.lorsaro.fgbattery.utils.Tools;

import java.util.List;

/**
* @Package com.lorsaro.fgbattery.adapter
* @Description: 机柜详情页面自定义适配器
*/


public class PotDerail_List_Adapter extends BaseAdapter {
	private List<PotDetailBean> list;
	private BaseActivity context;
	private Clock_guizi callback;

	public interface Clock_guizi {
		void click(View v, PotDetailBean item);

	}

	public PotDerail_List_Adapter(BaseActivity context, List<PotDetailBean> list,
								  Clock_guizi callback) {
		this.context = context;
		this.list = list;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		// A null or empty list, as judged by Tools.isNotEmpty, gives zero rows, so getView and
		// getItem are not asked for any position.
		if (Tools.isNotEmpty(list))
			return list.size();
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_potdetail, null);
			holder = new ViewHolder();
			// The tag is set before the holder's fields are filled, but it is the same object, so
			// a recycled row still finds both TextViews.
			convertView.setTag(holder);
			holder.txt_guizima = (TextView) convertView
					.findViewById(R.id.txt_guizima);
			holder.txt_ma = (TextView) convertView.findViewById(R.id.txt_ma);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PotDetailBean potDetailBean = list.get(position);
		holder.txt_ma.setText("机柜码:" + potDetailBean.getJgdm());
		holder.txt_guizima.setText("机柜名称:" + potDetailBean.getJgmc());
		// The listener is replaced on every bind, so a recycled row reports the item now at its
		// position, not the one it first showed.
		holder.txt_guizima.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				callback.click(v, potDetailBean);
			}
		});

		return convertView;
	}

	public static final class ViewHolder {
		TextView txt_guizima, txt_ma;

	}

}
