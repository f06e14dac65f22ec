package com.lorsaro.fgbattery.waibaobean;

/**
 * 站点曲线的一个点: time is the chart's x, value its y.
 */
public class ZdzjChartBean {

	private float time;
	private float value;

	public float getTime() {
		return time;
	}

	public float getValue() {
		return value;
	}

	@Override
	public String toString() {
		return "ZdzjChartBean{" +
				"time=" + time +
				", value=" + value +
				'}';
	}
}
