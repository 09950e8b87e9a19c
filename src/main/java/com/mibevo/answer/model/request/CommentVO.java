/*
 * Holds six request values behind plain getters and setters that do no checking: answer, study
 * record, login user and user ids, a modify time kept as a string, and an int evaluate value.
 */
package com.mibevo.answer.model.request;

public class CommentVO {

    /**
     * answerId : string
     * evaluate : 0
     * loginUserId : string
     * modifyTime : string
     * studyRecordId : string
     * userId : string
     */

    private String answerId;
    /**
     * An int defaults to 0, so when setEvaluate is never called the value sent is 0 and cannot be
     * told apart from an explicit 0.
     */
    private int evaluate;
    private String loginUserId;
    private String modifyTime;
    private String studyRecordId;
    private String userId;

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getStudyRecordId() {
        return studyRecordId;
    }

    public void setStudyRecordId(String studyRecordId) {
        this.studyRecordId = studyRecordId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
