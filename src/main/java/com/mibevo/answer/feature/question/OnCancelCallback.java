/*
 * Lets the question wait popup cancel connecting; the receiver decides whether to close.
 */
package com.mibevo.answer.feature.question;

public interface OnCancelCallback {
    /**
     * 提问等待页面取消连线
     */
    void cancelConnect(boolean isTeaching);
}
