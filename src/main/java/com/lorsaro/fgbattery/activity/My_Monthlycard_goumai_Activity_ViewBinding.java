/*
 * Links the btn_goumai view to My_Monthlycard_goumai_Activity.onClick with a debounced listener.
 * The constructor does the linking, and unbind removes it.
 */
package com.lorsaro.fgbattery.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.fgbattery.R;

public class My_Monthlycard_goumai_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private My_Monthlycard_goumai_Activity target;

  /**
   * Kept only so that unbind can remove the listener it installed.
   */
  private View btnGoumaiView;

  @UiThread
  public My_Monthlycard_goumai_Activity_ViewBinding(My_Monthlycard_goumai_Activity target) {
    // Searches from the window's decor view, so the button must be in the activity's own window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_Monthlycard_goumai_Activity_ViewBinding(final My_Monthlycard_goumai_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_goumai, "method 'onClick'");
    btnGoumaiView = view;
    // The debouncing listener drops a second click delivered before the first one is handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops the button from keeping a reference to the activity.
    btnGoumaiView.setOnClickListener(null);
    btnGoumaiView = null;
  }
}
