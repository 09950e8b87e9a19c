/*
 * Pairs an int total profit with a list of AnswerRecordItem entries; the list is stored and
 * returned as given, with no copy and no null check.
 */
package com.mibevo.answer.model.response;

import java.util.List;

public class EarningsBean {

    private int totalProfit;
    private List<AnswerRecordItem> record;

    public int getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(int totalProfit) {
        this.totalProfit = totalProfit;
    }

    public List<AnswerRecordItem> getRecord() {
        return record;
    }

    public void setRecord(List<AnswerRecordItem> record) {
        this.record = record;
    }

}
