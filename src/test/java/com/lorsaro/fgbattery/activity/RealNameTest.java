/*
 * Tests of the real-name form for user u1006, driven through the backend on loopback. One test
 * fills the form and submits, expecting the screen to finish back to MainActivity with the status
 * stored as "1". Another walks the refusals in order: missing name, malformed ID, then a closed
 * city. The last checks that a failed city check is never approved.
 */
package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.utils.BcUtils;


import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification, its form checks and its city gate. */
public class RealNameTest extends AppTestSupport {
    private static final String ID = "410102199001011234";
    /**
     * The text shown when submitting with a closed city; the toast at pick time is the shorter
     * text without the retry hint.
     */
    private static final String CLOSED = "该城市尚未开通服务，请重新选择";
    @Test
    public void unverifiedUserVerifiesAndReturnsToMain() throws Exception {
        signIn("u1006");
        assertEquals(Real_Name_Activity.class.getName(), nextScreen(launch(MainActivity.class)));
        Real_Name_Activity form = launch(Real_Name_Activity.class);
        settle(() -> pickCity(form, form.editCity, "410100", "郑州"));
        form.editName.setText("张三");
        form.editSfzh.setText(ID);
        form.editQudao.setText("地推");
        // Counted before the tap, so the +1 below shows the submit re-reads the user exactly once.
        int userQueries = backend.hits("qLogin.action");
        click(form.btnRes);
        waitFor(form::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen(form));
        assertEquals("1", BcUtils.getZtm());
        assertEquals(userQueries + 1, backend.hits("qLogin.action"));
        String sent = backend.lastInput("updateUser.action");
        assertTrue(sent, sent.contains("\"area_id\":\"410100\"") && sent.contains(ID) && sent.contains("地推"));
    }

    @Test
    public void formRefusesBadNameIdAndClosedCity() throws Exception {
        // Accepted forms: the 15-digit number, and 18 digits ending in an upper- or lowercase X.
        for (String id : new String[] {"410102900101123", "41010219900101123X", "41010219900101123x"}) {
            assertTrue(id, Real_Name_Activity.isIdCardNum(id));
        }
        signIn("u1006");
        Real_Name_Activity form = launch(Real_Name_Activity.class);
        pickCity(form, form.editCity, "460100", "海口");
        waitFor(() -> "该城市尚未开通服务".equals(ShadowToast.getTextOfLatestToast()));
        form.editSfzh.setText(ID);
        click(form.btnRes);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        form.editName.setText("张三");
        // Rejected in turn: 14, 16 and 19 characters, a Y check character, an X not in last place,
        // and a letter inside the digits.
        for (String bad : new String[] {"41010290010112", "4101029001011234", "4101021990010112345",
                "41010219900101123Y", "4101021990010112X4", "41010219900101A234"}) {
            form.editSfzh.setText(bad);
            click(form.btnRes);
            assertEquals(bad, "身份证号输入有误", ShadowToast.getTextOfLatestToast());
        }
        form.editSfzh.setText(ID);
        click(form.btnRes);
        assertEquals(CLOSED, ShadowToast.getTextOfLatestToast());
        // Every refusal above happens on the device, so the update action is never posted.
        assertEquals(0, backend.hits("updateUser.action"));
    }

    /** An approved city does not vouch for a newly picked one whose check failed. */
    @Test
    public void newCityWithFailedCheckIsNotApproved() throws Exception {
        signIn("u1006");
        Real_Name_Activity form = launch(Real_Name_Activity.class);
        settle(() -> pickCity(form, form.editCity, "410100", "郑州"));
        // With the backend down, the check for 北京 gets no answer; settle returns once that request
        // has failed.
        backend.stop();
        settle(() -> pickCity(form, form.editCity, "110100", "北京"));
        backend.start();
        form.editName.setText("张三");
        form.editSfzh.setText(ID);
        click(form.btnRes);
        assertEquals(CLOSED, ShadowToast.getTextOfLatestToast());
    }
}
