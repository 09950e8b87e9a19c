/*
 * Holds one user's profile strings and numeric totals, using ints for counts and a string for
 * vipDuetime, behind getters and setters that only read and write fields. Nothing is computed or
 * checked, so ranges and consistency between the totals depend on whatever fills the object.
 */
package com.mibevo.answer.model.response;

/**
 * 个人信息
 */
public class MySelfBean {

    private String payAuthority;
    private String name;
    private String gradeId;
    private String phone;
    /**
     * blance is an int, so it cannot hold a fractional part, whereas QuickMoney's entries use
     * double for their amounts.
     */
    private int blance;
    private String gradeName;
    /**
     * Fourteen of these names also appear in ChildInfoBean, which stores them all as String;
     * quickMoney and the other counts here are ints, so moving values between the two needs
     * conversion.
     */
    private int quickMoney;
    /**
     * todayAnswer, sevenDay, sumAnswer, remainingTime, sumLearn and thirtyDay default to 0 when
     * never set, so a missing value reads as zero.
     */
    private int todayAnswer;
    private String headPortrait;
    private String userId;
    private String address;
    private int sevenDay;
    private int sumAnswer;
    private int remainingTime;
    private int sumLearn;
    private int thirtyDay;
    /**
     * vipDuetime stays a String and is not parsed into a date here; it is null until it is set.
     */
    private String vipDuetime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The getter and setter keep the field's spelling, so callers use getBlance and setBlance.
     */
    public int getBlance() {
        return blance;
    }

    public void setBlance(int blance) {
        this.blance = blance;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayAuthority() {
        return payAuthority;
    }

    public void setPayAuthority(String payAuthority) {
        this.payAuthority = payAuthority;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getQuickMoney() {
        return quickMoney;
    }

    public void setQuickMoney(int quickMoney) {
        this.quickMoney = quickMoney;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getSevenDay() {
        return sevenDay;
    }

    public void setSevenDay(int sevenDay) {
        this.sevenDay = sevenDay;
    }

    public int getSumAnswer() {
        return sumAnswer;
    }

    public void setSumAnswer(int sumAnswer) {
        this.sumAnswer = sumAnswer;
    }

    public int getSumLearn() {
        return sumLearn;
    }

    public void setSumLearn(int sumLearn) {
        this.sumLearn = sumLearn;
    }

    public int getThirtyDay() {
        return thirtyDay;
    }

    public void setThirtyDay(int thirtyDay) {
        this.thirtyDay = thirtyDay;
    }

    public int getTodayAnswer() {
        return todayAnswer;
    }

    public void setTodayAnswer(int todayAnswer) {
        this.todayAnswer = todayAnswer;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVipDuetime() {
        return vipDuetime;
    }

    public void setVipDuetime(String vipDuetime) {
        this.vipDuetime = vipDuetime;
    }
}
