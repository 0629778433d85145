package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (billing can't be had here). It never takes money: every
 * payment answers unpaid, unless a test has called answerPaidForTest(true).
 */
public class PayTask {

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /**
     * Only a test's own call may set a paid answer.
     */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Answers with the SDK's result map: resultStatus "9000" paid, "6001" not paid.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTest ? "9000" : "6001");
        result.put("result", paidForTest ? orderInfo : "");
        return result;
    }
}
