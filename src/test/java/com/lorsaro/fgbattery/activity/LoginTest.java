/*
 * Runs User_Login_Activity against the test backend. The tests cover the agreement link, phone
 * checks, the SMS code round trip with its resend countdown, a wrong code, and the password login
 * that carries the push registration id. Success is read from the user BcUtils stores and from the
 * screen started next. Failure is read from the input tip, toasts and backend hit counts.
 */
package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.utils.BcUtils;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in; the push registration id is sent at login. */
public class LoginTest extends AppTestSupport {
    /**
     * This phone logs in as the default user u1000, as the password test's final uid check shows.
     */
    private static final String PHONE = "13800000000";

    @Test
    public void smsCodeLoginStoresUserAndOpensMain() {
        String phone = "13800000006"; // u1006: ztm "0", status "1"
        User_Login_Activity login = launch(User_Login_Activity.class);
        click(login.tvAgreement);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(Text_Explain_Activity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("info_type", 0));

        login.userPhoneEt.setText(phone);
        click(login.btnSms);
        waitFor(() -> backend.smsCode(phone) != null);
        assertTrue(backend.lastInput("sendShortMessage.action").contains(phone));
        // The SMS button stays disabled during the resend countdown, and 61 seconds of main-looper
        // time must bring it back.
        assertFalse(login.btnSms.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(login.btnSms.isEnabled());

        // Only the code the backend issued for this phone logs in; the stored ztm and status then
        // come from that user's record.
        login.smsCodeEt.setText(backend.smsCode(phone));
        click(login.btnRes);
        waitFor(login::isFinishing);
        assertEquals("u1006", BcUtils.getUid());
        assertEquals(phone, BcUtils.getUserPhone());
        assertEquals("0", BcUtils.getZtm());
        assertEquals("1", BcUtils.getUser_Status());
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void badPhoneOrWrongCodeDoesNotLogIn() {
        User_Login_Activity login = launch(User_Login_Activity.class);
        click(login.btnSms);
        assertEquals("请输入手机号", login.tvInputTip.getText().toString());
        login.userPhoneEt.setText("1380000");
        login.smsCodeEt.setText("123456");
        click(login.btnRes);
        assertEquals("请输入正确的11位手机号", login.tvInputTip.getText().toString());
        // Neither the empty phone nor the seven-digit one reaches the backend: sends and logins
        // together count zero.
        assertEquals(0, backend.hits("sendShortMessage.action") + backend.hits("login_login.action"));

        login.userPhoneEt.setText(PHONE);
        click(login.btnSms);
        waitFor(() -> backend.smsCode(PHONE) != null);
        // Picks whichever of two codes differs from the one issued, so the code entered is always
        // wrong.
        login.smsCodeEt.setText(backend.smsCode(PHONE).equals("000000") ? "000001" : "000000");
        click(login.btnRes);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // An empty uid shows that nothing was signed in after the failed attempt.
        assertEquals("", BcUtils.getUid());
    }

    @Test
    public void pushRegistrationIdIsSentAtPasswordLogin() {
        Context app = RuntimeEnvironment.getApplication();
        // The registration broadcast comes before the login screen exists, and its id must already
        // be saved under "rid" when login is pressed.
        app.sendBroadcast(new Intent("cn.jpush.android.service.REGISTRATION").putExtra("registration_id", "RID-42"));
        idle();
        assertEquals("RID-42", app.getSharedPreferences("rid", Context.MODE_PRIVATE).getString("rid", ""));

        User_Login_Activity login = launch(User_Login_Activity.class);
        // After the switch the SMS button is gone, and the test types the password into the same
        // smsCodeEt field.
        click(login.btnTypeChange);
        assertEquals(View.GONE, login.btnSms.getVisibility());
        login.userPhoneEt.setText(PHONE);
        login.smsCodeEt.setText("123456");
        click(login.btnRes);
        waitFor(login::isFinishing);
        // The id saved from the broadcast is the device_id the password login request sends.
        assertTrue(backend.lastInput("quicklogin_quicklogin.action").contains("\"device_id\":\"RID-42\""));
        assertEquals("u1000", BcUtils.getUid());
    }
}
