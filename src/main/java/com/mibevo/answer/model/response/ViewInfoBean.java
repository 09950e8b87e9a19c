package com.mibevo.answer.model.response;

/**
 * The child and grade the app currently shows.
 */
public class ViewInfoBean {

    /**
     * gradeName : string
     * userName : string
     * userId : string
     * gradeId : string
     */

    private String gradeName;
    private String userName;
    /**
     * Each value stays null when the response leaves its key out.
     */
    private String userId;
    private String gradeId;

    public String getGradeName() {
        return gradeName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getGradeId() {
        return gradeId;
    }
}
