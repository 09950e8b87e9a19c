package com.mibevo.answer.model.response;

/**
 * One answered question of a learner: grade, subject, names, minutes and cost.
 */
public class StudyRecordItem {

    /**
     * gradeName : string
     * subjectName : string
     * childrenUserName : string
     * teacherUserName : string
     * time : string
     * minute : 0
     * consumption : 0
     */

    private String gradeName;
    private String subjectName;
    private String childrenUserName;
    private String teacherUserName;
    private String time;
    /**
     * minute and consumption are doubles and may carry fractions, e.g. 2.5 minutes. Round or
     * format them when shown; casting to int would drop the .5.
     */
    private double minute;
    private double consumption;

    public String getGradeName() {
        return gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getChildrenUserName() {
        return childrenUserName;
    }

    public String getTeacherUserName() {
        return teacherUserName;
    }

    public String getTime() {
        return time;
    }

    public double getMinute() {
        return minute;
    }

    public double getConsumption() {
        return consumption;
    }
}
