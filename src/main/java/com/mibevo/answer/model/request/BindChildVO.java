package com.mibevo.answer.model.request;

/**
 * Request body for binding a new child or changing one. Null fields are left out of the JSON.
 */
public class BindChildVO {

    /**
     * parentId : string
     * name : string
     * phone : string
     * address : string
     * gradeId : string
     * payAuthority : string
     * headPortrait : string
     */

    private String parentId;
    /**
     * Every field is a String, including gradeId and payAuthority.
     */
    private String name;
    private String phone;
    private String address;
    private String gradeId;
    private String payAuthority;
    private String headPortrait;

    /**
     * This class has setters only and never reads its fields back.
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

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setPayAuthority(String payAuthority) {
        this.payAuthority = payAuthority;
    }

    /**
     * headPortrait is stored as given. The value is not checked here.
     */
    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }
}
