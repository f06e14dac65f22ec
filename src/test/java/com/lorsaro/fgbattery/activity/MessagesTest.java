/*
 * Checks the message centre and the warning and activity message lists against messages held in
 * the backend. Lists load ten rows a page. Scrolling to the last row asks for the next page, a
 * pull-down reloads page one, and a failed page is asked again on the next scroll. Rows are read
 * through the adapter rather than from the screen, and requests are counted through backend.hits.
 */
package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The message centre and its paged lists. */
public class MessagesTest extends AppTestSupport {

    @Test
    public void centreShowsSystemMessagesAndOpensTheOtherLists() throws Exception {
        signIn("u1000");
        MainActivity main = launch(MainActivity.class);
        click(main.messageBtn);
        assertEquals(MessageActivity.class.getName(), nextScreen(main));
        MessageActivity centre = launch(MessageActivity.class);
        RecyclerView list = centre.findViewById(R.id.RecyclerView_system_message);
        waitFor(() -> rows(list) == 10);
        assertTrue(text(list, 0, R.id.tv_content).endsWith("S012）"));
        click(centre.findViewById(R.id.tv_warning_message));
        assertEquals(WarningMessageActivity.class.getName(), nextScreen(centre));
        click(centre.findViewById(R.id.tv_activity_message));
        assertEquals(ActivityMessageActivity.class.getName(), nextScreen(centre));
    }

    @Test
    public void warningsPageInRefreshAndStop() throws Exception {
        signIn("u1000");
        RecyclerView list = launch(WarningMessageActivity.class).mRecyclerView;
        // The default state gives u1000 25 warnings, which arrive as pages of 10, 10 and 5.
        waitFor(() -> rows(list) == 10);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 20);
        list.scrollToPosition(0);
        idle();
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 320}, {MotionEvent.ACTION_UP, 320}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 100, touch[1], 0)); // pull down 300 px
        }
        waitFor(() -> rows(list) == 10); // page 1 again, replacing the list
        assertTrue(backend.lastInput("noticeList").contains("\"start_num\":\"1\""));
        scrollToEnd(list);
        waitFor(() -> rows(list) == 20);
        scrollToEnd(list);
        waitFor(() -> rows(list) == 25);
        // Rows 0, 10 and 24 show W0025 down to W0001 in order, with no gap or repeat across the
        // refresh and the three pages.
        assertTrue(text(list, 0, R.id.tv_content).endsWith("W0025）"));
        assertTrue(text(list, 10, R.id.tv_content).endsWith("W0015）"));
        assertTrue(text(list, 24, R.id.tv_content).endsWith("W0001）"));
        scrollToEnd(list); // all shown: setNoMore
        scrollToEnd(list);
        // Five requests: page 1, page 2, the refresh's page 1, then pages 2 and 3; the two scrolls
        // after the last page send nothing.
        assertEquals(5, backend.hits("noticeList"));
    }

    /** On all three lists: after a later page fails, the next scroll asks that page again. */
    @Test
    public void failedLaterPageIsAskedAgain() throws Exception {
        signIn("u1000");
        JsonArray messages = new JsonArray();
        // The type 1 + i % 3 cycles 2, 3, 1 from i = 1, and (i + 2) / 3 numbers each type 1 to 25;
        // for example, i = 43 gives type 2 and title 2-15.
        for (int i = 1; i <= 75; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", "u1000");
            m.addProperty("msg_type", "" + (1 + i % 3));
            m.addProperty("msg_title", (1 + i % 3) + "-" + (i + 2) / 3);
            // Times rise a minute per message, so a higher i is newer.
            m.addProperty("msg_time", "" + (1714521600 + i * 60));
            messages.add(m);
        }
        backend.state().add("messages", messages); // 25 of each type, titles "type-1" (oldest) to "type-25"
        // Each entry holds the screen class, its list's view id, and the msg_type that list shows.
        Object[][] screens = {{WarningMessageActivity.class, R.id.RecyclerView_warning_message, "2"},
                {ActivityMessageActivity.class, R.id.RecyclerView_warning_message, "3"},
                {MessageActivity.class, R.id.RecyclerView_system_message, "1"}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = launch((Class<? extends Activity>) screen[0]);
            RecyclerView list = activity.findViewById((Integer) screen[1]);
            waitFor(() -> rows(list) == 10);
            // Cleared so the wait below sees only the toast from this screen's failed page.
            ShadowToast.reset();
            backend.stop();
            scrollToEnd(list);
            waitFor(() -> "接口请求错误，稍后再试。".equals(ShadowToast.getTextOfLatestToast()));
            backend.start();
            scrollToEnd(list);
            // The second scroll gets page 2 after all; in newest-first order row 10 is the 15th of
            // 25, so its title is type-15.
            waitFor(() -> rows(list) > 10);
            assertEquals(screen[0].toString(), 20, rows(list));
            assertEquals(screen[2] + "-15", text(list, 10, R.id.tv_title));
        }
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Up, then down to the last row: the list asks for more when its last row comes into view. */
    private static void scrollToEnd(RecyclerView list) {
        // Going to the top first brings the last row into view afresh, so the load-more check
        // fires even when the list already sat at its end.
        list.scrollToPosition(0);
        idle();
        list.scrollToPosition(rows(list) - 1);
        idle();
    }

    /** The text a row binds, without scrolling the list. */
    @SuppressWarnings("unchecked")
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A separate holder is created and bound for the position, so rows outside the laid-out
        // window can be read while the list's own views stay untouched.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }
}
