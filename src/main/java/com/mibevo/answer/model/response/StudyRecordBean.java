/*
 * Pairs a double remainTime with a list of StudyRecordItem entries; both are stored and returned
 * as given, with no checks or copying.
 */
package com.mibevo.answer.model.response;

import java.util.List;

//剩余时长学习记录
public class StudyRecordBean {


    private double remainTime;
    private List<StudyRecordItem> record;

    public double getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(double remainTime) {
        this.remainTime = remainTime;
    }

    public List<StudyRecordItem> getRecord() {
        return record;
    }

    public void setRecord(List<StudyRecordItem> record) {
        this.record = record;
    }

}
