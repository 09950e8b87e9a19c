package com.mibevo.answer.model;

import java.util.Map;

/**
 * The outcome of an Alipay payV2 call, read from its result map. resultStatus "9000" means paid,
 * "6001" cancelled by the user.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null. A missing key also gives null.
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
