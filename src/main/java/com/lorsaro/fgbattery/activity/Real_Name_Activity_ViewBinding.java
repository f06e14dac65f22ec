/*
 * Binds Real_Name_Activity's form views and connects the submit button to its onClick() handler.
 * The constructor looks up each view in a root view and assigns it to the activity. For the submit
 * button, it also installs a debouncing click listener that calls onClick(). unbind() nulls the
 * fields and removes that listener, and it may run only once.
 */
package com.lorsaro.fgbattery.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorsaro.fgbattery.R;

public class Real_Name_Activity_ViewBinding implements Unbinder {
  private Real_Name_Activity target;

  /**
   * The button is kept separately so unbind() can detach its click listener after the activity's
   * field has been cleared.
   */
  private View boundBtnResView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the content view
   * is set.
   */
  @UiThread
  public Real_Name_Activity_ViewBinding(Real_Name_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Real_Name_Activity_ViewBinding(final Real_Name_Activity target, View source) {
    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editSfzh = Utils.findRequiredViewAsType(source, R.id.edit_sfzh, "field 'editSfzh'", EditText.class);
    target.editCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'editCity'", TextView.class);
    View view;
    // The button view is looked up once and then cast, because it serves both as a field and as a
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btnRes' and method 'onClick'");
    target.btnRes = Utils.castView(view, R.id.btn_res, "field 'btnRes'", TextView.class);
    boundBtnResView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow one another too quickly,
    // so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.cdTitleImg = Utils.findRequiredViewAsType(source, R.id.cd_title_img, "field 'cdTitleImg'", ImageView.class);
    target.cdTitleBtn = Utils.findRequiredViewAsType(source, R.id.cd_title_btn, "field 'cdTitleBtn'", TextView.class);
    target.cdClose = Utils.findRequiredViewAsType(source, R.id.cd_close, "field 'cdClose'", TextView.class);
    target.editQudao = Utils.findRequiredViewAsType(source, R.id.edit_qudao, "field 'editQudao'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Real_Name_Activity target = this.target;
    // A second unbind() throws, because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editSfzh = null;
    target.editCity = null;
    target.btnRes = null;
    target.cdTitleImg = null;
    target.cdTitleBtn = null;
    target.cdClose = null;
    target.editQudao = null;

    // Removing the listener stops a click that arrives after unbinding from calling into the
    // activity.
    boundBtnResView.setOnClickListener(null);
    boundBtnResView = null;
  }
}
