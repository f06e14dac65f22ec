/*
 * Downloads an APK through the system DownloadManager into the app's external downloads folder and
 * opens the package installer when the download finishes. Construction starts everything:
 * downloadAPK enqueues the request and registers a receiver for download-complete broadcasts. On
 * each broadcast, checkStatus looks up this instance's own download id and then installs, reports
 * failure, or keeps waiting. The receiver is unregistered only on success or failure, so it stays
 * registered while the download is pending, running or paused.
 */
package com.lorsaro.fgbattery.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class DownloadUtils {
    private Context mContext;
    /**
     * Fires for any download-complete broadcast delivered to this context, not only this
     * download's, which is why checkStatus filters by id.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };
    private String pathstr;

    /**
     * Shared by all instances and created lazily during the first download.
     */
    public static DownloadManager downloadManager;
    public static long downloadId;
    /** This download's own id; downloadId holds the latest one, for the progress poller. */
    private long id;
    private String name;

    public DownloadUtils(Context context, String downloadUrl, String fileName) {
        mContext = context;
        // Runs before name is assigned; downloadAPK uses its own parameter, so it does not depend
        // on the name field.
        downloadAPK(downloadUrl, fileName);
        this.name = fileName;
    }

    private void downloadAPK(String downloadUrl, String name) {
        // 创建下载请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // 设置通知的标题
        request.setTitle("应用更新");
        request.setDescription("新版下载中...");
        request.setVisibleInDownloadsUi(true);
        // 设置APK的下载路径和文件名
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        // Removes a leftover file of the same name, because installAPK later opens the path saved
        // in pathstr and the new download is expected at exactly that path.
        if (file.exists()) {
            file.delete();
        }
        Log.i("下载app路径", file.getAbsolutePath());
        request.setDestinationUri(Uri.fromFile(file));

        pathstr = file.getAbsolutePath();
        if (downloadManager == null) {
            downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        }
        if (downloadManager != null) {
            // 启动下载任务
            downloadId = id = downloadManager.enqueue(request);
        }
        // 注册广播接收者监听下载完成事件
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }


    /**
     * 检查下载状态
     */

    @SuppressLint("Range")
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor c = downloadManager.query(query);
        // An empty cursor or an unlisted status does nothing and leaves the receiver registered.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // Still in progress, so the receiver stays registered to check again on the next
                // broadcast.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // 下载完成，安装应用
                    installAPK();
                    mContext.unregisterReceiver(receiver);
                    break;
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        }
        c.close();
    }

    /**
     * 安装应用
     */
    private void installAPK() {
        // 创建安装意图
        String path = pathstr;
        setPermission(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required because mContext need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            File file = new File(path);
            // This authority must match the FileProvider declared in the app manifest, or
            // getUriForFile throws IllegalArgumentException.
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.lorsaro.fgbattery.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        }
        // 启动安装
        mContext.startActivity(intent);
    }

    private void setPermission(String filePath) {
        File file = new File(filePath);
        // Makes the file readable by all users (ownerOnly is false); a failure is only logged, and
        // installation continues.
        if (!file.setReadable(true, false)) {
            Log.i("下载app路径", "setReadable failed: " + filePath);
        }
    }
}
