/*
 * Holds one record's thirteen values through plain getters and setters with no logic: answer,
 * login user and other user ids, a video URL, status and reason strings, a modify time string, and
 * int counts and times. Nothing is derived or validated here, so any consistency between these
 * values depends on whatever fills the object.
 */
package com.mibevo.answer.model.response;

public class HistoryVideoBean {

    /**
     * answerId : string
     * videoUrl : string
     * exceptionCnt : 0
     * finishReason : string
     * id : string
     * loginUserId : string
     * modifyTime : string
     * recordStartTime : 0
     * recordStopTime : 0
     * taskStatus : string
     * totalTime : 0
     * userSId : string
     * userTId : string
     */

    private String answerId;
    private String videoUrl;
    /**
     * Int fields default to 0, so exceptionCnt, recordStartTime, recordStopTime and totalTime all
     * read 0 until they are set.
     */
    private int exceptionCnt;
    private String finishReason;
    private String id;
    private String loginUserId;
    private String modifyTime;
    /**
     * totalTime is a separate field and is never computed from the start and stop values in this
     * class.
     */
    private int recordStartTime;
    private int recordStopTime;
    /**
     * taskStatus and finishReason are free strings; nothing here limits them to a fixed set of
     * values.
     */
    private String taskStatus;
    private int totalTime;
    /**
     * userSId and userTId are independent of loginUserId, and all three are plain strings with
     * their own accessors.
     */
    private String userSId;
    private String userTId;

    /**
     * Accessors are declared in a different order from the fields, so find a field's getter by its
     * name rather than its position.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getUserSId() {
        return userSId;
    }

    public void setUserSId(String userSId) {
        this.userSId = userSId;
    }

    public String getUserTId() {
        return userTId;
    }

    public void setUserTId(String userTId) {
        this.userTId = userTId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getFinishReason() {
        return finishReason;
    }

    public void setFinishReason(String finishReason) {
        this.finishReason = finishReason;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public int getRecordStartTime() {
        return recordStartTime;
    }

    public void setRecordStartTime(int recordStartTime) {
        this.recordStartTime = recordStartTime;
    }

    public int getRecordStopTime() {
        return recordStopTime;
    }

    public void setRecordStopTime(int recordStopTime) {
        this.recordStopTime = recordStopTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getExceptionCnt() {
        return exceptionCnt;
    }

    public void setExceptionCnt(int exceptionCnt) {
        this.exceptionCnt = exceptionCnt;
    }
}
