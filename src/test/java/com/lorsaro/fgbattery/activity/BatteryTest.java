/*
 * Drives the main screen's battery charge display and the my batteries list for fixture users,
 * changing the backend's stored batteries and records between refreshes. The charge title shows
 * the soc truncated to a whole percent, with an icon band resource as the right compound drawable.
 * The tests read preferences stored under battery_id, power and time, and rewrite them to simulate
 * stale readings. A stale reading shows the btnOffLayout banner and its age text, and tapping the
 * banner opens PowerTipsDialog, which powerTips finds among the fragments. returnBattery starts
 * the return scanner from the list, answers it for a cabinet, and waits for the success toast
 * before each return test checks its own follow-up.
 */
package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.dialog.PowerTipsDialog;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The battery charge display and my batteries. */
public class BatteryTest extends AppTestSupport {
    /**
     * One minute in milliseconds, used to age stored times.
     */
    private static final long MINUTE = 60_000L;

    /** The resource the charge icon (right compound drawable) was made from, 0 if none. */
    private static int icon(TextView v) {
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        Drawable d = v.getCompoundDrawables()[2];
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static JsonObject battery(String code) {
        // This returns the backend's live state object, so edits here change the next reply.
        return backend.state().getAsJsonObject("batteries").getAsJsonObject(code);
    }

    /** The PowerTipsDialog btn_off opened: its title and description. */
    private static String powerTips(MainActivity main) {
        // The dialog is a fragment of the activity, so after a recreate the fragment manager
        // restores it and this search finds it again. The method returns null when the dialog is
        // not shown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PowerTipsDialog) {
                View v = f.requireView();
                return text(v.findViewById(R.id.tv_title)) + "|" + text(v.findViewById(R.id.tv_desc));
            }
        }
        return null;
    }

    @Test
    public void chargeShowsPercentBandThenStaleTipAndPowerDialog() throws Exception {
        signIn("u1000");
        // The controller is kept so that the same activity can be recreated later in this test.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = settle(() -> c.setup().get());
        // The fixture reading shows as 87% with the battery_90 icon.
        waitFor(() -> "87%".equals(text(main.txtBatteryTitle)));
        assertEquals(R.mipmap.battery_90, icon(main.txtBatteryTitle));
        assertEquals(View.GONE, main.btnOffLayout.getVisibility());

        // The same 87.9 again, first stored 1530 minutes ago: stale (float vs double).
        SharedPreferences sp = main.getPreferences(Context.MODE_PRIVATE);
        // Moving the stored time back 1530 minutes (25 h 30 min) makes the repeated equal reading
        // show its age as one day, one hour and thirty minutes.
        sp.edit().putLong("time", sp.getLong("time", 0) - 1530 * MINUTE).apply();
        click(main.btnShuaxin);
        waitFor(() -> main.btnOffLayout.getVisibility() == View.VISIBLE);
        assertEquals("电量超过1天1小时30分未更新", text(main.offTipsTextView));
        assertEquals(R.mipmap.off_n, icon(main.txtBatteryTitle));
        assertEquals("87%", text(main.txtBatteryTitle));

        // Tapping the banner hides it and opens the tips dialog.
        click(main.btnOffLayout);
        assertEquals(View.GONE, main.btnOffLayout.getVisibility());
        assertTrue(powerTips(main), powerTips(main).startsWith("电量：87%|更新于1天1小时30分之前"));
        // "time" keeps the last change: a third equal reading is still stale.
        click(main.btnShuaxin);
        waitFor(() -> main.btnOffLayout.getVisibility() == View.VISIBLE);
        assertEquals("电量超过1天1小时30分未更新", text(main.offTipsTextView));
        // A rotation brings the tips dialog back with its texts.
        settle(() -> c.recreate());
        assertTrue(powerTips(c.get()), powerTips(c.get()).startsWith("电量：87%|更新于1天1小时30分之前"));
    }

    @Test
    public void iconBandsAreLeftOpenAndAbove100ShowsFull() throws Exception {
        // Worked bands: 120 shows "120%" with the battery_100 icon, 30.5 shows "30%" with
        // battery_40, and exactly 30 gets battery_30. The waits watch the icon because 30.5 and 30
        // give the same text.
        battery("BT48000001").addProperty("soc", 120);
        signIn("u1000");
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> icon(main.txtBatteryTitle) != 0);
        assertEquals(R.mipmap.battery_100, icon(main.txtBatteryTitle));
        assertEquals("120%", text(main.txtBatteryTitle));

        battery("BT48000001").addProperty("soc", 30.5);
        click(main.btnShuaxin);
        waitFor(() -> icon(main.txtBatteryTitle) != R.mipmap.battery_100);
        assertEquals(R.mipmap.battery_40, icon(main.txtBatteryTitle));
        assertEquals("30%", text(main.txtBatteryTitle));

        battery("BT48000001").addProperty("soc", 30);
        click(main.btnShuaxin);
        waitFor(() -> icon(main.txtBatteryTitle) != R.mipmap.battery_40);
        assertEquals(R.mipmap.battery_30, icon(main.txtBatteryTitle));
    }

    @Test
    public void noReadingFallsBackToStoredValueThenBindingTimeThenOfflineTip() throws Exception {
        // An empty soc means the backend has no reading.
        battery("BT48000001").addProperty("soc", "");
        JsonObject record = null;
        for (JsonElement r : backend.state().getAsJsonArray("records")) {
            if (r.getAsJsonObject().get("dcdm").getAsString().equals("BT48000001")) {
                record = r.getAsJsonObject();
            }
        }
        // Renaming the binding record's battery code leaves the user without any record for
        // battery BT48000001.
        record.addProperty("dcdm", "BT48000999");
        signIn("u1000");
        MainActivity main = launch(MainActivity.class);
        // Nothing stored for this battery and no record of its binding: the short offline tip.
        waitFor(() -> main.offlineTipsLayout.getVisibility() == View.VISIBLE);
        // Without a stored value or a binding time, the screen shows the offline tip instead of
        // the stale banner, with an empty title.
        assertEquals(View.GONE, main.btnOffLayout.getVisibility());
        assertEquals("", text(main.txtBatteryTitle));
        assertEquals(R.mipmap.off_n, icon(main.txtBatteryTitle));

        // A value stored for this battery 90 minutes ago is shown, stale.
        main.getPreferences(Context.MODE_PRIVATE).edit().putString("battery_id", "BT48000001")
                .putFloat("power", 56.5f).putLong("time", System.currentTimeMillis() - 90 * MINUTE).apply();
        // The binding record is restored and given a take time 125 minutes ago. While the stored
        // value belongs to this battery, the stored time wins over the take time.
        record.addProperty("dcdm", "BT48000001");
        record.addProperty("jqsj", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - 125 * MINUTE)));
        settle(() -> click(main.btnShuaxin));
        assertEquals(View.VISIBLE, main.btnOffLayout.getVisibility());
        assertEquals("电量超过1小时30分未更新", text(main.offTipsTextView));
        assertEquals("56%", text(main.txtBatteryTitle));

        // A value stored for another battery: the time since the bound battery was taken.
        main.getPreferences(Context.MODE_PRIVATE).edit().putString("battery_id", "BT48000999").apply();
        click(main.btnShuaxin);
        // The banner is already visible from the previous step, so the wait keys on the title
        // emptying instead.
        waitFor(() -> "".equals(text(main.txtBatteryTitle)));
        assertEquals("电量超过2小时5分未更新", text(main.offTipsTextView));
        assertEquals(View.VISIBLE, main.btnOffLayout.getVisibility());
        click(main.btnOffLayout);
        // On the binding-time path, the dialog shows a different title and the usage time instead
        // of a charge.
        assertTrue(powerTips(main), powerTips(main).startsWith("友情提示|您当前的电池已使用2小时5分"));
    }

    /** Opens the return scanner from the first row and answers it with cabinet JG000001. */
    private static My_BatteryInfoList_Activity returnBattery(String uid, int rows) throws Exception {
        signIn(uid);
        My_BatteryInfoList_Activity screen = launch(My_BatteryInfoList_Activity.class);
        ListView list = screen.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() > 0);
        // The expected row count is 3 for u1000 and 1 for u1003.
        assertEquals(rows, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("在借", text(row.findViewById(R.id.txt_type)));
        click(row.findViewById(R.id.btn_closeBattery));
        // The row button starts the scanner for a result under ZXINGE_MAIN; receiveResult delivers
        // the cabinet code as if it had been scanned.
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Constants.ZXINGE_MAIN, scanner.requestCode);
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("codedContent", "JG000001"));
        waitFor(() -> "退电成功".equals(ShadowToast.getTextOfLatestToast()));
        // The return request carries hdcbj "1".
        assertTrue(backend.lastInput("HdlcCz.action").contains("\"hdcbj\":\"1\""));
        return screen;
    }

    @Test
    public void myBatteriesReturnByScanOffersRentRefund() throws Exception {
        My_BatteryInfoList_Activity screen = returnBattery("u1000", 3);
        // After the return, u1000 is asked whether to refund rent, and accepting opens the account
        // screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退电成功，您是否退租金?", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(My_Account_Activity.class.getName(), nextScreen(screen));
    }

    @Test
    public void typeThreeReturnGetsNoRefundDialog() throws Exception {
        // u1003 returns its only battery with no follow-up dialog.
        returnBattery("u1003", 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A scanned code with a quote in it reaches the server as scanned. */
    @Test
    public void scannedCodeWithQuoteIsSentAsScanned() throws Exception {
        signIn("u1000");
        My_BatteryInfoList_Activity screen = launch(My_BatteryInfoList_Activity.class);
        // The scanner is skipped and the result is delivered directly. The expected toast contains
        // the code with its quote intact.
        screen.onActivityResult(Constants.ZXINGE_MAIN, Activity.RESULT_OK, new Intent().putExtra("codedContent", "JG\"01"));
        waitFor(() -> "无效的二维码：JG\"01".equals(ShadowToast.getTextOfLatestToast()));
    }
}
