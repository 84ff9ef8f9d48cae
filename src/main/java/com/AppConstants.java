/*
 * Collects app-wide static state and a diagnostic text helper on top of CommonConstants. Public
 * static fields, including the nested UserLocation values, are shared across the process and keep
 * their defaults until other code assigns them. getAppInfo builds a newline-separated report from
 * CommonUtils device, package and network queries plus fixed version strings. isNonZeroAmount
 * tests an amount string by its exact text after trimming.
 */
package com;

import android.content.Context;
import android.text.TextUtils;

import com.commonlib.config.CommonConstants;
import com.commonlib.util.CommonUtils;
import com.commonlib.util.StringUtils;

/**
 * 类描述：状态、标记、常量统一管理类
 */
public class AppConstants extends CommonConstants {

    public static boolean enabled = true;
    public static String channelId = "";

    public static boolean testMode = false;

    /**
     * Holds the last known user location as shared static values; city and address start empty and
     * the coordinates start at 0 until something writes them.
     */
    public static class UserLocation {
        public static String city = "";//用户定位所在城市
        public static String address = "";//用户定位所在地址
        public static double latitude = 0;//用户定位所在纬度
        public static double longitude = 0;//用户定位所在经度
    }

    /**
     * Pairs a color name with its value string; both are set only in the constructor, and the
     * class has no setters.
     */
    public static class ColorInfo {
        private String colorName;
        private String colorValue;

        public ColorInfo(String name, String value) {
            this.colorName = name;
            this.colorValue = value;
        }

        public String getColorName() {
            return colorName;
        }

        public String getColorValue() {
            return colorValue;
        }
    }

    /**
     * 获取App版本等信息
     *
     * @param context         上下文
     * @param showServiceInfo 是否显示线上环境信息
     */
    public static String getAppInfo(Context context, boolean showServiceInfo) {
        // Each entry after the first is preceded by its own newline, so the returned text has no
        // trailing line break; the online domain line appears only when showServiceInfo is true.
        StringBuilder buffer = new StringBuilder();
        // 应用信息
        buffer.append("应用名称：" + CommonUtils.getAppName(context));
        buffer.append("\n");
        buffer.append("后台版本：v1.7.4.2019121001");
        buffer.append("\n");
        buffer.append("版本名称：1.2.2");

        buffer.append("\n");
        buffer.append("手机品牌：" + CommonUtils.getPhoneBrand());
        buffer.append("\n");
        buffer.append("手机型号：" + CommonUtils.getPhoneModel());
        buffer.append("\n");
        buffer.append("设备编号：" + CommonConstants.deviceId);
        buffer.append("\n");
        buffer.append("系统版本：" + CommonUtils.getSystemVersion());
        buffer.append("\n");

        if (showServiceInfo) {
            buffer.append("线上域名：https://api.service.example");
            buffer.append("\n");
        }

        // 应用信息
        buffer.append("包名：" + CommonUtils.getPackageName(context));

        // 网络信息
        buffer.append("\n");
        buffer.append("网络状态：" + CommonUtils.getNetworkState(context));

        // 三方key信息
        String qqShareStatus = "未配置";
        if ((!TextUtils.isEmpty("") && !TextUtils.equals("", "Unconfigured")) && (!TextUtils.isEmpty("") && !TextUtils.equals("", "Unconfigured"))) {
            qqShareStatus = "已配置";
        }
        // 微信key未配置时QQ分享状态也视为未配置
        if (TextUtils.isEmpty("YOUR_WX_APP_ID") || TextUtils.equals("YOUR_WX_APP_ID", "Unconfigured")
                || TextUtils.isEmpty("YOUR_WX_APP_SECRET") || TextUtils.equals("YOUR_WX_APP_SECRET", "Unconfigured")) {
            qqShareStatus = "未配置";
        }
        String wxShareStatus = "已配置";
        buffer.append("\n");
        buffer.append("QQ分享Key：" + qqShareStatus);
        buffer.append("\n");
        buffer.append("微信Key：" + wxShareStatus);

        return buffer.toString();
    }

    /**
     * 是否不为0或0.00
     */
    public static boolean isNonZeroAmount(String amount) {
        // Only the exact trimmed texts "", "0" and "0.00" count as zero: null becomes "" and
        // returns false, and " 0.00 " trims to "0.00" and returns false, while "0.0" or "00"
        // return true.
        boolean isNonZero = true;
        amount = StringUtils.nullToEmpty(amount);
        amount = amount.trim();
        if (amount.equals("") || amount.equals("0") || amount.equals("0.00")) {
            isNonZero = false;
        }
        return isNonZero;
    }
}
