/*
 * Four plain fields filled through setters and read by nothing here. The int fields stay 0 until
 * set, so an unset amount, source or type is 0.
 */
package com.mibevo.answer.model.request;

/**
 * Request body for a recharge order.
 */
public class QuickMoneyVO {

    /**
     * rechageMoney : 0
     * source : 0
     * type : 0
     * userId : string
     */

    private int rechageMoney;
    private int source;
    private int type;
    private String userId;

    public void setRechageMoney(int rechageMoney) {
        this.rechageMoney = rechageMoney;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
