/*
 * Connects WarningMessageActivity's two view fields to the views in its layout and clears them
 * again. Each field is found by its resource id and checked against the expected view type. After
 * unbind clears both fields, the binding object cannot be used again.
 */
package com.lorsaro.fgbattery.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaro.fgbattery.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WarningMessageActivity_ViewBinding implements Unbinder {
  private WarningMessageActivity target;

  @UiThread
  public WarningMessageActivity_ViewBinding(WarningMessageActivity target) {
    // Uses the window's decor view as the root, so all lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningMessageActivity_ViewBinding(WarningMessageActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or if the view is of another type, so a layout
    // change fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_warning_message, "field 'mRecyclerView'", LRecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningMessageActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
