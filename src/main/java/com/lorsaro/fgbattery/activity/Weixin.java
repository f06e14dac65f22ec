package com.lorsaro.fgbattery.activity;

import com.lorsaro.fgbattery.constants.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付. The orders are requested exactly as for Alipay (payMoney, tc_pay, mc_pay); only the
 * order text goes to the WeChat pay API instead of Alipay's.
 */
public class Weixin extends Alipay {
    private BaseActivity context;

    Weixin(BaseActivity context, String money_fell) {
        super(context, money_fell);
        this.context = context;
    }

    //调取微信支付
    @Override
    public void payV2(String orderInfo) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.APPID);
        PayReq req = new PayReq();
        req.appId = Constants.APPID;
        req.prepayId = orderInfo;
        // 未能调起微信支付
        if (!api.sendReq(req)) {
            context.dismisProgressDialog();
            context.toast("支付失败");
        }
    }
}
