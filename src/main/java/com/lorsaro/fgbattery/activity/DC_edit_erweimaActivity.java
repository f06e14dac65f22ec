/*
 * Lets the user type a battery code by hand. On confirm, the trimmed text, if not empty, goes to
 * the main screen's saomaHand handler and this screen closes, so a typed code takes the same path
 * as a scanned one.
 */
package com.lorsaro.fgbattery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lorsaro.fgbattery.R;
import com.lorsaro.fgbattery.utils.Tools;

/**
 * @description 手动输入电池码 (contact types 4 and 5): the code goes to MainActivity.saomaHand as a
 * scanned code would.
 */
public class DC_edit_erweimaActivity extends BaseActivity {

    private EditText editCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dc_edit);
        Tools.title_info(this, "输入电池码");
        editCode = findViewById(R.id.edit_battery_code);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = editCode.getText().toString().trim();
                if (!Tools.isNotEmpty(code)) {
                    toast("请输入电池码");
                    return;
                }
                // This goes through the static MainActivity.mainActivity reference, so that
                // reference has to be set when confirm is tapped.
                MainActivity.mainActivity.saomaHand(code);
                finish();
            }
        });
    }
}
