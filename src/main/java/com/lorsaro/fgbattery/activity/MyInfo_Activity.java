/*
 * Shows the signed-in user's profile: name, ID number and city from the UserInfoBean stored in
 * BcUtils, and phone and battery from their own stored values. Nothing is fetched from the server.
 */
package com.lorsaro.fgbattery.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.javabean.UserInfoBean;
import com.lorsaro.fgbattery.utils.BcUtils;
import com.lorsaro.fgbattery.utils.Tools;

/**
 * @description 我的信息: the stored user's name, phone, ID number, city and bound battery.
 */
public class MyInfo_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        Tools.title_info(this, "我的信息");
        // These are the values last saved through BcUtils, as the login screen does, so the screen
        // shows that stored data rather than the server's current state.
        UserInfoBean userInfo = BcUtils.getUserInfo();
        ((TextView) findViewById(R.id.tv_name)).setText(userInfo.getUser_realname());
        ((TextView) findViewById(R.id.tv_phone)).setText(BcUtils.getUserPhone());
        ((TextView) findViewById(R.id.tv_idcard)).setText(userInfo.getIdcard());
        ((TextView) findViewById(R.id.tv_city)).setText(userInfo.getCsmc());
        ((TextView) findViewById(R.id.tv_battery)).setText(BcUtils.getBattery());
    }
}
