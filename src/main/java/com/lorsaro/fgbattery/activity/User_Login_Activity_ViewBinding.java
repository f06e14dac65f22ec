/*
 * Looks up the login screen's views by resource id, stores them in the activity's fields, and
 * sends clicks on four of them to the activity's single onClick method. The second constructor
 * does all the lookups under a given root view, and the first one supplies the window's decor view
 * as that root. Each clickable view is also kept in a private field so that unbind can detach its
 * listener. unbind may run only once, because a second call throws.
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

public class User_Login_Activity_ViewBinding implements Unbinder {
  private User_Login_Activity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field is cleared
   * separately.
   */
  private View btnSmsView;

  private View btnTypeChangeView;

  private View btnResView;

  private View tvAgreementView;

  @UiThread
  public User_Login_Activity_ViewBinding(User_Login_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public User_Login_Activity_ViewBinding(final User_Login_Activity target, View source) {
    this.target = target;

    View view;
    target.userPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_phone_et, "field 'userPhoneEt'", EditText.class);
    target.tvInputTip = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
    // The view is found and cast in two steps so the raw view can be stored and wired up. The
    // description string is what the error reports if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_sms, "field 'btnSms' and method 'onClick'");
    target.btnSms = Utils.castView(view, R.id.btn_sms, "field 'btnSms'", Button.class);
    btnSmsView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current one has been
    // handled. All four views call the same target.onClick, so that method has to tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.smsCodeEt = Utils.findRequiredViewAsType(source, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
    target.yhxyTv = Utils.findRequiredViewAsType(source, R.id.yhxy_tv, "field 'yhxyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_type_change, "field 'btnTypeChange' and method 'onClick'");
    target.btnTypeChange = Utils.castView(view, R.id.btn_type_change, "field 'btnTypeChange'", TextView.class);
    btnTypeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onClick'");
    target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", Button.class);
    btnResView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    User_Login_Activity target = this.target;
    // A null target marks the bindings as already cleared, which makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoneEt = null;
    target.tvInputTip = null;
    target.btnSms = null;
    target.smsCodeEt = null;
    target.yhxyTv = null;
    target.btnTypeChange = null;
    target.btnRes = null;
    target.tvAgreement = null;

    // Each anonymous listener holds a reference to the activity, so removing it stops the views
    // from keeping the activity alive after unbinding.
    btnSmsView.setOnClickListener(null);
    btnSmsView = null;
    btnTypeChangeView.setOnClickListener(null);
    btnTypeChangeView = null;
    btnResView.setOnClickListener(null);
    btnResView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
