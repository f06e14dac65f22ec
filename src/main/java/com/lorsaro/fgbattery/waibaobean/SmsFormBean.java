/*
 * Holds the values for an SMS verification exchange as plain String fields with one getter and
 * setter each and no logic. Unlike the login bean it is not Serializable, and every field reads
 * null until set.
 */
package com.lorsaro.fgbattery.waibaobean;

/**
 * 短信
 */
public class SmsFormBean {

	private String user_id;
	/*
	 * 该消息发送的时间(注册时的时间毫秒数)
	 * */
	private String fssj;
	
	
	/*
	 * 用户注册时用的手机号
	 * */
	private String user_phone;
	
	/*
	 * 验证码
	 * */
	private String yzm;
	
	
	
	
	private String bs;
	
	/*
	 * 交易流水号
	 * */
	private String lsh;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * The send time is kept as text, so a caller must format or parse the millisecond count
	 * itself.
	 */
	public String getFssj() {
		return fssj;
	}

	public void setFssj(String fssj) {
		this.fssj = fssj;
	}

	public String getUser_phone() {
		return user_phone;
	}

	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}

	public String getYzm() {
		return yzm;
	}

	public void setYzm(String yzm) {
		this.yzm = yzm;
	}

	public String getBs() {
		return bs;
	}

	public void setBs(String bs) {
		this.bs = bs;
	}

	public String getLsh() {
		return lsh;
	}

	public void setLsh(String lsh) {
		this.lsh = lsh;
	}
	
	
	
	
}
