package com.mibevo.answer.model;

public class MemberCardBean {
    public boolean isCheck;
    public String type;
    public String desc;
    public String money;
    public String scale;

    public MemberCardBean(boolean isCheck, String type, String desc) {
        this.isCheck = isCheck;
        this.type = type;
        this.desc = desc;
    }
    /**
     * The three-argument constructor leaves money and scale null, so readers must handle null for
     * both.
     */
    public MemberCardBean(boolean isCheck, String type, String desc,String money,String scale) {
        this.isCheck = isCheck;
        this.type = type;
        this.desc = desc;
        this.money = money;
        this.scale = scale;
    }
}
