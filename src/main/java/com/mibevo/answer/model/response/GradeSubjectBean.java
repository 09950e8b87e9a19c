/*
 * Holds four public fields, all set by the single constructor and changeable directly afterwards,
 * since there are no accessors or final modifiers.
 */
package com.mibevo.answer.model.response;

/**
 * 年级科目
 */
public class GradeSubjectBean {

    public boolean isTitle;
    public String id;
    public boolean isChecked;
    public String content;

    public GradeSubjectBean(boolean isTitle, String id, boolean isChecked, String content) {
        this.isTitle = isTitle;
        this.id = id;
        this.isChecked = isChecked;
        this.content = content;
    }
}
