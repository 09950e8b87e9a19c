/*
 * Pairs one grade with its list of subjects as a single response object; either field stays null
 * if the response leaves its key out.
 */
package com.mibevo.answer.model.response;

import java.util.List;

/**
 * A grade with its subjects.
 */
public class GradeInfoBean {

    /**
     * grade : {...}
     * subjectList : [...]
     */

    private GradeBean grade;
    private List<SubjectListBean> subjectList;

    public GradeBean getGrade() {
        return grade;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }
}
