/*
 * Copies three entries of a result map into fields, once, at construction.
 */
package com.gallelia.site.bean;

import java.util.Map;

/**
 * The result of an Alipay payment, read from the map the Alipay SDK returns.
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing. A key missing from the map
        // also leaves its field null, since Map.get returns null for it.
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
