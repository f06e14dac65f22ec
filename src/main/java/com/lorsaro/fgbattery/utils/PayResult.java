/*
 * Keeps the two entries of Alipay's PayTask.payV2 result map that callers check. A key missing
 * from the map leaves its field null.
 */
package com.lorsaro.fgbattery.utils;

import java.util.Map;

/**
 * 支付宝支付结果: resultStatus and result of the map PayTask.payV2 returns.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
