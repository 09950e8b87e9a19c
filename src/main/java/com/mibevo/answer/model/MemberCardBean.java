package com.mibevo.answer.model;

public class MemberCardBean {
    public boolean isCheck;
    public String type;
    public String desc;
    public String momey;
    public String scale;

    public MemberCardBean(boolean isCheck, String type, String desc) {
        this.isCheck = isCheck;
        this.type = type;
        this.desc = desc;
    }
    /**
     * The three-argument constructor leaves momey and scale null, so readers must handle null for
     * both.
     */
    public MemberCardBean(boolean isCheck, String type, String desc,String momey,String scale) {
        this.isCheck = isCheck;
        this.type = type;
        this.desc = desc;
        this.momey = momey;
        this.scale = scale;
    }
}
