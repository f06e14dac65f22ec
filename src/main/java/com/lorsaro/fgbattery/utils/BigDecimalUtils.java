/*
 * Subtracts and multiplies doubles through their decimal string forms, so the result avoids binary
 * rounding noise.
 */
package com.lorsaro.fgbattery.utils;

import java.math.BigDecimal;

public class BigDecimalUtils {
    /**
     * For example, 0.3 - 0.1 gives 0.19999999999999998 with plain doubles, but here it gives 0.2;
     * a null argument throws NullPointerException.
     */
    public static Double sub(Double v1, Double v2) {
        BigDecimal b1 = new BigDecimal(v1.toString());
        BigDecimal b2 = new BigDecimal(v2.toString());
        return b1.subtract(b2).doubleValue();
    }

    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return (b1.multiply(b2)).doubleValue();
    }
}
