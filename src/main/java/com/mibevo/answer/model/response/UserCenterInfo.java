package com.mibevo.answer.model.response;

import java.util.List;

/**
 * Profile of the current user; the grade and subject lists hold one entry per grade or subject.
 */
public class UserCenterInfo {

    /**
     * headPortrait : string
     * name : string
     * phone : string
     * address : string
     * gradeName : [...]
     * gradeId : [...]
     * subjectName : [...]
     * subjectId : [...]
     * teacherStatus : 0
     */

    private String headPortrait;
    private String name;
    private String phone;
    private String address;
    /**
     * The grade lists run in parallel: entry i of gradeName names the id at entry i of gradeId.
     * The subject lists pair up the same way, so keep their order.
     */
    private List<String> gradeName;
    private List<String> gradeId;
    private List<String> subjectName;
    private List<String> subjectId;
    /**
     * Left at the int default 0 when the response has no teacherStatus key.
     */
    private int teacherStatus;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public List<String> getGradeName() {
        return gradeName;
    }

    public List<String> getGradeId() {
        return gradeId;
    }

    public List<String> getSubjectName() {
        return subjectName;
    }

    public List<String> getSubjectId() {
        return subjectId;
    }

    public int getTeacherStatus() {
        return teacherStatus;
    }
}
