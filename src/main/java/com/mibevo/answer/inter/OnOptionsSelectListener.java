/*
 * Callback that receives three selected option indices in a single call.
 */
package com.mibevo.answer.inter;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3);


}
