/*
 * Holds the two server base addresses and the request URLs built from them, plus a shared key and
 * a request code. Both base addresses can be overridden by system properties, which are read once
 * when the class is first initialized, so these properties must be set before any field here is
 * touched. Each endpoint is a base address with a fixed path added. Some paths are shared:
 * payMoney.action backs both DIAOQIZHIFU and DIAOYONGZHIFUBAO, and fund_auth_freeze.action backs
 * both HCMIANYAJIN and ZHIFUBAOSHOUQUAN.
 */
package com.lorsaro.fgbattery.constants;

/**
 * The endpoint fields are static final but are not compile-time constants, so their strings are
 * built during class initialization in textual order. APP_URL and MESSAGE_URL must stay above the
 * fields that use them, or those fields would begin with null. Reassigning the non-final APP_URL
 * later leaves the URLs already built unchanged.
 */
public final class Constants {

    /**
     * Not final, so any code can reassign it at run time.
     */
    public static String APPID = "YOUR_APP_ID";

	/* 服务器地址 (system property fgbattery.app_url points a run at another server) */
	 public static String APP_URL = System.getProperty("fgbattery.app_url", "http://203.0.113.70:18080/ckdhd/");

	 //消息服务地址 (system property fgbattery.message_url)
	 public static final String MESSAGE_URL = System.getProperty("fgbattery.message_url", "http://203.0.113.103:18090");

	 //消息列表
	 public static final String MESSAGE_LIST = MESSAGE_URL + "/noticeService/noticeList";

	 //消息数量
	 public static final String MESSAGE_TOTAL_NUM = MESSAGE_URL + "/noticeService/noticeCount";

	/**
	 * Public and not final, so its value can be changed elsewhere. The code that starts the scan
	 * and the code that handles its result must read the same field.
	 */
	public static int ZXINGE_MAIN = 8888;		//扫描二维码回调
	
	/**
	 * The value is the same text as the name, and it is shared so that every user of this key
	 * spells it the same way.
	 */
	public static String POT_DETAIL = "POT_DETAIL";

	/* 发送验证码 */
	public static final String PHONESMS = APP_URL + "sendShortMessage.action";
	/* 发送验证码,修改手机号 */
	public static final String PHONESMS_UPDATE = APP_URL + "sendShortMessageU.action";
	/* 登录 */
	public static final String DENGLU_PWD = APP_URL + "quicklogin_quicklogin.action";
	/* 登录验证码 */
	public static final String DENGLU_YANZHENG = APP_URL + "login_login.action";
	/* 查询附近站点 */
	public static final String QUERY_ZHANDIAN = APP_URL + "querFjZd.action";
	/* 查询客服 */
	public static final String QUERY_KEFU = APP_URL + "queryKfdh.action";
	/* 查询个人信息 */
	public static final String QUERY_USERINFO = APP_URL+ "qLogin.action";
	/* 查询开通城市 */
	public static final String QUERY_CITY = APP_URL+ "quickCs.action";
	/* 修改手机号*/
	public static final String UPDATE_PHONE = APP_URL+ "updateUserPhone.action";
	/* 查询电池电量*/
	public static final String QUERY_BATTERY_DIAN = APP_URL+ "batteryInfo.action";
	/* 查询更换记录*/
	public static final String QUERY_BATTERY_LIST = APP_URL+ "Hdcjl.action";
	/* 查询包月用户*/
	public static final String QUERY_BAOYUECHIKA = APP_URL+ "month_user.action";
	/* 查询续费信息*/
	public static final String QUERY_XUFEIINFO = APP_URL+ "month_card.action";
	/* 查询购买月卡*/
	public static final String QUERYGOUMAI = APP_URL+ "month_num.action";
	/* 修改密码*/
	public static final String UPDATEPWD = APP_URL+ "update_password.action";
	/* 传入经纬度城市根据编码*/
	public static final String QUERY_CITY_CODE = APP_URL+ "newQueryCsList.action";
	/* 查询押金和服务费*/
	public static final String QUERY_JIAOFEI = APP_URL+ "query_fymx.action";
	/* 修改客户信息*/
	public static final String UPDATE_INFO = APP_URL+ "updateUser.action";
	/* 查询机柜*/
	public static final String QUERY_ZDJG = APP_URL+ "queryZdJg.action";
	/* 查询机柜电池*/
	public static final String QUERY_ZDJGDIANCHI = APP_URL+ "queryJgDoor.action";
	/* 查询我的套餐*/
	public static final String QUERY_MYMEAD = APP_URL+ "tclb.action";
	/* 查询支付宝充值金额*/
	public static final String QUERY_MONEY = APP_URL+ "queryFyxx.action";
	/* 调起支付*/
	public static final String DIAOQIZHIFU = APP_URL+ "payMoney.action";
	/* 调用支付宝*/
	public static final String DIAOYONGZHIFUBAO = APP_URL+ "payMoney.action";
	/* 服务费退款*/
	public static final String CLOSE_ZHUJIN = APP_URL+ "tksq_fwf.action";
	/* 押金退款*/
	public static final String CLOSE_YAJIN = APP_URL+ "tksq_yj.action";
	/* 芝麻信用免押*/
	public static final String HCMIANYAJIN = APP_URL+ "fund_auth_freeze.action";
	/* 套餐回调*/
	public static final String TAOCANDINDDAN = APP_URL+ "tc_pay.action";
	/* 换电二维码*/
	public static final String ERWEIMA = APP_URL+ "HdlcCz.action";
	/* 邮政换电二维码*/
	public static final String ERWEIMA_YOUZHENG = APP_URL+ "YzDcBd.action";
	/* 购买月卡回调*/
	public static final String GOUMAICHIKA = APP_URL+ "mc_pay.action";
	/* 支付宝免押*/
	public static final String ZHIFUBAOSHOUQUAN = APP_URL+ "fund_auth_freeze.action";
	/* 升级接口*/
	public static final String UPDATE_APP = APP_URL+"queryUpgrade.action";
	
	/**
	 * 极光推送设备绑定解绑用户
	 */
	public static final String JPUSH_USER_INFO = APP_URL+ "jg_push.action";
}
