package com.lorsaro.fgbattery.waibaobean;

/**
 * 查询客服电话的请求参数. The query needs no fields, so it is sent as "{}".
 */
public class BljlFormBean {
}
