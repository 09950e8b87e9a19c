/*
 * Bundles a nested UmsQuickAnswerBean with sign user, user and room ids so the whole set can be
 * flattened into an Android Parcel and rebuilt from it. writeToParcel and the Parcel constructor
 * handle the fields in one fixed order. The nested bean is written and read through its own
 * Parcelable methods, so a change to its fields needs matching edits in both of its methods.
 * CREATOR is what Android uses to rebuild instances, while the public no-arg constructor serves
 * callers that fill fields through setters.
 */
package com.mibevo.answer.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AddQuestionBean  implements Parcelable {

    private UmsQuickAnswerBean umsQuickAnswer;
    private String signUserId;
    private String userId;
    /**
     * The field name is capitalised, so setRoomId can assign it without a this prefix because the
     * parameter differs only in case.
     */
    private String RoomId;

    public UmsQuickAnswerBean getUmsQuickAnswer() {
        return umsQuickAnswer;
    }

    public void setUmsQuickAnswer(UmsQuickAnswerBean umsQuickAnswer) {
        this.umsQuickAnswer = umsQuickAnswer;
    }

    public String getSignUserId() {
        return signUserId;
    }

    public void setSignUserId(String signUserId) {
        this.signUserId = signUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    @Override
    public int describeContents() {
        // Returning 0 tells Android the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its fields; a null
        // umsQuickAnswer is written as a null marker and reads back as null.
        dest.writeParcelable(this.umsQuickAnswer, flags);
        // Strings go out as signUserId, userId, RoomId; the Parcel constructor must read them in
        // exactly this order, or values land in the wrong fields.
        dest.writeString(this.signUserId);
        dest.writeString(this.userId);
        dest.writeString(this.RoomId);
    }

    public AddQuestionBean() {
    }

    protected AddQuestionBean(Parcel in) {
        // The nested class's loader is passed so readParcelable can locate UmsQuickAnswerBean's
        // CREATOR when rebuilding it.
        this.umsQuickAnswer = in.readParcelable(UmsQuickAnswerBean.class.getClassLoader());
        this.signUserId = in.readString();
        this.userId = in.readString();
        this.RoomId = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate the object from a Parcel;
     * createFromParcel only delegates to the protected constructor.
     */
    public static final Creator<AddQuestionBean> CREATOR = new Creator<AddQuestionBean>() {
        @Override
        public AddQuestionBean createFromParcel(Parcel source) {
            return new AddQuestionBean(source);
        }

        @Override
        public AddQuestionBean[] newArray(int size) {
            return new AddQuestionBean[size];
        }
    };

    /**
     * Eight string fields of one quick answer, made Parcelable on its own so the outer class can
     * nest it with writeParcelable.
     */
    public static class UmsQuickAnswerBean implements Parcelable {

        private String id;
        private String subjectId;
        private String photoAddress;
        private String soundAddress;
        private String content;
        private String handleTime;
        private String createTime;
        private String modifyTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getPhotoAddress() {
            return photoAddress;
        }

        public void setPhotoAddress(String photoAddress) {
            this.photoAddress = photoAddress;
        }

        public String getSoundAddress() {
            return soundAddress;
        }

        public void setSoundAddress(String soundAddress) {
            this.soundAddress = soundAddress;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order id, subjectId, photoAddress, soundAddress, content, handleTime,
            // createTime, modifyTime is the Parcel format; a new field must be added at the same
            // position here and in the constructor below.
            dest.writeString(this.id);
            dest.writeString(this.subjectId);
            dest.writeString(this.photoAddress);
            dest.writeString(this.soundAddress);
            dest.writeString(this.content);
            dest.writeString(this.handleTime);
            dest.writeString(this.createTime);
            dest.writeString(this.modifyTime);
        }

        public UmsQuickAnswerBean() {
        }

        protected UmsQuickAnswerBean(Parcel in) {
            this.id = in.readString();
            this.subjectId = in.readString();
            this.photoAddress = in.readString();
            this.soundAddress = in.readString();
            this.content = in.readString();
            this.handleTime = in.readString();
            this.createTime = in.readString();
            this.modifyTime = in.readString();
        }

        public static final Creator<UmsQuickAnswerBean> CREATOR = new Creator<UmsQuickAnswerBean>() {
            @Override
            public UmsQuickAnswerBean createFromParcel(Parcel source) {
                return new UmsQuickAnswerBean(source);
            }

            @Override
            public UmsQuickAnswerBean[] newArray(int size) {
                return new UmsQuickAnswerBean[size];
            }
        };
    }
}
