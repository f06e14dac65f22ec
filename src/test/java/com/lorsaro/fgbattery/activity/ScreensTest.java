package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.dialog.UserXieyiDialog;
import com.lorsaro.fgbattery.utils.BcUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Change password, explanations, the agreement dialog, my info. */
public class ScreensTest extends AppTestSupport {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static UserXieyiDialog xieyiDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UserXieyiDialog) {
                return (UserXieyiDialog) d;
            }
        }
        return null;
    }

    @Test
    public void explanationsShowTitleAndText() {
        String[][] expected = {{"用户协议", "欢迎使用飞哥换电"}, {"购买说明", "尊敬的用户"},
                {"押金说明", "1、定义:押金"}, {"关于我们", "飞哥换电为电动车骑手"}};
        for (int type = 1; type <= 4; type++) {
            Text_Explain_Activity a = launch(Text_Explain_Activity.class,
                    new Intent().putExtra("info_type", type));
            assertEquals(expected[type - 1][0], text(a, R.id.cd_title_btn));
            assertTrue(text(a, R.id.txt_info).startsWith(expected[type - 1][1]));
        }
    }

    @Test
    public void emptyUserStatusShowsAgreementDialog() throws Exception {
        signIn("u1000");
        BcUtils.setUser_Status("");
        launch(MainActivity.class);
        UserXieyiDialog dialog = xieyiDialog();
        assertNotNull(dialog);
        click(dialog.findViewById(R.id.btn_agree));
        assertFalse(dialog.isShowing());
        assertEquals("1", BcUtils.getUser_Status());

        BcUtils.setUser_Status("");
        ShadowDialog.reset();
        MainActivity main = launch(MainActivity.class);
        click(xieyiDialog().findViewById(R.id.btn_refuse));
        assertTrue(main.isFinishing());
    }

    @Test
    public void myInfoShowsStoredUser() throws Exception {
        signIn("u1000");
        MainActivity main = launch(MainActivity.class);
        assertEquals(null, xieyiDialog());
        waitFor(() -> "BT48000001".equals(BcUtils.getBattery()));
        click(main.findViewById(R.id.ll_info));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyInfo_Activity.class.getName(), next.getComponent().getClassName());
        MyInfo_Activity info = launch(MyInfo_Activity.class, next);
        assertEquals("张伟", text(info, R.id.tv_name));
        assertEquals("13800000000", text(info, R.id.tv_phone));
        assertEquals("410102199001011234", text(info, R.id.tv_idcard));
        assertEquals("郑州", text(info, R.id.tv_city));
        assertEquals("BT48000001", text(info, R.id.tv_battery));
    }

    private static void fill(My_Update_PwdActivity a, String old, String pwd, String again) {
        a.editPwd.setText(old);
        a.editPwdok.setText(pwd);
        a.editPwdqueren.setText(again);
        click(a.btnRes);
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        signIn("u1000");
        My_Update_PwdActivity a = launch(My_Update_PwdActivity.class);
        fill(a, "123456", "654321", "654321");
        waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String login = post("quicklogin_quicklogin.action", "{\"user_phone\":\"13800000000\",\"user_password\":\"654321\"}");
        assertEquals("1", new JSONObject(login).getString("code"));
    }

    @Test
    public void passwordChangeRefusals() throws Exception {
        signIn("u1000");
        My_Update_PwdActivity a = launch(My_Update_PwdActivity.class);
        fill(a, "123456", "654321", "654320");
        assertEquals("确认新密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.hits("update_password.action"));

        fill(a, "000000", "654321", "654321");
        waitFor(() -> "失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        backend.stop(); // a network failure is told
        fill(a, "123456", "654321", "654321");
        waitFor(() -> "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        backend.start();
    }
}
