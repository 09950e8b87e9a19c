package com.mibevo.answer.model.response;

import java.util.List;

/**
 * A page of grades; only the records are read.
 */
public class GradeList {

    /**
     * records : [...]
     */

    private List<GradeBean> records;

    /**
     * Stays null when the response has no records key.
     */
    public List<GradeBean> getRecords() {
        return records;
    }
}
