/*
 * Binds My_Monthlycard_Activity's annotated fields to views in the layout and routes clicks on its
 * two buttons to the activity's onClick through DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as the search root, so the content view must already be
 * set. unbind clears every bound field, removes both click listeners and may run only once.
 */
package com.lorsaro.fgbattery.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.fgbattery.R;

public class My_Monthlycard_Activity_ViewBinding implements Unbinder {
  private My_Monthlycard_Activity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View chikaxufeiClickView;
  private View goumaichikaClickView;

  @UiThread
  public My_Monthlycard_Activity_ViewBinding(My_Monthlycard_Activity target) {
    // Looks views up under the decor view, so the activity must call setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_Monthlycard_Activity_ViewBinding(final My_Monthlycard_Activity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field in the error the library raises when the view is
    // missing or of the wrong type.
    target.txtShengyu = Utils.findRequiredViewAsType(source, R.id.txt_shengyu, "field 'txtShengyu'", TextView.class);
    target.txtShiyong = Utils.findRequiredViewAsType(source, R.id.txt_shiyong, "field 'txtShiyong'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // The button is fetched once as a plain View so that the same object can be cast into the
    // field and also be given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_chikaxufei, "field 'btnChikaxufei' and method 'onClick'");
    target.btnChikaxufei = Utils.castView(view, R.id.btn_chikaxufei, "field 'btnChikaxufei'", TextView.class);
    chikaxufeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goumaichika, "field 'btnGoumaichika' and method 'onClick'");
    target.btnGoumaichika = Utils.castView(view, R.id.btn_goumaichika, "field 'btnGoumaichika'", TextView.class);
    goumaichikaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linBaoyuecikano = Utils.findRequiredViewAsType(source, R.id.lin_baoyuecikano, "field 'linBaoyuecikano'", LinearLayout.class);
    target.linBaoyuecika = Utils.findRequiredViewAsType(source, R.id.lin_baoyuecika, "field 'linBaoyuecika'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_Monthlycard_Activity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShengyu = null;
    target.txtShiyong = null;
    target.txtTime = null;
    target.btnChikaxufei = null;
    target.btnGoumaichika = null;
    target.linBaoyuecikano = null;
    target.linBaoyuecika = null;

    // Listeners are detached so the views no longer hold a reference to the activity through the
    // anonymous listeners.
    chikaxufeiClickView.setOnClickListener(null);
    chikaxufeiClickView = null;
    goumaichikaClickView.setOnClickListener(null);
    goumaichikaClickView = null;
  }
}
