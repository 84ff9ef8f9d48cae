/*
 * Reuses the Umeng WeChat callback activity as-is and adds only page reporting, calling
 * StatisticsManager in onResume and onPause under the name "WXEntryActivity".
 */
package com.solrelor.app.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.waquan.manager.StatisticsManager;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.onResume(WXEntryActivity.this, "WXEntryActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.onPause(WXEntryActivity.this, "WXEntryActivity");
    }
}
