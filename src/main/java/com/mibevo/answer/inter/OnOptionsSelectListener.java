package com.mibevo.answer.inter;

public interface OnOptionsSelectListener {

    /**
     * Three indices, one for each picker column.
     */
    void onOptionsSelect(int options1, int option2, int options3);


}
