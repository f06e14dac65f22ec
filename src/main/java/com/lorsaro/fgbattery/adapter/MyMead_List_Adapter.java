/*
 * Shows fee packages in a ListView: each row has a package name, a description and a buy button.
 * Rows come from item_jf_taocan and are reused through a ViewHolder kept in the view's tag. A
 * button press passes the row's MeadBean to the MyMeadOnclick callback given at construction, so
 * the screen that owns the list handles the action.
 */
package com.lorsaro.fgbattery.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.activity.BaseActivity;
import com.lorsaro.fgbattery.javabean.MeadBean;
import com.lorsaro.fgbattery.utils.Tools;

import java.util.List;

public class MyMead_List_Adapter extends BaseAdapter {
	private List<MeadBean> list;
	private BaseActivity   context;
	private MyMeadOnclick  callback;

	public MyMead_List_Adapter(BaseActivity context, List<MeadBean> list, MyMeadOnclick callback) {
		this.context = context;
		this.list = list;
		this.callback = callback;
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
			// New rows are inflated and searched once; reused rows get their cached holder back
			// from the tag.
			convertView = View.inflate(context, R.layout.item_jf_taocan, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			holder.tv_type_name = convertView.findViewById(R.id.tv_type_name);
			holder.tv_detail = convertView.findViewById(R.id.tv_detail);
			holder.btn_goumai = convertView.findViewById(R.id.btn_goumai);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so that the click listener captures the bean of this position.
		final MeadBean mb = list.get(position);
		holder.tv_type_name.setText(mb.getFyxqmc());
		holder.tv_detail.setText(mb.getFyxqdesc());
		// Replaced on every bind, so a reused row's button reports its current bean and not the
		// one from its previous position.
		holder.btn_goumai.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				callback.click(v, mb);
			}
		});
		return convertView;
	}

	/**
	 * Called from onClick on the UI thread with the pressed button and its row's bean.
	 */
	public interface MyMeadOnclick {
		public void click(View v, MeadBean mb);
	}

	public static final class ViewHolder {
		TextView tv_type_name, tv_detail, btn_goumai;
	}
}
