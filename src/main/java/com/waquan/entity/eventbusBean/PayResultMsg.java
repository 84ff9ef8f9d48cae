/*
 * Carries a pay outcome code and message, set only by the constructor and read through getters;
 * events of this type travel over EventBus.
 */
package com.waquan.entity.eventbusBean;

/**
 * 支付结果：1 成功，0 失败，-1 取消
 */
public class PayResultMsg {
    private int payResult;
    private String resultMsg;

    public PayResultMsg(int payResult, String resultMsg) {
        this.payResult = payResult;
        this.resultMsg = resultMsg;
    }

    public int getPayResult() {
        return payResult;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
