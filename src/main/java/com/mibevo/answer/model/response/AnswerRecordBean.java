package com.mibevo.answer.model.response;

import java.util.List;

/**
 * A teacher's answer count together with the answer records.
 */
public class AnswerRecordBean {

    /**
     * totalScore : 0
     * record : [...]
     */

    private int totalScore;
    /**
     * Stays null unless the response fills the key, so check it before iterating.
     */
    private List<AnswerRecordItem> record;

    public int getTotalScore() {
        return totalScore;
    }

    public List<AnswerRecordItem> getRecord() {
        return record;
    }
}
