package com.lorsaro.fgbattery.javabean;

/**
 * 支付宝授权信息: auth_body is the signed text handed to AuthTask.authV2.
 */
public class AuthInfoBean {

    private String auth_body;

    public String getAuth_body() {
        return auth_body;
    }
}
