/*
 * Offers an app update in a modal dialog showing the version text. The upgrade button starts a
 * DownloadUtils download of url, then handler and runnable poll DownloadManager to fill the
 * progress bar and percent label until 100. While the dialog shows, the host window is set to
 * alpha 0.7; the dismiss listener sets it back to 1. The close button either dismisses, or on the
 * splash path stores an "upgrade" preference and moves on through startInt. All key events are
 * consumed, so the back key cannot close it.
 */
package com.lorsaro.fgbattery.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.activity.MainActivity;
import com.lorsaro.fgbattery.activity.User_Login_Activity;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.DownloadUtils;
import com.lorsaro.fgbattery.utils.Tools;

public class UPDATEAPP extends Dialog{


	/**
	 * Host activity: its window is dimmed, and it is handed to the download and to the screen
	 * starts.
	 */
	private Activity context;
	private ProgressBar progressBar;
	private TextView tnum;
	private Button btn_res;
	private String url;
	private String ver;
	/**
	 * When true, the close button leaves this dialog open and opens the next screen instead.
	 */
	private boolean isSplash;

	public UPDATEAPP(Activity context,String ver,String url,boolean isSplash) {
		super(context, R.style.no_border_dialog);
		this.context=context;
		this.ver = ver;
		this.url = url;
		this.isSplash = isSplash;
	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		// requestFeature has to come before setContentView, or Android throws.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.updateapp);
		TextView textView = findViewById(R.id.txt_info);
		textView.setText(ver);
		window.getDecorView().setPadding(0, 0, 0, 0);
		setCanceledOnTouchOutside(false);
		// 拦截所有按键，返回键不能关闭对话框
		setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Returning true marks every key, back included, as handled.
				return true;
			}
		});
		// These are the dialog's own window attributes, unlike the host attributes changed in
		// init.
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		wl.gravity = Gravity.CENTER;
		getWindow().setAttributes(wl);
		init();

	}


	private void init(){
		// 弹出时宿主界面变暗
		WindowManager.LayoutParams wl = context.getWindow().getAttributes();
		wl.alpha = 0.7f;
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		context.getWindow().setAttributes(wl);

		// 关闭时恢复宿主界面透明度
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				WindowManager.LayoutParams wl = context.getWindow().getAttributes();
				wl.alpha = 1f;
				context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				context.getWindow().setAttributes(wl);
			}
		});
		tnum=(TextView)findViewById(R.id.tnum);
		btn_res=(Button) findViewById(R.id.btn_res);
		progressBar=(ProgressBar) findViewById(R.id.progressBar);
		findViewById(R.id.btn_res).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.i("app下载路径", url);

				// The first poll runs 1000 ms after this, then every 500 ms, reading
				// DownloadUtils.downloadId and DownloadUtils.downloadManager.
				new DownloadUtils(context,url,"飞哥换电.apk");
				handler.postDelayed(runnable, 1000);
				// Disabling the button keeps a second tap from starting another download and
				// another polling chain.
				btn_res.setEnabled(false);
				btn_res.setBackgroundColor(context.getResources().getColor(R.color.common_deepgray));
				btn_res.setText("正在升级中");
			}
		});

		findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isSplash){
					// Writes confirm=true into the "upgrade" preferences before starting the next
					// screen.
					context.getSharedPreferences("upgrade", Context.MODE_PRIVATE).edit().putBoolean("confirm",true).apply();
					startInt();
				}else{
					UPDATEAPP.this.dismiss();
				}
			}
		});

	}

	public void startInt(){
		// With no user id the login screen opens, otherwise the main screen.
		if (!Tools.isNotEmpty(BcUtils.getUid())) {
			Tools.startIntent(context, User_Login_Activity.class);
		} else {
			Tools.startIntent(context, MainActivity.class);
		}
	}

	Handler handler = new Handler();
	// 每500毫秒刷新一次下载进度，到100%时停止
	Runnable runnable = new Runnable() {
		@Override
		public void run() {

			// The next run is queued before reading progress, so removeCallbacks at 100 drops that
			// queued run and ends the loop; at 40 the label reads "40%" and polling goes on.
			handler.postDelayed(this, 500);
			int jindu=getDownloadPercent(DownloadUtils.downloadId);

			System.out.println("进度:"+jindu);
			progressBar.setProgress(jindu);
			tnum.setText(jindu+"%");
			if(jindu==100){
				handler.removeCallbacks(runnable);
			}
		}
	};


	/**
	 * Percent is downloaded bytes times 100 divided by total, truncated: 3000000 of 12000000 bytes
	 * gives 25. Returns 0 when no row matches the id; the cursor is closed on both paths.
	 */
	private int getDownloadPercent(long downloadId){
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
		Cursor cur = DownloadUtils.downloadManager.query(query);
		if (cur.moveToFirst()) {
			// 已下载的字节数
			int downloadedColumnId = cur.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
			// 总字节数
			int totalSizeId = cur.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
			long totalSize = cur.getLong(totalSizeId);
			// The multiply happens in long, so byte counts times 100 do not overflow before the
			// division.
			int percent = (int)(cur.getLong(downloadedColumnId) * 100 / totalSize);
			cur.close();
			return percent;
		}
		cur.close();
		return 0;
	};

}
