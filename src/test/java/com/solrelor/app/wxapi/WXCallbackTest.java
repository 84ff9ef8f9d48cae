/*
 * Robolectric tests that drive WXPayEntryActivity and WXEntryActivity with callback intents built
 * as the WeChat SDK sends them. A subscriber registered on the default EventBus around each test
 * collects PayResultMsg events. Pay responses with the OK, common-error and user-cancel codes must
 * each post one event and finish the screen, while other codes or non-pay responses post nothing
 * and keep it open. A third test checks that the share screen logs its resumed time on pause.
 */
package com.solrelor.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.waquan.entity.eventbusBean.PayResultMsg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {

    /**
     * Filled by onPayResult on the posting thread and cleared after each assertPostedAndFinished,
     * so a later check in the same test starts from zero.
     */
    private final List<PayResultMsg> posted = new ArrayList<>();

    @Before
    public void register() {
        // Registration needs at least one @Subscribe method, which onPayResult provides;
        // unregistering afterwards stops the default bus from keeping this instance into other
        // tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPayResult(PayResultMsg msg) {
        posted.add(msg);
    }

    /** WeChat's side: the callback intent as the WeChat app sends it. */
    private static Intent callback(BaseResp resp, int errCode, String errStr) {
        // Codes are set before toBundle so they travel in the intent extras.
        resp.errCode = errCode;
        resp.errStr = errStr;
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send starts the target activity; Robolectric records that intent instead of launching
        // it, and getNextStartedActivity hands it back.
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    private ActivityController<WXPayEntryActivity> payScreen(int errCode, String errStr) {
        // setup() runs create, start and resume, so the activity has handled the callback before
        // any assertion.
        return Robolectric.buildActivity(WXPayEntryActivity.class, callback(new PayResp(), errCode, errStr)).setup();
    }

    private void assertPostedAndFinished(ActivityController<WXPayEntryActivity> screen, int result, String msg) {
        // Exactly one event per callback; a duplicate post fails here.
        assertEquals(1, posted.size());
        assertEquals(result, posted.get(0).getPayResult());
        assertEquals(msg, posted.get(0).getResultMsg());
        assertTrue(screen.get().isFinishing());
        posted.clear();
    }

    @Test
    public void handledPayCodesPostResultAndFinish() {
        // ERR_OK and cancel must report fixed texts whatever errStr holds, while ERR_COMM must
        // pass errStr through as the message.
        assertPostedAndFinished(payScreen(BaseResp.ErrCode.ERR_OK, null), 1, "支付成功");
        assertPostedAndFinished(payScreen(BaseResp.ErrCode.ERR_COMM, "签名错误"), 0, "签名错误");
        assertPostedAndFinished(payScreen(BaseResp.ErrCode.ERR_USER_CANCEL, null), -1, "支付取消");
    }

    @Test
    public void otherCodesAndResponsesPostNothingUntilNextCallback() {
        // ERR_AUTH_DENIED is an unhandled pay code, and the SendAuth.Resp that follows is not a
        // pay response; neither may post or finish.
        ActivityController<WXPayEntryActivity> screen = payScreen(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        // newIntent delivers a further callback to the same live screen.
        screen.newIntent(callback(new SendAuth.Resp(), BaseResp.ErrCode.ERR_OK, null));
        assertTrue(posted.isEmpty());
        assertFalse(screen.get().isFinishing());

        // The same screen must still act on a later cancel, proving the ignored callbacks left it
        // usable.
        screen.newIntent(callback(new PayResp(), BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertPostedAndFinished(screen, -1, "支付取消");
    }

    @Test
    public void shareEntryWritesPageStatisticsOnPause() {
        ActivityController<WXEntryActivity> screen = Robolectric.buildActivity(WXEntryActivity.class).setup();
        // Moves the shadowed clock 1500 ms between resume and pause.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        screen.pause();
        String line = ShadowLog.getLogsForTag("LogUtils").get(0).msg;
        // The regex accepts 1500 to 1599 ms and requires the activity's simple class name as the
        // page name; get(0) also requires this to be the first line logged under that tag.
        assertTrue(line, line.matches("page WXEntryActivity stayed 15\\d\\dms"));
    }
}
