/*
 * Holds one student's profile and study figures as strings, plus an isCheck flag, and flattens
 * them to and from an Android Parcel. writeToParcel writes the fourteen strings and then the flag
 * as a single byte. The protected constructor reads them back in that same order, and CREATOR
 * calls it when Android rebuilds the object.
 */
package com.mibevo.answer.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 学生信息
 */
public class ChildInfoBean  implements Parcelable {

    /**
     * headPortrait : string
     * name : string
     * gradeName : string
     * sumLearn : 0
     * sevenDay : 0
     * thirtyDay : 0
     * remainingTime : 0
     * quickMoney : 0
     * sumAnswer : 0
     * phone : string
     * address : string
     * gradeId : string
     * payAuthority : string
     * userId : string
     */

    private String headPortrait;
    private String name;
    private String gradeName;
    /**
     * Counts from sumLearn through sumAnswer are kept as String, although the list above shows
     * them as 0 and MySelfBean stores the same names as int. Code that needs them as numbers must
     * parse them itself.
     */
    private String sumLearn;
    private String sevenDay;
    private String thirtyDay;
    private String remainingTime;
    private String quickMoney;
    private String sumAnswer;
    private String phone;
    private String address;
    private String gradeId;
    private String payAuthority;
    private String userId;
    /**
     * isCheck is not among the fields listed above, yet it is still carried through the Parcel as
     * the last value, so it survives when the object is passed along.
     */
    private boolean isCheck;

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

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSumLearn() {
        return sumLearn;
    }

    public void setSumLearn(String sumLearn) {
        this.sumLearn = sumLearn;
    }

    public String getSevenDay() {
        return sevenDay;
    }

    public void setSevenDay(String sevenDay) {
        this.sevenDay = sevenDay;
    }

    public String getThirtyDay() {
        return thirtyDay;
    }

    public void setThirtyDay(String thirtyDay) {
        this.thirtyDay = thirtyDay;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getQuickMoney() {
        return quickMoney;
    }

    public void setQuickMoney(String quickMoney) {
        this.quickMoney = quickMoney;
    }

    public String getSumAnswer() {
        return sumAnswer;
    }

    public void setSumAnswer(String sumAnswer) {
        this.sumAnswer = sumAnswer;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getPayAuthority() {
        return payAuthority;
    }

    public void setPayAuthority(String payAuthority) {
        this.payAuthority = payAuthority;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The accessor pair is named isCheck and setCheck, so bean-style tools see a boolean property
     * called check.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        // Returning 0 means no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel format: headPortrait comes first, userId fourteenth and isCheck
        // last. The constructor reads in the same sequence, and any reordering shifts every later
        // value into the wrong field.
        dest.writeString(this.headPortrait);
        dest.writeString(this.name);
        dest.writeString(this.gradeName);
        dest.writeString(this.sumLearn);
        dest.writeString(this.sevenDay);
        dest.writeString(this.thirtyDay);
        dest.writeString(this.remainingTime);
        dest.writeString(this.quickMoney);
        dest.writeString(this.sumAnswer);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        dest.writeString(this.gradeId);
        dest.writeString(this.payAuthority);
        dest.writeString(this.userId);
        // The boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public ChildInfoBean() {
    }

    protected ChildInfoBean(Parcel in) {
        this.headPortrait = in.readString();
        this.name = in.readString();
        this.gradeName = in.readString();
        this.sumLearn = in.readString();
        this.sevenDay = in.readString();
        this.thirtyDay = in.readString();
        this.remainingTime = in.readString();
        this.quickMoney = in.readString();
        this.sumAnswer = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.gradeId = in.readString();
        this.payAuthority = in.readString();
        this.userId = in.readString();
        // Any nonzero byte reads back as true, so the 1 written above restores true and 0 restores
        // false.
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR to turn a Parcel back into a ChildInfoBean or to
     * allocate arrays of them.
     */
    public static final Creator<ChildInfoBean> CREATOR = new Creator<ChildInfoBean>() {
        @Override
        public ChildInfoBean createFromParcel(Parcel source) {
            return new ChildInfoBean(source);
        }

        @Override
        public ChildInfoBean[] newArray(int size) {
            return new ChildInfoBean[size];
        }
    };
}
