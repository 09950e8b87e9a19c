/*
 * Carries an int identity and one string subjectIdList through plain accessors; the list is a
 * single String, so any joining or splitting of ids happens outside this class.
 */
package com.mibevo.answer.model.request;

public class IdentifyVO {

    /**
     * identity : 0
     * subjectIdList : string
     */

    private int identity;
    private String subjectIdList;

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getSubjectIdList() {
        return subjectIdList;
    }

    public void setSubjectIdList(String subjectIdList) {
        this.subjectIdList = subjectIdList;
    }
}
