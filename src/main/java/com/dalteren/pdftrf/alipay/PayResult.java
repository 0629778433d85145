/*
 * Holds the status and result strings from a payment call's raw result map, unchanged.
 */
package com.dalteren.pdftrf.alipay;

import java.util.Map;

/**
 * Reads the map that PayTask.payV2 returns; resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // With a null map both fields stay null, so both getters return null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
