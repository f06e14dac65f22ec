/*
 * Connects MainActivity's view fields and click handling to the views of its layout, using the
 * ButterKnife library. The constructor looks up each view by resource ID, casts it to the field's
 * declared type and stores it on the activity. For clickable views it also attaches a debouncing
 * listener that passes the clicked View to the activity's single onClick method, and keeps that
 * view in a private field here. Because of those kept views, unbind can later null the activity's
 * fields and detach every listener. The binding has to be built after the layout is in place, and
 * unbind may run only once; a second call throws.
 */
package com.lorsaro.fgbattery.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.lorsaro.fgbattery.R;

/**
 * Implements Unbinder so the owner can hold this object as a plain Unbinder and release all
 * bindings through the one unbind call.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set once in the constructor and set to null by unbind, which
   * is how a repeated unbind is detected.
   */
  private MainActivity target;

  /**
   * One field per view that got a click listener, kept only so unbind can remove the listener.
   * Views bound without a listener have no entry here. btnCheckVersionClickView holds a view that
   * has no matching activity field.
   */
  private View btnMyClickView;
  private View btnCityClickView;
  private View llInfoClickView;
  private View btnBatteryClickView;
  private View btnZhanghuClickView;
  private View btnBaoyuechikaClickView;
  private View btnUpdatepwdClickView;
  private View btnJiaofeiClickView;
  private View btnGuanyuwomenClickView;
  private View btnYonghuxieyiClickView;
  private View btnGoumaishuomingClickView;
  private View btnYajinshuomingClickView;
  private View btnCloseClickView;
  private View btnShuaxinClickView;
  private View btnDingweiClickView;
  private View btnShaomaClickView;
  private View btnKefuClickView;
  private View messageBtnClickView;
  private View btnOffClickView;
  private View btnCheckVersionClickView;

  /**
   * Binds against the activity's whole window decor view, so the content layout must already be
   * set or the first required lookup fails.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view that contains all the IDs below. target is final because every
   * anonymous listener in this constructor captures it.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the description text, if btn_my is
    // not found under source. A layout missing any of these IDs stops binding at that point, and
    // the fields and listeners already set stay in place.
    view = Utils.findRequiredView(source, R.id.btn_my, "field 'btnMy' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not an ImageView. The same view
    // object then serves as both the activity field and the listener holder.
    target.btnMy = Utils.castView(view, R.id.btn_my, "field 'btnMy'", ImageView.class);
    btnMyClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous debounced click is
    // still being handled, so a quick double tap reaches onClick once. The forwarding itself
    // happens in doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here forwards to the same onClick. It passes the clicked view, which is
        // the only thing here that tells the buttons apart.
        target.onClick(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // only need a field and get no listener.
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_city, "field 'btnCity' and method 'onClick'");
    target.btnCity = Utils.castView(view, R.id.btn_city, "field 'btnCity'", LinearLayout.class);
    btnCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'");
    target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    llInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtBattey = Utils.findRequiredViewAsType(source, R.id.txt_battey, "field 'txtBattey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_battery, "field 'btnBattery' and method 'onClick'");
    target.btnBattery = Utils.castView(view, R.id.btn_battery, "field 'btnBattery'", LinearLayout.class);
    btnBatteryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_zhanghu, "field 'btnZhanghu' and method 'onClick'");
    target.btnZhanghu = Utils.castView(view, R.id.btn_zhanghu, "field 'btnZhanghu'", LinearLayout.class);
    btnZhanghuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_baoyuechika, "field 'btnBaoyuechika' and method 'onClick'");
    target.btnBaoyuechika = Utils.castView(view, R.id.btn_baoyuechika, "field 'btnBaoyuechika'", LinearLayout.class);
    btnBaoyuechikaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_updatepwd, "field 'btnUpdatepwd' and method 'onClick'");
    target.btnUpdatepwd = Utils.castView(view, R.id.btn_updatepwd, "field 'btnUpdatepwd'", LinearLayout.class);
    btnUpdatepwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jiaofei, "field 'btnJiaofei' and method 'onClick'");
    target.btnJiaofei = Utils.castView(view, R.id.btn_jiaofei, "field 'btnJiaofei'", LinearLayout.class);
    btnJiaofeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guanyuwomen, "field 'btnGuanyuwomen' and method 'onClick'");
    target.btnGuanyuwomen = Utils.castView(view, R.id.btn_guanyuwomen, "field 'btnGuanyuwomen'", LinearLayout.class);
    btnGuanyuwomenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yonghuxieyi, "field 'btnYonghuxieyi' and method 'onClick'");
    target.btnYonghuxieyi = Utils.castView(view, R.id.btn_yonghuxieyi, "field 'btnYonghuxieyi'", LinearLayout.class);
    btnYonghuxieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goumaishuoming, "field 'btnGoumaishuoming' and method 'onClick'");
    target.btnGoumaishuoming = Utils.castView(view, R.id.btn_goumaishuoming, "field 'btnGoumaishuoming'", LinearLayout.class);
    btnGoumaishuomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yajinshuoming, "field 'btnYajinshuoming' and method 'onClick'");
    target.btnYajinshuoming = Utils.castView(view, R.id.btn_yajinshuoming, "field 'btnYajinshuoming'", LinearLayout.class);
    btnYajinshuomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
    btnCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The resource ID and the field name differ here (cehualin versus mDrawerLayout). The
    // description string uses the field name, so a failure message names the field, not the ID.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.cehualin, "field 'mDrawerLayout'", DrawerLayout.class);
    // MapView comes from the Baidu map SDK and is bound like any other view. Nothing in this class
    // forwards lifecycle calls to it.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.txtBatteryTitle = Utils.findRequiredViewAsType(source, R.id.txt_battery_title, "field 'txtBatteryTitle'", TextView.class);
    target.drawerlayoutMainLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout_main_layout, "field 'drawerlayoutMainLayout'", LinearLayout.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.tvFullBattery = Utils.findRequiredViewAsType(source, R.id.tv_full_battery, "field 'tvFullBattery'", TextView.class);
    target.tvFullBatteryNum = Utils.findRequiredViewAsType(source, R.id.tv_full_battery_num, "field 'tvFullBatteryNum'", TextView.class);
    target.tvFullBatteryUnit = Utils.findRequiredViewAsType(source, R.id.tv_full_battery_unit, "field 'tvFullBatteryUnit'", TextView.class);
    target.rlFullBattery = Utils.findRequiredViewAsType(source, R.id.rl_full_battery, "field 'rlFullBattery'", RelativeLayout.class);
    target.tvRechargeBattery = Utils.findRequiredViewAsType(source, R.id.tv_recharge_battery, "field 'tvRechargeBattery'", TextView.class);
    target.tvRechargeBatteryNum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_battery_num, "field 'tvRechargeBatteryNum'", TextView.class);
    target.tvRechargeBatteryUnit = Utils.findRequiredViewAsType(source, R.id.tv_recharge_battery_unit, "field 'tvRechargeBatteryUnit'", TextView.class);
    target.rlRechargeBattery = Utils.findRequiredViewAsType(source, R.id.rl_recharge_battery, "field 'rlRechargeBattery'", RelativeLayout.class);
    // btnXiangqing is bound without a click listener, and so is btnQixian further down, so this
    // binding never routes clicks on either of them to onClick.
    target.btnXiangqing = Utils.findRequiredViewAsType(source, R.id.btn_xiangqing, "field 'btnXiangqing'", TextView.class);
    target.llStation = Utils.findRequiredViewAsType(source, R.id.ll_station, "field 'llStation'", LinearLayout.class);
    target.flStationInfo = Utils.findRequiredViewAsType(source, R.id.fl_station_info, "field 'flStationInfo'", FrameLayout.class);
    target.linCity = Utils.findRequiredViewAsType(source, R.id.lin_city, "field 'linCity'", LinearLayout.class);
    target.txtBanbenhao = Utils.findRequiredViewAsType(source, R.id.txt_banbenhao, "field 'txtBanbenhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shuaxin, "field 'btnShuaxin' and method 'onClick'");
    target.btnShuaxin = Utils.castView(view, R.id.btn_shuaxin, "field 'btnShuaxin'", LinearLayout.class);
    btnShuaxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dingwei, "field 'btnDingwei' and method 'onClick'");
    target.btnDingwei = Utils.castView(view, R.id.btn_dingwei, "field 'btnDingwei'", LinearLayout.class);
    btnDingweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaoma, "field 'btnShaoma' and method 'onClick'");
    target.btnShaoma = Utils.castView(view, R.id.btn_shaoma, "field 'btnShaoma'", LinearLayout.class);
    btnShaomaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onClick'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", LinearLayout.class);
    btnKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The C, B, A order only changes which lookup throws first when an ID is missing, not the
    // resulting fields.
    target.txtlineC = Utils.findRequiredViewAsType(source, R.id.txtline_c, "field 'txtlineC'", TextView.class);
    target.txtlineB = Utils.findRequiredViewAsType(source, R.id.txtline_b, "field 'txtlineB'", TextView.class);
    target.txtlineA = Utils.findRequiredViewAsType(source, R.id.txtline_a, "field 'txtlineA'", TextView.class);
    target.txtLinegoumaishuoming = Utils.findRequiredViewAsType(source, R.id.txt_linegoumaishuoming, "field 'txtLinegoumaishuoming'", TextView.class);
    target.btnQixian = Utils.findRequiredViewAsType(source, R.id.btn_qixian, "field 'btnQixian'", LinearLayout.class);
    // These fields ending in "a" bind a second set of IDs that also end in a, separate from the
    // tv_full_battery and tv_recharge_battery views above. Swapping a name between the two sets
    // would point a field at the other group's view.
    target.tvFullBatterya = Utils.findRequiredViewAsType(source, R.id.tv_full_batterya, "field 'tvFullBatterya'", TextView.class);
    target.tvFullBatteryNuma = Utils.findRequiredViewAsType(source, R.id.tv_full_battery_numa, "field 'tvFullBatteryNuma'", TextView.class);
    target.tvFullBatteryUnita = Utils.findRequiredViewAsType(source, R.id.tv_full_battery_unita, "field 'tvFullBatteryUnita'", TextView.class);
    target.tvRechargeBatterya = Utils.findRequiredViewAsType(source, R.id.tv_recharge_batterya, "field 'tvRechargeBatterya'", TextView.class);
    target.tvRechargeBatteryNuma = Utils.findRequiredViewAsType(source, R.id.tv_recharge_battery_numa, "field 'tvRechargeBatteryNuma'", TextView.class);
    target.tvRechargeBatteryUnita = Utils.findRequiredViewAsType(source, R.id.tv_recharge_battery_unita, "field 'tvRechargeBatteryUnita'", TextView.class);
    target.rlRechargeBatterya = Utils.findRequiredViewAsType(source, R.id.rl_recharge_batterya, "field 'rlRechargeBatterya'", RelativeLayout.class);
    target.imgLixian = Utils.findRequiredViewAsType(source, R.id.img_lixian, "field 'imgLixian'", ImageView.class);
    // The ID btn_message binds to the field messageBtn, and the ID and the field name follow
    // different patterns. Renaming either one means finding it by its own name.
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'messageBtn' and method 'onClick'");
    target.messageBtn = Utils.castView(view, R.id.btn_message, "field 'messageBtn'", ImageView.class);
    messageBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'messageNum'", TextView.class);
    target.newVersionTips = Utils.findRequiredViewAsType(source, R.id.iv_new_version_tips, "field 'newVersionTips'", ImageView.class);
    // The view is cast to RelativeLayout even though its ID starts with btn. Changing the element
    // type in the layout without changing the field type makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_off, "field 'btnOffLayout' and method 'onClick'");
    target.btnOffLayout = Utils.castView(view, R.id.btn_off, "field 'btnOffLayout'", RelativeLayout.class);
    btnOffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.offTipsTextView = Utils.findRequiredViewAsType(source, R.id.tv_off_tips, "field 'offTipsTextView'", TextView.class);
    // The view under btn_no_bind_time must be a FrameLayout in the layout, or this cast throws;
    // its field name, offlineTipsLayout, does not follow the ID.
    target.offlineTipsLayout = Utils.findRequiredViewAsType(source, R.id.btn_no_bind_time, "field 'offlineTipsLayout'", FrameLayout.class);
    // Only a click handler is bound for btn_check_version, with no activity field, so the
    // description mentions just the method. Afterwards the view can be reached only through
    // btnCheckVersionClickView.
    view = Utils.findRequiredView(source, R.id.btn_check_version, "method 'onClick'");
    btnCheckVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    MainActivity target = this.target;
    // A second call finds target null and throws here, before any listener field is touched. That
    // is why the listener fields nulled further down never cause a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener teardown, so this binding drops its own reference to
    // the activity first.
    this.target = null;

    // Nulls every field the constructor set on the activity, so the activity stops holding the
    // layout's views after unbinding. This list has to stay in step with the constructor whenever
    // a binding is added or removed.
    target.btnMy = null;
    target.cdTitleBtn = null;
    target.btnCity = null;
    target.tvName = null;
    target.tvDesc = null;
    target.llInfo = null;
    target.txtBattey = null;
    target.btnBattery = null;
    target.txtTime = null;
    target.btnZhanghu = null;
    target.btnBaoyuechika = null;
    target.btnUpdatepwd = null;
    target.btnJiaofei = null;
    target.btnGuanyuwomen = null;
    target.btnYonghuxieyi = null;
    target.btnGoumaishuoming = null;
    target.btnYajinshuoming = null;
    target.btnClose = null;
    target.mDrawerLayout = null;
    target.mMapView = null;
    target.txtBatteryTitle = null;
    target.drawerlayoutMainLayout = null;
    target.txtCity = null;
    target.tvFullBattery = null;
    target.tvFullBatteryNum = null;
    target.tvFullBatteryUnit = null;
    target.rlFullBattery = null;
    target.tvRechargeBattery = null;
    target.tvRechargeBatteryNum = null;
    target.tvRechargeBatteryUnit = null;
    target.rlRechargeBattery = null;
    target.btnXiangqing = null;
    target.llStation = null;
    target.flStationInfo = null;
    target.linCity = null;
    target.txtBanbenhao = null;
    target.btnShuaxin = null;
    target.btnDingwei = null;
    target.btnShaoma = null;
    target.btnKefu = null;
    target.txtlineC = null;
    target.txtlineB = null;
    target.txtlineA = null;
    target.txtLinegoumaishuoming = null;
    target.btnQixian = null;
    target.tvFullBatterya = null;
    target.tvFullBatteryNuma = null;
    target.tvFullBatteryUnita = null;
    target.tvRechargeBatterya = null;
    target.tvRechargeBatteryNuma = null;
    target.tvRechargeBatteryUnita = null;
    target.rlRechargeBatterya = null;
    target.imgLixian = null;
    target.messageBtn = null;
    target.messageNum = null;
    target.newVersionTips = null;
    target.btnOffLayout = null;
    target.offTipsTextView = null;
    target.offlineTipsLayout = null;

    // Each listener is removed because every anonymous listener captured target directly. A
    // listener left attached would keep the activity reachable from its view even after
    // this.target is null.
    btnMyClickView.setOnClickListener(null);
    btnMyClickView = null;
    btnCityClickView.setOnClickListener(null);
    btnCityClickView = null;
    llInfoClickView.setOnClickListener(null);
    llInfoClickView = null;
    btnBatteryClickView.setOnClickListener(null);
    btnBatteryClickView = null;
    btnZhanghuClickView.setOnClickListener(null);
    btnZhanghuClickView = null;
    btnBaoyuechikaClickView.setOnClickListener(null);
    btnBaoyuechikaClickView = null;
    btnUpdatepwdClickView.setOnClickListener(null);
    btnUpdatepwdClickView = null;
    btnJiaofeiClickView.setOnClickListener(null);
    btnJiaofeiClickView = null;
    btnGuanyuwomenClickView.setOnClickListener(null);
    btnGuanyuwomenClickView = null;
    btnYonghuxieyiClickView.setOnClickListener(null);
    btnYonghuxieyiClickView = null;
    btnGoumaishuomingClickView.setOnClickListener(null);
    btnGoumaishuomingClickView = null;
    btnYajinshuomingClickView.setOnClickListener(null);
    btnYajinshuomingClickView = null;
    btnCloseClickView.setOnClickListener(null);
    btnCloseClickView = null;
    btnShuaxinClickView.setOnClickListener(null);
    btnShuaxinClickView = null;
    btnDingweiClickView.setOnClickListener(null);
    btnDingweiClickView = null;
    btnShaomaClickView.setOnClickListener(null);
    btnShaomaClickView = null;
    btnKefuClickView.setOnClickListener(null);
    btnKefuClickView = null;
    messageBtnClickView.setOnClickListener(null);
    messageBtnClickView = null;
    btnOffClickView.setOnClickListener(null);
    btnOffClickView = null;
    // btnCheckVersionClickView is cleared like the others even though it has no matching activity
    // field. Leaving it out would leave that one listener, and the activity it captured, attached.
    btnCheckVersionClickView.setOnClickListener(null);
    btnCheckVersionClickView = null;
  }
}
