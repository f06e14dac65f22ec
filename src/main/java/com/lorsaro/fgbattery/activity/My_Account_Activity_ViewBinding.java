/*
 * Binds views of My_Account_Activity's layout to that activity's fields and sends six views'
 * clicks to its onClick. The constructor looks up each id in the given source view and casts it to
 * the field's declared type. It keeps each clickable view so unbind can detach its listener later.
 * unbind clears every bound field and listener, and a second call throws.
 */
package com.lorsaro.fgbattery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.fgbattery.R;

public class My_Account_Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private My_Account_Activity target;

  /**
   * These six fields keep the views whose click listeners were set, so unbind can remove those
   * listeners even after the activity's fields are cleared.
   */
  private View btnMianyajinClickView;
  private View btnXufeiyajinClickView;
  private View btnCloseYajinClickView;
  private View btnXufeizhujinClickView;
  private View btnCloseZhujinClickView;
  private View btnJiluClickView;

  @UiThread
  public My_Account_Activity_ViewBinding(My_Account_Activity target) {
    // The window's decor view is the root, so ids anywhere in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_Account_Activity_ViewBinding(final My_Account_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, quoting
    // the description string. A layout change that drops or retypes one of these ids therefore
    // fails at bind time.
    target.myMonthCardTxtTv = Utils.findRequiredViewAsType(source, R.id.my_month_card_txt_tv, "field 'myMonthCardTxtTv'", TextView.class);
    target.myXinyongTv = Utils.findRequiredViewAsType(source, R.id.my_xinyong_tv, "field 'myXinyongTv'", TextView.class);
    target.xinyongTipTv = Utils.findRequiredViewAsType(source, R.id.xinyong_tip_tv, "field 'xinyongTipTv'", TextView.class);
    // The description names both the field and the method, so a missing id is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.btn_xufeiyajin, "field 'jiaona_yajin_btn' and method 'onClick'");
    // The view is found once as a plain View for the listener, then cast separately to the field's
    // type.
    target.jiaona_yajin_btn = Utils.castView(view, R.id.btn_xufeiyajin, "field 'jiaona_yajin_btn'", Button.class);
    btnXufeiyajinClickView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views call the same target.onClick with the clicked view, so that method has to
        // tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xufeizhujin, "field 'btn_xufeizhujin' and method 'onClick'");
    target.btn_xufeizhujin = Utils.castView(view, R.id.btn_xufeizhujin, "field 'btn_xufeizhujin'", Button.class);
    btnXufeizhujinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mianyajin, "field 'xinyong_btn' and method 'onClick'");
    target.xinyong_btn = Utils.castView(view, R.id.btn_mianyajin, "field 'xinyong_btn'", Button.class);
    btnMianyajinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_yajin, "field 'btn_close_yajin' and method 'onClick'");
    target.btn_close_yajin = Utils.castView(view, R.id.btn_close_yajin, "field 'btn_close_yajin'", Button.class);
    btnCloseYajinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jilu, "field 'btnJilu' and method 'onClick'");
    // btnJilu is a TextView, not a Button, yet it gets the same click handling.
    target.btnJilu = Utils.castView(view, R.id.btn_jilu, "field 'btnJilu'", TextView.class);
    btnJiluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close_zhujin, "field 'btn_close_zhujin' and method 'onClick'");
    target.btn_close_zhujin = Utils.castView(view, R.id.btn_close_zhujin, "field 'btn_close_zhujin'", Button.class);
    btnCloseZhujinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are display-only and get no listener.
    target.myYajinTxtTv = Utils.findRequiredViewAsType(source, R.id.my_yajin_txt_tv, "field 'myYajinTxtTv'", TextView.class);
    target.relaMianya = Utils.findRequiredViewAsType(source, R.id.rela_mianya, "field 'relaMianya'", RelativeLayout.class);
    target.cdClose = Utils.findRequiredViewAsType(source, R.id.cd_close, "field 'cdClose'", TextView.class);
    target.txtYajin = Utils.findRequiredViewAsType(source, R.id.txt_yajin, "field 'txtYajin'", TextView.class);
    target.txtZhujin = Utils.findRequiredViewAsType(source, R.id.txt_zhujin, "field 'txtZhujin'", TextView.class);
    target.llMiandiya = Utils.findRequiredViewAsType(source, R.id.ll_miandiya, "field 'llMiandiya'", LinearLayout.class);
    target.llYajin = Utils.findRequiredViewAsType(source, R.id.ll_yajin, "field 'llYajin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_Account_Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so the check above catches any repeated call.
    this.target = null;

    // Every bound field is nulled, so the activity holds no views after unbind.
    target.myMonthCardTxtTv = null;
    target.myXinyongTv = null;
    target.xinyongTipTv = null;
    target.jiaona_yajin_btn = null;
    target.btn_xufeizhujin = null;
    target.xinyong_btn = null;
    target.btn_close_yajin = null;
    target.btnJilu = null;
    target.btn_close_zhujin = null;
    target.myYajinTxtTv = null;
    target.relaMianya = null;
    target.cdClose = null;
    target.txtYajin = null;
    target.txtZhujin = null;
    target.llMiandiya = null;
    target.llYajin = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above. For example, btn_mianyajin is both xinyong_btn and btnMianyajinClickView.
    btnMianyajinClickView.setOnClickListener(null);
    btnMianyajinClickView = null;
    btnXufeiyajinClickView.setOnClickListener(null);
    btnXufeiyajinClickView = null;
    btnCloseYajinClickView.setOnClickListener(null);
    btnCloseYajinClickView = null;
    btnXufeizhujinClickView.setOnClickListener(null);
    btnXufeizhujinClickView = null;
    btnCloseZhujinClickView.setOnClickListener(null);
    btnCloseZhujinClickView = null;
    btnJiluClickView.setOnClickListener(null);
    btnJiluClickView = null;
  }
}
