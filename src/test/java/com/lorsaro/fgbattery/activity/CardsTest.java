/*
 * Drives the package list, the month card summary, and the month card purchase and renewal
 * screens. Each purchase first checks the user's type, zj, deposit and rent. A refusal shows a
 * toast, and some refusals also move to the account screen and finish the current screen. When
 * every check passes, PayWayDialog opens. payByAlipay registers the first payment app and picks
 * it, and payUnpaid waits for the backend's unpaid answer and checks that the posted order carries
 * the expected lsh. signInWithFees copies zj and yj into BcUtils, where the purchase checks read
 * them.
 */
package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.dialog.PayWayDialog;
import com.lorsaro.fgbattery.javabean.UserInfoBean;
import com.lorsaro.fgbattery.utils.BcUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Packages and month cards, bought through the pay way dialog (answered unpaid). */
public class CardsTest extends AppTestSupport {

    @Test
    public void packageListBuyPostsOrderAndAnswersUnpaid() throws Exception {
        // signInWithFees is used instead of signIn because the purchase checks read the BcUtils
        // values.
        signInWithFees("u1000");
        My_Mead_Activity a = launch(My_Mead_Activity.class);
        // Row 1 is the second of three packages; its order is expected to post lsh TC002.
        View row = row(a, 1);
        assertEquals(3, ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount());
        assertEquals("季租套餐 90天内不限次换电", text(row, R.id.tv_type_name) + " " + text(row, R.id.tv_detail));
        click(row.findViewById(R.id.btn_goumai));
        payUnpaid("tc_pay.action", "TC002");
    }

    @Test
    public void packageBuyChecks() throws Exception {
        // u1003 is refused with a toast only.
        signInWithFees("u1003");
        buy(launch(My_Mead_Activity.class));
        assertEquals("您是大客户，无需购买套餐", ShadowToast.getTextOfLatestToast());
        // With zj set to "2", u1000 becomes a count-card user and is refused, and neither refusal
        // has opened a dialog.
        user("u1000").addProperty("zj", "2");
        signInWithFees("u1000");
        buy(launch(My_Mead_Activity.class));
        assertEquals("您是次卡用户，无法购买套餐和月卡", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        signInWithFees("u1007");
        // u1007 has paid no deposit, so the screen sends it to the account screen and finishes.
        toAccount(buy(launch(My_Mead_Activity.class)), "请先缴纳押金！");
        signInWithFees("u1001"); // type 1 needs no deposit
        buy(launch(My_Mead_Activity.class));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayWayDialog);
    }

    @Test
    public void failedPackageOrderClosesLoadingDialogAndSaysSo() throws Exception {
        signInWithFees("u1000");
        View row = row(launch(My_Mead_Activity.class), 0);
        // The backend is stopped after the list has loaded, so only the order request fails. The
        // loading dialog cannot be cancelled, so the screen itself must close it on failure.
        backend.stop();
        click(row.findViewById(R.id.btn_goumai));
        Dialog loading = payByAlipay();
        assertFalse(shadowOf(loading).isCancelable());
        waitFor(() -> !loading.isShowing() && "请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void monthCardShowsCountsAndRenewalAnswersUnpaid() throws Exception {
        signInWithFees("u1000");
        My_Monthlycard_Activity m = launch(My_Monthlycard_Activity.class);
        // The summary shows 18 remaining and 12 used.
        waitFor(() -> "18".equals(m.txtShengyu.getText().toString()));
        assertEquals("12 次卡有效截止日期: 2099-12-31", m.txtShiyong.getText() + " " + m.txtTime.getText());
        click(m.btnGoumaichika);
        assertEquals(My_Monthlycard_goumai_Activity.class.getName(), nextScreen(m));
        click(m.btnChikaxufei);
        assertEquals(My_Monthlycard_xufei_Activity.class.getName(), nextScreen(m));

        // Row 1 of the renewal list is expected to post lsh MC004.
        View row = row(launch(My_Monthlycard_xufei_Activity.class), 1);
        assertEquals("次卡说明: 次卡续期60天，增加60次", text(row, R.id.txt_info));
        click(row.findViewById(R.id.btn_goumai));
        payUnpaid("mc_pay.action", "MC004");

        // For a user without a card, the no-card panel replaces the card panel and a toast says
        // so.
        signInWithFees("u1007");
        My_Monthlycard_Activity none = launch(My_Monthlycard_Activity.class);
        waitFor(() -> "您还没有购买次卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, none.linBaoyuecikano.getVisibility());
        assertEquals(View.GONE, none.linBaoyuecika.getVisibility());
    }

    @Test
    public void monthCardBuyChecksThenPay() throws Exception {
        signInWithFees("u1003");
        buy(launch(My_Monthlycard_goumai_Activity.class));
        assertEquals("您是大客户，无需购买套餐", ShadowToast.getTextOfLatestToast());
        signInWithFees("u1007");
        toAccount(buy(launch(My_Monthlycard_goumai_Activity.class)), "请先缴纳押金！");
        signInWithFees("u1000");
        // u1000's rent has not expired, so the month card purchase is refused and moves to the
        // account screen.
        toAccount(buy(launch(My_Monthlycard_goumai_Activity.class)), "您的租金尚未到期,不能购买包月次卡");
        assertNull(ShadowDialog.getLatestDialog());

        signInWithFees("u1002");
        // u1002 passes every check, so row 0 opens the pay dialog and posts lsh MC001.
        View row = row(launch(My_Monthlycard_goumai_Activity.class), 0);
        assertEquals("60 30 次卡说明: 30天内可换电30次",
                text(row, R.id.txt_shengyu) + " " + text(row, R.id.txt_shiyong) + " " + text(row, R.id.txt_info));
        click(row.findViewById(R.id.btn_goumai));
        payUnpaid("mc_pay.action", "MC001");
    }

    @Test
    public void goodQueryAfterFailedOneHidesNoCardPanel() throws Exception {
        signInWithFees("u1000");
        backend.stop();
        // The first query fails while the backend is down, which shows the no-card panel.
        ActivityController<My_Monthlycard_Activity> c = Robolectric.buildActivity(My_Monthlycard_Activity.class).setup();
        My_Monthlycard_Activity m = c.get();
        waitFor(() -> m.linBaoyuecikano.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, m.linBaoyuecika.getVisibility());
        backend.start();
        // Cycling back to the foreground makes the screen query again. A good reply must show the
        // card panel and also hide the no-card panel left over from the failure.
        c.pause().stop().restart().start().resume();
        waitFor(() -> "18".equals(m.txtShengyu.getText().toString()));
        assertEquals(View.VISIBLE, m.linBaoyuecika.getVisibility());
        assertEquals(View.GONE, m.linBaoyuecikano.getVisibility());
    }

    /** The row of a list screen once its list has arrived. */
    private static View row(Activity a, int i) {
        ListView list = a.findViewById(R.id.listview);
        // The list arrives asynchronously, so this waits until the adapter holds row i; getView
        // with a null convertView then inflates a fresh row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        return list.getAdapter().getView(i, null, list);
    }

    /**
     * This clicks row 0's buy button and returns the activity so a caller can chain toAccount.
     */
    private static Activity buy(Activity a) {
        click(row(a, 0).findViewById(R.id.btn_goumai));
        return a;
    }

    private static void toAccount(Activity a, String toast) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(My_Account_Activity.class.getName(), nextScreen(a));
        // A redirect also finishes the purchase screen.
        assertTrue(a.isFinishing());
    }

    /**
     * AccountTest statically imports this helper as well.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Picks Alipay in the open pay way dialog; returns the loading dialog the screen then shows. */
    private static Dialog payByAlipay() {
        // The package is registered before the pick so the app counts as installed.
        AccountTest.install("com.eg.android.AlipayGphone");
        Dialog way = ShadowDialog.getLatestDialog();
        assertTrue(way instanceof PayWayDialog);
        click(way.findViewById(R.id.alipay_iv));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The purchase screens' loading text differs from the deposit payment's.
        assertEquals("正在调起支付", text(loading.getWindow().getDecorView(), R.id.tipTextView));
        return loading;
    }

    private static void payUnpaid(String action, String lsh) {
        Dialog loading = payByAlipay();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()) && !loading.isShowing());
        // The lsh ties the posted order to the row that was clicked.
        assertTrue(backend.lastInput(action).contains("\"lsh\":\"" + lsh + "\""));
    }

    /** Signs in and stores zj/yj as the main screen's user info reply does. */
    private static void signInWithFees(String uid) throws Exception {
        // signIn returns the signed-in user's bean, and its zj and yj are copied into BcUtils.
        UserInfoBean u = signIn(uid);
        BcUtils.setZJ(u.getZj());
        BcUtils.setYJ(u.getYj());
    }
}
