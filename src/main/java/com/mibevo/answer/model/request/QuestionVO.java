package com.mibevo.answer.model.request;

/**
 * Request body for a question: the subject, the uploaded photo URLs (comma-joined), the voice note
 * URL and the text.
 */
public class QuestionVO {

    /**
     * subjectId : string
     * photoAddress : string
     * soundAddress : string
     * content : string
     */

    private String subjectId;
    /**
     * Holds several URLs as one comma-joined string. This class neither joins nor splits them.
     */
    private String photoAddress;
    private String soundAddress;
    private String content;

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

    /**
     * content has a setter but no getter, unlike the other three fields.
     */
    public void setContent(String content) {
        this.content = content;
    }
}
