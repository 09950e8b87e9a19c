// Stand-in for the Alipay SDK's PayTask (not served here): BILLING. No payment can be made here,
// so payV2 answers unpaid ("6001", cancelled by the user) unless a test's own call to
// setPaidForTest(true) has set it paid. When paid it does what Alipay's servers would: it POSTs
// the asynchronous notify form to the order's notify_url, then answers "9000".
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean sPaidForTest;

    /**
     * The activity is ignored; Alipay's PayTask opens its payment screens over it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Test hook only: whether payV2 pays (true) or answers cancelled (false, the default). Tests
     * that set it must set it back to false.
     */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (!sPaidForTest) {
            return result("6001", "用户中途取消", "");
        }
        try {
            Map<String, String> order = parseOrder(orderInfo);
            JSONObject biz = new JSONObject(order.get("biz_content"));
            String outTradeNo = biz.getString("out_trade_no");
            String totalAmount = biz.getString("total_amount");
            // A failed or non-2xx notify gives 6002, though Alipay's client result does not depend
            // on the notify.
            notifyPaid(order.get("notify_url"), "out_trade_no=" + encode(outTradeNo)
                    + "&trade_status=TRADE_SUCCESS&total_amount=" + encode(totalAmount));
            JSONObject response = new JSONObject()
                    .put("code", "10000")
                    .put("msg", "Success")
                    .put("out_trade_no", outTradeNo)
                    .put("total_amount", totalAmount);
            // The result carries no sign or sign_type, unlike Alipay's.
            return result("9000", "", new JSONObject()
                    .put("alipay_trade_app_pay_response", response).toString());
        } catch (IOException | JSONException | RuntimeException e) {
            return result("6002", "网络连接出错", "");
        }
    }

    private static Map<String, String> parseOrder(String orderInfo)
            throws UnsupportedEncodingException {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return order;
    }

    private static void notifyPaid(String notifyUrl, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(notifyUrl).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("notify answered " + code);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static Map<String, String> result(String resultStatus, String memo, String result) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", resultStatus);
        map.put("memo", memo);
        map.put("result", result);
        return map;
    }
}
