package com.mibevo.answer.model.response;

/**
 * The guardian's current child after a bind, change or delete.
 */
public class BindChildBean {

    /**
     * gradeId : string
     * gradeName : string
     * userId : string
     * userName : string
     */

    private String gradeId;
    private String gradeName;
    /**
     * All four values are strings, ids included; compare ids with equals, not as numbers.
     */
    private String userId;
    private String userName;

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
