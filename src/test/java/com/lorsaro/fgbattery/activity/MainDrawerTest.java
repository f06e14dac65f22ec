/*
 * Checks MainActivity's drawer and top bar against user records held by the test backend. Each
 * test signs a user in and opens the screen. It waits for the drawer name to match the backend's
 * user_realname before asserting anything. It then changes the backend state and triggers a
 * refresh, a dialog button, a version check or a pause and resume to see the screen follow.
 * Routing is read from the next started screen, and sign-out from an empty BcUtils uid.
 */
package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.dialog.UPDATEAPP;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.DownloadUtils;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** The main screen's drawer and top bar, with the message badge. */
public class MainDrawerTest extends AppTestSupport {

    /**
     * Gives the day fromToday days away in LocalDate's ISO text, the form the drawer shows before
     * " 到期".
     */
    private static String day(int fromToday) {
        return LocalDate.now().plusDays(fromToday).toString();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Returns only once the drawer shows the backend's name for uid, so user info has loaded
     * before any field is checked.
     */
    private static MainActivity open(String uid) throws Exception {
        signIn(uid);
        String name = user(uid).get("user_realname").getAsString();
        MainActivity a = launch(MainActivity.class);
        waitFor(() -> name.equals(text(a.tvName)));
        return a;
    }

    @Test
    public void userInfoFillsDrawerAndRefreshShowsRenewalWithinADay() throws Exception {
        // An end date two days out is outside the renewal window, so the renewal button stays
        // hidden.
        user("u1000").addProperty("end_times", day(2));
        MainActivity a = open("u1000");
        assertEquals("张伟", text(a.tvName));
        assertEquals("快换账户:13800000000", text(a.tvDesc));
        assertEquals("BT48000001", text(a.txtBattey));
        assertEquals(day(2) + " 到期", text(a.txtTime));
        assertEquals(View.GONE, a.btnQixian.getVisibility());
        assertEquals(View.VISIBLE, a.btnZhanghu.getVisibility());

        // Moving the end date to one day out and renaming the user, then refreshing, shows both
        // values come from a new request; the renewal button now appears and opens the account
        // screen.
        user("u1000").addProperty("end_times", day(1));
        user("u1000").addProperty("user_realname", "张伟民");
        click(a.btnShuaxin);
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "张伟民".equals(text(a.tvName)));
        assertEquals(day(1) + " 到期", text(a.txtTime));
        assertEquals(View.VISIBLE, a.btnQixian.getVisibility());
        click(a.btnQixian);
        assertEquals(My_Account_Activity.class.getName(), nextScreen(a));
    }

    @Test
    public void contactTypes4And5LoseAccountEntries() throws Exception {
        // Users u1004 and u1005 carry contact types 4 and 5 in the backend; for each, the five
        // account entries are hidden and the battery button is disabled.
        for (String uid : new String[] {"u1004", "u1005"}) {
            MainActivity a = open(uid);
            for (View v : new View[] {a.btnZhanghu, a.btnJiaofei, a.btnBaoyuechika, a.btnYajinshuoming, a.btnGoumaishuoming}) {
                // The uid is the assertion message, so a failure names the user it happened for.
                assertEquals(uid, View.GONE, v.getVisibility());
            }
            assertFalse(a.btnBattery.isEnabled());
        }
    }

    @Test
    public void userTheServerDoesNotKnowIsLoggedOut() throws Exception {
        signIn("u1000");
        // Changing the record's user_id leaves the signed-in uid u1000 unknown to the server, so
        // the screen clears the uid, toasts and returns to login.
        user("u1000").addProperty("user_id", "u9999");
        MainActivity a = launch(MainActivity.class);
        waitFor(a::isFinishing);
        assertEquals("用户信息验证失败，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(User_Login_Activity.class.getName(), nextScreen(a));
        assertEquals("", BcUtils.getUid());
    }

    @Test
    public void serviceButtonDialsTheServersNumber() throws Exception {
        MainActivity a = open("u1000");
        click(a.btnKefu);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Both the confirm title and the dial intent carry the service number the backend
        // supplies.
        assertEquals("确认拨打客服电话400-800-1234", shadowOf(d).getTitle().toString());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void logOutConfirmClearsUserAndOpensLogin() throws Exception {
        MainActivity a = open("u1000");
        click(a.btnClose);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出登录?", shadowOf(d).getTitle().toString());
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("", BcUtils.getUid());
        assertEquals(User_Login_Activity.class.getName(), nextScreen(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void versionCheckSaysLatestOrOffersUpdateThatDownloadsWithProgress() throws Exception {
        MainActivity a = open("u1000");
        // With the server version at its default the check only toasts; after it is raised to 2
        // the same button opens UPDATEAPP.
        click(a.findViewById(R.id.btn_check_version));
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        backend.state().getAsJsonObject("upgrade").addProperty("app_version_code", 2);
        click(a.findViewById(R.id.btn_check_version));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UPDATEAPP);
        Dialog d = ShadowDialog.getLatestDialog();
        Button res = d.findViewById(R.id.btn_res);
        // Pressing update relabels and disables the button and queues a DownloadManager request
        // whose manager and id DownloadUtils keeps in static fields; the URI is the apk under the
        // backend's message URL.
        click(res);
        assertEquals("正在升级中", res.getText().toString());
        assertFalse(res.isEnabled());
        DownloadManager.Request req = shadowOf(DownloadUtils.downloadManager).getRequest(DownloadUtils.downloadId);
        ShadowDownloadManager.ShadowRequest download = shadowOf(req);
        assertEquals(backend.messageUrl() + "/files/app.apk", download.getUri().toString());
        // 3.5 of 7 MB: the percent is taken before dividing, so it reads 50, not 0.
        download.setTotalSize(7_000_000);
        download.setBytesSoFar(3_500_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("50%", text(d.findViewById(R.id.tnum)));

        // Closing the update dialog dismisses it but leaves the main screen running.
        click(d.findViewById(R.id.btn_close));
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
    }

    @Test
    public void badgeShowsMessageCountAnd99PlusFrom100() throws Exception {
        signIn("u1000");
        // Built through an ActivityController rather than launch, so the same instance can be
        // paused and resumed below.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // The backend's default state gives u1000 a count of 40 messages.
        waitFor(() -> "40".equals(text(a.messageNum)));
        assertEquals(View.VISIBLE, a.messageNum.getVisibility());
        JsonArray messages = backend.state().getAsJsonArray("messages");
        JsonObject one = messages.get(0).getAsJsonObject();
        // Sixty copies of the first message bring the count from 40 to 100, the first count that
        // shows as 99+.
        for (int i = 0; i < 60; i++) {
            messages.add(one.deepCopy());
        }
        // Pausing and resuming makes the screen fetch the count again.
        c.pause().resume();
        waitFor(() -> "99+".equals(text(a.messageNum)));
    }
}
