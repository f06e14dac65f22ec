package com.lorsaro.fgbattery.javabean;

/**
 * 支付宝下单返回: currency_type is the order text handed to the pay API, order_id the order number.
 */
public class AlipayFormBean {

    private String app_id;
    private String currency_type;
    private String order_id;

    public String getApp_id() {
        return app_id;
    }

    public String getCurrency_type() {
        return currency_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    @Override
    public String toString() {
        return "AlipayFormBean{" +
                "app_id='" + app_id + '\'' +
                ", currency_type='" + currency_type + '\'' +
                ", order_id='" + order_id + '\'' +
                '}';
    }
}
