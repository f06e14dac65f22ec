/*
 * Fills the password screen's four view fields from its layout and sends clicks on btn_res to its
 * onClick. The constructor performs every lookup, so a missing id fails at bind time. unbind
 * clears the fields and the listener so the views stop referring to the activity.
 */
package com.lorsaro.fgbattery.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.fgbattery.R;

public class My_Update_PwdActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is refused.
   */
  private My_Update_PwdActivity target;

  /**
   * The click target is kept apart from the typed field so that unbind can remove its listener.
   */
  private View btnResView;

  @UiThread
  public My_Update_PwdActivity_ViewBinding(My_Update_PwdActivity target) {
    // Looks views up from the window's decor view, so they must belong to the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_Update_PwdActivity_ViewBinding(final My_Update_PwdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is absent or has another type, and the quoted text names the
    // field in that error.
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.tvInputTip = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
    target.editPwdok = Utils.findRequiredViewAsType(source, R.id.edit_pwdok, "field 'editPwdok'", EditText.class);
    target.editPwdqueren = Utils.findRequiredViewAsType(source, R.id.edit_pwdqueren, "field 'editPwdqueren'", EditText.class);
    // One lookup serves both the field and the click method, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onClick'");
    target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", Button.class);
    btnResView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used so that the fields can still be cleared after this.target has been set
    // to null.
    My_Update_PwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPwd = null;
    target.tvInputTip = null;
    target.editPwdok = null;
    target.editPwdqueren = null;
    target.btnRes = null;

    // Removing the listener frees the button's reference to the activity.
    btnResView.setOnClickListener(null);
    btnResView = null;
  }
}
