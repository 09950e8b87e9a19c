package com.mibevo.answer.model.response;

/**
 * A question offered to a teacher. photo holds comma-joined image URLs, video the voice note URL.
 */
public class QuestionBean {

    /**
     * answerId : string
     * headPortrait : string
     * name : string
     * subjectName : string
     * gradeName : string
     * photo : string
     * video : string
     * content : string
     * gradeI : string
     */

    private String answerId;
    private String headPortrait;
    private String name;
    private String subjectName;
    private String gradeName;
    /**
     * Split on commas to get each image URL.
     */
    private String photo;
    /**
     * A URL, which MediaUtils.playSound accepts as well as a local path.
     */
    private String video;
    private String content;
    private String gradeI;

    public String getAnswerId() {
        return answerId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getName() {
        return name;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getPhoto() {
        return photo;
    }

    public String getVideo() {
        return video;
    }

    public String getContent() {
        return content;
    }

    public String getGradeI() {
        return gradeI;
    }
}
