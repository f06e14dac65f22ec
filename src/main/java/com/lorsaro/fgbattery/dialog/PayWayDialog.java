/*
 * Offers a choice between two payment ways in a dialog that slides up from the bottom.
 * Builder.create inflates the layout, sets the window to bottom gravity, screen width and the
 * MyDialog style and animation, and wires both rows. A row tap first checks through Tools that the
 * matching app is installed; if so it passes "weixin" or "alipay" to the PriorityListener and
 * dismisses, otherwise it shows a toast and the dialog stays open.
 */
package com.lorsaro.fgbattery.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.utils.Tools;

@SuppressLint("InflateParams")
public class PayWayDialog extends Dialog {

	public PayWayDialog(Context context) {
		super(context);
	}

	public PayWayDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Each create call inflates a fresh layout and returns a new dialog, so the row fields always
	 * point at the last one built.
	 */
	public static class Builder {

		private Context context;
		private LinearLayout weixin_iv,alipay_iv;

		private PriorityListener listener;

		/**
		 * The context must be an Activity, since create casts it to reach the WindowManager.
		 */
		public Builder(Context context,PriorityListener listener) {
			this.context = context;
			this.listener = listener;
		}

		/**
		 * The returned dialog is not shown yet; the caller must call show on it.
		 */
		public PayWayDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final PayWayDialog dialog = new PayWayDialog(context,R.style.MyDialog);
			Window window = dialog.getWindow();
			 window.setGravity( Gravity.BOTTOM);
		     window.setWindowAnimations(R.style.MyDialogAnim);
			// Canceling with an outside tap closes the dialog without calling the listener.
			dialog.setCanceledOnTouchOutside(true);
			View layout = inflater.inflate(R.layout.layout_dialog_payway, null);
			dialog.setContentView(layout);

			WindowManager m = ((Activity) context).getWindowManager();
			Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
			android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
			p.width = d.getWidth(); // 宽度设置为屏幕宽度
			dialog.getWindow().setAttributes(p); // 设置生效

			weixin_iv = (LinearLayout) layout.findViewById(R.id.weixin_iv);
			alipay_iv = (LinearLayout) layout.findViewById(R.id.alipay_iv);

			weixin_iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Tools.isWeixinAvilible(context)){
						listener.refreshPriorityUI("weixin");
						dialog.dismiss();
					}else{
						Toast.makeText(context,"您未安装微信",Toast.LENGTH_LONG).show();
					}

				}
            });

			alipay_iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Tools.isAliPayInstalled(context)){
						listener.refreshPriorityUI("alipay");
						dialog.dismiss();
					}else{
						Toast.makeText(context,"您未安装支付宝",Toast.LENGTH_LONG).show();
					}

				}
			});

			return dialog;
		}

		/**
		 * The only values passed in are the literals "weixin" and "alipay".
		 */
		public interface PriorityListener {
			public void refreshPriorityUI(String sel);
		}

	}

}
