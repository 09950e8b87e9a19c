package com.mibevo.answer.model.response;

/**
 * A rating of an answer. type: 1, 2 or 3, from worst to best.
 */
public class CommentBean {

    /**
     * childrenUserName : string
     * minute : 0
     * time : string
     * type : 0
     * gradeName : string
     */

    private String childrenUserName;
    private double minute;
    private String time;
    /**
     * A missing rating leaves the int default 0, which is none of 1 to 3, so it reads as no
     * rating.
     */
    private int type;
    private String gradeName;

    public String getChildrenUserName() {
        return childrenUserName;
    }

    public double getMinute() {
        return minute;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getGradeName() {
        return gradeName;
    }
}
