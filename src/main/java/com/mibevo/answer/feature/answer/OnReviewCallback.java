/*
 * Declares five callbacks a review view invokes; none has a default body.
 */
package com.mibevo.answer.feature.answer;

public interface OnReviewCallback {

    void onReviewClick();

    void timeDownFinish();

    void startAnswer();

    void giveAnswer();

    void confirmGiveAnswer(String reason, String subjectId);

}
