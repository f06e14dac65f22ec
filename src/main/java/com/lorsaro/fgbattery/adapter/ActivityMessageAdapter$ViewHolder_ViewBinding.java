/*
 * Looks up the three views of an item_activity_message row by id and stores them in the holder's
 * fields, then sets those fields back to null on unbind. The constructor has to run before unbind,
 * and unbind works once per binding: a second call finds target null and throws.
 */
package com.lorsaro.fgbattery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorsaro.fgbattery.R;

public class ActivityMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityMessageAdapter.ViewHolder target;

  @UiThread
  public ActivityMessageAdapter$ViewHolder_ViewBinding(ActivityMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view found is not of the given
    // type; the quoted field name goes into that error text.
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'messageTitle'", TextView.class);
    target.messageTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'messageTime'", TextView.class);
    target.messagePic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'messagePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitle = null;
    target.messageTime = null;
    target.messagePic = null;
  }
}
