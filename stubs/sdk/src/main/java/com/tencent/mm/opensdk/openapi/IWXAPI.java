/* Stand-in for the WeChat open SDK's IWXAPI: sends requests to the WeChat app. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    /** Returns whether the request was handed to WeChat. */
    boolean sendReq(BaseReq req);
}
