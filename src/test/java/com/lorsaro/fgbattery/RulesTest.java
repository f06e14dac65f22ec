/*
 * Checks rules the screens rely on, without opening any screen that uses them, except for a
 * launched BaseActivity that inflates door cells. Each test pins the default time zone to
 * Asia/Shanghai and restores it afterward, so epoch values format to fixed local strings. The door
 * helper binds CabinetBatteryAdapter into a detached FrameLayout parent, and the test reads layout
 * weights, background resource ids and divider visibility from the bound cell. A registered
 * observer records adapter notifications as strings. Tools.isFastClick is checked against the
 * clock that the main looper's idleFor advances.
 */
package com.lorsaro.fgbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaro.fgbattery.activity.BaseActivity;
import com.lorsaro.fgbattery.adapter.CabinetBatteryAdapter;
import com.lorsaro.fgbattery.adapter.WarningMessageAdapter;
import com.lorsaro.fgbattery.javabean.JgDoorBean;
import com.lorsaro.fgbattery.javabean.MessageBean;
import com.lorsaro.fgbattery.utils.BigDecimalUtils;
import com.lorsaro.fgbattery.utils.Tools;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Rules the screens rest on: the cabinet door grid, message beans and lists, Tools, BigDecimalUtils. */
public class RulesTest extends AppTestSupport {
    /**
     * JUnit creates one instance per test, so this captures the JVM's zone before chinaTime
     * changes it, and restoreTime puts back exactly that zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void chinaTime() {
        // The formatted-time assertions and the millisecond value expected from stringToLongTime
        // assume UTC+8; on another zone they would shift by the machine's offset.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreTime() {
        // Without this, later tests in the same JVM would inherit the pinned zone.
        TimeZone.setDefault(zone);
    }

    @Test
    public void cabinetDoorWeightsBackgroundsAndDividers() {
        // The activity only supplies a themed context for inflating door cells.
        BaseActivity activity = launch(BaseActivity.class);
        // The assertions below pin the weight rule: 10 and 34 both give a status weight of 35,
        // while 36 gives 36. The seat weight is 100 minus the status weight, so 35/65 and 36/64.
        int[] socs = {10, 34, 36, 100};
        View low = door(activity, socs, 0);
        assertEquals("10%", ((TextView) low.findViewById(R.id.tv_power_status)).getText().toString());
        assertEquals(35f, weight(low, R.id.tv_power_status), 0f);
        assertEquals(65f, weight(low, R.id.v_seat), 0f);
        assertEquals(35f, weight(door(activity, socs, 1), R.id.tv_power_status), 0f);
        View above = door(activity, socs, 2);
        assertEquals(36f, weight(above, R.id.tv_power_status), 0f);
        assertEquals(64f, weight(above, R.id.v_seat), 0f);
        // A partial charge uses shape_bg_battery; a soc of 100 uses the _full variant.
        assertEquals(R.drawable.shape_bg_battery, background(above));
        assertEquals(R.drawable.shape_bg_battery_full, background(door(activity, socs, 3)));
        // With five and six doors, the right divider shows on even positions and the bottom
        // divider shows on positions 0 to 3 only. Position 4 of five, and positions 4 and 5 of
        // six, have no bottom divider.
        for (int count : new int[] {5, 6}) {
            for (int i = 0; i < count; i++) {
                // new int[count] leaves every soc at 0, so only the position decides the dividers.
                View cell = door(activity, new int[count], i);
                // This is the failure message, naming the door count and position.
                String at = count + " doors, position " + i;
                assertEquals(at, i % 2 == 0, cell.findViewById(R.id.v_divider_right).getVisibility() == View.VISIBLE);
                assertEquals(at, i < 4, cell.findViewById(R.id.v_divider_bottom).getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void messagesSortNewestFirstAndFormatTimes() {
        // The third argument is the time in epoch seconds. Sorting puts "300" first and "100"
        // last, so compareTo orders newest first.
        List<MessageBean> beans = new ArrayList<>(Arrays.asList(
                new MessageBean("a", "", "100"), new MessageBean("c", "", "300"), new MessageBean("b", "", "200")));
        Collections.sort(beans);
        assertEquals("c", beans.get(0).getMsg_title());
        assertEquals("a", beans.get(2).getMsg_title());
        // A time that does not parse compares as equal from both sides, so it neither throws nor
        // moves during a sort.
        MessageBean unparseable = new MessageBean("x", "", "soon");
        assertEquals(0, unparseable.compareTo(beans.get(0)));
        assertEquals(0, beans.get(0).compareTo(unparseable));

        MessageBean may = new MessageBean("", "", "1714521600"); // 2024-05-01 08:00 in China
        // One instant gives three formats: date and minute for warnings, a date-only form for
        // activities, and a system time that switches to the relative form when the instant is
        // today.
        assertEquals("2024-05-01 08:00", may.getWarningTime());
        assertEquals("2024年05月01日", may.getActivityTime());
        assertEquals("2024-05-01 08:00", may.getSystemTime());
        // today() returns milliseconds, and the bean takes seconds, so the value is divided by
        // 1000.
        assertEquals("今天 09:05", new MessageBean("", "", "" + today(9, 5) / 1000).getSystemTime());
    }

    @Test
    public void listAdapterNotifiesWhatChanged() {
        // No RecyclerView is attached; the observer receives the notifications directly.
        WarningMessageAdapter adapter = new WarningMessageAdapter(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                seen.add("all");
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                seen.add("changed " + start + "+" + count);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                seen.add("inserted " + start + "+" + count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                seen.add("removed " + start + "+" + count);
            }
        });
        // Worked trace: setDataList gives a full change. Adding 2 items after 3 gives inserted
        // 3+2. remove(1) of 5 gives removed 1+1, then changed 1+3 for the three items that shifted
        // up. remove(3) of the remaining 4 leaves nothing after it, so only removed 3+1 follows.
        adapter.setDataList(Arrays.asList(new MessageBean(), new MessageBean(), new MessageBean()));
        adapter.addAll(Arrays.asList(new MessageBean(), new MessageBean()));
        adapter.remove(1);
        adapter.remove(3); // the last one: nothing after it to rebind
        assertEquals(Arrays.asList("all", "inserted 3+2", "removed 1+1", "changed 1+3", "removed 3+1"), seen);
    }

    @Test
    public void toolsRules() {
        // isNotEmpty accepts null, strings and collections alike, and treats an empty string or an
        // empty list as empty.
        assertFalse(Tools.isNotEmpty(null));
        assertFalse(Tools.isNotEmpty(""));
        assertFalse(Tools.isNotEmpty(new ArrayList<>()));
        assertTrue(Tools.isNotEmpty("x"));
        // 郑州 to 北京: 621.6 km on the WGS84 ellipsoid (Vincenty); arguments are longitude, latitude
        assertEquals(621_600, Tools.getShortDistance(113.665412, 34.757975, 116.403963, 39.915119), 6_216);
        // getDuration takes seconds. 1 second shows as one minute, 3599 seconds as one hour with
        // no minute part, and 3900 seconds as 1 h 5 min.
        assertEquals("1分钟", Tools.getDuration(1));
        assertEquals("1小时", Tools.getDuration(3599));
        assertEquals("1小时5分钟", Tools.getDuration(3900));
        // The pattern is parsed in the default zone and gives the same instant as the bean test's
        // epoch seconds times 1000. A string in any other shape returns 0 instead of throwing.
        assertEquals(1714521600000L, Tools.stringToLongTime("2024-05-01 08:00:00"));
        assertEquals(0, Tools.stringToLongTime("2024/05/01"));
        // The "yesterday" window is the 86,400,000 ms before today's midnight. One millisecond
        // earlier, or tomorrow's midnight, gives an empty string.
        assertEquals("今天 00:00", Tools.getDay(today(0, 0)));
        assertEquals("昨天 23:59", Tools.getDay(today(0, 0) - 60_000));
        assertEquals("", Tools.getDay(today(0, 0) - 86_400_001));
        assertEquals("", Tools.getDay(today(0, 0) + 86_400_000));

        // Moving the clock 2 s ahead makes the first call count as slow, whatever earlier tests
        // clicked. A second call at the same instant is refused. 999 ms after the accepted call it
        // is still refused, and at 1000 ms it is accepted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Tools.isFastClick());
        assertFalse(Tools.isFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(Tools.isFastClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(Tools.isFastClick());
        // Decimal amounts multiply as written, not as their binary doubles
        assertEquals(1.21, BigDecimalUtils.mul(1.1, 1.1), 0);
    }

    /** Today at h:m, local time, in ms. */
    private static long today(int h, int m) {
        // This uses the default zone, which is Asia/Shanghai during these tests. Seconds and
        // milliseconds are zeroed, so minute boundaries are exact.
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), h, m, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The cell CabinetBatteryAdapter binds at a position of doors with these socs. */
    private static View door(BaseActivity activity, int[] socs, int position) {
        // Every door gets the same battery id; only the soc differs between cells.
        List<JgDoorBean> doors = new ArrayList<>();
        for (int soc : socs) {
            JgDoorBean door = new JgDoorBean();
            door.setBattery_id("BT48000101");
            door.setSoc(soc);
            doors.add(door);
        }
        CabinetBatteryAdapter adapter = new CabinetBatteryAdapter(activity, doors);
        // The FrameLayout parent only supplies layout params for inflation; view type 0 is passed.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static float weight(View cell, int id) {
        // The cast assumes the view sits directly inside a LinearLayout, which is where its weight
        // applies.
        return ((LinearLayout.LayoutParams) cell.findViewById(id).getLayoutParams()).weight;
    }

    private static int background(View cell) {
        // This gives the drawable resource id the background was inflated from, which the callers
        // compare with the expected drawable.
        return shadowOf(cell.findViewById(R.id.tv_power_status).getBackground()).getCreatedFromResId();
    }
}
