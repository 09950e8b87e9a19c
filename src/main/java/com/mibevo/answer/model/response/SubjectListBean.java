/*
 * Carries a subject's id and name from a response plus a local check flag, and lets Android pass
 * it between screens as a Parcelable. The CREATOR rebuilds each bean through the Parcel
 * constructor, which reads the fields back in the order writeToParcel wrote them.
 */
package com.mibevo.answer.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subject. Passed between screens as the "subject_bean" extra.
 */
public class SubjectListBean implements Parcelable {

    /**
     * id : string
     * name : string
     */

    private String id;
    private String name;
    /**
     * A local selection flag, not a key of the response.
     */
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this order (id, name, then the flag) must match the
        // Parcel constructor exactly.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public SubjectListBean() {
    }

    protected SubjectListBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Any nonzero byte reads as checked, though writeToParcel only ever writes 1 or 0.
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<SubjectListBean> CREATOR = new Creator<SubjectListBean>() {
        @Override
        public SubjectListBean createFromParcel(Parcel source) {
            return new SubjectListBean(source);
        }

        @Override
        public SubjectListBean[] newArray(int size) {
            return new SubjectListBean[size];
        }
    };
}
