/*
 * Fills the three text fields of a WarningMessageAdapter.ViewHolder by resource id and clears them
 * on unbind. ButterKnife.bind finds this class by the holder's binary class name plus
 * _ViewBinding.
 */
package com.lorsaro.fgbattery.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaro.fgbattery.R;

public class WarningMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WarningMessageAdapter.ViewHolder target;

  @UiThread
  public WarningMessageAdapter$ViewHolder_ViewBinding(WarningMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in item_warning_message as a TextView, or this lookup throws while the
    // holder is being created.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'messageTitle'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'messageTime'", TextView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'messageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw above instead of clearing the fields
    // twice.
    this.target = null;

    target.messageTitle = null;
    target.messageTime = null;
    target.messageContent = null;
  }
}
