/*
 * Carries login input and related user, account, payment and device data as a serializable bean of
 * plain String fields plus one int, each reached only through its own getter and setter pair. No
 * method reads another field, checks a value or needs a call order, so the bean is just a holder
 * that the caller fills and reads. Unset String fields read as null except creditNum, which starts
 * at "600", and the int contact_type starts at 0. A few fields are declared below their accessors,
 * which Java allows.
 */
package com.lorsaro.fgbattery.waibaobean;

import java.io.Serializable;

/**
 * 用户登录入参
 */

public class QuickloginFormBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the class's fields stay
	 * compatible, instead of relying on a computed ID that changes with any edit.
	 */
	private static final long serialVersionUID = 1L;
	
	
	
	/*
	 * 手机型号
	 */
	private String device_id;
	

	
	/*
	 *手机系统
	 */
	private String os;
	

	
	private String yhname;


	/*
	 用户id
	 */
	private String user_id;


	/*
	 角色类型
	 */
	private String user_type;

	/*
	 用户姓名

	 */
	private String user_realname;



	/*
	 * 用户注册时用的手机号
	 * */
	private String user_phone;


	/*
	用户头像的url
	 */
	private String url;

	/**
	 * The only primitive field, so it cannot be null and reads 0 when never set, unlike every
	 * other field here.
	 */
	private int contact_type;

	private String end_times;


	/*
	 * 创建(注册)时间
	 * */
	private String create_time;

	/*
	 * 交易流水号
	 * */
	private String lsh;



	private String m_user_id;


	/*
	身份证号码
	 */
	private String idcard;

	/*
	电柜编码
	 */
	private String dcdm;

	/*余额*/
	private String yhdy;

	/*积分*/
	private String yhjf;

	/*电池仓状态*/
	private  String dcws;

	private String ddcyj;

	private String ckrxm;

	private String ddcFyje;

	//开关锁方式，门禁/蓝牙
	private String ddc_lock_type;


	/*
	 * 电池厂商代码
	 */
	private String csdm;
	/*
	 * 电池厂商名称
	 */
	private String csmc;

	/*
	充值面值
	 */
	private  String fyxqdm;

	/*
	充值方式
	 */
	private  String fylxdm;

	/**
	 * 传输面值二维数组json格式字符串
	 */
	private String list;

	/**
	 * 传输次数二维数组json格式字符串
	 */
	private String list1;

	/**
	 * 面值或者次数
	 */
	private String ddczj;


	/**
	 * 0：非免费
	 * 1：是免费
	 */

	private String sfmr;

	private String yzm;

	private String jssj;


	private String ddcdm;

	private String ztm;



    //0：绑定平台(四川ali)
	// 1:绑定电池厂商社区店(ali)
	private String sjlx;

	private String zj;

	private String yj;

	private String fylb;
	
	private String fyje;
	
	private String sfddc;

	private String yhcsrq;

	private String yhmc;

	private  String yhdh;

	private  String yhkh;

	private  String yhkhhmc;

	private  String yhjtzz;

	private  String yhsex;

	private  String user_password;

	// 是否购买保险 0 否 ， 1 是
	private String isCredit ;

	// 信用分
	private String creditNum = "600";

	/**
	 * Each getter here returns its field as stored, and each setter assigns without trimming,
	 * range checks or null checks, so a value passes through unchanged.
	 */
	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getYhjf() {
		return yhjf;
	}

	public void setYhjf(String yhjf) {
		this.yhjf = yhjf;
	}

	public String getYhkhhmc() {
		return yhkhhmc;
	}

	public void setYhkhhmc(String yhkhhmc) {
		this.yhkhhmc = yhkhhmc;
	}

	public String getDcws() {
		return dcws;
	}

	public void setDcws(String dcws) {
		this.dcws = dcws;
	}


	/**
	 * Returns 0, not null, for a bean whose contact_type was never set, so callers cannot tell
	 * "unset" from an explicit 0.
	 */
	public int getContact_type() {
		return contact_type;
	}

	public void setContact_type(int contact_type) {
		this.contact_type = contact_type;
	}

	public String getEnd_times() {
		return end_times;
	}

	public void setEnd_times(String end_times) {
		this.end_times = end_times;
	}

	/**
	 * The user_status field is declared just below this pair; the setter accepts any string, not
	 * only the "-1" code.
	 */
	public String getUser_status() {
		return user_status;
	}

	public void setUser_status(String user_status) {
		this.user_status = user_status;
	}

	//用户状态  -1 : 冻结
	private String user_status;

	public String getCkrxm() {
		return ckrxm;
	}

	public void setCkrxm(String ckrxm) {
		this.ckrxm = ckrxm;
	}

	public String getDdcFyje() {
		return ddcFyje;
	}

	public void setDdcFyje(String ddcFyje) {
		this.ddcFyje = ddcFyje;
	}

	public String getSfddc() {
		return sfddc;
	}

	public void setSfddc(String sfddc) {
		this.sfddc = sfddc;
	}

	public String getDdc_lock_type() {
		return ddc_lock_type;
	}

	public void setDdc_lock_type(String ddc_lock_type) {
		this.ddc_lock_type = ddc_lock_type;
	}

	public String getDcdm() {
		return dcdm;
	}

	public void setDcdm(String dcdm) {
		this.dcdm = dcdm;
	}

	/**
	 * The matching setLsh sits further down the class, after setYhdy.
	 */
	public String getLsh() {
		return lsh;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * Reads user_name, which is declared near area_id further down and is a separate value from
	 * yhname and user_realname.
	 */
	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	/**
	 * Returns the password exactly as set; the field is not transient, so it is part of this
	 * bean's serialized form.
	 */
	public String getUser_password() {
		return user_password;
	}

	public void setUser_password(String user_password) {
		this.user_password = user_password;
	}

	public String getUser_type() {
		return user_type;
	}

	public void setUser_type(String user_type) {
		this.user_type = user_type;
	}

	public String getUser_phone() {
		return user_phone;
	}

	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getYhname() {
		return yhname;
	}

	public void setYhname(String yhname) {
		this.yhname = yhname;
	}

	public String getYhsex() {
		return yhsex;
	}

	public void setYhsex(String yhsex) {
		this.yhsex = yhsex;
	}

	public String getYhdh() {
		return yhdh;
	}

	public void setYhdh(String yhdh) {
		this.yhdh = yhdh;
	}

	public String getYhjtzz() {
		return yhjtzz;
	}

	public void setYhjtzz(String yhjtzz) {
		this.yhjtzz = yhjtzz;
	}

	public String getYhcsrq() {
		return yhcsrq;
	}

	public void setYhcsrq(String yhcsrq) {
		this.yhcsrq = yhcsrq;
	}

	public String getM_user_id() {
		return m_user_id;
	}

	public void setM_user_id(String m_user_id) {
		this.m_user_id = m_user_id;
	}


	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getYhdy() {
		return yhdy;
	}

	public void setYhdy(String yhdy) {
		this.yhdy = yhdy;
	}

	public void setLsh(String lsh) {
		this.lsh = lsh;
	}

	public String getCsdm() {
		return csdm;
	}

	public void setCsdm(String csdm) {
		this.csdm = csdm;
	}

	public String getCsmc() {
		return csmc;
	}

	public void setCsmc(String csmc) {
		this.csmc = csmc;
	}

	/**
	 * Declared after its accessors, which Java permits because field order does not affect method
	 * access.
	 */
	private String user_name;

	private String area_id;

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getYzm() {
		return yzm;
	}

	public void setYzm(String yzm) {
		this.yzm = yzm;
	}

	public String getZtm() {
		return ztm;
	}

	public void setZtm(String ztm) {
		this.ztm = ztm;
	}

	public String getFyxqdm() {
		return fyxqdm;
	}

	public void setFyxqdm(String fyxqdm) {
		this.fyxqdm = fyxqdm;
	}

	public String getFylxdm() {
		return fylxdm;
	}

	public void setFylxdm(String fylxdm) {
		this.fylxdm = fylxdm;
	}

	/**
	 * Returns the raw JSON text unparsed; any conversion to a two-dimensional array happens in the
	 * caller.
	 */
	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public String getUser_realname() {
		return user_realname;
	}

	public void setUser_realname(String user_realname) {
		this.user_realname = user_realname;
	}
	
	public String getDdcyj() {
		return ddcyj;
	}
	
	public void setDdcyj(String ddcyj) {
		this.ddcyj = ddcyj;
	}

	public String getDdczj() {
		return ddczj;
	}

	public void setDdczj(String ddczj) {
		this.ddczj = ddczj;
	}

	public String getYj() {
		return yj;
	}

	public void setYj(String yj) {
		this.yj = yj;
	}

	public String getZj() {
		return zj;
	}

	public void setZj(String zj) {
		this.zj = zj;
	}

	public String getJssj() {
		return jssj;
	}

	public void setJssj(String jssj) {
		this.jssj = jssj;
	}

	public String getFylb() {
		return fylb;
	}

	public void setFylb(String fylb) {
		this.fylb = fylb;
	}

	public String getFyje() {
		return fyje;
	}

	public void setFyje(String fyje) {
		this.fyje = fyje;
	}

	/**
	 * Same raw JSON handling as getList, kept in a separate field.
	 */
	public String getList1() {
		return list1;
	}

	public void setList1(String list1) {
		this.list1 = list1;
	}

	public String getDdcdm() {
		return ddcdm;
	}

	public void setDdcdm(String ddcdm) {
		this.ddcdm = ddcdm;
	}

	/**
	 * The setter stores any string, so values other than "0" and "1" are not rejected here.
	 */
	public String getSjlx() {
		return sjlx;
	}

	public void setSjlx(String sjlx) {
		this.sjlx = sjlx;
	}

	/**
	 * No check limits this to "0" or "1"; a null or other value is stored as given.
	 */
	public String getSfmr() {
		return sfmr;
	}

	public void setSfmr(String sfmr) {
		this.sfmr = sfmr;
	}

	public String getYhmc() {
		return yhmc;
	}

	public void setYhmc(String yhmc) {
		this.yhmc = yhmc;
	}

	public String getYhkh() {
		return yhkh;
	}

	public void setYhkh(String yhkh) {
		this.yhkh = yhkh;
	}

	/**
	 * Returns null until set, since isCredit has no default, and any string is accepted by the
	 * setter.
	 */
	public String getIsCredit() {
		return isCredit;
	}

	public void setIsCredit(String isCredit) {
		this.isCredit = isCredit;
	}

	/**
	 * Returns "600" until setCreditNum is called, because the field is initialised at declaration;
	 * setting null replaces that default.
	 */
	public String getCreditNum() {
		return creditNum;
	}

	public void setCreditNum(String creditNum) {
		this.creditNum = creditNum;
	}

	/**
	 * Both static accessors return the same serialVersionUID constant.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
