/*
 * Drives My_Account_Activity for fixture users, each signed in against the test backend, whose
 * stored contact type, deposit and rent decide the state of five buttons. buttons() encodes that
 * state as a compact string so one assertion covers all five. Payment tests register package names
 * through the package manager shadow so that the screens treat the payment apps as installed. They
 * then wait for the backend's unpaid answer and inspect the posted JSON with lastInput. Refund
 * tests cover local guards, a refused refund that locks the button for 30 s, success, and a
 * stopped backend.
 */
package com.lorsaro.fgbattery.activity;

import static com.lorsaro.fgbattery.activity.CardsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.dialog.PayWayDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account screen, its payments, refunds and fee records. */
public class AccountTest extends AppTestSupport {

    @Test
    public void buttonStatesFollowContactTypeDepositAndRent() throws Exception {
        // pay deposit, waive deposit, refund deposit, pay rent, refund rent: 1/0 enabled, b shape_btn / g grey
        My_Account_Activity a = open("u1000");
        // Positions are pay deposit, waive deposit, refund deposit, pay rent and refund rent. For
        // u1000 only the last three are enabled, and the deposit text shows the amount while the
        // rent text shows the due date.
        assertEquals("0g 0g 1b 1b 1b ", buttons(a));
        assertEquals("299 元 到期时间 2099-12-31", a.txtYajin.getText() + " " + a.txtZhujin.getText());
        assertEquals(View.VISIBLE, a.relaMianya.getVisibility());
        // u1007 is the mirror case: only the deposit pay and waive buttons are enabled.
        assertEquals("1b 1b 0g 0g 0g ", buttons(open("u1007")));
        // type 1 never pays or waives the deposit; refund "0" only repaints the deposit refund
        assertEquals("0g 0g 0b 1b 1b ", buttons(open("u1001")));
        a = open("u1002");
        // u1002 can refund its deposit but not pay or refund rent, and its waiver row is hidden.
        assertEquals("0g 0g 1b 0g 0g ", buttons(a));
        assertEquals(View.GONE, a.relaMianya.getVisibility());
        // The count is read before signing in u1003, so the difference covers everything that
        // opening this user caused.
        int queries = backend.hits("qLogin.action");
        assertEquals("0g 0g 0g 0g 0g ", buttons(open("u1003")));
        assertEquals("尊敬的大客户，您无需缴纳任何费用即可换电...", ShadowToast.getTextOfLatestToast());
        assertEquals(queries + 1, backend.hits("qLogin.action")); // signIn's own query only
    }

    @Test
    public void depositPaymentAnsweredUnpaidByAlipayAndWeChat() throws Exception {
        My_Account_Activity a = open("u1007");
        // With no payment app registered, each icon only shows a toast. The way dialog stays open
        // and nothing is posted.
        click(a.jiaona_yajin_btn);
        Dialog way = ShadowDialog.getLatestDialog();
        assertTrue(way instanceof PayWayDialog);
        click(way.findViewById(R.id.alipay_iv));
        assertEquals("您未安装支付宝", ShadowToast.getTextOfLatestToast());
        click(way.findViewById(R.id.weixin_iv));
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(way.isShowing());
        assertEquals(0, backend.hits("payMoney.action"));

        // Once the packages are registered, picking the first app dismisses the way dialog and
        // shows a loading dialog in its place.
        install("com.eg.android.AlipayGphone");
        install("com.tencent.mm");
        click(way.findViewById(R.id.alipay_iv));
        assertFalse(way.isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("正在支付中...", text(loading.getWindow().getDecorView(), R.id.tipTextView));
        // waitFor keeps polling until the background reply has been delivered on the main looper,
        // then requires the failure toast and the loading dialog to be closed.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) && !loading.isShowing());
        // The first app posts pay_way "02" and the second "03"; both send pay_type "1" for this
        // deposit payment.
        assertTrue(backend.lastInput("payMoney.action").contains("\"pay_way\":\"02\",\"pay_type\":\"1\""));

        // This clears the first payment's identical toast, so the next wait is satisfied only by
        // the second payment.
        ShadowToast.reset();
        click(a.jiaona_yajin_btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.weixin_iv));
        Dialog wxLoading = ShadowDialog.getLatestDialog();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) && !wxLoading.isShowing());
        assertTrue(backend.lastInput("payMoney.action").contains("\"pay_way\":\"03\",\"pay_type\":\"1\""));
    }

    @Test
    public void creditDepositWaiverRefusedByAlipay() throws Exception {
        // The waiver makes exactly one fund_auth_freeze request, and the backend's refusal ends in
        // the failure toast.
        click(open("u1007").xinyong_btn);
        waitFor(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.hits("fund_auth_freeze.action"));
    }

    @Test
    public void refusedRentRefundLocksButtonThirtySecondsThenRefundSucceeds() throws Exception {
        My_Account_Activity a = open("u1000");
        // This edits the backend's stored user, so the next rent refund is refused.
        user("u1000").addProperty("refund", "0");
        confirmRentRefund(a);
        waitFor(() -> "您购买的服务不可以退款".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.btn_close_zhujin.isEnabled());
        // At 29 s the button is still locked and at 31 s it is free, which brackets a 30 s lock on
        // the looper clock. substring(6) skips the first two buttons' "0g 0g ".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(a.btn_close_zhujin.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1b 1b 1b ", buttons(a).substring(6));

        // A successful refund clears the rent text and disables the rent refund button, and pay
        // rent stays enabled.
        user("u1000").addProperty("refund", "1");
        confirmRentRefund(a);
        waitFor(() -> "未缴纳租金".equals(a.txtZhujin.getText().toString()));
        assertEquals("退租金成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0g 0g 1b 1b 0g ", buttons(a));
    }

    @Test
    public void refundGuards() throws Exception {
        // These refusals happen before any request. u1000 still holds rent, so it cannot refund
        // its deposit. The type 1 user u1001 gets no confirmation dialog and makes no call to
        // either refund action.
        click(open("u1000").btn_close_yajin);
        assertEquals("您还有租金未退，请先退租金再退押金。", ShadowToast.getTextOfLatestToast());
        click(open("u1001").btn_close_zhujin);
        assertEquals("您购买的服务不可以退款。", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(0, backend.hits("tksq_yj.action") + backend.hits("tksq_fwf.action"));
        // u1002 has no rent, so the deposit refund skips the confirmation and goes straight to the
        // request.
        My_Account_Activity b = open("u1002");
        click(b.btn_close_yajin);
        waitFor(() -> "未缴纳押金".equals(b.txtYajin.getText().toString()));
        assertEquals("退押金成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1b 1b 0g 0g 0g ", buttons(b));
    }

    /** A refund the network fails closes its loading dialog and says so. */
    @Test
    public void refundsTheNetworkFailsCloseLoadingAndSaySo() throws Exception {
        My_Account_Activity a = open("u1000");
        // The backend is stopped after the screen has loaded, so only the refund request fails.
        backend.stop();
        confirmRentRefund(a);
        Dialog rent = ShadowDialog.getLatestDialog();
        assertEquals("正在退租金", text(rent.getWindow().getDecorView(), R.id.tipTextView));
        waitFor(() -> "网络连接失效".equals(ShadowToast.getTextOfLatestToast()) && !rent.isShowing());

        // open() needs the backend to sign in, so it is started for u1002 and then stopped again.
        // The final start leaves the backend running as the test found it.
        backend.start();
        My_Account_Activity b = open("u1002");
        backend.stop();
        // The earlier identical network toast would otherwise satisfy the wait immediately.
        ShadowToast.reset();
        click(b.btn_close_yajin);
        Dialog deposit = ShadowDialog.getLatestDialog();
        assertEquals("正在退押金", text(deposit.getWindow().getDecorView(), R.id.tipTextView));
        waitFor(() -> "网络连接失效".equals(ShadowToast.getTextOfLatestToast()) && !deposit.isShowing());
        backend.start();
    }

    @Test
    public void feeRecordsShowSignColourAndDateFallback() throws Exception {
        // This adds a refund record with an empty jfsj; the list shows it as row 0.
        backend.state().getAsJsonArray("fees").add(JsonParser.parseString(
                "{\"user_id\":\"u1000\",\"fxqmc\":\"退款\",\"jfsj\":\"\",\"fyje\":\"99\",\"orderid\":\"TK1\"}"));
        My_Account_Activity a = open("u1000");
        click(a.btnJilu);
        // The record button only starts FeeDetailActivity. The test then launches that screen
        // itself to inspect its list.
        assertEquals(FeeDetailActivity.class.getName(), nextScreen(a));

        ListView list = launch(FeeDetailActivity.class).findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        // A refund shows "+" in FF6B79 and, when jfsj is empty, a fallback date text. A charge
        // shows "-" in 21A37E with its stored time.
        assertEquals("退款 + 99 FF6B79 日期：未查询到日期", row(list, 0));
        assertEquals("30次卡 - 60 21A37E 日期：2024-05-02 09:30:00", row(list, 1));
    }

    private static String row(ListView list, int i) {
        // A null convertView makes the adapter inflate a fresh row, independent of what the
        // ListView has laid out.
        View v = list.getAdapter().getView(i, null, list);
        TextView fee = v.findViewById(R.id.fee_tv);
        // Masking drops the alpha channel, and %06X prints the colour as six hex digits of RGB.
        return text(v, R.id.fee_detail_tv) + " " + fee.getText() + " "
                + String.format("%06X", fee.getCurrentTextColor() & 0xFFFFFF) + " " + text(v, R.id.time_tv);
    }

    private static void confirmRentRefund(My_Account_Activity a) {
        click(a.btn_close_zhujin);
        // The latest alert dialog is the confirmation; its positive button is what sends the rent
        // refund.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退租金吗？退完您将不能再租用电池。", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String buttons(My_Account_Activity a) {
        StringBuilder s = new StringBuilder();
        for (Button b : new Button[]{a.jiaona_yajin_btn, a.xinyong_btn, a.btn_close_yajin, a.btn_xufeizhujin, a.btn_close_zhujin}) {
            // The background's source resource id gives 'b' for shape_btn, 'g' for
            // shape_square_select_sys3, and '?' for anything else, so an unexpected drawable shows
            // up in the failure string.
            int bg = shadowOf(b.getBackground()).getCreatedFromResId();
            s.append(b.isEnabled() ? '1' : '0')
                    .append(bg == R.drawable.shape_btn ? 'b' : bg == R.drawable.shape_square_select_sys3 ? 'g' : '?').append(' ');
        }
        return s.toString();
    }

    private static My_Account_Activity open(String uid) throws Exception {
        // The sign-in comes first so that the screen launched next loads this user.
        signIn(uid);
        return launch(My_Account_Activity.class);
    }

    static void install(String pkg) {
        // A PackageInfo with only a package name is enough for the payment paths in these tests to
        // treat the app as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
