/*
 * Runs SplashActivity against the test backend and checks where it routes. A fresh install goes to
 * login and saves the server's version code. A higher server version first shows the update
 * dialog. A stored uid goes to the main screen. Each test reads the result from the activity the
 * splash starts next and from the "upgrade" preferences.
 */
package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.dialog.UPDATEAPP;
import com.lorsaro.fgbattery.utils.BcUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Launch and route. */
public class LaunchTest extends AppTestSupport {

    @Test
    public void freshInstallRoutesToLoginAndStoresServerVersion() {
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(splash::isFinishing);
        assertEquals(User_Login_Activity.class.getName(), nextScreen(splash));
        // With the backend's default state the stored serverVersion is 1, the value that lets the
        // splash finish without any dialog.
        assertEquals(1, splash.getSharedPreferences("upgrade", Context.MODE_PRIVATE).getInt("serverVersion", 0));
    }

    @Test
    public void newerServerVersionShowsSplashUpdateDialog() {
        // Raising the backend's app_version_code to 2, above the 1 a default launch stores, makes
        // the splash stop on the update dialog instead of finishing.
        backend.state().getAsJsonObject("upgrade").addProperty("app_version_code", 2);
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UPDATEAPP);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(splash.isFinishing());
        assertTrue(((TextView) dialog.findViewById(R.id.txt_info)).getText().toString().contains("优化换电流程"));
        // Closing the dialog records confirm as true in the same preferences and still lets the
        // splash move on to login.
        click(dialog.findViewById(R.id.btn_close));
        assertTrue(splash.getSharedPreferences("upgrade", Context.MODE_PRIVATE).getBoolean("confirm", false));
        assertEquals(User_Login_Activity.class.getName(), nextScreen(splash));
    }

    @Test
    public void storedUidRoutesToMain() {
        // With a uid already stored, the splash skips login altogether.
        BcUtils.setUid("u1000");
        SplashActivity splash = launch(SplashActivity.class);
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(splash));
    }
}
