/*
 * Tests MainActivity's station map against the backend's querFjZd.action reply and the "zhandian"
 * preferences that cache it. Helpers give the app a granted GPS fix, read markers back from the
 * Baidu map by title, tap them through the activity's listener, and pan the map as a drag would.
 * The tests cover the first request and cache write, the station panel and route text, the city
 * picker, the location-off tips dialog across a rotation, and when a cached reply replaces a
 * request. Request counts come from backend.hits(ZD), and request bodies from
 * backend.lastInput(ZD).
 */
package com.lorsaro.fgbattery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.lorsaro.fgbattery.AppTestSupport;
import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.constants.Constants;
import com.lorsaro.fgbattery.javabean.CityBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The station map, station panel and route, city switch, location tips and the station cache rules. */
public class MainMapTest extends AppTestSupport {
    /**
     * Station query action; its hit count is how each test tells whether a station request went
     * out.
     */
    private static final String ZD = "querFjZd.action";
    /**
     * P1 to P3 are where ZD0001 to ZD0003 sit in the backend's default station list.
     */
    private static final LatLng P1 = new LatLng(34.7536, 113.665);
    private static final LatLng P2 = new LatLng(34.7455, 113.6585);
    private static final LatLng P3 = new LatLng(34.7676, 113.6849);

    /** A signed-in rider with location on and a fix at lat/lon. */
    private static void fixAt(double lat, double lon) throws Exception {
        // Permission, an enabled GPS provider and a fix stamped with the current time are all set
        // before launch, so the activity finds location usable when it starts.
        signIn("u1000");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    private static MainActivity openAt(double lat, double lon) throws Exception {
        fixAt(lat, lon);
        return launch(MainActivity.class);
    }

    private static List<Marker> markerList(MainActivity a) {
        // Bounds that span every latitude and longitude, so every marker comes back whatever part
        // of the map is in view.
        return a.mMapView.getMap().getMarkersInBounds(new LatLngBounds.Builder()
                .include(List.of(new LatLng(-90, -180), new LatLng(90, 180))).build());
    }

    /** Marker titles with their positions. */
    private static Map<String, LatLng> markers(MainActivity a) {
        Map<String, LatLng> m = new HashMap<>();
        // Keyed by title, so if two markers shared a title only the last would be kept.
        markerList(a).forEach(k -> m.put(k.getTitle(), k.getPosition()));
        return m;
    }

    private static void tap(MainActivity a, String title) {
        // Calls the activity's listener directly, as a touch on the map would; get() throws if no
        // marker has that title.
        a.onMarkerClickListener.onMarkerClick(
                markerList(a).stream().filter(k -> title.equals(k.getTitle())).findFirst().get());
        idle();
    }

    private static String text(View v) {
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Pans the map, as a rider's drag does. */
    private static void pan(MainActivity a, double lat) {
        // Only the latitude moves; the longitude stays at the fix's 113.665, so a pan's distance
        // runs north or south, about 111 km per degree.
        a.mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat, 113.665)));
        idle();
    }

    private static SharedPreferences zhandian() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("zhandian", Context.MODE_PRIVATE);
    }

    /**
     * Writes a cached reply in the layout the activity itself saves: the JSON, a save time ageMs
     * in the past, and the point it was asked for, with lat and long stored as strings.
     */
    private static void cache(String json, long ageMs, double lat) {
        zhandian().edit().putString("json", json).putLong("time", System.currentTimeMillis() - ageMs)
                .putString("lat", String.valueOf(lat)).putString("long", "113.665").commit();
    }

    private static String stationReply() throws Exception {
        // Asks the backend directly at P1 so a test can cache a real reply; this post counts as a
        // hit itself, which is why the tests read base after calling it.
        return post(ZD, "{\"lat\":\"34.7536\",\"lon\":\"113.665\"}");
    }

    @Test
    public void fixMovesMapRequestsStationsDrawsMarkersAndCachesReply() throws Exception {
        long before = System.currentTimeMillis();
        MainActivity a = openAt(34.7536, 113.665);
        waitFor(() -> markers(a).size() > 0);
        JSONObject in = new JSONObject(backend.lastInput(ZD));
        // The request carries the fix's coordinates as strings, plus the signed-in uid.
        assertEquals("34.7536/113.665/u1000", in.getString("lat") + "/" + in.getString("lon") + "/" + in.getString("user_id"));
        // ZD0004 (registStatus 0) is in the reply but gets no marker.
        assertEquals(Map.of("ZD0001", P1, "ZD0002", P2, "ZD0003", P3), markers(a));
        SharedPreferences sp = zhandian();
        // The cache keeps the whole reply, all four stations, including the one that gets no
        // marker.
        assertEquals(4, new JSONObject(sp.getString("json", "")).getJSONObject("data").getJSONArray("list").length());
        assertTrue(sp.getLong("time", 0) >= before && sp.getLong("time", 0) <= System.currentTimeMillis());
        assertEquals("34.7536/113.665", sp.getString("lat", "") + "/" + sp.getString("long", ""));
        // The map moved to the last known place before the first fix arrived: that move asked for nothing.
        answerWhatTheTestSent();
        // One request in all, from the fix, and no tips fragment because location was on.
        assertEquals(1, backend.hits(ZD));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("location_tips"));
    }

    @Test
    public void markerTapShowsCountsAndRouteBackClosesPanelDetailOpensStation() throws Exception {
        // The fix is 0.0036 degrees of latitude south of P1, about 400 m, which the route text for
        // ZD0001 shows as 400米.
        MainActivity a = openAt(34.75, 113.665);
        waitFor(() -> markers(a).size() == 3);
        tap(a, "ZD0001");
        assertEquals("河南省郑州市二七区二七广场东北角", text(a.txtCity));
        // 60V full, 48V full, 60V charging, 48V charging
        assertEquals("3 4 1 2", text(a.tvFullBatteryNum) + " " + text(a.tvFullBatteryNuma) + " "
                + text(a.tvRechargeBatteryNum) + " " + text(a.tvRechargeBatteryNuma));
        waitFor(() -> a.linCity.getVisibility() == View.VISIBLE);
        assertEquals("400米 2分钟", text(a.mMapView.findViewById(R.id.tv_info)));

        // Back with the panel open is consumed: it hides the panel and removes the route view, and
        // the exit-prompt toast does not appear.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, a.linCity.getVisibility());
        assertNull(a.mMapView.findViewById(R.id.tv_info));
        assertNotEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());

        // ZD0003 has no full batteries at either voltage, and its longer route reads in
        // kilometres.
        tap(a, "ZD0003");
        assertEquals("0 0", text(a.tvFullBatteryNum) + " " + text(a.tvFullBatteryNuma));
        waitFor(() -> a.linCity.getVisibility() == View.VISIBLE);
        assertEquals("2.67公里 11分钟", text(a.mMapView.findViewById(R.id.tv_info)));
        // The detail screen gets the tapped station as a serializable CityBean under
        // Constants.POT_DETAIL.
        click(a.btnXiangqing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PotDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ZD0003", ((CityBean) next.getSerializableExtra(Constants.POT_DETAIL)).getZddm());
    }

    @Test
    public void pickedCityMovesMapAndTitleNotOpenCityToasts() throws Exception {
        MainActivity a = openAt(34.7536, 113.665);
        waitFor(() -> markers(a).size() == 3);
        // After city 110100 is picked, the station request uses that city's centre rather than the
        // fix, and the title takes the city's name.
        pickCity(a, a.btnCity, "110100", "北京");
        waitFor(() -> markers(a).containsKey("ZD0101"));
        assertEquals("110100", new JSONObject(backend.lastInput("newQueryCsList.action")).getString("csdm"));
        assertEquals("北京", text(a.cdTitleBtn));
        JSONObject in = new JSONObject(backend.lastInput(ZD));
        // A tolerance of 1e-4 degrees, roughly 11 m, absorbs float rounding in the centre sent.
        assertEquals(39.915119, in.getDouble("lat"), 1e-4);
        assertEquals(116.403963, in.getDouble("lon"), 1e-4);

        // A city the backend does not serve leaves the title and the request count alone: still
        // two station requests, the fix's and the first pick's.
        pickCity(a, a.btnCity, "460100", "海口");
        waitFor(() -> "该城市尚未开通服务".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("460100", new JSONObject(backend.lastInput("newQueryCsList.action")).getString("csdm"));
        assertEquals("北京", text(a.cdTitleBtn));
        assertEquals(2, backend.hits(ZD));
    }

    private static View tipsButton(MainActivity a, int id) {
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("location_tips")).getDialog().findViewById(id);
    }

    /** The location tips dialog outlives a rotation. */
    @Test
    public void locationOffShowsTipsConfirmOpensSettingsCancelLeaves() throws Exception {
        signIn("u1000");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Turning both providers off is what makes the activity show the tips dialog on launch.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity a = launch(MainActivity.class);
        click(tipsButton(a, R.id.btn_confirm));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        // Confirm opens the location settings and finishes the screen.
        assertTrue(a.isFinishing());

        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        settle(() -> c.setup());
        settle(() -> c.recreate());
        MainActivity b = c.get();
        // the dialog the system restored, before the one the new start shows
        DialogFragment restored = (DialogFragment) b.getSupportFragmentManager().getFragments().get(0);
        // Cancel on the restored dialog still finishes the activity and starts nothing, so its
        // buttons work after a restore.
        click(restored.getDialog().findViewById(R.id.btn_cancel));
        assertTrue(b.isFinishing());
        assertNull(shadowOf(b).getNextStartedActivity());
    }

    /** Cache 9 min old, 4.4 km off: drawn, nothing asked; 11 min old: asked; again within 30 s: not; 5.6 km off: asked. */
    @Test
    public void stationCacheRules() throws Exception {
        String reply = stationReply();
        int base = backend.hits(ZD);
        // 34.7936 is 0.04 degrees north of the fix, about 4.4 km, and the cache is 9 minutes old:
        // inside both limits, so it is drawn as is.
        cache(reply, 9 * 60_000, 34.7936);
        MainActivity a = openAt(34.7536, 113.665);
        waitFor(() -> markers(a).size() == 3);
        answerWhatTheTestSent();
        assertEquals(base, backend.hits(ZD));

        // Same point but 11 minutes old: the pan asks again, and the cache lat rewritten to
        // 34.7546 shows the new reply was stored.
        cache(reply, 11 * 60_000, 34.7936);
        pan(a, 34.7546);
        waitFor(() -> "34.7546".equals(zhandian().getString("lat", "")));
        assertEquals(base + 1, backend.hits(ZD));

        // The cache is again 11 minutes old, yet this pan comes within 30 s of the last request,
        // so nothing is sent; that short interval is checked apart from the cache's age.
        cache(reply, 11 * 60_000, 34.7546);
        pan(a, 34.7556);
        answerWhatTheTestSent();
        assertEquals(base + 1, backend.hits(ZD));
        // 34.7046 is 0.05 degrees south of the cached 34.7546, about 5.6 km, past the distance
        // limit, so a request goes out despite the short interval.
        pan(a, 34.7046);
        waitFor(() -> backend.hits(ZD) == base + 2);
        assertEquals(34.7046, new JSONObject(backend.lastInput(ZD)).getDouble("lat"), 1e-4);
    }

    /**
     * A station whose coordinates do not parse is skipped; the others keep their own places.
     * Counts missing from a station show 0 in its panel and its detail, as on its marker.
     */
    @Test
    public void unparsableStationDoesNotShiftOtherMarkersMissingCountsShowZero() throws Exception {
        JSONObject reply = new JSONObject(stationReply());
        // List entry 1 (ZD0002) gets a zdwd that is not a number; entry 0 (ZD0001) gets an empty
        // 48V full count and loses its 60V charging count.
        reply.getJSONObject("data").getJSONArray("list").getJSONObject(1).put("zdwd", "abc");
        reply.getJSONObject("data").getJSONArray("list").getJSONObject(0).put("full_count48", "").remove("not_full_count60");
        // An age-0 cache at the fix is drawn without a request, so the screen parses this altered
        // reply.
        cache(reply.toString(), 0, 34.7536);
        MainActivity a = openAt(34.7536, 113.665);
        waitFor(() -> markers(a).size() > 0);
        // ZD0002 is dropped with a parse-failure toast while ZD0001 and ZD0003 keep P1 and P3, so
        // the skipped entry shifts nothing.
        assertEquals(Map.of("ZD0001", P1, "ZD0003", P3), markers(a));
        assertEquals("数据解析失败", ShadowToast.getTextOfLatestToast());

        tap(a, "ZD0001");
        // The empty count and the missing count both read 0; the others keep their default values
        // of 3 and 2.
        assertEquals("3 0 0 2", text(a.tvFullBatteryNum) + " " + text(a.tvFullBatteryNuma) + " "
                + text(a.tvRechargeBatteryNum) + " " + text(a.tvRechargeBatteryNuma));
        click(a.btnXiangqing);
        // Launched with the very intent the panel started, so the detail screen shows the same
        // altered station.
        PotDetailActivity detail = launch(PotDetailActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("3 0 0 2", text(detail.tvFullBatteryNum) + " " + text(detail.txtNuma) + " "
                + text(detail.tvRechargeBatteryNum) + " " + text(detail.txtNumb));
    }

    /** Server unreachable, no cache: nothing is sent again; with a cache, it is drawn. */
    @Test
    public void stationRequestErrorSendsNothingAgainAndDrawsCache() throws Exception {
        String reply = stationReply();
        int base = backend.hits(ZD);
        fixAt(34.7536, 113.665);
        // With the backend stopped before launch, the first station request fails.
        backend.stop();
        MainActivity a = launch(MainActivity.class);
        a.checkVersion(); // sent after the station request: once it has failed, so has that
        waitFor(() -> "检查版本失败".equals(ShadowToast.getTextOfLatestToast()));
        backend.start();
        // Once the backend is back, no retry of the failed station request arrives, and the map
        // stays empty.
        answerWhatTheTestSent();
        assertEquals(base, backend.hits(ZD));
        assertEquals(0, markers(a).size());

        backend.stop();
        // With the backend down again, a 5.6 km pan, from 34.7536 to 34.7036, draws the
        // 11-minute-old cache even though its request fails.
        cache(reply, 11 * 60_000, 34.7536);
        pan(a, 34.7036);
        waitFor(() -> markers(a).size() == 3);
        backend.start();
    }
}
