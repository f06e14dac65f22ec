/*
 * Shows a location prompt as a dialog fragment whose two buttons both end the host activity; the
 * confirm button first hands that activity to Tools.openGPS. The only setting, whether an outside
 * touch cancels, is written in onSaveInstanceState and read back in onCreateView under the same
 * key, so it survives recreation through the empty constructor.
 */
package com.lorsaro.fgbattery.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.utils.Tools;

/**
 *定位提示框
 */

public class LocationTipsDialog extends DialogFragment {

    /**
     * Applied to the Dialog on every onCreateView; false unless the two-argument constructor set
     * it or a saved state restored it.
     */
    private boolean isCanceledOnTouchOutside;
    private Button mCloseBtn;
    private Button mConfirmBtn;
    /**
     * Activity that both buttons finish; it comes from the constructor, or from requireActivity
     * when the fragment is rebuilt.
     */
    private Activity mContext;

    /**
     * The system recreates the dialog with this constructor after a rotation or a process restore;
     * onCreateView then takes the setting back from the saved state and the host it is shown in.
     */
    public LocationTipsDialog() {
    }

    public LocationTipsDialog(boolean isCanceledOnTouchOutside, Activity context){
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
        mContext = context;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A non-null bundle means the empty constructor ran, so both fields are unset; without
        // rebinding mContext here, either button click would work on a null activity.
        if (savedInstanceState != null) {
            isCanceledOnTouchOutside = savedInstanceState.getBoolean("isCanceledOnTouchOutside");
            mContext = requireActivity();
        }
        // A transparent window background lets only the inflated layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        View view = inflater.inflate(R.layout.dialog_location_tips, container, true);
        initView(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreateView, or the flag falls back to false after
        // recreation.
        outState.putBoolean("isCanceledOnTouchOutside", isCanceledOnTouchOutside);
    }

    private void initView(View view){
        mCloseBtn = view.findViewById(R.id.btn_cancel);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining dismisses the prompt and then closes the screen it guards as well.
                dismiss();
                mContext.finish();
            }
        });
        mConfirmBtn = view.findViewById(R.id.btn_confirm);
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.openGPS(mContext);
                mContext.finish();
            }
        });
    }

}
