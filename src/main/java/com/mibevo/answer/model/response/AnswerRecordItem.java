package com.mibevo.answer.model.response;

/**
 * One answered question of a teacher: the student, the minutes and the income.
 */
public class AnswerRecordItem {

    /**
     * userName : string
     * minute : 0
     * income : 0
     * time : string
     */

    private String userName;
    /**
     * minute and income are doubles, so a part minute or a fractional income arrives unrounded.
     */
    private double minute;
    private double income;
    private String time;

    public String getUserName() {
        return userName;
    }

    public double getMinute() {
        return minute;
    }

    public double getIncome() {
        return income;
    }

    public String getTime() {
        return time;
    }
}
