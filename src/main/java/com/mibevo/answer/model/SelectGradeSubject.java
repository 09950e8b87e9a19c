/*
 * Carries a chosen grade and subject, each as an id string and a name, so Android can pass them
 * between components as a Parcelable. writeToParcel flattens the four strings and CREATOR rebuilds
 * an instance through the Parcel constructor, so both must keep the same field order.
 */
package com.mibevo.answer.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description 选择的科目和年级bean
 *
 */

public class SelectGradeSubject implements Parcelable {

    private String gradeIds;
    private String subjectIds;
    private String gradeName;
    private String subjectName;

    public String getGradeIds() {
        return gradeIds;
    }

    public void setGradeIds(String gradeIds) {
        this.gradeIds = gradeIds;
    }

    public String getSubjectIds() {
        return subjectIds;
    }

    public void setSubjectIds(String subjectIds) {
        this.subjectIds = subjectIds;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is gradeIds, subjectIds, gradeName, subjectName; the Parcel constructor reads in
        // this order, and changing only one side would swap values between fields.
        dest.writeString(this.gradeIds);
        dest.writeString(this.subjectIds);
        dest.writeString(this.gradeName);
        dest.writeString(this.subjectName);
    }

    /**
     * The no-argument constructor leaves all four fields null until the setters are called.
     */
    public SelectGradeSubject() {
    }

    protected SelectGradeSubject(Parcel in) {
        this.gradeIds = in.readString();
        this.subjectIds = in.readString();
        this.gradeName = in.readString();
        this.subjectName = in.readString();
    }

    public static final Creator<SelectGradeSubject> CREATOR = new Creator<SelectGradeSubject>() {
        @Override
        public SelectGradeSubject createFromParcel(Parcel source) {
            return new SelectGradeSubject(source);
        }

        @Override
        public SelectGradeSubject[] newArray(int size) {
            return new SelectGradeSubject[size];
        }
    };
}
