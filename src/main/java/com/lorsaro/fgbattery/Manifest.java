/*
 * Holds permission name strings as compile-time constants, grouped in a nested permission class.
 */
package com.lorsaro.fgbattery;

public final class Manifest {
    public static final class permission {
        public static final String INSTALL_PACKAGES = "android.permission.INSTALL_PACKAGES";
        public static final String JPUSH_MESSAGE = "com.chinatower.fghd.customer.permission.JPUSH_MESSAGE";
    }
}
