/*
 * Subclasses JPush's JCommonService without adding any behaviour of its own.
 */
package com.lorsaro.fgbattery.jg;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
