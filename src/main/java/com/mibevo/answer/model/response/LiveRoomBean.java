/*
 * Holds sign user, user and answer user ids as strings and a room id as an int, via plain
 * accessors with no checks.
 */
package com.mibevo.answer.model.response;

public class LiveRoomBean {

    /**
     * signUserId : string
     * userId : string
     * RoomId : 0
     * answerUserId : string
     */

    private String signUserId;
    private String userId;
    /**
     * The room id here is an int, while AddQuestionBean keeps a same-named RoomId as a String, so
     * moving it between the two needs a conversion.
     */
    private int RoomId;
    private String answerUserId;

    public String getSignUserId() {
        return signUserId;
    }

    public void setSignUserId(String signUserId) {
        this.signUserId = signUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getRoomId() {
        return RoomId;
    }

    public void setRoomId(int RoomId) {
        this.RoomId = RoomId;
    }

    public String getAnswerUserId() {
        return answerUserId;
    }

    public void setAnswerUserId(String answerUserId) {
        this.answerUserId = answerUserId;
    }
}
