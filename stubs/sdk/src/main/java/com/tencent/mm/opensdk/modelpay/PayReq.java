/* Stand-in for the WeChat open SDK's PayReq: a payment request for an app id and a prepay order id. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String prepayId;
}
