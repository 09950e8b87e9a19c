package com.mibevo.answer.model.response;

/**
 * A row of the wallet ledger. type: 1 recharge, 2 consume, 3 answer income, 4 withdrawal.
 */
public class AmountDetailBean {

    /**
     * type : 0
     * quickMoney : 0
     * name : string
     * modifyTime : string
     */

    private int type;
    /**
     * Held as a double, so round it when showing it, since binary fractions do not keep cents
     * exactly.
     */
    private double quickMoney;
    private String name;
    private String modifyTime;

    public int getType() {
        return type;
    }

    public double getQuickMoney() {
        return quickMoney;
    }

    public String getName() {
        return name;
    }

    public String getModifyTime() {
        return modifyTime;
    }
}
