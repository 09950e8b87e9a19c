package com.mibevo.answer.model.request;

/**
 * Request body for a profile edit. Null fields are left out of the JSON.
 */
public class UserEditVO {

    /**
     * parentId : string
     * name : string
     * phone : string
     * address : string
     * headPortrait : string
     * gradeId : string
     * subjectId : string
     */

    private String parentId;
    /**
     * Every field is a String, ids included.
     */
    private String name;
    private String phone;
    private String address;
    private String headPortrait;
    private String gradeId;
    private String subjectId;

    /**
     * Only the setters write these fields, and only gradeId can be read back.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * The only getter here, so gradeId is the one field callers can read back.
     */
    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    /**
     * subjectId is present here but not in BindChildVO, which has payAuthority instead.
     */
    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
