/* Stand-in for the Alipay SDK's AuthTask: authV2 answers not authorised (resultStatus 6001, user cancelled). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return UserCancelled.answer(authInfo, "授权");
    }
}
