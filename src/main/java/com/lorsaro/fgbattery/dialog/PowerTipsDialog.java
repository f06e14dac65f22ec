/*
 * Shows a general tip as a dialog fragment with a title, a description and a picture, closed by an
 * image button. The content comes from the constructor, is written in onSaveInstanceState under
 * four keys and read back in onCreateView after recreation, then initView puts it into the views.
 * An empty title or description, or a picture resource of 0, leaves what the layout itself shows.
 */
package com.lorsaro.fgbattery.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorsaro.fgbattery.R;

/**
 * 通用提示框
 */

public class PowerTipsDialog extends DialogFragment {

    private boolean isTransparent = true;
    private ImageView mCloseBtn;
    private boolean isCanceledOnTouchOutside;
    private TextView mTitle;
    private TextView mDesc;
    private String title;
    private String desc;
    /**
     * Drawable resource id for the picture; 0 means keep the layout's own image.
     */
    private int ivResouce;
    private ImageView mPic;

    /**
     * The system recreates the dialog with this constructor after a rotation or a process restore;
     * onCreateView then takes the settings back from the saved state.
     */
    public PowerTipsDialog(){
    }

    public PowerTipsDialog(boolean isCanceledOnTouchOutside){
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
    }

    public PowerTipsDialog(boolean isCanceledOnTouchOutside,String title,String desc,int ivResouce){
        this.isCanceledOnTouchOutside = isCanceledOnTouchOutside;
        this.title = title;
        this.desc = desc;
        this.ivResouce = ivResouce;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only after recreation through the empty constructor; otherwise the constructor values
        // stay in place.
        if (savedInstanceState != null) {
            isCanceledOnTouchOutside = savedInstanceState.getBoolean("isCanceledOnTouchOutside");
            title = savedInstanceState.getString("title");
            desc = savedInstanceState.getString("desc");
            ivResouce = savedInstanceState.getInt("ivResouce");
        }
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        // attachToRoot is false because the fragment adds the returned view to the dialog itself.
        View view = inflater.inflate(R.layout.dialog_layout, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isCanceledOnTouchOutside", isCanceledOnTouchOutside);
        outState.putString("title", title);
        outState.putString("desc", desc);
        outState.putInt("ivResouce", ivResouce);
    }

    private void initView(View view){
        mCloseBtn = view.findViewById(R.id.iv_close);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss still closes the dialog when the host state has already
                // been saved, a case in which a plain dismiss would fail.
                PowerTipsDialog.this.dismissAllowingStateLoss();
            }
        });
        mTitle = view.findViewById(R.id.tv_title);
        // TextUtils.isEmpty covers both null and "", so a missing title keeps the layout text.
        if (!TextUtils.isEmpty(title)){
            mTitle.setText(title);
        }
        mDesc = view.findViewById(R.id.tv_desc);
        if (!TextUtils.isEmpty(desc)){
            mDesc.setText(desc);
        }
        mPic = view.findViewById(R.id.iv_pic);
        // A resource id of 0 is never valid, so it serves as the no-picture value.
        if (ivResouce != 0){
            mPic.setImageResource(ivResouce);
        }
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // Returns the identifier of the committed transaction that adds the dialog.
        return super.show(transaction, tag);
    }

    /**
     * Null until onCreateView has run initView.
     */
    public TextView getTitle() {
        return mTitle;
    }

    /**
     * Only the stored reference changes; the view on screen is not touched.
     */
    public void setTitle(TextView mTitle) {
        this.mTitle = mTitle;
    }

    public TextView getDesc() {
        return mDesc;
    }

    public void setDesc(TextView mDesc) {
        this.mDesc = mDesc;
    }
}
