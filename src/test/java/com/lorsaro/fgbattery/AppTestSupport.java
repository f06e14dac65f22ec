package com.lorsaro.fgbattery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsaro.fgbattery.javabean.UserInfoBean;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.Tools;
import com.lorsaro.fgbattery.widge.SingleVolleyRequestQueue;
import com.zaaach.citypicker.CityPickerActivity;

import fgbackend.BackendServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the app under Robolectric against the backend stand-in on 127.0.0.1, fresh state per test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static BackendServer backend;
    private Set<Object> inFlightBefore;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.shared();
    }

    @Before
    public void resetBackend() throws Exception {
        backend.reset();
        backend.start();
        inFlightBefore = inFlight();
        // Tools.isFastClick keeps its last tap in a static, and every test's clock starts at the same time.
        Field lastClick = Tools.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1);
    }

    /**
     * Lets every request this test's app has sent be answered at its end: the app's one request queue
     * outlives a test, and the replies to what this test sent are to land in it, not in the next.
     */
    @After
    public void answerWhatTheTestSent() {
        waitFor(() -> inFlightBefore.containsAll(inFlight()));
    }

    /** Runs the main looper until the condition holds, giving the network threads time to answer. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Does the action, then runs the main looper until the requests it sent (and those their replies sent) are answered. */
    public static <T> T settle(Supplier<T> action) {
        Set<Object> before = inFlight();
        T result = action.get();
        waitFor(() -> before.containsAll(inFlight()));
        return result;
    }

    public static void settle(Runnable action) {
        settle(() -> {
            action.run();
            return null;
        });
    }

    /** The requests of the app's Volley queue that have not delivered their reply yet. */
    private static Set<Object> inFlight() {
        try {
            Field queue = SingleVolleyRequestQueue.class.getDeclaredField("mRequestQueue");
            Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
            queue.setAccessible(true);
            current.setAccessible(true);
            Set<?> live = (Set<?>) current.get(queue.get(SingleVolleyRequestQueue.getInstance(RuntimeEnvironment.getApplication())));
            synchronized (live) {
                return new HashSet<>(live);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** Stores the user the way a finished login does, from the server's own user data. */
    public static UserInfoBean signIn(String uid) throws Exception {
        JSONObject data = new JSONObject(post("qLogin.action", "{\"user_id\":\"" + uid + "\"}")).getJSONObject("data");
        UserInfoBean user = new Gson().fromJson(data.toString(), UserInfoBean.class);
        BcUtils.setUid(uid);
        BcUtils.setUserPhone(data.getString("user_phone"));
        BcUtils.setztm(data.getString("ztm"));
        BcUtils.setUser_Status(data.getString("user_status"));
        BcUtils.setUserInfo(user);
        return user;
    }

    /** The backend's own record of the user, to change its state. */
    public static JsonObject user(String uid) {
        for (JsonElement u : backend.state().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("user_id").getAsString().equals(uid)) {
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError(uid);
    }

    /** Posts inputParameter to an action of the backend, as the app does. */
    public static String post(String action, String input) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.appUrl() + action).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("inputParameter=" + URLEncoder.encode(input, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    /** Starts the screen, then lets the requests it sent (and those their replies sent) be answered. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return settle(() -> controller.setup().get());
    }

    /** Taps the view that opens the city picker (request 233) and answers as the picker does for the city. */
    public static void pickCity(Activity activity, View trigger, String code, String name) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past Tools.isFastClick's 1 s
        click(trigger);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CityPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(233, picker.requestCode);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("picked_city", code).putExtra("picked_name", name));
        idle();
    }

    /** The screen the activity opened last, as a class name, or null. */
    public static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
