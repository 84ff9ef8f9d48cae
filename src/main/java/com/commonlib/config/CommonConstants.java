/*
 * Holds deviceId as one public, non-final static field shared across the whole process.
 */
package com.commonlib.config;

public class CommonConstants {

    public static String deviceId = "";//设备编号，由应用赋值
}
