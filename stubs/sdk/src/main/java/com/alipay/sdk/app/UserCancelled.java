/* Part of the Alipay SDK stand-in: the answer of every pay or auth call, "user cancelled" (resultStatus
 * 6001) with an empty result; the stand-in reaches no Alipay, so nothing is ever paid or authorised. */
package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

final class UserCancelled {
    private UserCancelled() {
    }

    static Map<String, String> answer(String request, String what) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", (request == null || request.isEmpty() ? "没有订单信息" : "用户取消") + "：" + what + "未完成");
        return result;
    }
}
