package com.lorsaro.fgbattery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.utils.BcUtils;

/**
 * 用户协议: shown while no user status is stored. Agreeing stores a status and closes it;
 * refusing closes it and the screen behind it. Back and outside taps do not close it.
 */
public class UserXieyiDialog extends Dialog {

	private Context context;

	public UserXieyiDialog(Context context) {
		super(context, R.style.no_border_dialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_user_xieyi);
		setCancelable(false);
		findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BcUtils.setUser_Status("1");
				dismiss();
			}
		});
		findViewById(R.id.btn_refuse).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (context instanceof Activity) {
					((Activity) context).finish();
				}
			}
		});
	}
}
