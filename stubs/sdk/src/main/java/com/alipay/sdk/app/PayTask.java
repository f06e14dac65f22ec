/* Stand-in for the Alipay SDK's PayTask: payV2 answers unpaid (resultStatus 6001, user cancelled). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return UserCancelled.answer(orderInfo, "支付");
    }
}
