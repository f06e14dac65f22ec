/*
 * Binds a detail screen's views to fields of PotDetailActivity, and clears them again later. A
 * constructor looks up twenty-three views by resource id in a root view and stores each one in a
 * field of the activity: text labels, relative layouts, image views, a list view and a LineChart.
 * unbind() later sets each of those fields back to null. The binding holds the activity until
 * unbind() runs, and unbind() may run only once.
 */
package com.lorsaro.fgbattery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaro.fgbattery.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the bound activity so that unbind() can clear exactly the fields this constructor filled.
 */
public class PotDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind(). A null value marks the bindings as already
   * cleared.
   */
  private PotDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content view. Call it after setContentView, or the lookups fail.
   */
  @UiThread
  public PotDetailActivity_ViewBinding(PotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if its id is absent from the source tree or the view there is not of
   * the expected class. Binding therefore fails whole rather than leaving a null field.
   */
  @UiThread
  public PotDetailActivity_ViewBinding(PotDetailActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message, naming the field whose view could
    // not be found or cast.
    target.txtCityTitle = Utils.findRequiredViewAsType(source, R.id.txt_city_title, "field 'txtCityTitle'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.tvFullBattery = Utils.findRequiredViewAsType(source, R.id.tv_full_battery, "field 'tvFullBattery'", TextView.class);
    target.tvFullBatteryNum = Utils.findRequiredViewAsType(source, R.id.tv_full_battery_num, "field 'tvFullBatteryNum'", TextView.class);
    target.tvFullBatteryUnit = Utils.findRequiredViewAsType(source, R.id.tv_full_battery_unit, "field 'tvFullBatteryUnit'", TextView.class);
    target.rlFullBattery = Utils.findRequiredViewAsType(source, R.id.rl_full_battery, "field 'rlFullBattery'", RelativeLayout.class);
    target.tvRechargeBattery = Utils.findRequiredViewAsType(source, R.id.tv_recharge_battery, "field 'tvRechargeBattery'", TextView.class);
    target.tvRechargeBatteryNum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_battery_num, "field 'tvRechargeBatteryNum'", TextView.class);
    target.tvRechargeBatteryUnit = Utils.findRequiredViewAsType(source, R.id.tv_recharge_battery_unit, "field 'tvRechargeBatteryUnit'", TextView.class);
    target.rlRechargeBattery = Utils.findRequiredViewAsType(source, R.id.rl_recharge_battery, "field 'rlRechargeBattery'", RelativeLayout.class);
    target.btnGps = Utils.findRequiredViewAsType(source, R.id.btn_gps, "field 'btnGps'", ImageView.class);
    target.recTop = Utils.findRequiredViewAsType(source, R.id.rec_top, "field 'recTop'", RelativeLayout.class);
    // The chart is bound as MPAndroidChart's LineChart, so the layout must declare that class or a
    // subclass at this id.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvFullBatteryA = Utils.findRequiredViewAsType(source, R.id.tv_full_battery_A, "field 'tvFullBatteryA'", TextView.class);
    target.txtNuma = Utils.findRequiredViewAsType(source, R.id.txt_numa, "field 'txtNuma'", TextView.class);
    target.tvFullBatteryUnita = Utils.findRequiredViewAsType(source, R.id.tv_full_battery_unita, "field 'tvFullBatteryUnita'", TextView.class);
    target.rlFullBatteryA = Utils.findRequiredViewAsType(source, R.id.rl_full_battery_a, "field 'rlFullBatteryA'", RelativeLayout.class);
    target.tvRechargeBatterya = Utils.findRequiredViewAsType(source, R.id.tv_recharge_batterya, "field 'tvRechargeBatterya'", TextView.class);
    target.txtNumb = Utils.findRequiredViewAsType(source, R.id.txt_numb, "field 'txtNumb'", TextView.class);
    target.tvRechargeBatteryUnita = Utils.findRequiredViewAsType(source, R.id.tv_recharge_battery_unita, "field 'tvRechargeBatteryUnita'", TextView.class);
    target.rlRechargeBatterya = Utils.findRequiredViewAsType(source, R.id.rl_recharge_batterya, "field 'rlRechargeBatterya'", RelativeLayout.class);
  }

  /**
   * Must be called on a live binding. A second call hits the guard below and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    PotDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields, so a repeated call is detected even if
    // clearing the fields is interrupted.
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to a torn-down
    // hierarchy.
    target.txtCityTitle = null;
    target.txtCity = null;
    target.tvFullBattery = null;
    target.tvFullBatteryNum = null;
    target.tvFullBatteryUnit = null;
    target.rlFullBattery = null;
    target.tvRechargeBattery = null;
    target.tvRechargeBatteryNum = null;
    target.tvRechargeBatteryUnit = null;
    target.rlRechargeBattery = null;
    target.btnGps = null;
    target.recTop = null;
    target.lineChart = null;
    target.rec = null;
    target.listview = null;
    target.tvFullBatteryA = null;
    target.txtNuma = null;
    target.tvFullBatteryUnita = null;
    target.rlFullBatteryA = null;
    target.tvRechargeBatterya = null;
    target.txtNumb = null;
    target.tvRechargeBatteryUnita = null;
    target.rlRechargeBatterya = null;
  }
}
