/*
 * Turns the map returned by Alipay's AuthTask.authV2 into fields, all in the constructor, and the
 * getters only return them. From the result text, only result_code and auth_code are kept and
 * other keys are dropped. If a key appears twice, its last value wins.
 */
package com.lorsaro.fgbattery.javabean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果. resultStatus, result and memo come from the map AuthTask.authV2 returns; the
 * result text holds key=value pairs joined by '&', from which result_code and auth_code are read.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets strip the quotes or braces around each value, e.g. "200" -> 200
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        // With an empty or missing result text, resultStatus and memo are still set, while
        // resultCode and authCode stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splitting at the first '=' keeps any later '=' inside the value, e.g.
            // "auth_code=a=b" gives "a=b". A pair without '=' is skipped.
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        // Values shorter than two characters come back unchanged, as do mismatched ends such as
        // {x" (brace then quote), so only a matching pair of quotes or braces is stripped.
        if (value.length() >= 2) {
            char first = value.charAt(0);
            char last = value.charAt(value.length() - 1);
            if ((first == '"' && last == '"') || (first == '{' && last == '}')) {
                return value.substring(1, value.length() - 1);
            }
        }
        return value;
    }

    @Override
    public String toString() {
        return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                + "}; result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
