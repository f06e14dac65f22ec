package com.lorsaro.fgbattery.waibaobean;

/**
 * 查询附近站点的请求参数: the map centre and, when logged in, the user id.
 */
public class DynamicQueryZdParam {

	private String lat;
	private String lon;
	private String user_id;

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
