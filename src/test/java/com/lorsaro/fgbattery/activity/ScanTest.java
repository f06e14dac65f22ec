package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Scan to swap. */
public class ScanTest extends AppTestSupport {

    private static MainActivity signedIn(String uid, String battery) throws Exception {
        signIn(uid);
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> battery.equals(main.txtBattey.getText().toString()));
        return main;
    }

    /** The scanner the screen opened last; it must have been started for its result. */
    private static Intent scanner(Activity screen) {
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(Constants.ZXINGE_MAIN, next.requestCode);
        return next.intent;
    }

    private static void scan(Activity screen, Intent scanner, String code) {
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cabinetThenBatteryScanSwapsOnlyWithin29Seconds() throws Exception {
        MainActivity main = signedIn("u1000", "BT48000001");
        click(main.btnShaoma);
        scan(main, scanner(main), "JG000001");
        waitForToast("扫机柜成功请扫电池");
        Intent again = scanner(main);
        // After 29 s the window is closed: the battery scan goes as a first scan and is refused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        scan(main, again, "BT48000101");
        waitForToast("请先扫描机柜二维码，再扫描电池");
        assertTrue(backend.lastInput("HdlcCz.action").contains("\"hdcbj\":\"0\""));

        scan(main, again, "JG000001");
        waitForToast("扫机柜成功请扫电池");
        again = scanner(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(28));
        scan(main, again, "BT48000101");
        waitForToast("换电成功");
        assertTrue(backend.lastInput("HdlcCz.action").contains("\"hdcbj\":\"2\""));
        waitFor(() -> "BT48000101".equals(main.txtBattey.getText().toString()));
        assertEquals("BT48000101", BcUtils.getBattery());
    }

    @Test
    public void depositAndRentChecksThenVoltageDialogForFirstBattery() throws Exception {
        MainActivity main = signedIn("u1007", "暂无绑定电池");
        click(main.btnShaoma);
        assertEquals("请先交纳押金", ShadowToast.getTextOfLatestToast());
        assertEquals(My_Account_Activity.class.getName(), nextScreen(main));

        user("u1007").addProperty("yj", "1");
        signIn("u1007");
        click(main.btnShaoma);
        assertEquals("请缴纳租金", ShadowToast.getTextOfLatestToast());
        assertEquals(My_Account_Activity.class.getName(), nextScreen(main));

        // Contact type 3 pays neither: no battery bound, so the voltage is asked first.
        user("u1007").addProperty("yj", "0");
        user("u1007").addProperty("contact_type", "3");
        signIn("u1007");
        click(main.btnShaoma);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择首放电池类型", shadowOf(dialog).getTitle().toString());
        shadowOf(dialog).clickOnItem(1);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        scan(main, scanner(main), "BT60000006");
        waitForToast("绑定成功");
        assertTrue(backend.lastInput("HdlcCz.action").contains("\"dytype\":\"60\""));
    }

    @Test
    public void postalUserChoosesScanOrTypedCode() throws Exception {
        MainActivity main = signedIn("u1005", "暂无绑定电池");
        click(main.btnShaoma);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择绑定电池方式", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        scanner(main);

        click(main.btnShaoma);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(1);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(DC_edit_erweimaActivity.class.getName(), nextScreen(main));

        DC_edit_erweimaActivity edit = launch(DC_edit_erweimaActivity.class);
        ((EditText) edit.findViewById(R.id.edit_battery_code)).setText("YZ48000000000000000000000001");
        click(edit.findViewById(R.id.btn_confirm));
        assertTrue(edit.isFinishing());
        waitForToast("绑定成功");
        assertTrue(backend.lastInput("YzDcBd.action").contains("YZ48000000000000000000000001"));
        waitFor(() -> "YZ48000000000000000000000001".equals(main.txtBattey.getText().toString()));
    }

    @Test
    public void postalCodeNeedsLetterDigitAnd28Characters() throws Exception {
        MainActivity main = signedIn("u1004", "暂无绑定电池");
        click(main.btnShaoma);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent scanner = scanner(main);

        scan(main, scanner, "1234567890123456789012345678");
        assertEquals("电池码错误,请重试", ShadowToast.getTextOfLatestToast());
        scan(main, scanner, "YZ48");
        assertEquals("电池码位数错误,请重试", ShadowToast.getTextOfLatestToast());
        // "^" and "_" are no letters ([a-zA-z] would let them pass).
        scan(main, scanner, "^234567890123456789012345678");
        assertEquals("电池码错误,请重试", ShadowToast.getTextOfLatestToast());
        scan(main, scanner, "YZABCDEFGHIJKLMNOPQRSTUVWXYZ");
        assertEquals("扫描电池码错误", ShadowToast.getTextOfLatestToast());
        scan(main, scanner, "1234567890123456789012345_78");
        assertEquals("电池码错误,请重试", ShadowToast.getTextOfLatestToast());

        scan(main, scanner, "http://x/YZ48000000000000000000000001");
        waitForToast("绑定成功");
        assertTrue(backend.lastInput("YzDcBd.action").contains("\"zlbj\":\"YZ48000000000000000000000001\""));
        assertEquals(1, backend.hits("YzDcBd.action"));
    }
}
