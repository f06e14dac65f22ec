/*
 * Binds ActivityMessageActivity's list and empty-state views from the layout into its fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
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

public class ActivityMessageActivity_ViewBinding implements Unbinder {
    private ActivityMessageActivity target;

    @UiThread
    public ActivityMessageActivity_ViewBinding(ActivityMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityMessageActivity_ViewBinding(ActivityMessageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type, naming
        // the field in its message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView_warning_message, "field 'mRecyclerView'", LRecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityMessageActivity target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;
    }
}
