package com.mibevo.answer.model.response;

/**
 * The logged-in user. identity: 0 none chosen yet, 1 student, 2 teacher, 3 guardian.
 */
public class UserInfoBean {

    /**
     * id : string
     * identity : 0
     * payAuthority : string
     * nickname : string
     * vip : string
     * phone : string
     * status : 0
     * headPortrait : string
     * name : string
     * address : string
     * gender : string
     */

    private String id;
    /**
     * A missing identity key also gives 0, so a user who has not chosen yet and a missing value
     * look the same.
     */
    private int identity;
    private String payAuthority;
    private String nickname;
    private String vip;
    private String phone;
    /**
     * Only status and identity are ints; every other key, vip and payAuthority included, arrives
     * as a string.
     */
    private int status;
    private String headPortrait;
    private String name;
    private String address;
    private String gender;

    public String getId() {
        return id;
    }

    public int getIdentity() {
        return identity;
    }

    public String getPayAuthority() {
        return payAuthority;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVip() {
        return vip;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getGender() {
        return gender;
    }
}
