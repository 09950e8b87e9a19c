package com.mibevo.answer.model.response;

import java.util.List;

/**
 * A learner's total study minutes together with the study records.
 */
public class TotalStudyBean {

    /**
     * totalScore : 0
     * record : [...]
     */

    private double totalScore;
    private List<StudyRecordItem> record;

    /**
     * A double here, while AnswerRecordBean keeps totalScore as an int.
     */
    public double getTotalScore() {
        return totalScore;
    }

    public List<StudyRecordItem> getRecord() {
        return record;
    }
}
