/*
 * Robolectric tests for AppConstants: getAppInfo must build a multi-line report from the static
 * device id, the package name and the network state, with the online domain line only when its
 * flag is true, and isNonZeroAmount must treat only null, empty, 0 and 0.00 (after trimming) as
 * zero.
 */
package com;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppConstantsTest {

    @Test
    public void appInfoFollowsContextAndServiceFlag() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        AppConstants.deviceId = "device-7";
        // A connected WIFI network is faked on the shadow, so the report must show WIFI.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        String report = AppConstants.getAppInfo(context, true);
        assertTrue(report, report.contains("\n设备编号：device-7\n"));
        assertTrue(report, report.contains("\n线上域名：https://api.service.example\n包名：com.solrelor.app\n网络状态：WIFI\n"));

        // With no active network the report must show the no-network label, and passing false must
        // drop the domain line.
        shadowOf(manager).setActiveNetworkInfo(null);
        report = AppConstants.getAppInfo(context, false);
        assertFalse(report, report.contains("线上域名"));
        assertTrue(report, report.contains("\n包名：com.solrelor.app\n网络状态：无网络\n"));
    }

    @Test
    public void amountIsZeroOnlyForEmptyZeroAndZeroPointZeroZero() {
        // The padded value must still count as zero, so the check trims before comparing.
        for (String zero : new String[]{null, "", "0", "0.00", " 0.00 "}) {
            assertFalse(zero, AppConstants.isNonZeroAmount(zero));
        }
        // These show the check compares text: 0.0 and 00 are numerically zero yet count as
        // non-zero.
        for (String nonZero : new String[]{"0.0", "00", "12.5"}) {
            assertTrue(nonZero, AppConstants.isNonZeroAmount(nonZero));
        }
    }
}
